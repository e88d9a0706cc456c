/*
 * The fragment's selectedView and selectedLabel fields record which option icon and label are
 * highlighted. Case 0 reads them to choose between closing and opening, and writes them in both
 * outcomes. Opening logs an analytics event, colours the label, and swaps the icon to the green
 * calendar before calling resetSelection and showDateTimePanel.
 */
package app.clock.customize;

import android.content.Context;
import android.view.View;

import app.binding.PictureClockBinding;
import androidx.core.content.ContextCompat;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

import java.util.Objects;

// Picture clock option buttons: mode 0 toggles the date-time option, any other mode shows the image options.
public final class PictureDateTimeClickListener implements View.OnClickListener {
    public final int mode;
    public final PictureClockSingleCustomizationFragment fragment;

    public PictureDateTimeClickListener(PictureClockSingleCustomizationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View var1) {
        int mode = this.mode;
        PictureClockSingleCustomizationFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                String tag = PictureClockSingleCustomizationFragment.TAG;
                // A second tap on the selected option closes the panel.
                if (Objects.equals(fragment.selectedView, fragment.getBinding().dateTimeIcon)) {
                    // Closing clears both fields to null, so the next tap on this option takes the
                    // opening branch.
                    fragment.hidePanel();
                    fragment.selectedView = null;
                    fragment.selectedLabel = null;
                } else {
                    fragment.logEvent("picture_clock_style_customize_date_time");
                    PictureClockBinding binding = fragment.getBinding();
                    Context context = fragment.requireContext();
                    int color = ContextCompat.getColor(context, R.color.mygreen);
                    binding.dateTimeLabel.setTextColor(color);
                    fragment.getBinding().dateTimeIcon.setImageResource(R.drawable.calendar_monthgreen);
                    View selected = fragment.selectedView;
                    // The else branch already rules out the icon itself, so resetSelection is
                    // skipped only for a different view that carries the icon's id. It runs after
                    // this option is coloured but before selectedView is replaced, so the fragment
                    // still sees the old selection.
                    if (!(selected != null && selected.getId() == fragment.getBinding().dateTimeIcon.getId())) {
                        fragment.resetSelection();
                    }
                    fragment.selectedView = fragment.getBinding().dateTimeIcon;
                    fragment.selectedLabel = fragment.getBinding().dateTimeLabel;
                    // The panel opens only after both selection fields point at this option.
                    fragment.showDateTimePanel();
                }
                return;
            }
            default: {
                // Any other mode leaves the selection fields untouched and delegates straight to
                // showImageOptions.
                fragment.showImageOptions();
                return;
            }
        }
    }
}
