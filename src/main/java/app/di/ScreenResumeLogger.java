/*
 * Destination listener that logs one event name through MainActivity.logEvent each time navigation
 * reaches a listed destination. A switch on the destination id picks the name. Each case ends
 * right after its single call, so one event fires per change. Ids that are not listed fall through
 * the switch and nothing is logged. Event names are passed exactly as written, so editing a string
 * changes the name that logEvent receives.
 */
package app.di;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenResumeLogger implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public ScreenResumeLogger(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, android.os.Bundle arguments) {
        final MainActivity mainActivity = this.activity;
        // These checks throw before any logging if the activity, controller or destination is
        // null.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // The R.id fields must be compile-time constants for this switch to compile, as they are
        // in an application module; where they are not final, this would need an if-else chain.
        switch (destination.getId()) {

            // Example: reaching the splash destination logs splash_onresume once and returns, so
            // no later case runs.
            case R.id.splashFragment:
                mainActivity.logEvent("splash_onresume");
                return;
            case R.id.alarmFragment:
                mainActivity.logEvent("alarm_tab_alarm_onresume");
                return;
            case R.id.homeMenuFragment:
                mainActivity.logEvent("home_onresume");
                return;
            case R.id.counterFragment:
                mainActivity.logEvent("counter_onresume");
                return;
            // The alarm, add-alarm and event destinations share the alarm_tab prefix, so their
            // names group together.
            case R.id.addAlarmFragment:
                mainActivity.logEvent("alarm_tab_alarm_screen_onresume");
                return;
            case R.id.liveWallpaperFragment:
                mainActivity.logEvent("wallpaper_live_onresume");
                return;
            case R.id.setLanguageFragment:
                mainActivity.logEvent("languages_onresume");
                return;
            case R.id.feedbackFragment:
                mainActivity.logEvent("feedback_onreusme");
                return;
            case R.id.textClockCustomizationFragment:
                mainActivity.logEvent("text_clock_style_onreusme");
                return;
            case R.id.neonClockCustomizationFragment:
                mainActivity.logEvent("neon_clock_style_onreusme");
                return;
            case R.id.galleryImagesFragment:
                mainActivity.logEvent("gallery_screen_onresume");
                return;
            case R.id.downloadedWallpaperFragment:
                mainActivity.logEvent("wallpaper_downloads_onresume");
                return;
            case R.id.eventFragment:
                mainActivity.logEvent("alarm_tab_event_screen_onresume");
                return;
            case R.id.emojiListFragment:
                mainActivity.logEvent("animated_clocks_list_onresume");
                return;
            case R.id.stopWatchFragment:
                mainActivity.logEvent("stopwatch_screen_onresume");
                return;
            case R.id.premiumFragment:
                mainActivity.logEvent("premium_onresume");
                return;
            case R.id.analogCustomizationFragment:
                mainActivity.logEvent("analog_clock_style_onresume");
                return;
            case R.id.howToUseWallpapaersFragment:
                mainActivity.logEvent("how_to_use_onresume");
                return;
            case R.id.digitalClockCustomizationFragment:
                mainActivity.logEvent("digital_clock_style_onresume");
                return;
            case R.id.stillWallpaperFragment:
                mainActivity.logEvent("wallpaper_static_onresume");
                return;
            // Logged for the screen that shows one chosen wallpaper, separate from the static and
            // live lists above.
            case R.id.viewStaticLiveWallpaperFragment:
                mainActivity.logEvent("view_selected_wallpaper_onresume");
                return;
            case R.id.pictureClockSingleCustomizationFragment:
                mainActivity.logEvent("picture_clock_style_onreusme");
                return;
            case R.id.pictureSelectionPictureClockFragment:
                mainActivity.logEvent("picture_clock_onreusme");
                return;
            case R.id.fromAppImagesFragment:
                mainActivity.logEvent("from_app_images_onresume");
                return;
            case R.id.emojiClockCustomizationFragment:
                mainActivity.logEvent("emoji_animated_clock_style_onresume");
                return;
            case R.id.edgeClockCustomizationFragment:
                mainActivity.logEvent("edge_clock_style_onresume");
                return;
            // The last case uses break instead of return; since no code follows the switch, the
            // effect is the same.
            case R.id.settingsFragment:
                mainActivity.logEvent("settings_onresume");
                break;
        }
    }
}
