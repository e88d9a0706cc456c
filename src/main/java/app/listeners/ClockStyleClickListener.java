/*
 * Routes taps from eight click sites to one handler each, chosen by kind. Kind 0 forwards a
 * clock-list tap to the adapter's item listener, and kind 1 toggles the Thursday repeat day on the
 * add-alarm screen. Kinds 2 to 5 each apply one fixed font in one of four clock editors. Kind 6
 * applies the color picked for the neon clock numbers, and every other kind dismisses a dialog,
 * then downloads and applies a background image. The stored objects are cast per case in onClick,
 * so the objects passed at construction must match the kind. The font cases share one sequence:
 * set the font on the clock view, show its name and typeface in the editor field, mark the dialog
 * option green with its tick visible, reset the earlier markers unless the same option was
 * remembered, then remember the new text/tick pair.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

import app.binding.CardTextBinding;
import app.binding.ColorPickerDialogBinding;
import app.binding.DatetimeCustomizationBinding;
import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.EditorPanelBinding;
import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import app.clock.model.ClockPreview;
import app.dialogs.BaseFragment;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ClockStyleClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 each select one case; every other value, negative ones included, falls to the
     * background-download case.
     */
    public final int kind;
    public final Object target;
    public final Object holder;
    public final Object payload;

    /**
     * obj becomes target, obj2 becomes holder and obj3 becomes payload. In onClick the locals are
     * named the other way round (obj is payload, obj3 is target), so match constructor calls
     * against the casts, not the local names.
     */
    public ClockStyleClickListener(Object obj, Object obj2, Object obj3, int i10) {
        this.kind = i10;
        this.target = obj;
        this.holder = obj2;
        this.payload = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i10 = kind;
        Object obj = payload;
        Object obj2 = holder;
        Object obj3 = target;
        // kind picks which of the shared click handlers runs
        switch (i10) {
            case 0:
                ClockAdapter this$0 = (ClockAdapter) obj3;
                ClockAdapter.EdgeHolder this$12 = (ClockAdapter.EdgeHolder) obj2;
                ClockPreview item = (ClockPreview) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this$12, "this$1");
                Intrinsics.checkNotNullParameter(item, "$item");
                // With no item listener set on the adapter, the tap is ignored.
                ClockAdapter.OnItemClickListener onItemClickListener = this$0.getListener();
                if (onItemClickListener != null) {
                    // The position is read at click time, so it reflects later moves in the list.
                    // For a holder that is no longer bound, getBindingAdapterPosition returns
                    // RecyclerView.NO_POSITION (-1), which is passed on without a check.
                    onItemClickListener.onItemClick(this$12.getBindingAdapterPosition(), item);
                    return;
                }
                return;
            case 1:
                AddAlarmFragment this$02 = (AddAlarmFragment) obj3;
                CardTextBinding bind = (CardTextBinding) obj2;
                FragmentActivity context = (FragmentActivity) obj;
                int i11 = AddAlarmFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(bind, "$bind");
                Intrinsics.checkNotNullParameter(context, "$context");
                // The flag is inverse, as with the other day toggles. When set, the click selects
                // text5 and stores "true"; when clear, it deselects and stores "false".
                // repeatValue and isThursdaySelected always change together.
                if (this$02.thursdayTapSelects) {
                    this$02.thursdayTapSelects = false;
                    // The selected look is the selected-day drawable with text in the bg color;
                    // the branch below restores the unselected drawable with black text.
                    bind.text5.setBackgroundResource(R.drawable.ic_selected_repeat_day);
                    bind.text5.setTextColor(ContextCompat.getColor(context, R.color.bg));
                    this$02.thursdayRepeat = "true";
                    this$02.isThursdaySelected = true;
                    return;
                }
                this$02.thursdayTapSelects = true;
                bind.text5.setBackgroundResource(R.drawable.ic_unselected_repeat_day);
                bind.text5.setTextColor(ContextCompat.getColor(context, R.color.black));
                this$02.thursdayRepeat = "false";
                this$02.isThursdaySelected = false;
                return;
            case 2:
                AnalogCustomizationFragment this$03 = (AnalogCustomizationFragment) obj3;
                EditorPanelBinding bindingDialogDatetime = (EditorPanelBinding) obj2;
                FontDialogBinding dialogFont = (FontDialogBinding) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(dialogFont, "$dialogFont");
                // The clock view is updated first, so the font still applies when the label update
                // below has to skip its typeface.
                this$03.getBinding().myclockView.setDateFont(R.font.dotmatri);
                bindingDialogDatetime.titleText.setText(this$03.getString(R.string.dotmatritv));
                FragmentActivity activity = this$03.getActivity();
                // getActivity returns null once the fragment is detached; the label then gets the
                // new text but not the new typeface. requireContext, just below, throws
                // IllegalStateException in that same state.
                if (activity != null) {
                    bindingDialogDatetime.titleText.setTypeface(ResourcesCompat.getFont(activity, R.font.dotmatri));
                }
                int color = ContextCompat.getColor(this$03.requireContext(), R.color.mygreen);
                TextView fontDotmatritvText = dialogFont.fontDotmatritvText;
                fontDotmatritvText.setTextColor(color);
                ImageView tickDotmatriImage = dialogFont.tickDotmatriImage;
                tickDotmatriImage.setVisibility(View.VISIBLE);
                View view2 = this$03.titleView;
                // resetTextColors runs when nothing is remembered yet (titleView is null) or a
                // different option is remembered; tapping the option already remembered skips it.
                if (!(view2 != null && view2.getId() == fontDotmatritvText.getId())) {
                    this$03.resetTextColors();
                }
                // titleView and indicatorView form the remembered selection that the next font tap
                // compares against.
                this$03.titleView = fontDotmatritvText;
                this$03.indicatorView = tickDotmatriImage;
                return;

            case 3:
                DigitalClockCustomizationFragment this$04 = (DigitalClockCustomizationFragment) obj3;
                DialogDigitalDatetimeCustomizationBinding bindingDialogDatetime2 = (DialogDigitalDatetimeCustomizationBinding) obj2;
                FontDialogBinding dialogFont2 = (FontDialogBinding) obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime2, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(dialogFont2, "$dialogFont");
                DigitalClockCustomView digitalClockCustomView = this$04.selectedDigitalClock;
                // selectedDigitalClock is a late-initialised property. A tap before it is assigned
                // throws UninitializedPropertyAccessException before any view changes.
                if (digitalClockCustomView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                    throw null;
                }
                // Unlike the analog and neon clocks, the digital view takes its date typeface as
                // the string resource's value, not as a font resource id. The editor field still
                // loads R.font.dotmatri for its own display.
                String string = this$04.getResources().getString(R.string.dotmatri);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.dotmatri)");
                digitalClockCustomView.setDateTypeface(string);
                bindingDialogDatetime2.dateFontSpinner.setText(this$04.getString(R.string.dotmatritv));
                FragmentActivity activity2 = this$04.getActivity();
                if (activity2 != null) {
                    bindingDialogDatetime2.dateFontSpinner.setTypeface(ResourcesCompat.getFont(activity2, R.font.dotmatri));
                }
                int color2 = ContextCompat.getColor(this$04.requireContext(), R.color.mygreen);
                TextView fontDotmatritvText2 = dialogFont2.fontDotmatritvText;
                fontDotmatritvText2.setTextColor(color2);
                ImageView tickDotmatriImage2 = dialogFont2.tickDotmatriImage;
                tickDotmatriImage2.setVisibility(View.VISIBLE);
                View view3 = this$04.subtitleText;
                // The same compare-and-reset rule as case 2 applies, with the selection tracked in
                // subtitleText and backgroundImage for this fragment.
                if (!(view3 != null && view3.getId() == fontDotmatritvText2.getId())) {
                    this$04.resetLabels();
                }
                this$04.subtitleText = fontDotmatritvText2;
                this$04.backgroundImage = tickDotmatriImage2;
                return;

            case 4:
                EmojiClockCustomizationFragment this$05 = (EmojiClockCustomizationFragment) obj3;
                EmojiDateTimeDialogBinding this_with = (EmojiDateTimeDialogBinding) obj2;
                FontDialogBinding dialogFont3 = (FontDialogBinding) obj;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(this_with, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(dialogFont3, "$dialogFont");
                // The emoji clock case sets the time font rather than the date font and shows the
                // choice in the time font field.
                this$05.getBinding().emojiClock.setTimeFontname(R.font.llpixel);
                this_with.fontSpinnerTime.setText(this$05.getString(R.string.llpixel));
                FragmentActivity activity3 = this$05.getActivity();
                if (activity3 != null) {
                    this_with.fontSpinnerTime.setTypeface(ResourcesCompat.getFont(activity3, R.font.llpixel));
                }
                int color3 = ContextCompat.getColor(this$05.requireContext(), R.color.mygreen);
                TextView fontLLpixeltvText = dialogFont3.fontLLpixeltvText;
                fontLLpixeltvText.setTextColor(color3);
                ImageView tickLLpixelImage = dialogFont3.tickLLpixelImage;
                tickLLpixelImage.setVisibility(View.VISIBLE);
                View view4 = this$05.previousTextView;
                // resetViews runs unless previousTextView already has this option's id;
                // previousTextView and previousIconView then record the new pair.
                if (!(view4 != null && view4.getId() == fontLLpixeltvText.getId())) {
                    this$05.resetViews();
                }
                this$05.previousTextView = fontLLpixeltvText;
                this$05.previousIconView = tickLLpixelImage;
                return;

            case 5:
                NeonClockCustomizationFragment this$06 = (NeonClockCustomizationFragment) obj3;
                DatetimeCustomizationBinding this_with2 = (DatetimeCustomizationBinding) obj2;
                FontDialogBinding dialogFont4 = (FontDialogBinding) obj;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter(this_with2, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(dialogFont4, "$dialogFont");
                // The neon clock font applies to the numbers on clockView; selectedFontText and
                // selectedFontTick hold this fragment's remembered option.
                this$06.getBinding().clockView.setNumbersFont(R.font.digital7);
                this_with2.numbersFontSpinner.setText(this$06.getString(R.string.digital));
                FragmentActivity activity4 = this$06.getActivity();
                if (activity4 != null) {
                    this_with2.numbersFontSpinner.setTypeface(ResourcesCompat.getFont(activity4, R.font.digital7));
                }
                int color4 = ContextCompat.getColor(this$06.requireContext(), R.color.mygreen);
                TextView fontdigitaltvText = dialogFont4.fontdigitaltvText;
                fontdigitaltvText.setTextColor(color4);
                ImageView tickfontdigitalImage = dialogFont4.tickfontdigitalImage;
                tickfontdigitalImage.setVisibility(View.VISIBLE);
                View view5 = this$06.selectedFontText;
                if (!(view5 != null && view5.getId() == fontdigitaltvText.getId())) {
                    this$06.resetFontSelection();
                }
                this$06.selectedFontText = fontdigitaltvText;
                this$06.selectedFontTick = tickfontdigitalImage;
                return;

            case 6:
                // The roles shift in this case: target is the color picker binding, holder is the
                // fragment and payload is the sheet behavior.
                ColorPickerDialogBinding bindingColorPicker = (ColorPickerDialogBinding) obj3;
                NeonClockCustomizationFragment this$07 = (NeonClockCustomizationFragment) obj2;
                BottomSheetBehavior<?> bottomSheet = (BottomSheetBehavior) obj;
                Intrinsics.checkNotNullParameter(bindingColorPicker, "$bindingColorPicker");
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                // The picker's int color is formatted as hex with at least six digits and then
                // parsed back; Arrays.copyOf only wraps it as the one-element varargs array. For
                // example, 0xFF3366CC is negative as an int, and %X prints its two's complement
                // FF3366CC, giving #FF3366CC, which parseColor reads as ARGB. 0x003366CC prints
                // 3366CC, giving #3366CC, which parseColor reads as opaque, so a zero alpha
                // becomes FF.
                String colorStr = String.format("#%06X", java.util.Arrays.copyOf(new Object[]{bindingColorPicker.colorPicker.getColor()}, 1));
                this$07.getBinding().clockView.setNumbersColor(Color.parseColor(colorStr));
                ImageFilterView imageFilterView = this$07.getSelectedNumbersColorView();
                if (imageFilterView != null) {
                    // Resource id 0 clears the image of the currently selected numbers color
                    // swatch, if there is one.
                    imageFilterView.setImageResource(0);
                }
                Toast.makeText(this$07.getContext(), this$07.getString(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                // The color sheet is hidden first, and then the customization sheet is shown
                // again.
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                this$07.showCustomizationSheet();
                return;

            default:
                NeonClockCustomizationFragment this$08 = (NeonClockCustomizationFragment) obj3;
                Dialog dialog2 = (Dialog) obj2;
                BackgroundImageData data = (BackgroundImageData) obj;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog2");
                Intrinsics.checkNotNullParameter(data, "$data");
                // The dialog is closed through BaseFragment.dismissSafely before the download
                // starts; downloadImageAndApply receives the tapped image data.
                BaseFragment.dismissSafely(dialog2);
                this$08.downloadImageAndApply(data);
                return;
        }
    }
}
