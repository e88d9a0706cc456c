/*
 * Saves which of three always-on display control options the user picked, logs the action and
 * warns when the always-on service is off.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import com.talnoren.analogclock.digitalclock.R;

import app.dalletro.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AlwaysOnControlListener implements RadioGroup.OnCheckedChangeListener {
    public final AODSettingsFragment fragment;

    public AlwaysOnControlListener(AODSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        AODSettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Each branch stores its own code under "alwaysonControl": option two saves 1, option one
        // saves 2 and option three saves 3. The isChecked test means a cleared group, reported
        // with id -1, saves nothing.
        if (checkedId == fragment.getBinding().optionTwo.getId() && fragment.getBinding().optionTwo.isChecked()) {
            fragment.getSaveValue().setInt(1, "alwaysonControl");
        }
        if (checkedId == fragment.getBinding().optionOne.getId() && fragment.getBinding().optionOne.isChecked()) {
            fragment.getSaveValue().setInt(2, "alwaysonControl");
        }
        if (checkedId == fragment.getBinding().optionThree.getId() && fragment.getBinding().optionThree.isChecked()) {
            fragment.getSaveValue().setInt(3, "alwaysonControl");
        }

        fragment.logEvent("aod_settings_screen_controller_action");

        // The toast comes after saving, so the choice is kept even while the "alwaysonservice"
        // flag is false.
        if (!fragment.getSaveValue().getBoolean("alwaysonservice")) {
            String messageText = fragment.getString(R.string.this_feature_is_applied_when_Always_on_Display_is_ON);
            Intrinsics.checkNotNullExpressionValue(messageText, "getString(R.string.this_…_Always_on_Display_is_ON)");
            AppUtilsKt.showToast(fragment, messageText);
        }
    }
}
