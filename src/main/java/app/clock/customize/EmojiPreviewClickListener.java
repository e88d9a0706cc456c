package app.clock.customize;

import android.view.View;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Listener class for emoji preview button clicks in the emoji clock customization fragment.
 *
 * @property fragment The fragment associated with this listener.
 */
public final class EmojiPreviewClickListener implements View.OnClickListener {
    public final int mode;
    public final EmojiClockCustomizationFragment fragment;
    /**
     * Constructor for EmojiPreviewClickListener.
     *
     * @param fragment The fragment associated with this listener.
     */
    public EmojiPreviewClickListener(EmojiClockCustomizationFragment fragment , int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Handles click events for emoji preview button.
     *
     * @param it The view that was clicked.
     */
    @Override
    public void onClick(View it) {
        // Mode 0 enters preview. Any other mode calls showTextColorSheet(true), where
        // EmojiPositionClickListener passes false.
        switch (mode){
            case 0:{
                fragment.logEvent("emoji_animtd_clck_style_custmize_preview");
                // All editing controls are hidden, and previewSwitch is shown already checked so
                // its state matches preview being on.
                fragment.getBinding().controlsLayout.setVisibility(View.GONE);
                fragment.getBinding().backgroundRecycler.setVisibility(View.GONE);
                fragment.getBinding().emojiapply.setVisibility(View.GONE);
                fragment.getBinding().backButton.setVisibility(View.GONE);
                fragment.getBinding().previewButton.setVisibility(View.GONE);
                fragment.getBinding().previewSwitch.setVisibility(View.VISIBLE);
                // setChecked(true) triggers any OnCheckedChangeListener on previewSwitch if the
                // switch was unchecked.
                fragment.getBinding().previewSwitch.setChecked(true);
                // Hides the bottom sheet attached to the frame (state 5).
                BottomSheetBehavior.from(fragment.getBinding().frame).setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            }
            default: {
                fragment.showTextColorSheet(true);
                break;
            }
        }


    }
}
