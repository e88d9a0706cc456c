/*
 * Handles clicks from several clock customization screens, choosing the action by the mode fixed
 * at construction. The modes apply an analog or edge clock as a wallpaper or always-on display,
 * pick a font for digital, edge or neon clocks, set a background color for picture or text clocks,
 * download a chosen background image, or close a dialog and report through a callback. Each mode
 * casts the three captured objects to the types it needs, so the caller must pass them in the
 * order that mode expects; a mismatch fails with ClassCastException at click time. Several modes
 * write static flags in AppState, WallpaperConfig and ClockSettings rather than fields of a
 * fragment.
 */
package app.clock.customize;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView;
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.binding.ColorPickerDialogBinding;
import app.binding.DatetimeCustomizationBinding;
import app.binding.DialogDigitalDatetimeCustomizationBinding;
import app.binding.EmojiDateTimeDialogBinding;
import app.binding.FontDialogBinding;
import app.dalletro.AppUtilsKt;
import app.dalletro.ClockSettings;
import app.dalletro.WallpaperConfig;
import app.dalletro.WallpaperUtils;
import app.dialogs.BaseFragment;
import state.AppState;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class CustomizationClickListener3 implements android.view.View.OnClickListener {
    /**
     * Values outside 0 to 8 all fall through to the default branch; the second constructor uses 9
     * to reach it.
     */
    public final int mode; // 0=AnalogApply, 1=DigitalFont, 2=EdgeFont, 3=EdgeApply, 4=EmojiImage, 5=NeonFont, 6=PictureColor, 7=PictureImage, 8=TextColor, other=CallbackDialog

    // Third captured value: dialog, font dialog binding, image data, bottom sheet or callback
    public final Object extra;

    // Second captured value: dialog, date/time dialog binding or fragment
    public final Object dialog;

    // First captured value: fragment or color picker binding
    public final Object target;

    /**
     * Stores obj in target, obj2 in dialog and obj3 in extra, whatever role each plays in the
     * chosen mode. Modes 6 and 8, for instance, expect the fragment as obj2 and the picker binding
     * as obj.
     */
    public CustomizationClickListener3(Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.target = obj;
        this.dialog = obj2;
        this.extra = obj3;
    }

    /**
     * Fixed to mode 9, which the switch handles in its default branch: dismiss the dialog, clear
     * the fragment's dialog-showing flag and pass true to the callback.
     */
    public CustomizationClickListener3(Dialog dialog, BaseFragment baseFragment, Function1<Boolean, Unit> adStatusCallback) {
        this.mode = 9;
        this.dialog = dialog;
        this.target = baseFragment;
        this.extra = adStatusCallback;
    }

    public final void onClick(View view) {
        // Each case checks its captured values for null before anything else. A missing value
        // throws before any dialog is dismissed or any state is written.
        switch (this.mode) {
            case 0:
                // In this mode dialog holds the dialog dismissed first, and extra holds the one
                // dismissed after the background reset.
                Dialog dialog = (Dialog) this.dialog;
                AnalogCustomizationFragment analogCustomizationFragment = (AnalogCustomizationFragment) this.target;
                Dialog dialog2 = (Dialog) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analogCustomizationFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog2");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                BaseFragment.dismissSafely(dialog);
                // The black background, cleared picture flag and cleared gradient flag go to
                // WallpaperConfig when no live wallpaper is set yet, otherwise to ClockSettings.
                // Only one of the two settings holders changes per click.
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = true;
                    WallpaperConfig.backgroundColorHex = "#000000";
                    WallpaperConfig.backgroundPicChanged = false;
                    AppState.isGradientSelected = false;
                } else {
                    ClockSettings.backgroundColorChanged = true;
                    ClockSettings.backgroundColorHex = "#000000";
                    ClockSettings.backgroundPicChanged = false;
                    AppState.isGradientSelected = false;
                }
                BaseFragment.dismissSafely(dialog2);
                // The tick sound is stopped and the current clock size re-applied before either
                // apply path below runs.
                analogCustomizationFragment.getTickPlayer().stop();
                analogCustomizationFragment.updateClockSize(analogCustomizationFragment.getClockSize());
                if (!analogCustomizationFragment.isForAod()) {
                    try {
                        // The state is saved before the live wallpaper picker is launched. If the
                        // fragment is detached, getActivity returns null: the state is still
                        // saved, but no picker opens.
                        analogCustomizationFragment.saveClockState();
                        FragmentActivity fragmentActivity = analogCustomizationFragment.getActivity();
                        if (fragmentActivity != null) {
                            Context applicationContext = fragmentActivity.getApplicationContext();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "it.applicationContext");
                            app.dalletro.WallUtilsKtKt.setLiveWallpaper(applicationContext, fragmentActivity);
                        }
                    } catch (ActivityNotFoundException unused) {
                        // ActivityNotFoundException is caught ahead of the general Exception, so a
                        // device without the live wallpaper picker gets its own message. Any other
                        // failure during save or launch gets the generic error toast.
                        String string = analogCustomizationFragment.getString(R.string.sorry_your_device_is_not_supported);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sorry…_device_is_not_supported)");
                        AppUtilsKt.showToast(analogCustomizationFragment, string);
                    } catch (Exception unused2) {
                        String string2 = analogCustomizationFragment.getString(R.string.sorry_some_error_occurred);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.sorry_some_error_occurred)");
                        AppUtilsKt.showToast(analogCustomizationFragment, string2);
                    }
                } else {
                    // The AOD path goes through the permission check instead of the live
                    // wallpaper picker; its callback saves the always-on settings.
                    analogCustomizationFragment.checkPermissionAndApply();
                }
                return;
            case 1:
                DialogDigitalDatetimeCustomizationBinding dialogDigitalDatetimeCustomizationBinding = (DialogDigitalDatetimeCustomizationBinding) this.dialog;
                DigitalClockCustomizationFragment digitalClockCustomizationFragment = (DigitalClockCustomizationFragment) this.target;
                FontDialogBinding fontDialogBinding = (FontDialogBinding) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(digitalClockCustomizationFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogDigitalDatetimeCustomizationBinding, "$bindingDialogDatetime");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontDialogBinding, "$dialogFont");
                // If no clock view is selected, the lookup below throws
                // UninitializedPropertyAccessException before any label or tick is touched.
                DigitalClockCustomView digitalClockCustomView = digitalClockCustomizationFragment.selectedDigitalClock;
                if (digitalClockCustomView != null) {
                    String string3 = digitalClockCustomizationFragment.getResources().getString(R.string.productsansregular);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.productsansregular)");
                    digitalClockCustomView.setTimeTypeface(string3);
                    String string4 = digitalClockCustomizationFragment.getString(R.string.productsans);
                    // The clock view receives the font resource name, while the spinner shows the
                    // font's display name from a separate string.
                    TextView textView = dialogDigitalDatetimeCustomizationBinding.timeFontSpinner;
                    textView.setText(string4);
                    FragmentActivity activity = digitalClockCustomizationFragment.getActivity();
                    // The spinner's typeface is updated only while the fragment is attached to an
                    // activity; its text is set regardless.
                    if (activity != null) {
                        textView.setTypeface(ResourcesCompat.getFont(activity, R.font.productsansregular));
                    }
                    // The tapped font entry is marked with the green text color and a visible
                    // tick.
                    int color = ContextCompat.getColor(digitalClockCustomizationFragment.requireContext(), R.color.mygreen);
                    TextView textView2 = fontDialogBinding.fontproductsanstvText;
                    textView2.setTextColor(color);
                    ImageView imageView = fontDialogBinding.tickproductssansImage;
                    // Shows the tick for this entry.
                    imageView.setVisibility(View.VISIBLE);
                    View view2 = digitalClockCustomizationFragment.subtitleText;
                    // Entries are compared by view id, so tapping the already selected entry skips
                    // resetLabels. A different previous entry, or no entry at all, triggers it.
                    if (!(view2 != null && view2.getId() == textView2.getId())) {
                        digitalClockCustomizationFragment.resetLabels();
                    }
                    // Storing this text view and tick lets the next font tap compare against them.
                    digitalClockCustomizationFragment.subtitleText = textView2;
                    digitalClockCustomizationFragment.backgroundImage = imageView;
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedDigitalClock");
                throw null;
            case 2:
                EmojiDateTimeDialogBinding emojiDateTimeDialogBinding = (EmojiDateTimeDialogBinding) this.dialog;
                EdgeClockCustomizationFragment edgeClockCustomizationFragment = (EdgeClockCustomizationFragment) this.target;
                FontDialogBinding fontDialogBinding2 = (FontDialogBinding) this.extra;
                int i = EdgeClockCustomizationFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(edgeClockCustomizationFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiDateTimeDialogBinding, "$bindingDialogDatetime");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontDialogBinding2, "$dialogFont");
                // Follows the same pattern as the digital font case, for the edge clock's time
                // font: the clock view gets the font resource, and the spinner gets the display
                // name and typeface.
                edgeClockCustomizationFragment.getBinding().clockView.setTimeFontname(R.font.llpixel);
                String string5 = edgeClockCustomizationFragment.getString(R.string.llpixel);
                TextView textView3 = emojiDateTimeDialogBinding.fontSpinnerTime;
                textView3.setText(string5);
                FragmentActivity activity2 = edgeClockCustomizationFragment.getActivity();
                if (activity2 != null) {
                    textView3.setTypeface(ResourcesCompat.getFont(activity2, R.font.llpixel));
                }
                int color2 = ContextCompat.getColor(edgeClockCustomizationFragment.requireContext(), R.color.mygreen);
                TextView textView4 = fontDialogBinding2.fontLLpixeltvText;
                textView4.setTextColor(color2);
                ImageView imageView2 = fontDialogBinding2.tickLLpixelImage;
                imageView2.setVisibility(View.VISIBLE);
                View view3 = edgeClockCustomizationFragment.selectedFontText;
                // As in the digital case, resetFontSelection runs unless the stored selection has
                // the same view id as this entry.
                if (!(view3 != null && view3.getId() == textView4.getId())) {
                    edgeClockCustomizationFragment.resetFontSelection();
                }
                edgeClockCustomizationFragment.selectedFontText = textView4;
                edgeClockCustomizationFragment.selectedFontCheck = imageView2;
                return;
            case 3:
                // Unlike mode 0, the extra dialog is dismissed only at the very end, after the
                // save and the wallpaper or always-on flow have run.
                Dialog dialog3 = (Dialog) this.extra;
                EdgeClockCustomizationFragment edgeClockCustomizationFragment2 = (EdgeClockCustomizationFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(edgeClockCustomizationFragment2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Dialog) this.dialog, "$dialog2");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                BaseFragment.dismissSafely((Dialog) this.dialog);
                // Performs the same background reset as mode 0, black with no picture or gradient,
                // written to WallpaperConfig or ClockSettings depending on whether a live
                // wallpaper is set.
                if (!WallpaperUtils.liveWallpaperSet) {
                    WallpaperConfig.backgroundColorChanged = true;
                    WallpaperConfig.backgroundColorHex = "#000000";
                    WallpaperConfig.backgroundPicChanged = false;
                    AppState.isGradientSelected = false;
                } else {
                    ClockSettings.backgroundColorChanged = true;
                    ClockSettings.backgroundColorHex = "#000000";
                    ClockSettings.backgroundPicChanged = false;
                    AppState.isGradientSelected = false;
                }
                // Unlike mode 0, the tick player is not stopped and the clock is not resized
                // before applying.
                if (!edgeClockCustomizationFragment2.isForAod()) {
                    try {
                        edgeClockCustomizationFragment2.saveEdgeClockSettings();
                        FragmentActivity activity3 = edgeClockCustomizationFragment2.getActivity();
                        if (activity3 != null) {
                            Context applicationContext2 = activity3.getApplicationContext();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext2, "fragmentActivity.applicationContext");
                            app.dalletro.WallUtilsKtKt.setLiveWallpaper(applicationContext2, activity3);
                        }
                    } catch (ActivityNotFoundException unused3) {
                        String string6 = edgeClockCustomizationFragment2.getString(R.string.sorry_your_device_is_not_supported);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.sorry…_device_is_not_supported)");
                        AppUtilsKt.showToast(edgeClockCustomizationFragment2, string6);
                    } catch (Exception unused4) {
                        // The generic error here is a long toast shown through the activity, and
                        // it is skipped when the fragment is no longer attached.
                        FragmentActivity activity4 = edgeClockCustomizationFragment2.getActivity();
                        if (activity4 != null) {
                            Toast.makeText(activity4, edgeClockCustomizationFragment2.getResources().getString(R.string.sorry_some_error_occurred), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // For always-on display nothing is saved in this listener; applyWallpaperFlow
                    // takes over that path.
                    edgeClockCustomizationFragment2.applyWallpaperFlow();
                }
                BaseFragment.dismissSafely(dialog3);
                return;
            case 4:
                // The preview dialog is dismissed first, then the download of the chosen
                // background starts for the emoji clock.
                Dialog dialog4 = (Dialog) this.dialog;
                EmojiClockCustomizationFragment emojiClockCustomizationFragment = (EmojiClockCustomizationFragment) this.target;
                BackgroundImageData backgroundImageData = (BackgroundImageData) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiClockCustomizationFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog4, "$dialog2");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundImageData, "$data");
                BaseFragment.dismissSafely(dialog4);
                emojiClockCustomizationFragment.downloadImage(backgroundImageData);
                return;
            case 5:
                DatetimeCustomizationBinding datetimeCustomizationBinding = (DatetimeCustomizationBinding) this.dialog;
                NeonClockCustomizationFragment neonClockCustomizationFragment = (NeonClockCustomizationFragment) this.target;
                FontDialogBinding fontDialogBinding3 = (FontDialogBinding) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(neonClockCustomizationFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(datetimeCustomizationBinding, "$bindingDialogDatetime");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontDialogBinding3, "$dialogFont");
                // This neon case sets the date font, not the time font, to dotmatri and updates
                // the date spinner to match.
                neonClockCustomizationFragment.getBinding().clockView.setDateFont(R.font.dotmatri);
                String string7 = neonClockCustomizationFragment.getString(R.string.dotmatritv);
                TextView textView5 = datetimeCustomizationBinding.dateFontSpinner;
                textView5.setText(string7);
                FragmentActivity activity5 = neonClockCustomizationFragment.getActivity();
                if (activity5 != null) {
                    textView5.setTypeface(ResourcesCompat.getFont(activity5, R.font.dotmatri));
                }
                int color3 = ContextCompat.getColor(neonClockCustomizationFragment.requireContext(), R.color.mygreen);
                TextView textView6 = fontDialogBinding3.fontDotmatritvText;
                textView6.setTextColor(color3);
                ImageView imageView3 = fontDialogBinding3.tickDotmatriImage;
                imageView3.setVisibility(View.VISIBLE);
                View view4 = neonClockCustomizationFragment.selectedFontText;
                // Uses the same view-id comparison as the other font cases, so re-tapping the
                // current entry skips resetFontSelection.
                if (!(view4 != null && view4.getId() == textView6.getId())) {
                    neonClockCustomizationFragment.resetFontSelection();
                }
                neonClockCustomizationFragment.selectedFontText = textView6;
                neonClockCustomizationFragment.selectedFontTick = imageView3;
                return;
            case 6:
                // This mode takes the color picker binding as the first argument and the fragment
                // as the second, the reverse of the fragment-first modes.
                ColorPickerDialogBinding colorPickerDialogBinding = (ColorPickerDialogBinding) this.target;
                PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment = (PictureClockSingleCustomizationFragment) this.dialog;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorPickerDialogBinding, "$bindingColorPicker");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pictureClockSingleCustomizationFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$bottomSheet");
                // Performs the same hex conversion as the other color pickers. An opaque pick of
                // 0xFF2EA464 gives "#FF2EA464", and that string is stored unchanged in
                // wallpaperColor.
                String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(colorPickerDialogBinding.colorPicker.getColor())}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                // The preview shows the solid color, and requestLayout makes the image view
                // measure again for the new drawable.
                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(format));
                pictureClockSingleCustomizationFragment.getBinding().previewImage.setImageDrawable(colorDrawable);
                pictureClockSingleCustomizationFragment.getBinding().previewImage.requestLayout();
                // A color wallpaper rules out an image, gradient or pattern, so those flags are
                // cleared and the selected image is dropped.
                AppState.isColorWallpaper = true;
                AppState.isImageSelected = false;
                AppState.wallpaperColor = format;
                AppState.selectedImage = null;
                AppState.isGradientSelected = false;
                AppState.isPatternSelected = false;
                Toast.makeText(pictureClockSingleCustomizationFragment.getContext(), pictureClockSingleCustomizationFragment.getText(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                // Hiding closes the picker sheet once the
                // color is applied.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            case 7:
                // Does the same as the emoji download case, but for the picture clock fragment.
                Dialog dialog5 = (Dialog) this.dialog;
                PictureClockSingleCustomizationFragment pictureClockSingleCustomizationFragment2 = (PictureClockSingleCustomizationFragment) this.target;
                BackgroundImageData backgroundImageData2 = (BackgroundImageData) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pictureClockSingleCustomizationFragment2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog5, "$dialog2");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundImageData2, "$data");
                BaseFragment.dismissSafely(dialog5);
                pictureClockSingleCustomizationFragment2.downloadImage(backgroundImageData2);
                return;
            case 8:
                // Uses the same argument order as mode 6: picker binding first, fragment second.
                ColorPickerDialogBinding colorPickerDialogBinding2 = (ColorPickerDialogBinding) this.target;
                TextClockCustomizationFragment textClockCustomizationFragment = (TextClockCustomizationFragment) this.dialog;
                BottomSheetBehavior bottomSheetBehavior2 = (BottomSheetBehavior) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorPickerDialogBinding2, "$bindingColorPicker");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textClockCustomizationFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetBehavior2, "$bottomSheet");
                String format2 = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(colorPickerDialogBinding2.colorPicker.getColor())}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                ColorDrawable colorDrawable2 = new ColorDrawable(Color.parseColor(format2));
                StringBuilder sb = new StringBuilder("frag");
                sb.append(format2);
                // Logs under the tag "colorhex", for example "frag#FF2EA464".
                Log.i("colorhex", sb.toString());
                textClockCustomizationFragment.getBinding().backgroundImage.setImageDrawable(colorDrawable2);
                textClockCustomizationFragment.getBinding().backgroundImage.requestLayout();
                // Unlike mode 6, this records isColorSelected and selectedColor and leaves
                // isPatternSelected as it was.
                AppState.isColorSelected = true;
                AppState.isImageSelected = false;
                AppState.selectedColor = format2;
                AppState.selectedImage = null;
                AppState.isGradientSelected = false;
                Toast.makeText(textClockCustomizationFragment.getContext(), textClockCustomizationFragment.getString(R.string.colorapplied), Toast.LENGTH_SHORT).show();
                bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            default:
                // Any mode from 9 upward, or below 0, ends here, including the mode set by the
                // callback constructor.
                Dialog dialog6 = (Dialog) this.dialog;
                BaseFragment baseFragment = (BaseFragment) this.target;
                Function1<Boolean, Unit> adStatusCallback = (Function1<Boolean, Unit>) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog6, "$dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adStatusCallback, "$allowCallBack");
                // The dialog is dismissed and the showing flag cleared before the callback runs,
                // so the callback sees the fragment with no dialog open.
                dialog6.dismiss();
                baseFragment.setDialogShowing(false);
                // Always passes true; this listener never reports false to the callback.
                adStatusCallback.invoke(Boolean.TRUE);
                return;
        }
    }
}
