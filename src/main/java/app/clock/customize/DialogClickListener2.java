/*
 * Routes clicks from several clock customization screens through one listener. The constructor
 * stores an action code and two captured objects, and onClick switches on the code and casts those
 * objects to the types that branch needs. The branches recolour clock parts, flip the date-format
 * dialog between its preset list and its custom-format switches, hide bottom sheets before opening
 * the next panel, and set a black background before applying a live wallpaper. Some branches write
 * static fields in AppState, WallpaperConfig or ClockSettings. The code and both objects must
 * match when the listener is built, or the casts throw ClassCastException on click.
 */
package app.clock.customize;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentActivity;

import app.binding.DialogDateFormatBinding;
import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.EditorPanelBinding;
import app.dalletro.ClockSettings;
import app.dalletro.WallpaperConfig;
import app.dalletro.WallpaperUtils;
import app.dialogs.BaseFragment;
import app.listeners.CheckedChangeListener;
import state.AppState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Any code outside 0 to 10 falls through to the default branch, which expects a
 * BottomSheetBehavior in first and a TextClockCustomizationFragment in second.
 */
public final class DialogClickListener2 implements View.OnClickListener {

    // Selects which of the combined click actions runs
    public final int action;
    /**
     * The captured object's type depends on action. For example, it is the
     * AnalogCustomizationFragment for codes 0 and 1, a DialogDateFormatBinding for codes 6 and 8,
     * and the BottomSheetBehavior for codes 5, 9 and the default branch.
     */
    public final Object first;
    /**
     * Paired with first for each branch; for codes 2, 7 and 10 it is the Dialog that the branch
     * dismisses before doing anything else.
     */
    public final Object second;

    /**
     * Nothing here checks that i matches the runtime types of obj and obj2; a mismatch only shows
     * up on click, as a ClassCastException from the cast in that branch.
     */
    public DialogClickListener2(int i, Object obj, Object obj2) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Set only by codes 1 and 6, when the clock's current format equals one of the two preset
        // texts; the other branches ignore it.
        boolean presetFormat = false;
        switch (this.action) {
            case 0: {
                // Code 0 puts a fixed colour on the analog clock's date, then passes imageOne, the
                // swatch paired with that colour, to selectColorView.
                final AnalogCustomizationFragment fragment = (AnalogCustomizationFragment) this.first;
                final EditorPanelBinding bindingDialogDatetime = (EditorPanelBinding) this.second;
                boolean customLayout = AnalogCustomizationFragment.useCustomLayout;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                fragment.getBinding().myclockView.setDateColor(Color.parseColor("#2EA464"));
                ImageFilterView green = bindingDialogDatetime.imageOne;
                Intrinsics.checkNotNullExpressionValue(green, "bindingDialogDatetime.green");
                fragment.selectColorView(green);
                return;
            }
            case 1: {
                // Code 1 switches the date-format dialog into custom-format mode for the analog
                // clock; its icon and header-colour changes are the mirror image of code 8.
                DialogDateFormatBinding bindingDateFormatDialog = (DialogDateFormatBinding) this.second;
                final AnalogCustomizationFragment fragment = (AnalogCustomizationFragment) this.first;
                Intrinsics.checkNotNullParameter(bindingDateFormatDialog, "$bindingDateFormatDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                bindingDateFormatDialog.downButton.setImageResource(R.drawable.arrow);
                bindingDateFormatDialog.down2Button.setImageResource(R.drawable.downdialog);
                bindingDateFormatDialog.createOwnFormatText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.graycreateonwm));
                bindingDateFormatDialog.availableFormatsText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.mygreen));
                // The comparison is case-sensitive (ignoreCase false). If the clock already uses
                // format1Text or format4Text, the switches keep their current states. A null clock
                // format never equals either text, so it counts as not preset.
                if (kotlin.text.StringsKt.equals(fragment.getBinding().myclockView.getMydateFormat(), bindingDateFormatDialog.format1Text.getText().toString(), false) || kotlin.text.StringsKt.equals(fragment.getBinding().myclockView.getMydateFormat(), bindingDateFormatDialog.format4Text.getText().toString(), false)) {
                    presetFormat = true;
                }
                if (!presetFormat) {
                    // Each switch is seeded by a substring test with a space on both sides of the
                    // token. For the format "EEEE dd MM yyyy " the day, month and year switches
                    // turn on, but the day-name switch stays off because "EEEE" starts the string
                    // with no space before it. A null format reaching this point throws from
                    // checkNotNull.
                    String mydateFormat = fragment.getBinding().myclockView.getMydateFormat();
                    Intrinsics.checkNotNull(mydateFormat);
                    bindingDateFormatDialog.showYearSwitch.setChecked(kotlin.text.StringsKt.contains(mydateFormat, " yyyy ", false));
                    String mydateFormat2 = fragment.getBinding().myclockView.getMydateFormat();
                    Intrinsics.checkNotNull(mydateFormat2);
                    bindingDateFormatDialog.showMonthSwitch.setChecked(kotlin.text.StringsKt.contains(mydateFormat2, " MM ", false));
                    String mydateFormat3 = fragment.getBinding().myclockView.getMydateFormat();
                    Intrinsics.checkNotNull(mydateFormat3);
                    bindingDateFormatDialog.showDaySwitch.setChecked(kotlin.text.StringsKt.contains(mydateFormat3, " dd ", false));
                    String mydateFormat4 = fragment.getBinding().myclockView.getMydateFormat();
                    Intrinsics.checkNotNull(mydateFormat4);
                    bindingDateFormatDialog.showDayNameSwitch.setChecked(kotlin.text.StringsKt.contains(mydateFormat4, " EEEE ", false));
                }
                // One mutable holder, starting as an empty string, is passed to all four switch
                // listeners below so they read and write the same string. The listeners are
                // attached after the seeding above, so seeding the switches does not run them.
                Ref.ObjectRef objectRef = new Ref.ObjectRef();
                objectRef.element = "";
                // The preset list is set to GONE and the switches to VISIBLE. Only one of
                // the two sections shows at a time.
                bindingDateFormatDialog.formatFlow.setVisibility(View.GONE);
                bindingDateFormatDialog.switchesLayout.setVisibility(View.VISIBLE);
                // setOnCheckedChangeListener replaces whatever listener the switch had before, so
                // opening custom mode again does not stack listeners on a switch.
                bindingDateFormatDialog.showYearSwitch.setOnCheckedChangeListener(new CheckedChangeListener(objectRef, bindingDateFormatDialog, fragment, 1));
                bindingDateFormatDialog.showMonthSwitch.setOnCheckedChangeListener(new DateFormatCheckedListener3(objectRef, bindingDateFormatDialog, fragment, 0));
                bindingDateFormatDialog.showDaySwitch.setOnCheckedChangeListener(new DateFormatCheckListener3(objectRef, bindingDateFormatDialog, fragment, 0));
                bindingDateFormatDialog.showDayNameSwitch.setOnCheckedChangeListener(new DateFormatSettingsListener(objectRef, bindingDateFormatDialog, fragment, 0));
                return;
            }
            case 2: {
                // Code 2 closes the dialog through BaseFragment.dismissSafely and then starts the
                // screen for the public Wi-Fi settings intent action.
                final DigitalClockCustomizationFragment fragment = (DigitalClockCustomizationFragment) this.first;
                final Dialog dialog2 = (Dialog) this.second;
                String str = DigitalClockCustomizationFragment.defaultText;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog2");
                BaseFragment.dismissSafely(dialog2);
                fragment.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            }
            case 3: {
                // Code 3 recolours the date of the selected digital clock. If selectedDigitalClock
                // has not been set, the intrinsic throws UninitializedPropertyAccessException, and
                // the throw null after it is never reached.
                final DigitalClockCustomizationFragment fragment = (DigitalClockCustomizationFragment) this.first;
                final DialogDigitalDatetimeCustomizationBinding bindingDialogDatetime = (DialogDigitalDatetimeCustomizationBinding) this.second;
                String str = DigitalClockCustomizationFragment.defaultText;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bindingDialogDatetime, "$bindingDialogDatetime");
                DigitalClockCustomView digitalClockCustomView = fragment.selectedDigitalClock;
                if (digitalClockCustomView != null) {
                    digitalClockCustomView.setMyDateColor(Color.parseColor("#0085FF"));
                    ImageFilterView blue = bindingDialogDatetime.blueButton;
                    Intrinsics.checkNotNullExpressionValue(blue, "bindingDialogDatetime.blue");
                    fragment.selectColorView(blue);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                throw null;
            }
            case 4: {
                final DigitalClockCustomizationFragment fragment = (DigitalClockCustomizationFragment) this.first;
                final BottomSheetBehavior bottomSheet = (BottomSheetBehavior) this.second;
                String str = DigitalClockCustomizationFragment.defaultText;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                // Code 4 formats the picker colour as at least six upper-case hex digits. An
                // opaque colour such as 0xFF336699 is negative as an int and prints as
                // "#FF336699", which parseColor reads as #AARRGGBB. A colour with zero alpha, such
                // as 0x00336699, prints as "#336699" and parses as opaque.
                String hexColor = String.format("#%06X", java.util.Arrays.copyOf(new Object[]{Integer.valueOf(fragment.getBindingColorPicker().colorPicker.getColor())}, 1));
                ColorDrawable drawable = new ColorDrawable(Color.parseColor(hexColor));
                fragment.getBinding().previewImage.setImageDrawable(drawable);
                fragment.getBinding().previewImage.requestLayout();
                // The same hex string goes into AppState, along with flags that select colour
                // mode, clear image mode and clear the image path, custom-background flag and dark
                // theme.
                AppState.isColorMode = true;
                AppState.isImageMode = false;
                AppState.colorHex = hexColor;
                AppState.imagePath = "";
                AppState.isCustomBackground = false;
                AppState.isDarkTheme = false;
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            }
            case 5: {
                // Code 5 hides the edge-clock sheet first and only then asks the fragment to show
                // its emoji date-time sheet.
                BottomSheetBehavior bottomSheet = (BottomSheetBehavior) this.first;
                final EdgeClockCustomizationFragment fragment = (EdgeClockCustomizationFragment) this.second;
                int i = EdgeClockCustomizationFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                fragment.showEmojiDateTimeSheet();
                return;
            }
            case 6: {
                // Code 6 repeats code 1 for the emoji clock: the same icon and colour swap, the
                // same preset test and the same space-delimited token checks. It reads
                // emojiClock's format instead and attaches the emoji fragment's own listener
                // classes to a fresh shared holder.
                DialogDateFormatBinding bindingDateFormatDialog = (DialogDateFormatBinding) this.first;
                final EmojiClockCustomizationFragment fragment = (EmojiClockCustomizationFragment) this.second;
                Intrinsics.checkNotNullParameter(bindingDateFormatDialog, "$bindingDateFormatDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                bindingDateFormatDialog.downButton.setImageResource(R.drawable.arrow);
                bindingDateFormatDialog.down2Button.setImageResource(R.drawable.downdialog);
                bindingDateFormatDialog.createOwnFormatText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.graycreateonwm));
                bindingDateFormatDialog.availableFormatsText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.mygreen));
                if (kotlin.text.StringsKt.equals(fragment.getBinding().emojiClock.getMydateFormat(), bindingDateFormatDialog.format1Text.getText().toString(), false) || kotlin.text.StringsKt.equals(fragment.getBinding().emojiClock.getMydateFormat(), bindingDateFormatDialog.format4Text.getText().toString(), false)) {
                    presetFormat = true;
                }
                if (!presetFormat) {
                    String mydateFormat5 = fragment.getBinding().emojiClock.getMydateFormat();
                    Intrinsics.checkNotNull(mydateFormat5);
                    bindingDateFormatDialog.showYearSwitch.setChecked(kotlin.text.StringsKt.contains(mydateFormat5, " yyyy ", false));
                    String mydateFormat6 = fragment.getBinding().emojiClock.getMydateFormat();
                    Intrinsics.checkNotNull(mydateFormat6);
                    bindingDateFormatDialog.showMonthSwitch.setChecked(kotlin.text.StringsKt.contains(mydateFormat6, " MM ", false));
                    String mydateFormat7 = fragment.getBinding().emojiClock.getMydateFormat();
                    Intrinsics.checkNotNull(mydateFormat7);
                    bindingDateFormatDialog.showDaySwitch.setChecked(kotlin.text.StringsKt.contains(mydateFormat7, " dd ", false));
                    String mydateFormat8 = fragment.getBinding().emojiClock.getMydateFormat();
                    Intrinsics.checkNotNull(mydateFormat8);
                    bindingDateFormatDialog.showDayNameSwitch.setChecked(kotlin.text.StringsKt.contains(mydateFormat8, " EEEE ", false));
                }
                Ref.ObjectRef objectRef2 = new Ref.ObjectRef();
                objectRef2.element = "";
                bindingDateFormatDialog.formatFlow.setVisibility(View.GONE);
                bindingDateFormatDialog.switchesLayout.setVisibility(View.VISIBLE);
                bindingDateFormatDialog.showYearSwitch.setOnCheckedChangeListener(new DateFormatCheckedListener(objectRef2, bindingDateFormatDialog, fragment, 1));
                bindingDateFormatDialog.showMonthSwitch.setOnCheckedChangeListener(new DateFormatCheckListener(objectRef2, bindingDateFormatDialog, fragment, 1));
                bindingDateFormatDialog.showDaySwitch.setOnCheckedChangeListener(new DateFormatCheckListener2(objectRef2, bindingDateFormatDialog, fragment, 1));
                bindingDateFormatDialog.showDayNameSwitch.setOnCheckedChangeListener(new DateFormatCheckedListener2(objectRef2, bindingDateFormatDialog, fragment, 0));
                return;
            }
            case 7: {
                // Codes 7 and 10 follow the same pattern. They dismiss the dialog, then record a
                // "#000000" background with the picture flag cleared: in WallpaperConfig when
                // WallpaperUtils.liveWallpaperSet is false, in ClockSettings when it is true.
                // AppState.isCustomBackground is cleared in both cases.
                final EmojiClockCustomizationFragment fragment = (EmojiClockCustomizationFragment) this.first;
                final Dialog dialog2 = (Dialog) this.second;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog2");
                BaseFragment.dismissSafely(dialog2);
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = true;
                    WallpaperConfig.backgroundColorHex = "#000000";
                    WallpaperConfig.backgroundPicChanged = false;
                    AppState.isCustomBackground = false;
                } else {
                    ClockSettings.backgroundColorChanged = true;
                    ClockSettings.backgroundColorHex = "#000000";
                    ClockSettings.backgroundPicChanged = false;
                    AppState.isCustomBackground = false;
                }
                // Outside the always-on-display flow, the attributes are saved before the live
                // wallpaper is requested, and setLiveWallpaper runs only while the fragment has an
                // activity. The ActivityNotFoundException catch must come before the general
                // Exception catch, because Java rejects a subclass catch placed after its
                // superclass. That order is what routes this case to the not-supported message.
                if (!fragment.forAOD) {
                    try {
                        fragment.saveWallpaperAttributes();
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            app.dalletro.WallUtilsKtKt.setLiveWallpaper(context, activity);
                        }
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // In the always-on-display flow no wallpaper is set; the fragment resets its
                    // background defaults and then calls applyWithOverlayPermission.
                    fragment.resetBackgroundDefaults();
                    fragment.applyWithOverlayPermission();
                }
                return;
            }
            case 8: {
                DialogDateFormatBinding bindingDateFormatDialog = (DialogDateFormatBinding) this.first;
                // Code 8 reverses codes 1 and 6: it shows the preset list, hides the switches,
                // swaps the icons and header colours back, and logs the named event through
                // fragment.logEvent. It leaves the switch listeners untouched.
                final NeonClockCustomizationFragment fragment = (NeonClockCustomizationFragment) this.second;
                int i = NeonClockCustomizationFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(bindingDateFormatDialog, "$bindingDateFormatDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                bindingDateFormatDialog.downButton.setImageResource(R.drawable.downdialog);
                bindingDateFormatDialog.down2Button.setImageResource(R.drawable.arrow);
                bindingDateFormatDialog.createOwnFormatText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.mygreen));
                bindingDateFormatDialog.availableFormatsText.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.graycreateonwm));
                // The preset list is set to VISIBLE and the switches to GONE.
                bindingDateFormatDialog.formatFlow.setVisibility(View.VISIBLE);
                bindingDateFormatDialog.switchesLayout.setVisibility(View.GONE);
                fragment.logEvent("neon_custztn_scrn_available_actn");
                return;
            }
            case 9: {
                // Code 9 hides the sheet and then calls resetSelection on the picture fragment.
                // Unlike action 0 of PictureClockClickListener4, it does not clear selectedImage
                // or selectedTick.
                BottomSheetBehavior bottomSheet = (BottomSheetBehavior) this.first;
                final PictureClockSingleCustomizationFragment fragment = (PictureClockSingleCustomizationFragment) this.second;
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                fragment.resetSelection();
                return;
            }
            case 10: {
                // Code 10 mirrors code 7 for the picture clock. setLiveWallpaper receives the
                // activity's application context rather than the fragment's context, and the error
                // messages go through androidx.activity.s.showToast with a string resource id.
                final PictureClockSingleCustomizationFragment fragment = (PictureClockSingleCustomizationFragment) this.first;
                final Dialog dialog2 = (Dialog) this.second;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog2");
                BaseFragment.dismissSafely(dialog2);
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = true;
                    WallpaperConfig.backgroundColorHex = "#000000";
                    WallpaperConfig.backgroundPicChanged = false;
                    AppState.isCustomBackground = false;
                } else {
                    ClockSettings.backgroundColorChanged = true;
                    ClockSettings.backgroundColorHex = "#000000";
                    ClockSettings.backgroundPicChanged = false;
                    AppState.isCustomBackground = false;
                }
                if (!fragment.isForAod) {
                    try {
                        fragment.prepareWallpaper();
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            Context applicationContext = activity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "it.applicationContext");
                            app.dalletro.WallUtilsKtKt.setLiveWallpaper(applicationContext, activity);
                        }
                    } catch (ActivityNotFoundException e) {
                        androidx.activity.s.showToast(fragment, R.string.sorry_your_device_is_not_supported, fragment.requireContext(), 1);
                    } catch (Exception e) {
                        androidx.activity.s.showToast(fragment, R.string.sorry_some_error_occurred, fragment.requireContext(), 1);
                    }
                } else {
                    // For always-on display, the background defaults are reset and finishSelection
                    // is called instead of applying a wallpaper.
                    fragment.resetBackgroundDefaults();
                    fragment.finishSelection();
                }
                return;
            }
            default: {
                // Any code other than 0 to 10, including negative ones, ends up here; the sheet is
                // hidden before the date-time customization dialog is shown.
                BottomSheetBehavior bottomSheet = (BottomSheetBehavior) this.first;
                final TextClockCustomizationFragment fragment = (TextClockCustomizationFragment) this.second;
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                fragment.showDateTimeCustomizationDialog();
                return;
            }
        }
    }

    /**
     * Shortcut for code 1. It fills the same slots as new DialogClickListener2(1, fragment,
     * bindingDateFormatDialog): the fragment in first and the binding in second.
     */
    public DialogClickListener2(DialogDateFormatBinding bindingDateFormatDialog, AnalogCustomizationFragment fragment) {
        this.action = 1;
        this.second = bindingDateFormatDialog;
        this.first = fragment;
    }
}
