/*
 * Routes a view click to one of five behaviours, chosen by an integer mode fixed at construction.
 * The target object is cast to whatever type that mode expects. Mode 0 speaks the current time on
 * the second of two taps less than a second apart, using the tap timestamp, calendar and speech
 * engine held by the always-on display activity. Modes 1 to 3 finish a permission activity or run
 * a customization action through withTryCatch. Mode 4 applies the image chosen in the app-images
 * fragment, either directly through AppState or by first rendering its drawable to a JPEG in app
 * storage, and any other mode opens the settings screen.
 */
package app.speech;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentActivity;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.alwaysonservice.AlwaysOnDisplayActivity;
import com.talnoren.analogclock.digitalclock.ui.activities.PermissionActivity;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.FromAppImagesFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.WallpaperFragment;

import app.clock.customize.AnalogColorSelectionToggle;
import app.clock.customize.DigitalClockDefaultAction;
import app.dalletro.AppUtilsKt;
import app.dalletro.ClockSettings;
import app.dalletro.WallpaperConfig;
import app.dalletro.WallpaperUtils;
import app.dialogs.ChangeBackgroundCoroutine;
import state.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * A shared click listener that merges several click actions into one class.
 * Depending on the [mode] it speaks the time on a double-tap, finishes an activity,
 * runs a customization action, applies a wallpaper image from the app, or opens the settings screen.
 *
 * Usage:
 *   someView.setOnClickListener(new ActionClickListener(target, mode));
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch of onClick; values 0 to 4 have their own case and every other value opens
     * settings.
     */
    public final int    mode;
    /**
     * Not type-checked at construction; onClick casts it, so a target that does not match the mode
     * fails with ClassCastException on the first click.
     */
    public final Object target; // An Activity or Fragment, depending on the mode

    /**
     * Both values are stored once and never change, so one instance always performs the same
     * action.
     */
    public ActionClickListener(Object target, int mode) {
        this.target = target;
        this.mode   = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // ---------------------------------------------------------
            // mode = 0 -> Double tap to speak time (similar to TimeAnnounceClickListener)
            // ---------------------------------------------------------
            case 0:
                // lastTouchTime is a public field of the activity, and other listeners write to it
                // too, so they all share one double-tap timer.
                AlwaysOnDisplayActivity activity = (AlwaysOnDisplayActivity) target;
                // The double-tap rule is the same as in the other listeners: under 1000 ms since a
                // nonzero lastTouchTime. This mode uses the digital 24-hour setting.
                if (
                        (TimeUnit.SECONDS.convert(
                                System.currentTimeMillis() - activity.lastTouchTime,
                                TimeUnit.MILLISECONDS
                        ) < 1L) && activity.lastTouchTime != 0L
                ) {
                    // Reached for taps at 5000 ms and then 5700 ms, because 700 ms truncates to 0
                    // seconds; taps at 5000 and 6700 ms give 1 second and nothing is spoken.
                    activity.calendar.setTimeInMillis(System.currentTimeMillis());
                    if (app.dalletro.AlwaysOnClockValuesKt.isDigital24Hour()) {
                        // At 14:30 this produces "14:30", so the spoken text is "Its14:30".
                        String timeStr = DateFormat
                                .format("HH:mm", activity.calendar)
                                .toString()
                                .toUpperCase(Locale.ROOT);

                        // Speech is skipped while the engine is null; queue mode 0 flushes
                        // anything still being spoken, and the empty string is the utterance id.
                        if (activity.textToSpeech != null) {
                            activity.textToSpeech.speak("Its" + timeStr, 0, null, "");
                        }
                    } else {
                        // At 2:30 pm this gives "02:30 PM" after uppercasing, whatever case the
                        // locale uses for the AM/PM marker.
                        String timeStr = DateFormat
                                .format("hh:mm a", activity.calendar)
                                .toString()
                                .toUpperCase(Locale.ROOT);

                        if (activity.textToSpeech != null) {
                            activity.textToSpeech.speak("Its" + timeStr, 0, null, "");
                        }
                    }
                }
                // Written on every tap, spoken or not, so a third quick tap is measured from the
                // second one and can speak again.
                activity.lastTouchTime = System.currentTimeMillis();
                Log.i("clicked", "pos");

                break;

            // ---------------------------------------------------------
            // mode = 1 -> A simple activity.finish() usage
            // ---------------------------------------------------------
            case 1:
                PermissionActivity permActivity = (PermissionActivity) target;
                permActivity.finish();
                break;

            // ---------------------------------------------------------
            // mode = 2 -> analog customization action, run inside withTryCatch
            // ---------------------------------------------------------
            case 2:
                AnalogCustomizationFragment fragment = (AnalogCustomizationFragment) target;
                // The action wraps the fragment and runs through withTryCatch with the shared
                // ignored-exceptions list rather than being called directly.
                AppUtilsKt.withTryCatch(AppUtilsKt.getIgnoredExceptions(), null, new AnalogColorSelectionToggle(fragment));
                break;

            // ---------------------------------------------------------
            // mode = 3 -> digital clock customization action, run inside withTryCatch
            // ---------------------------------------------------------
            case 3:
                DigitalClockCustomizationFragment dClockFrag = (DigitalClockCustomizationFragment) target;
                // Same pattern as mode 2, with the digital clock action.
                AppUtilsKt.withTryCatch(AppUtilsKt.getIgnoredExceptions(), null, new DigitalClockDefaultAction(dClockFrag));
                break;

            // ---------------------------------------------------------
            // mode = 4 -> apply the selected image from the app
            // ---------------------------------------------------------
            case 4: {
                // selectedImage decides the path: null only shows a prompt, a zero drawable id
                // stores the image record as it is, and any other id is written to a file first.
                FromAppImagesFragment frag = (FromAppImagesFragment) target;
                if (frag.selectedImage != null) {
                    // If wallpaper_drawable == 0 => use the selected image data directly
                    if (frag.selectedImage.getWallpaper_drawable() == 0) {
                        // Switches AppState to the app-image source and clears the gallery and
                        // saved-file sources, leaving isAppImage as the only flag set.
                        AppState.isSelected = false;
                        AppState.isSavedImage = false;
                        AppState.galleryPath = "";
                        AppState.savedImagePath = "";
                        AppState.isAppImage = true;
                        AppState.appImage = frag.selectedImage;
                        // Returns to the previous screen; no file is written on this path.
                        NavHostFragment.findNavController(frag).popBackStack();
                    } else {
                        // Turn the drawable resource into a bitmap
                        Context context = frag.requireContext();
                        int resId = frag.selectedImage.getWallpaper_drawable();
                        Drawable drawable = ContextCompat.getDrawable(context, resId);

                        Bitmap bitmap = null;
                        if (drawable != null) {
                            // A BitmapDrawable that has pixels is used as it is; any other
                            // drawable is drawn into a new ARGB_8888 bitmap.
                            if (drawable instanceof BitmapDrawable &&
                                    ((BitmapDrawable) drawable).getBitmap() != null) {
                                bitmap = ((BitmapDrawable) drawable).getBitmap();
                            } else {
                                if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                                    bitmap = Bitmap.createBitmap(
                                            drawable.getIntrinsicWidth(),
                                            drawable.getIntrinsicHeight(),
                                            Bitmap.Config.ARGB_8888
                                    );
                                } else {
                                    // Drawables without an intrinsic size report zero or a
                                    // negative value, and createBitmap rejects non-positive sizes,
                                    // so a 1 by 1 bitmap is used instead.
                                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                                }
                                Canvas canvas = new Canvas(bitmap);
                                // A drawable's bounds start empty, so they must be set to cover
                                // the bitmap before draw, or nothing is painted.
                                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                drawable.draw(canvas);
                            }
                        }

                        Bitmap workingBitmap = Bitmap.createBitmap(bitmap);
                        // Canvas refuses immutable bitmaps, and resource bitmaps may be immutable,
                        // so a mutable ARGB_8888 copy is made before any drawing.
                        Bitmap mutableBitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);

                        Canvas canvas = null;
                        if (mutableBitmap != null) {
                            canvas = new Canvas(mutableBitmap);
                        }

                        String dataDir = null;
                        Context ctx = frag.getContext();
                        if (ctx != null) {
                            ApplicationInfo info = ctx.getApplicationInfo();
                            if (info != null) {
                                dataDir = info.dataDir;
                            }
                        }
                        // The file goes to files/wallpaperbackground under the app's data
                        // directory; the second check uses mkdirs, which also creates any missing
                        // parent folders if the single-level mkdir failed.
                        File directory = new File(dataDir, "/files/wallpaperbackground");
                        if (!directory.exists()) {
                            directory.mkdir();
                        }
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }

                        // Save to a file
                        String currentTimeMillis = System.currentTimeMillis() + ".jpg";
                        // The file is named after the current millisecond count, for example
                        // 123456789.jpg, so each apply writes a new file instead of overwriting
                        // the previous one.
                        File finalFile = new File(directory.toString()+ "/" + currentTimeMillis);

                        Log.d("ImageSave", "saveFinalImage: " + finalFile);

                        String appFilePath = "";
                        // try-with-resources closes the stream even when compress or flush throws.
                        try (FileOutputStream fos = new FileOutputStream(finalFile)) {
                            if (mutableBitmap != null && canvas != null) {
                                canvas.drawBitmap(mutableBitmap, 0f, 0f, null);
                            }
                            // Compress to JPEG
                            if (mutableBitmap != null) {
                                // Quality 100 is the highest JPEG setting; JPEG keeps no alpha
                                // channel.
                                mutableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            }
                            fos.flush();
                            fos.close();

                            if (mutableBitmap != null) {
                                // Frees the pixel memory; mutableBitmap is not used after this
                                // point.
                                mutableBitmap.recycle();
                            }

                            // This is set only after writing succeeded. On IOException it stays
                            // empty, and the listener returns before storing it.
                            appFilePath = finalFile.getAbsolutePath();

                        } catch (IOException e) {
                            // On a write failure the listener shows a toast, logs the apply event
                            // itself and returns, so AppState, the settings objects and navigation
                            // stay unchanged and the screen remains open.
                            Toast.makeText(frag.requireContext(),
                                    frag.getResources().getString(R.string.image_not_save),
                                    Toast.LENGTH_SHORT).show();
                            frag.logEvent("from_app_images_screen_apply_action");
                            return;
                        }

                        // Update AppState accordingly
                        AppState.savedImagePath = appFilePath;
                        // Makes the newly written file the active background, with isSavedImage as
                        // the only source flag left true.
                        AppState.isSelected = false;
                        AppState.isSavedImage = true;
                        AppState.galleryPath = "";
                        AppState.isAppImage = false;

                        // Which settings object receives the path depends on this flag:
                        // WallpaperConfig when no live wallpaper is set, ClockSettings otherwise.
                        if (!WallpaperUtils.liveWallpaperSet) {
                            WallpaperConfig.backgroundColorChanged = false;
                            WallpaperConfig.backgroundPicChanged = true;
                            WallpaperConfig.clockLabel = appFilePath;

                            // A separate variable is needed because appFilePath is reassigned
                            // earlier, so the lambda cannot capture it.
                            String backgroundPath = appFilePath;
                            // Starts ChangeBackgroundCoroutine in a new scope on the main
                            // dispatcher; launch returns without waiting, so the line after it
                            // runs before the background change finishes.
                            BuildersKt.launch(
                                    CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> new ChangeBackgroundCoroutine(frag, backgroundPath).run(continuation)
                            );
                            WallpaperConfig.backgroundPicAppBitmap = false;
                        } else {
                            // No coroutine is started in this branch; only the flags and the path
                            // are set.
                            ClockSettings.backgroundColorChanged = false;
                            ClockSettings.backgroundPicChanged = true;
                            ClockSettings.customText = appFilePath;
                            ClockSettings.backgroundPicAppBitmap = false;
                        }

                        // Navigates back only after the state and settings are updated.
                        NavHostFragment.findNavController(frag).popBackStack();
                    }
                } else {
                    // With no image selected, a prompt toast appears if the fragment is still
                    // attached to an activity, and the screen stays open.
                    FragmentActivity ctx = frag.getActivity();
                    if (ctx != null) {
                        Toast.makeText(ctx, frag.getString(R.string.select_image), Toast.LENGTH_SHORT).show();
                    }
                }

                // Reached on every path except the IOException one, which logs the same event
                // before returning, so each click logs the event once.
                frag.logEvent("from_app_images_screen_apply_action");
                break;
            }

            // ---------------------------------------------------------
            // default -> open the settings screen
            // ---------------------------------------------------------
            default: {
                // Every mode outside 0 to 4 lands here, so such listeners must be given a
                // WallpaperFragment.
                WallpaperFragment iHomeFrag = (WallpaperFragment) target;
                NavHostFragment.findNavController(iHomeFrag).navigate(R.id.settingsFragment, null);
                break;
            }
        }
    }
}
