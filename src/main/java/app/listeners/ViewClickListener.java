/*
 * Routes a view click to one of several handlers, chosen by an int kind fixed at construction;
 * each case casts the three stored Object arguments to the types it expects. Case 0 forwards a
 * list item tap to the adapter's listener, and cases 1 and 2 update alarm ringtone and Friday
 * repeat state on an AddAlarmFragment. Case 7 resets the background to black in static settings
 * before applying the neon clock. Cases 3 to 6 and the default case share one pattern: set a font
 * on a clock view, mirror its name and typeface onto a label, highlight the tapped option and
 * record it on the fragment. State is shared through fields of the passed fragments and static
 * fields of WallpaperConfig, ClockSettings, WallpaperUtils and AppState.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;

import app.binding.CardTextBinding;
import app.binding.DatetimeCustomizationBinding;
import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.EditorPanelBinding;
import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import app.binding.PictureClockBinding;
import app.binding.RadioOptionsBinding;
import app.dalletro.ClockSettings;
import app.dalletro.WallpaperConfig;
import app.dalletro.WallpaperUtils;
import app.dialogs.BaseFragment;
import kotlin.jvm.internal.Ref;
import app.clock.model.ClockPreview;
import state.AppState;

/**
 * One class serves many call sites, and the meaning of firstArg, secondArg and thirdArg depends
 * only on kind. A creator must pass objects in the exact order and types the matching case casts,
 * or the click fails with a ClassCastException; nothing is checked until onClick runs.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 select a specific case; every other value, negative ones included, runs the
     * default picture clock font handler.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * kind is the last parameter although it is the first field assigned; arguments are stored as
     * given, with no null or type checks.
     */
    public ViewClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only case 2 uses this, where it becomes the new fridayTapSelects value.
        boolean toggled = true;
        // kind selects which captured click handler runs
        switch (this.kind) {
            case 0:
                // Case 0: the holder's position is read at click time rather than captured when
                // the listener was built, so the reported index follows any later moves of the
                // item. With no listener set on the adapter the tap is ignored.
                ClockAdapter clockAdapter = (ClockAdapter) this.firstArg;
                ClockAdapter.DefaultHolder defaultHolder = (ClockAdapter.DefaultHolder) this.secondArg;
                ClockPreview clockPreview = (ClockPreview) this.thirdArg;
                ClockAdapter.OnItemClickListener onItemClickListener = clockAdapter.getListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(defaultHolder.getBindingAdapterPosition(), clockPreview);
                    return;
                }
                return;
            case 1:
                // Case 1: Ref.ObjectRef is Kotlin's mutable box for a captured local, so writing
                // element here changes the value seen by the code that created this listener and
                // holds the same box.
                Ref.ObjectRef selected = (Ref.ObjectRef) this.firstArg;
                AddAlarmFragment addAlarmFragment = (AddAlarmFragment) this.secondArg;
                RadioOptionsBinding radioOptionsBinding = (RadioOptionsBinding) this.thirdArg;
                // The day button check result is stored first, then ringtone 1 is applied and its
                // display name recorded; the name is a literal, not a string resource.
                selected.element = AddAlarmFragment.checkDayButtons(radioOptionsBinding, 1);
                addAlarmFragment.setRingtone(1);
                addAlarmFragment.ringtoneName = "Alarm Tone 1";
                return;
            case 2:
                // Case 2: the activity supplies the context for the color lookup, so the
                // background drawable and the text color switch together between the selected and
                // unselected look.
                AddAlarmFragment alarmFragment = (AddAlarmFragment) this.firstArg;
                CardTextBinding cardTextBinding = (CardTextBinding) this.secondArg;
                FragmentActivity fragmentActivity = (FragmentActivity) this.thirdArg;
                // fridayTapSelects acts as the Friday repeat toggle. True means the day is currently
                // off, so this tap selects it and clears the flag. False unselects it and sets the
                // flag, so every tap flips the state.
                if (alarmFragment.fridayTapSelects) {
                    cardTextBinding.text1.setBackgroundResource(R.drawable.ic_selected_repeat_day);
                    TextView dayText = cardTextBinding.text1;
                    dayText.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.bg));
                    // Repeat state is kept as the strings "true" and "false". isFridaySelected
                    // mirrors the same on/off state as a boolean.
                    alarmFragment.fridayRepeat = "true";
                    alarmFragment.isFridaySelected = true;
                    // This false is written back to fridayTapSelects after the branch, so the next
                    // tap takes the else branch. For example, with the flag true a tap selects
                    // Friday and leaves the flag false; the next tap unselects it and sets the
                    // flag back to true.
                    toggled = false;
                } else {
                    cardTextBinding.text1.setBackgroundResource(R.drawable.ic_unselected_repeat_day);
                    TextView dayText = cardTextBinding.text1;
                    dayText.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.black));
                    alarmFragment.fridayRepeat = "false";
                    alarmFragment.isFridaySelected = false;
                }
                alarmFragment.fridayTapSelects = toggled;
                return;
            case 3:
                // Case 3, analog clock: the date font is set on the clock view first, then the
                // panel title shows the font name, and its typeface is applied only when the
                // fragment still has an activity.
                AnalogCustomizationFragment analogCustomizationFragment = (AnalogCustomizationFragment) this.firstArg;
                EditorPanelBinding editorPanelBinding = (EditorPanelBinding) this.secondArg;
                FontDialogBinding fontDialogBinding = (FontDialogBinding) this.thirdArg;
                analogCustomizationFragment.getBinding().myclockView.setDateFont(R.font.llpixel);
                editorPanelBinding.titleText.setText(analogCustomizationFragment.getString(R.string.llpixel));
                Context context = analogCustomizationFragment.getActivity();
                if (context != null) {
                    editorPanelBinding.titleText.setTypeface(ResourcesCompat.getFont(context, R.font.llpixel));
                }
                // The tapped option is highlighted with green text plus a visible tick image.
                TextView analogFontText = fontDialogBinding.fontLLpixeltvText;
                analogFontText.setTextColor(ContextCompat.getColor(analogCustomizationFragment.requireContext(), R.color.mygreen));
                ImageView analogFontTick = fontDialogBinding.tickLLpixelImage;
                analogFontTick.setVisibility(View.VISIBLE);
                View analogPreviousView = analogCustomizationFragment.titleView;
                // reset the other entries unless this font was already the highlighted one
                if (analogPreviousView == null || analogPreviousView.getId() != analogFontText.getId()) {
                    analogCustomizationFragment.resetTextColors();
                }
                // The tapped text and tick become the recorded selection; a later click on a
                // different option sees a different ID in the check above and triggers the reset
                // before highlighting itself.
                analogCustomizationFragment.titleView = analogFontText;
                analogCustomizationFragment.indicatorView = analogFontTick;
                return;
            case 4:
                // Case 4, digital clock: the clock takes its date typeface as a string from the
                // llpx3 resource, while the label text and typeface come from the llpixel string
                // and font resources.
                DigitalClockCustomizationFragment digitalClockCustomizationFragment = (DigitalClockCustomizationFragment) this.firstArg;
                DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding = (DialogDigitalDatetimeCustomizationBinding) this.secondArg;
                FontDialogBinding digitalFontDialog = (FontDialogBinding) this.thirdArg;
                DigitalClockCustomView digitalClockCustomView = digitalClockCustomizationFragment.selectedDigitalClock;
                String string = digitalClockCustomizationFragment.getResources().getString(R.string.llpx3);
                digitalClockCustomView.setDateTypeface(string);
                dialogDigitalDatetimeCustomizationBinding.dateFontSpinner.setText(digitalClockCustomizationFragment.getString(R.string.llpixel));
                Context digitalContext = digitalClockCustomizationFragment.getActivity();
                if (digitalContext != null) {
                    dialogDigitalDatetimeCustomizationBinding.dateFontSpinner.setTypeface(ResourcesCompat.getFont(digitalContext, R.font.llpixel));
                }
                TextView digitalFontText = digitalFontDialog.fontLLpixeltvText;
                digitalFontText.setTextColor(ContextCompat.getColor(digitalClockCustomizationFragment.requireContext(), R.color.mygreen));
                ImageView digitalFontTick = digitalFontDialog.tickLLpixelImage;
                digitalFontTick.setVisibility(View.VISIBLE);
                View digitalPreviousView = digitalClockCustomizationFragment.subtitleText;
                if (digitalPreviousView == null || digitalPreviousView.getId() != digitalFontText.getId()) {
                    digitalClockCustomizationFragment.resetLabels();
                }
                // subtitleText and backgroundImage hold the highlighted text and tick for this
                // fragment; they are compared and replaced the same way as in case 3.
                digitalClockCustomizationFragment.subtitleText = digitalFontText;
                digitalClockCustomizationFragment.backgroundImage = digitalFontTick;
                return;
            case 5:
                // Case 5, emoji clock: the same highlight flow is applied to the time font, using
                // the seven segment font and the fontSpinnerTime label.
                EmojiClockCustomizationFragment emojiClockCustomizationFragment = (EmojiClockCustomizationFragment) this.firstArg;
                EmojiDateTimeDialogBinding emojiDateTimeDialogBinding = (EmojiDateTimeDialogBinding) this.secondArg;
                FontDialogBinding emojiFontDialog = (FontDialogBinding) this.thirdArg;
                emojiClockCustomizationFragment.getBinding().emojiClock.setTimeFontname(R.font.sevensegment);
                emojiDateTimeDialogBinding.fontSpinnerTime.setText(emojiClockCustomizationFragment.getString(R.string.sevensegmenttv));
                Context emojiContext = emojiClockCustomizationFragment.getActivity();
                if (emojiContext != null) {
                    emojiDateTimeDialogBinding.fontSpinnerTime.setTypeface(ResourcesCompat.getFont(emojiContext, R.font.sevensegment));
                }
                TextView emojiFontText = emojiFontDialog.fontsevensegmenttvText;
                emojiFontText.setTextColor(ContextCompat.getColor(emojiClockCustomizationFragment.requireContext(), R.color.mygreen));
                ImageView emojiFontTick = emojiFontDialog.ticksevensegmentImage;
                emojiFontTick.setVisibility(View.VISIBLE);
                View emojiPreviousView = emojiClockCustomizationFragment.previousTextView;
                if (emojiPreviousView == null || emojiPreviousView.getId() != emojiFontText.getId()) {
                    emojiClockCustomizationFragment.resetViews();
                }
                emojiClockCustomizationFragment.previousTextView = emojiFontText;
                emojiClockCustomizationFragment.previousIconView = emojiFontTick;
                return;
            case 6:
                // Case 6, neon clock: the same flow runs for the numbers font, with
                // selectedFontText and selectedFontTick as the recorded selection.
                NeonClockCustomizationFragment neonClockCustomizationFragment = (NeonClockCustomizationFragment) this.firstArg;
                DatetimeCustomizationBinding datetimeCustomizationBinding = (DatetimeCustomizationBinding) this.secondArg;
                FontDialogBinding neonFontDialog = (FontDialogBinding) this.thirdArg;
                neonClockCustomizationFragment.getBinding().clockView.setNumbersFont(R.font.poiretone);
                datetimeCustomizationBinding.numbersFontSpinner.setText(neonClockCustomizationFragment.getString(R.string.poiretonetx));
                Context neonContext = neonClockCustomizationFragment.getActivity();
                if (neonContext != null) {
                    datetimeCustomizationBinding.numbersFontSpinner.setTypeface(ResourcesCompat.getFont(neonContext, R.font.poiretone));
                }
                TextView neonFontText = neonFontDialog.fontPoiretonetvText;
                neonFontText.setTextColor(ContextCompat.getColor(neonClockCustomizationFragment.requireContext(), R.color.mygreen));
                ImageView neonFontTick = neonFontDialog.tickPoiretoneImage;
                neonFontTick.setVisibility(View.VISIBLE);
                View neonPreviousView = neonClockCustomizationFragment.selectedFontText;
                if (neonPreviousView == null || neonPreviousView.getId() != neonFontText.getId()) {
                    neonClockCustomizationFragment.resetFontSelection();
                }
                neonClockCustomizationFragment.selectedFontText = neonFontText;
                neonClockCustomizationFragment.selectedFontTick = neonFontTick;
                return;
            case 7:
                // Case 7: secondArg and thirdArg are two dialogs. The first is dismissed before
                // the settings are written and the second after, so the second stays on screen
                // while the static background fields change.
                NeonClockCustomizationFragment neonFragment = (NeonClockCustomizationFragment) this.firstArg;
                Dialog dialog2 = (Dialog) this.secondArg;
                Dialog dialog = (Dialog) this.thirdArg;
                BaseFragment.dismissSafely(dialog2);
                // WallpaperUtils.liveWallpaperSet picks which static holder receives the black
                // background: WallpaperConfig when it is false, ClockSettings when it is true. In
                // both branches the color flag is set, the picture flag cleared and
                // AppState.backgroundModified cleared.
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = true;
                    WallpaperConfig.backgroundColorHex = "#000000";
                    WallpaperConfig.backgroundPicChanged = false;
                    AppState.backgroundModified = false;
                } else {
                    ClockSettings.backgroundColorChanged = true;
                    ClockSettings.backgroundColorHex = "#000000";
                    ClockSettings.backgroundPicChanged = false;
                    AppState.backgroundModified = false;
                }
                BaseFragment.dismissSafely(dialog);
                // When isForAod is set, the defaults are reset and the always-on save runs; no
                // wallpaper is applied or launched.
                if (neonFragment.isForAod()) {
                    neonFragment.resetBackgroundDefaults();
                    neonFragment.applyClockIfPermitted();
                    return;
                }
                // Clock details are stored before the wallpaper is launched. If the activity is
                // gone by then, the details stay stored but nothing is launched; otherwise both
                // the application context and the activity are passed to setLiveWallpaper.
                try {
                    neonFragment.storeClockDetails();
                    FragmentActivity activity = neonFragment.getActivity();
                    if (activity != null) {
                        Context applicationContext = activity.getApplicationContext();
                        app.dalletro.WallUtilsKtKt.setLiveWallpaper(applicationContext, activity);
                        return;
                    }
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(neonFragment.requireContext(), neonFragment.getResources().getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(neonFragment.requireContext(), neonFragment.getResources().getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                // Default, picture clock: this runs for any kind outside 0 to 7. It sets the
                // Product Sans date typeface by its string resource name and records
                // selectedFontView and selectedFontCheck like the other font cases.
                PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment = (PictureClockSingleCustomizationFragment) this.firstArg;
                DialogDigitalDatetimeCustomizationBinding pictureDatetimeBinding = (DialogDigitalDatetimeCustomizationBinding) this.secondArg;
                FontDialogBinding pictureFontDialog = (FontDialogBinding) this.thirdArg;
                PictureClockBinding binding = pictureClockSingleCustomizationFragment.getBinding();
                String pictureDateFont = pictureClockSingleCustomizationFragment.getResources().getString(R.string.productsansregular);
                binding.pictureClock.setDateTypeface(pictureDateFont);
                pictureDatetimeBinding.dateFontSpinner.setText(pictureClockSingleCustomizationFragment.getString(R.string.productsans));
                Context pictureContext = pictureClockSingleCustomizationFragment.getActivity();
                if (pictureContext != null) {
                    pictureDatetimeBinding.dateFontSpinner.setTypeface(ResourcesCompat.getFont(pictureContext, R.font.productsansregular));
                }
                TextView pictureFontText = pictureFontDialog.fontproductsanstvText;
                pictureFontText.setTextColor(ContextCompat.getColor(pictureClockSingleCustomizationFragment.requireContext(), R.color.mygreen));
                ImageView pictureFontTick = pictureFontDialog.tickproductssansImage;
                pictureFontTick.setVisibility(View.VISIBLE);
                View picturePreviousView = pictureClockSingleCustomizationFragment.selectedFontView;
                if (picturePreviousView == null || picturePreviousView.getId() != pictureFontText.getId()) {
                    pictureClockSingleCustomizationFragment.resetViews();
                }
                pictureClockSingleCustomizationFragment.selectedFontView = pictureFontText;
                pictureClockSingleCustomizationFragment.selectedFontCheck = pictureFontTick;
                return;
        }
    }
}
