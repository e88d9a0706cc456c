/*
 * Handles two font options in the neon clock's font dialog. Action 0 sets the seven-segment font
 * for the clock numbers; any other value sets the digital7 font for the date. Each branch updates
 * the clock view, writes the font name and typeface into the matching spinner of the date-time
 * dialog, and highlights the chosen row and its tick. It then records that row in the fragment's
 * selectedFontText and selectedFontTick, which the next font click compares against.
 */
package app.clock.customize;

import android.view.View;
import androidx.core.content.ContextCompat;

import androidx.fragment.app.FragmentActivity;

import app.binding.DatetimeCustomizationBinding;
import app.binding.FontDialogBinding;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NeonFontClickListener2 implements View.OnClickListener {

    public final int action;
    public final NeonClockCustomizationFragment fragment;
    public final FontDialogBinding dialogFont;
    public final DatetimeCustomizationBinding bindingDialogDatetime;

    /**
     * Argument order: the date-time binding comes before the font-dialog binding, and the action
     * code comes last.
     */
    public NeonFontClickListener2(NeonClockCustomizationFragment neonClockCustomizationFragment, DatetimeCustomizationBinding datetimeCustomizationBinding, FontDialogBinding fontDialogBinding, int i) {
        this.action = i;
        this.fragment = neonClockCustomizationFragment;
        this.bindingDialogDatetime = datetimeCustomizationBinding;
        this.dialogFont = fontDialogBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                NeonClockCustomizationFragment fragment = this.fragment;
                final DatetimeCustomizationBinding bindingDialogDatetime = this.bindingDialogDatetime;
                final FontDialogBinding dialogFont = this.dialogFont;
                int i = NeonClockCustomizationFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(dialogFont, "$dialogFont");
                fragment.getBinding().clockView.setNumbersFont(R.font.sevensegment);
                bindingDialogDatetime.numbersFontSpinner.setText(fragment.getString(R.string.sevensegmenttv));
                // getActivity returns null once the fragment is detached. The typeface update is
                // then skipped, while the label text set above still changes.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    bindingDialogDatetime.numbersFontSpinner.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.sevensegment));
                }
                dialogFont.fontsevensegmenttvText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen));
                dialogFont.ticksevensegmentImage.setVisibility(View.VISIBLE);
                // The reset runs when no row was selected before or when a different row was. It
                // runs before the fields are overwritten below, so they still name the old row at
                // that moment. Tapping the row that is already selected skips the reset.
                View selectedView = fragment.selectedFontText;
                if (!(selectedView != null && selectedView.getId() == dialogFont.fontsevensegmenttvText.getId())) {
                    fragment.resetFontSelection();
                }
                // These assignments make this row the reference for the id check on the next font
                // click.
                fragment.selectedFontText = dialogFont.fontsevensegmenttvText;
                fragment.selectedFontTick = dialogFont.ticksevensegmentImage;
                return;
            }
            default: {
                NeonClockCustomizationFragment fragment = this.fragment;
                final DatetimeCustomizationBinding bindingDialogDatetime = this.bindingDialogDatetime;
                final FontDialogBinding dialogFont = this.dialogFont;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(dialogFont, "$dialogFont");
                fragment.getBinding().clockView.setDateFont(R.font.digital7);
                bindingDialogDatetime.dateFontSpinner.setText(fragment.getString(R.string.digital));
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    bindingDialogDatetime.dateFontSpinner.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.digital7));
                }
                dialogFont.fontdigitaltvText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen));
                dialogFont.tickfontdigitalImage.setVisibility(View.VISIBLE);
                // Same id test as in the numbers branch, but against fontdigitaltvText; a null
                // selection also triggers the reset.
                View selectedView = fragment.selectedFontText;
                if (!(selectedView != null && selectedView.getId() == dialogFont.fontdigitaltvText.getId())) {
                    fragment.resetFontSelection();
                }
                fragment.selectedFontText = dialogFont.fontdigitaltvText;
                fragment.selectedFontTick = dialogFont.tickfontdigitalImage;
                return;
            }
        }
    }
}
