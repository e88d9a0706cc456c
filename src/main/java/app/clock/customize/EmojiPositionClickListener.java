package app.clock.customize;

import android.view.View;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import listeners.EmojiPositionTouchListener;

/**
 * Listener class for emoji position selection in the emoji clock customization fragment.
 * Mode 0 toggles the position selection, any other mode hides the text color sheet.
 *
 * @property fragment The fragment associated with this listener.
 */
public final class EmojiPositionClickListener implements View.OnClickListener {
    public final int mode;
    public final EmojiClockCustomizationFragment fragment;

    /**
     * Constructor for EmojiPositionClickListener.
     *
     * @param fragment The fragment associated with this listener.
     * @param mode Selects the action performed on click.
     */
    public EmojiPositionClickListener(
            EmojiClockCustomizationFragment fragment,
            int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Handles click events for emoji position selection.
     *
     * @param it The view that was clicked.
     */
    @Override
    public void onClick(View it) {
        // Mode 0 runs the position tool. Any other mode only calls showTextColorSheet(false).
        switch (mode) {
            case 0: {
                // When this check passes, the tool closes: the sheet is hidden, both selections
                // are cleared, and no event is logged.
                if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.selectedIconView, fragment.getBinding().positionIcon)) {
                    fragment.hideBottomSheet();
                    fragment.selectedIconView = null;
                    fragment.selectedTextView = null;
                    return;
                }
                fragment.logEvent("emoji_animted_clock_style_custmize_postion");
                // From here, touches on emojiClock go to EmojiPositionTouchListener with mode 1.
                fragment.getBinding().emojiClock.setOnTouchListener(new EmojiPositionTouchListener(fragment, 1));
                fragment.getBinding().positionText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.mygreen));
                fragment.getBinding().positionIcon.setImageResource(R.drawable.edgeposition);
                // updateIconState runs only when a view with a different id was selected before.
                // It must run before selectedIconView is overwritten below.
                boolean isEquals = false;
                View view = fragment.selectedIconView;
                if (view != null) {
                    int id = view.getId();
                    int edgePositionID = fragment.getBinding().positionIcon.getId();
                    if (id == edgePositionID) {
                        isEquals = true;
                    }
                }
                if (!isEquals) {
                    fragment.updateIconState();
                }
                fragment.selectedIconView = fragment.getBinding().positionIcon;
                fragment.selectedTextView = fragment.getBinding().positionText;
                // Any panel the previous tool left in the frame is removed.
                fragment.getBinding().frame.removeAllViews();
                break;
            }
            default: {
                fragment.showTextColorSheet(false);
                break;
            }
        }
    }
}
