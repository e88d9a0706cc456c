/*
 * Routes one click listener class to twelve tap actions, picked by kind. They cover a clock list
 * item, an alarm ringtone, a Saturday repeat toggle, font picks in five clock screens, two
 * image-download confirmations, a date-format sheet and the custom text clock prompt. host,
 * payload and extra are cast to a different trio per case, so the constructor call must match the
 * kind or ClassCastException follows. The font cases share one pattern: apply the font, mirror it
 * in the dialog field, tick the row, call the screen's reset method when the remembered row
 * changes, and remember the new row.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockListFragment;

import app.binding.AddTextDialogBinding;
import app.binding.CardTextBinding;
import app.binding.DatetimeCustomizationBinding;
import app.binding.DialogDateFormatBinding;
import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.EditorPanelBinding;
import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import app.binding.PictureClockBinding;
import app.binding.RadioOptionsBinding;

import app.clock.customize.DateFormatClickListener;
import app.clock.customize.DateFormatSettingsListener;
import app.clock.customize.DateFormatToggleListener2;
import app.clock.customize.DayFirstDateFormatListener;
import app.clock.customize.MonthFirstDateFormatListener;
import app.clock.customize.PictureSheetClickListener;

import app.clock.model.ClockPreview;
import app.dialogs.BaseFragment;
import app.ui.listeners.ClickHandler2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ViewClickDispatcher implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * The roles of host, payload and extra change with kind. Kind 1 passes a Ref.ObjectRef, the
     * alarm fragment and radio bindings. Kind 10 passes the date-format binding, the picture clock
     * fragment and a BottomSheetBehavior.
     */
    public final Object host;
    public final Object payload;
    public final Object extra;

    public ViewClickDispatcher(Object host, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Starts true and is cleared by a case-specific test. In the font cases false means the
        // remembered row is missing or differs. In case 2 it becomes the next Saturday state, and
        // in the default case false means no text was entered.
        boolean flag = true;
        Object extra = this.extra;
        Object payload = this.payload;
        Object host = this.host;
        switch (kind) {
            case 0: {
                ClockAdapter clockAdapter = (ClockAdapter) host;
                ClockAdapter.NeonHolder neonHolder = (ClockAdapter.NeonHolder) payload;
                ClockPreview clockPreview = (ClockPreview) extra;
                Intrinsics.checkNotNullParameter(clockAdapter, "this$0");
                Intrinsics.checkNotNullParameter(neonHolder, "this$1");
                Intrinsics.checkNotNullParameter(clockPreview, "$item");
                ClockAdapter.OnItemClickListener onItemClickListener = clockAdapter.getListener();
                if (onItemClickListener != null) {
                    // getBindingAdapterPosition() is read at click time, so it gives the row's
                    // current place rather than where it was bound. RecyclerView returns
                    // NO_POSITION (-1) when the holder has none, and that value is passed on
                    // unchanged. Nothing happens when no listener is set.
                    onItemClickListener.onItemClick(neonHolder.getBindingAdapterPosition(), clockPreview);
                    return;
                }
                return;
            }
            case 1: {
                Ref.ObjectRef objectRef = (Ref.ObjectRef) host;
                AddAlarmFragment addAlarmFragment = (AddAlarmFragment) payload;
                RadioOptionsBinding radioOptionsBinding = (RadioOptionsBinding) extra;
                Intrinsics.checkNotNullParameter(objectRef, "$selected");
                Intrinsics.checkNotNullParameter(addAlarmFragment, "this$0");
                Intrinsics.checkNotNullParameter(radioOptionsBinding, "$binding2");
                // Ref.ObjectRef is the box Kotlin uses for a captured mutable local, so writing
                // element here changes the value the code that created the box reads later.
                objectRef.element = AddAlarmFragment.checkDayButtons(radioOptionsBinding, 2);
                // The ringtone number and its display name are set together so they stay in step.
                addAlarmFragment.setRingtone(2);
                addAlarmFragment.ringtoneName = "Alarm Tone 2";
                return;
            }
            case 2: {
                AddAlarmFragment addAlarmFragment = (AddAlarmFragment) host;
                CardTextBinding cardTextBinding = (CardTextBinding) payload;
                FragmentActivity fragmentActivity = (FragmentActivity) extra;
                Intrinsics.checkNotNullParameter(addAlarmFragment, "this$0");
                Intrinsics.checkNotNullParameter(cardTextBinding, "$bind");
                Intrinsics.checkNotNullParameter(fragmentActivity, "$context");
                // Toggles the repeat-day selection and its look
                if (addAlarmFragment.saturdayTapSelects) {
                    cardTextBinding.text3.setBackgroundResource(R.drawable.ic_selected_repeat_day);
                    TextView textView = cardTextBinding.text3;
                    textView.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.bg));
                    // Repeat state is kept both as a String and as the isSaturdaySelected boolean.
                    // Both are set in each branch, so they agree after every click.
                    addAlarmFragment.saturdayRepeat = "true";
                    addAlarmFragment.isSaturdaySelected = true;
                    // Clearing flag makes saturdayTapSelects flip to false below, while the else
                    // branch leaves it true. Each click therefore toggles Saturday on and off,
                    // along with its look and isSaturdaySelected.
                    flag = false;
                } else {
                    cardTextBinding.text3.setBackgroundResource(R.drawable.ic_unselected_repeat_day);
                    TextView textView = cardTextBinding.text3;
                    textView.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.black));
                    addAlarmFragment.saturdayRepeat = "false";
                    addAlarmFragment.isSaturdaySelected = false;
                }
                addAlarmFragment.saturdayTapSelects = flag;
                return;
            }
            case 3: {
                AnalogCustomizationFragment analogCustomizationFragment = (AnalogCustomizationFragment) host;
                EditorPanelBinding editorPanelBinding = (EditorPanelBinding) payload;
                FontDialogBinding fontDialogBinding = (FontDialogBinding) extra;
                Intrinsics.checkNotNullParameter(analogCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(editorPanelBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding, "$dialogFont");
                // Seven-segment becomes the clock's date font, and the panel title shows its name
                // in that face.
                analogCustomizationFragment.getBinding().myclockView.setDateFont(R.font.sevensegment);
                editorPanelBinding.titleText.setText(analogCustomizationFragment.getString(R.string.sevensegmenttv));
                FragmentActivity activity = analogCustomizationFragment.getActivity();
                if (activity != null) {
                    // Skipped when getActivity() returns null, which happens when the fragment is
                    // not attached. requireContext() just below throws in that state instead.
                    editorPanelBinding.titleText.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.sevensegment));
                }
                int greenColor = ContextCompat.getColor(analogCustomizationFragment.requireContext(), R.color.mygreen);
                TextView fontText = fontDialogBinding.fontsevensegmenttvText;
                fontText.setTextColor(greenColor);
                ImageView tickImage = fontDialogBinding.ticksevensegmentImage;
                // Shows the tick next to the chosen font.
                tickImage.setVisibility(View.VISIBLE);
                // titleView holds the row remembered from the previous font click on this screen,
                // or null before the first one.
                View previousView = analogCustomizationFragment.titleView;
                // flag stays true only when the remembered view exists and has this row's id. A
                // first pick or a change of row makes it false and runs resetTextColors, while
                // tapping the same row again skips the reset.
                if (previousView == null || previousView.getId() != fontText.getId()) {
                    flag = false;
                }
                if (!flag) {
                    analogCustomizationFragment.resetTextColors();
                }
                // The row and its tick are remembered so the next font click can compare ids
                // against them.
                analogCustomizationFragment.titleView = fontText;
                analogCustomizationFragment.indicatorView = tickImage;
                return;
            }
            case 4: {
                DigitalClockCustomizationFragment digitalClockCustomizationFragment = (DigitalClockCustomizationFragment) host;
                DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding = (DialogDigitalDatetimeCustomizationBinding) payload;
                FontDialogBinding fontDialogBinding = (FontDialogBinding) extra;
                Intrinsics.checkNotNullParameter(digitalClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogDigitalDatetimeCustomizationBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding, "$dialogFont");
                // selectedDigitalClock acts as a Kotlin lateinit property here. When it is null
                // nothing is changed, and the call below raises
                // UninitializedPropertyAccessException.
                DigitalClockCustomView digitalClockCustomView = digitalClockCustomizationFragment.selectedDigitalClock;
                if (digitalClockCustomView != null) {
                    String string = digitalClockCustomizationFragment.getResources().getString(R.string.sevensegment);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.sevensegment)");
                    // This clock takes the font as a name string from resources, while the spinner
                    // below gets a loaded Typeface for the same face.
                    digitalClockCustomView.setDateTypeface(string);
                    dialogDigitalDatetimeCustomizationBinding.dateFontSpinner.setText(digitalClockCustomizationFragment.getString(R.string.sevensegmenttv));
                    FragmentActivity activity = digitalClockCustomizationFragment.getActivity();
                    if (activity != null) {
                        dialogDigitalDatetimeCustomizationBinding.dateFontSpinner.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.sevensegment));
                    }
                    int greenColor = ContextCompat.getColor(digitalClockCustomizationFragment.requireContext(), R.color.mygreen);
                    TextView fontText = fontDialogBinding.fontsevensegmenttvText;
                    fontText.setTextColor(greenColor);
                    ImageView tickImage = fontDialogBinding.ticksevensegmentImage;
                    tickImage.setVisibility(View.VISIBLE);
                    View previousView = digitalClockCustomizationFragment.subtitleText;
                    // This is the same test as in the analog case: the reset runs unless the
                    // remembered subtitleText has this row's id.
                    if (previousView == null || previousView.getId() != fontText.getId()) {
                        flag = false;
                    }
                    if (!flag) {
                        digitalClockCustomizationFragment.resetLabels();
                    }
                    // subtitleText and backgroundImage hold this row's text and tick for the next
                    // comparison.
                    digitalClockCustomizationFragment.subtitleText = fontText;
                    digitalClockCustomizationFragment.backgroundImage = tickImage;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                // Never reached, since the call above always throws.
                throw null;
            }
            case 5: {
                DigitalClockCustomizationFragment digitalClockCustomizationFragment = (DigitalClockCustomizationFragment) host;
                Dialog dialog = (Dialog) payload;
                BackgroundImageData backgroundImageData = (BackgroundImageData) extra;
                Intrinsics.checkNotNullParameter(digitalClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog2");
                Intrinsics.checkNotNullParameter(backgroundImageData, "$data");
                // The dialog is closed through dismissSafely before the chosen background is
                // downloaded for the digital clock.
                BaseFragment.dismissSafely(dialog);
                // The image data object itself was captured, so unlike a list index it does not
                // depend on what a list holds later.
                digitalClockCustomizationFragment.downloadImage(backgroundImageData);
                return;
            }
            case 6: {
                EdgeClockCustomizationFragment edgeClockCustomizationFragment = (EdgeClockCustomizationFragment) host;
                EmojiDateTimeDialogBinding emojiDateTimeDialogBinding = (EmojiDateTimeDialogBinding) payload;
                FontDialogBinding fontDialogBinding = (FontDialogBinding) extra;
                Intrinsics.checkNotNullParameter(edgeClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(emojiDateTimeDialogBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding, "$dialogFont");
                // Product Sans becomes the edge clock's time font, not its date font, and the time
                // font spinner shows the name in that face.
                edgeClockCustomizationFragment.getBinding().edgeClock.setTimeFontname(R.font.productsansregular);
                emojiDateTimeDialogBinding.fontSpinnerTime.setText(edgeClockCustomizationFragment.getString(R.string.productsans));
                FragmentActivity activity = edgeClockCustomizationFragment.getActivity();
                if (activity != null) {
                    emojiDateTimeDialogBinding.fontSpinnerTime.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.productsansregular));
                }
                int greenColor = ContextCompat.getColor(edgeClockCustomizationFragment.requireContext(), R.color.mygreen);
                TextView fontText = fontDialogBinding.fontproductsanstvText;
                fontText.setTextColor(greenColor);
                ImageView tickImage = fontDialogBinding.tickproductssansImage;
                tickImage.setVisibility(View.VISIBLE);
                View previousView = edgeClockCustomizationFragment.selectedFontText;
                // A null or different remembered row sets flag false, so resetFontSelection runs
                // before the new row is stored.
                if (previousView == null || previousView.getId() != fontText.getId()) {
                    flag = false;
                }
                if (!flag) {
                    edgeClockCustomizationFragment.resetFontSelection();
                }
                edgeClockCustomizationFragment.selectedFontText = fontText;
                edgeClockCustomizationFragment.selectedFontCheck = tickImage;
                return;
            }
            case 7: {
                NeonClockCustomizationFragment neonClockCustomizationFragment = (NeonClockCustomizationFragment) host;
                DatetimeCustomizationBinding datetimeCustomizationBinding = (DatetimeCustomizationBinding) payload;
                FontDialogBinding fontDialogBinding = (FontDialogBinding) extra;
                Intrinsics.checkNotNullParameter(neonClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(datetimeCustomizationBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding, "$dialogFont");
                // Dot-matrix becomes the font of the neon clock's numbers, and the numbers font
                // spinner mirrors it.
                neonClockCustomizationFragment.getBinding().clockView.setNumbersFont(R.font.dotmatri);
                datetimeCustomizationBinding.numbersFontSpinner.setText(neonClockCustomizationFragment.getString(R.string.dotmatritv));
                FragmentActivity activity = neonClockCustomizationFragment.getActivity();
                if (activity != null) {
                    datetimeCustomizationBinding.numbersFontSpinner.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.dotmatri));
                }
                int greenColor = ContextCompat.getColor(neonClockCustomizationFragment.requireContext(), R.color.mygreen);
                TextView fontText = fontDialogBinding.fontDotmatritvText;
                fontText.setTextColor(greenColor);
                ImageView tickImage = fontDialogBinding.tickDotmatriImage;
                tickImage.setVisibility(View.VISIBLE);
                View previousView = neonClockCustomizationFragment.selectedFontText;
                // resetFontSelection runs only when the remembered row is missing or has another
                // id. The tick is then kept in selectedFontTick for the next comparison.
                if (previousView == null || previousView.getId() != fontText.getId()) {
                    flag = false;
                }
                if (!flag) {
                    neonClockCustomizationFragment.resetFontSelection();
                }
                neonClockCustomizationFragment.selectedFontText = fontText;
                neonClockCustomizationFragment.selectedFontTick = tickImage;
                return;
            }
            case 8: {
                NeonClockCustomizationFragment neonClockCustomizationFragment = (NeonClockCustomizationFragment) host;
                Dialog dialog = (Dialog) payload;
                BackgroundImageData backgroundImageData = (BackgroundImageData) extra;
                Intrinsics.checkNotNullParameter(neonClockCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog2");
                Intrinsics.checkNotNullParameter(backgroundImageData, "$data");
                BaseFragment.dismissSafely(dialog);
                // Same order as kind 5: the dialog closes first, then the neon screen handles the
                // image through downloadImageAndApply.
                neonClockCustomizationFragment.downloadImageAndApply(backgroundImageData);
                return;
            }
            case 9: {
                PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment = (PictureClockSingleCustomizationFragment) host;
                DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding = (DialogDigitalDatetimeCustomizationBinding) payload;
                FontDialogBinding fontDialogBinding = (FontDialogBinding) extra;
                Intrinsics.checkNotNullParameter(pictureClockSingleCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogDigitalDatetimeCustomizationBinding, "$bindingDialogDatetime");
                Intrinsics.checkNotNullParameter(fontDialogBinding, "$dialogFont");
                PictureClockBinding pictureClockBinding = pictureClockSingleCustomizationFragment.getBinding();
                // The date typeface is set by the digital7 name string. The spinner shows the
                // digital label and loads R.font.digital7 itself.
                String string = pictureClockSingleCustomizationFragment.getResources().getString(R.string.digital7);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(\n   …al7\n                    )");
                pictureClockBinding.pictureClock.setDateTypeface(string);
                dialogDigitalDatetimeCustomizationBinding.dateFontSpinner.setText(pictureClockSingleCustomizationFragment.getString(R.string.digital));
                FragmentActivity activity = pictureClockSingleCustomizationFragment.getActivity();
                if (activity != null) {
                    dialogDigitalDatetimeCustomizationBinding.dateFontSpinner.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.digital7));
                }
                int greenColor = ContextCompat.getColor(pictureClockSingleCustomizationFragment.requireContext(), R.color.mygreen);
                TextView fontText = fontDialogBinding.fontdigitaltvText;
                fontText.setTextColor(greenColor);
                ImageView tickImage = fontDialogBinding.tickfontdigitalImage;
                tickImage.setVisibility(View.VISIBLE);
                View previousView = pictureClockSingleCustomizationFragment.selectedFontView;
                // resetViews runs on a first pick or a change of row. Re-tapping the digital row
                // skips it.
                if (previousView == null || previousView.getId() != fontText.getId()) {
                    flag = false;
                }
                if (!flag) {
                    pictureClockSingleCustomizationFragment.resetViews();
                }
                pictureClockSingleCustomizationFragment.selectedFontView = fontText;
                pictureClockSingleCustomizationFragment.selectedFontCheck = tickImage;
                return;
            }
            case 10: {
                DialogDateFormatBinding dialogDateFormatBinding = (DialogDateFormatBinding) host;
                PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment = (PictureClockSingleCustomizationFragment) payload;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) extra;
                Intrinsics.checkNotNullParameter(dialogDateFormatBinding, "$bindingDateFormatDialog");
                Intrinsics.checkNotNullParameter(pictureClockSingleCustomizationFragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$bottomSheet");
                // The arrow icons swap, the create-own header turns mygreen and the
                // available-formats header takes the graycreateonwm colour, marking the create-own
                // panel as the one in use.
                dialogDateFormatBinding.downButton.setImageResource(R.drawable.arrow);
                dialogDateFormatBinding.down2Button.setImageResource(R.drawable.downdialog);
                dialogDateFormatBinding.availableFormatsText.setTextColor(ContextCompat.getColor(pictureClockSingleCustomizationFragment.requireContext(), R.color.graycreateonwm));
                dialogDateFormatBinding.createOwnFormatText.setTextColor(ContextCompat.getColor(pictureClockSingleCustomizationFragment.requireContext(), R.color.mygreen));
                // The comparison is case-sensitive. StringsKt.equals treats two nulls as equal and
                // one null as unequal, so a null format does not count as the default.
                boolean isDefaultFormat = StringsKt.equals(pictureClockSingleCustomizationFragment.getBinding().pictureClock.getMyDateFormat(), "MMM dd  yyyy", false);
                SwitchCompat switchCompat = dialogDateFormatBinding.showDayNameSwitch;
                SwitchCompat switchCompat2 = dialogDateFormatBinding.showDaySwitch;
                SwitchCompat switchCompat3 = dialogDateFormatBinding.showMonthSwitch;
                SwitchCompat switchCompat4 = dialogDateFormatBinding.showYearSwitch;
                // A custom format: reflect its parts on the switches
                if (!isDefaultFormat && !StringsKt.equals(pictureClockSingleCustomizationFragment.getBinding().pictureClock.getMyDateFormat(), dialogDateFormatBinding.format1Text.getText().toString(), false)
                        && !StringsKt.equals(pictureClockSingleCustomizationFragment.getBinding().pictureClock.getMyDateFormat(), dialogDateFormatBinding.format4Text.getText().toString(), false)) {
                    // Only a format that matches neither the default nor the two preset texts gets
                    // here. A null format also gets here, and checkNotNull then throws. A switch
                    // turns on only when its token has a space on both sides, so for "EEEE dd MM
                    // yyyy" the day and month switches turn on while year and day-name stay off. A
                    // matched preset leaves all four switches as they were.
                    String myDateFormat = pictureClockSingleCustomizationFragment.getBinding().pictureClock.getMyDateFormat();
                    Intrinsics.checkNotNull(myDateFormat);
                    switchCompat4.setChecked(myDateFormat.contains(" yyyy "));
                    String myDateFormat1 = pictureClockSingleCustomizationFragment.getBinding().pictureClock.getMyDateFormat();
                    Intrinsics.checkNotNull(myDateFormat1);
                    switchCompat3.setChecked(myDateFormat1.contains(" MM "));
                    String myDateFormat2 = pictureClockSingleCustomizationFragment.getBinding().pictureClock.getMyDateFormat();
                    Intrinsics.checkNotNull(myDateFormat2);
                    switchCompat2.setChecked(myDateFormat2.contains(" dd "));
                    String myDateFormat3 = pictureClockSingleCustomizationFragment.getBinding().pictureClock.getMyDateFormat();
                    Intrinsics.checkNotNull(myDateFormat3);
                    switchCompat.setChecked(myDateFormat3.contains(" EEEE "));
                }
                // One box is created per click and handed to all four switch listeners, so a value
                // one of them stores is seen by the others. Each new click replaces both the box
                // and the listeners.
                Ref.ObjectRef objectRef = new Ref.ObjectRef();
                objectRef.element = "";
                // The preset list hides and the switch panel shows in its place.
                dialogDateFormatBinding.formatFlow.setVisibility(View.GONE);
                dialogDateFormatBinding.switchesLayout.setVisibility(View.VISIBLE);
                // The switches above were set before these listeners were attached, so this
                // click's listeners do not see those setChecked calls.
                switchCompat4.setOnCheckedChangeListener(new DateFormatSettingsListener(objectRef, dialogDateFormatBinding, pictureClockSingleCustomizationFragment, 1));
                switchCompat3.setOnCheckedChangeListener(new DayFirstDateFormatListener(objectRef, dialogDateFormatBinding, pictureClockSingleCustomizationFragment));
                switchCompat2.setOnCheckedChangeListener(new MonthFirstDateFormatListener(objectRef, dialogDateFormatBinding, pictureClockSingleCustomizationFragment));
                switchCompat.setOnCheckedChangeListener(new DateFormatToggleListener2(objectRef, dialogDateFormatBinding, pictureClockSingleCustomizationFragment));
                // The tick, available-formats and back taps get their own handlers, each built
                // with the bottom sheet or binding plus this fragment.
                dialogDateFormatBinding.tickIcon.setOnClickListener(new PictureSheetClickListener(bottomSheetBehavior, pictureClockSingleCustomizationFragment, 1));
                dialogDateFormatBinding.availableLayout.setOnClickListener(new DateFormatClickListener(dialogDateFormatBinding, pictureClockSingleCustomizationFragment));
                dialogDateFormatBinding.backButton.setOnClickListener(new ClickHandler2(12, bottomSheetBehavior, pictureClockSingleCustomizationFragment));
                return;
            }
            default: {
                // Every kind not matched above, including negative ones, lands here.
                AddTextDialogBinding addTextDialogBinding = (AddTextDialogBinding) host;
                TextClockListFragment textClockListFragment = (TextClockListFragment) payload;
                AlertDialog alertDialog = (AlertDialog) extra;
                Intrinsics.checkNotNullParameter(addTextDialogBinding, "$bind");
                Intrinsics.checkNotNullParameter(textClockListFragment, "this$0");
                CharSequence text = addTextDialogBinding.textInput.getText();
                // Empty or null text shows a short toast and returns,
                // leaving the dialog open so the user can type.
                if (text == null || text.length() == 0) {
                    flag = false;
                }
                if (!flag) {
                    Toast.makeText(textClockListFragment.getContext(), textClockListFragment.getString(R.string.enter_text), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The text is read again from the input for the Bundle. forAOD is copied from the
                // fragment and clockName is fixed, so the customization screen opens the custom
                // text clock with the typed text.
                Bundle args = new Bundle();
                args.putString("clockName", "customTextClock");
                args.putBoolean("forAOD", textClockListFragment.isForAOD());
                args.putString("customText", addTextDialogBinding.textInput.getText().toString());
                textClockListFragment.navigateToFragment(R.id.action_textClockListFragment_to_textClockCustomizationFragment, R.id.textClockCustomizationFragment, args);
                Intrinsics.checkNotNullExpressionValue(alertDialog, "dialog");
                // The dialog is dismissed only after navigation is requested, and only on the
                // non-empty path.
                BaseFragment.dismissSafely(alertDialog);
                return;
            }
        }
    }
}
