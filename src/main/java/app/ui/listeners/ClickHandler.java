/*
 * Routes view clicks to one of six fragment actions, chosen by the kind code set at construction.
 * One listener class therefore serves the always-on settings, analog, digital and picture clock
 * customization, feedback and onboarding screens. Each case casts the stored target, checks that
 * it is non-null, then calls back into that fragment.
 */
package app.ui.listeners;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.FeedbackFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SecondOnBoardingScreenFragment;

import app.clock.customize.AnalogSelectAction;
import app.dalletro.AppUtilsKt;

/**
 * kind must match the target's type: 0 through 5 map to the fragments cast below; any other value
 * does nothing. A mismatch throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch case in onClick and stays fixed for the listener's lifetime.
     */
    public final int kind;
    /**
     * Stored untyped and cast in each case, so a type error shows up only when the view is
     * clicked.
     */
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AODSettingsFragment fragment = (AODSettingsFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Above API 26 the battery saver option needs overlay permission. Without it the
                // switch is turned back off and a toast explains why; API 26 and below update
                // directly.
                if (Build.VERSION.SDK_INT > 26) {
                    if (!Settings.canDrawOverlays(fragment.requireContext())) {
                        String message = fragment.getString(R.string.this_feature_is_applied_when_Always_on_Display_is_ON);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.this_…_Always_on_Display_is_ON)");
                        AppUtilsKt.showToast(fragment, message);
                        fragment.getBinding().autoSwitch.setChecked(false);
                    } else {
                        fragment.updateBatterySaveMode();
                    }
                } else {
                    fragment.updateBatterySaveMode();
                }
                // Logged on every path, including when permission was missing.
                fragment.logEvent("aod_settings_screen_battery_saver_action");
                break;

            case 1:
                AnalogCustomizationFragment animalSelector = (AnalogCustomizationFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animalSelector, "this$0");
                // The selection work runs through withTryCatch with the shared ignored-exception
                // list, so that call decides how failures are handled.
                AppUtilsKt.withTryCatch(AppUtilsKt.getIgnoredExceptions(), null, new AnalogSelectAction(animalSelector));
                break;

            case 2:
                DigitalClockCustomizationFragment digitalSelector = (DigitalClockCustomizationFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(digitalSelector, "this$0");
                digitalSelector.selectTab(1);
                break;

            case 3:
                PictureClockSingleCustomizationFragment pictureSelector = (PictureClockSingleCustomizationFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pictureSelector, "this$0");
                // 0 is PackageManager.PERMISSION_GRANTED. If permission is not granted, the
                // request uses the fragment's cameraRequestCode, so the answer reaches that
                // fragment's permission result callback with that code.
                if (ContextCompat.checkSelfPermission(pictureSelector.requireContext(), "android.permission.CAMERA") == 0) {
                    pictureSelector.openCamera();
                } else {
                    pictureSelector.requestPermissions(new String[]{"android.permission.CAMERA"}, pictureSelector.cameraRequestCode);
                }
                break;

            case 4:
                FeedbackFragment feedbackNavigator = (FeedbackFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackNavigator, "this$0");
                feedbackNavigator.logEvent("feedback_screen_back_action");
                // popBackStack returns to the previous destination; its false result on an empty
                // back stack is ignored.
                NavHostFragment.findNavController(feedbackNavigator).popBackStack();
                break;

            case 5:
                SecondOnBoardingScreenFragment screenNavigator = (SecondOnBoardingScreenFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenNavigator, "this$0");
                // No arguments are passed to the home destination.
                NavHostFragment.findNavController(screenNavigator).navigate(R.id.homeFragment, null);
                break;
        }
    }
}
