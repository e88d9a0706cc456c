/*
 * Routes taps from five click sites to one handler each, chosen by kind, using the same field
 * layout and constructor order as ClockStyleClickListener. Kind 0 forwards a tap on an analog
 * clock row to the adapter's item listener, and kind 1 toggles the Wednesday repeat day on the
 * add-alarm screen. Kinds 2 and 3 apply the poiretone date font in the analog and digital editors,
 * and any other kind applies the productsansregular numbers font in the neon editor. The stored
 * objects are cast per case, so the objects passed at construction must match the kind. Each font
 * case updates the clock view, shows the font in the editor field, marks the dialog option green
 * with its tick visible, resets the old markers only when a different option was remembered, then
 * stores the new text/tick pair.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding.CardTextBinding;
import app.binding.DatetimeCustomizationBinding;
import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.EditorPanelBinding;
import app.binding.FontDialogBinding;
import app.clock.model.ClockPreview;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

public final class FontSelectClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 each select one case; every other value, whether 4 and up or negative, falls
     * to the neon numbers-font case. Kind 4 here therefore does not mean what kind 4 means in
     * ClockStyleClickListener.
     */
    public final int kind;
    public final Object target;
    public final Object holder;
    public final Object payload;

    /**
     * obj is stored as target, obj2 as holder and obj3 as payload; onClick reads them back into
     * locals named obj3, obj2 and obj, so the local obj is the payload.
     */
    public FontSelectClickListener(Object obj, Object obj2, Object obj3, int i10) {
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
                // This case forwards the tap the same way as ClockStyleClickListener case 0, but
                // for an AnalogHolder row.
                ClockAdapter this$0 = (ClockAdapter) obj3;
                ClockAdapter.AnalogHolder this$12 = (ClockAdapter.AnalogHolder) obj2;
                ClockPreview item = (ClockPreview) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this$12, "this$1");
                Intrinsics.checkNotNullParameter(item, "$item");
                ClockAdapter.OnItemClickListener onItemClickListener = this$0.getListener();
                if (onItemClickListener != null) {
                    // The row position is taken at click time and may be RecyclerView.NO_POSITION
                    // (-1) if the holder is no longer bound; it is passed on without a check.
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
                // The flag runs opposite to what is shown. When set, the click selects text7 and
                // stores "true"; when clear, it deselects and stores "false". wednesdayRepeat and
                // isWednesdaySelected always change together.
                if (this$02.wednesdayTapSelects) {
                    this$02.wednesdayTapSelects = false;
                    // The selected look is the selected-day drawable with bg-colored text;
                    // deselecting restores the unselected drawable with black text.
                    bind.text7.setBackgroundResource(R.drawable.ic_selected_repeat_day);
                    bind.text7.setTextColor(ContextCompat.getColor(context, R.color.bg));
                    this$02.wednesdayRepeat = "true";
                    this$02.isWednesdaySelected = true;
                    return;
                }
                this$02.wednesdayTapSelects = true;
                bind.text7.setBackgroundResource(R.drawable.ic_unselected_repeat_day);
                bind.text7.setTextColor(ContextCompat.getColor(context, R.color.black));
                this$02.wednesdayRepeat = "false";
                this$02.isWednesdaySelected = false;
                return;
            case 2:
                AnalogCustomizationFragment this$03 = (AnalogCustomizationFragment) obj3;
                EditorPanelBinding bindingDialogDatetime = (EditorPanelBinding) obj2;
                FontDialogBinding dialogFont = (FontDialogBinding) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(dialogFont, "$dialogFont");
                // The analog clock's date font is set first, then the editor's title field shows
                // the poiretonetx name.
                this$03.getBinding().myclockView.setDateFont(R.font.poiretone);
                bindingDialogDatetime.titleText.setText(this$03.getString(R.string.poiretonetx));
                FragmentActivity activity = this$03.getActivity();
                // When the fragment is detached, getActivity returns null and only the typeface is
                // skipped; requireContext below would throw IllegalStateException in that state.
                if (activity != null) {
                    bindingDialogDatetime.titleText.setTypeface(ResourcesCompat.getFont(activity, R.font.poiretone));
                }
                int color = ContextCompat.getColor(this$03.requireContext(), R.color.mygreen);
                TextView fontPoiretonetvText = dialogFont.fontPoiretonetvText;
                fontPoiretonetvText.setTextColor(color);
                ImageView tickPoiretoneImage = dialogFont.tickPoiretoneImage;
                tickPoiretoneImage.setVisibility(View.VISIBLE);
                View view2 = this$03.titleView;
                // The reset runs when titleView is null or points at another option; tapping this
                // option again keeps the current markers without a reset.
                if (!(view2 != null && view2.getId() == fontPoiretonetvText.getId())) {
                    this$03.resetTextColors();
                }
                // The stored pair is what the next font tap compares against.
                this$03.titleView = fontPoiretonetvText;
                this$03.indicatorView = tickPoiretoneImage;
                return;

            case 3:
                DigitalClockCustomizationFragment this$04 = (DigitalClockCustomizationFragment) obj3;
                DialogDigitalDatetimeCustomizationBinding bindingDialogDatetime2 = (DialogDigitalDatetimeCustomizationBinding) obj2;
                FontDialogBinding dialogFont2 = (FontDialogBinding) obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime2, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(dialogFont2, "$dialogFont");
                DigitalClockCustomView digitalClockCustomView = this$04.selectedDigitalClock;
                // This throws UninitializedPropertyAccessException if no digital clock has been
                // selected yet, before anything on screen changes.
                if (digitalClockCustomView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                    throw null;
                }
                // The digital view is given the value of the poiretone string resource, not a font
                // id; the editor field separately loads R.font.poiretone for its own typeface.
                String string = this$04.getResources().getString(R.string.poiretone);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.poiretone)");
                digitalClockCustomView.setDateTypeface(string);
                bindingDialogDatetime2.dateFontSpinner.setText(this$04.getString(R.string.poiretonetx));
                FragmentActivity activity2 = this$04.getActivity();
                if (activity2 != null) {
                    bindingDialogDatetime2.dateFontSpinner.setTypeface(ResourcesCompat.getFont(activity2, R.font.poiretone));
                }
                int color2 = ContextCompat.getColor(this$04.requireContext(), R.color.mygreen);
                TextView fontPoiretonetvText2 = dialogFont2.fontPoiretonetvText;
                fontPoiretonetvText2.setTextColor(color2);
                ImageView tickPoiretoneImage2 = dialogFont2.tickPoiretoneImage;
                tickPoiretoneImage2.setVisibility(View.VISIBLE);
                View view3 = this$04.subtitleText;
                // The same compare-and-reset rule as case 2 applies, tracked here in subtitleText
                // and backgroundImage.
                if (!(view3 != null && view3.getId() == fontPoiretonetvText2.getId())) {
                    this$04.resetLabels();
                }
                this$04.subtitleText = fontPoiretonetvText2;
                this$04.backgroundImage = tickPoiretoneImage2;
                return;

            default:
                NeonClockCustomizationFragment this$06 = (NeonClockCustomizationFragment) obj3;
                DatetimeCustomizationBinding this_with2 = (DatetimeCustomizationBinding) obj2;
                FontDialogBinding dialogFont4 = (FontDialogBinding) obj;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter(this_with2, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(dialogFont4, "$dialogFont");
                // This sets the numbers font on the neon clock; the editor field shows the
                // productsans string in productsansregular.
                this$06.getBinding().clockView.setNumbersFont(R.font.productsansregular);
                this_with2.numbersFontSpinner.setText(this$06.getString(R.string.productsans));
                FragmentActivity activity4 = this$06.getActivity();
                if (activity4 != null) {
                    this_with2.numbersFontSpinner.setTypeface(ResourcesCompat.getFont(activity4, R.font.productsansregular));
                }
                int color4 = ContextCompat.getColor(this$06.requireContext(), R.color.mygreen);
                TextView fontproductsanstvText = dialogFont4.fontproductsanstvText;
                fontproductsanstvText.setTextColor(color4);
                ImageView tickproductssansImage = dialogFont4.tickproductssansImage;
                tickproductssansImage.setVisibility(View.VISIBLE);
                View view5 = this$06.selectedFontText;
                // resetFontSelection is skipped only when selectedFontText already has this
                // option's id.
                if (!(view5 != null && view5.getId() == fontproductsanstvText.getId())) {
                    this$06.resetFontSelection();
                }
                // selectedFontText and selectedFontTick keep the chosen option for the next
                // comparison.
                this$06.selectedFontText = fontproductsanstvText;
                this$06.selectedFontTick = tickproductssansImage;
                return;
        }
    }
}
