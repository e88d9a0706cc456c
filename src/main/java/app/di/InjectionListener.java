/*
 * Context-available callback that injects an InjectedActivity at most once. It sets the injected
 * flag first, then casts the generated component to ActivityEntryPoint and calls inject.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity;

public final class InjectionListener implements OnContextAvailableListener {
    public final InjectedActivity activity;

    public InjectionListener(InjectedActivity injectActivity) {
        this.activity = injectActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectedActivity activity = this.activity;
        // Checking and setting the flag before injecting turns any later callback on the same
        // instance into a no-op.
        if (!activity.injected) {
            activity.injected = true;
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) activity.generatedComponent();
            // Only the concrete activity type is checked; the injector takes no argument
            MainActivity mainActivity = (MainActivity) activity;
            entryPoint.inject();
        }
    }
}
