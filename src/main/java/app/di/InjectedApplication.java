/*
 * Application base that owns the application component manager. Its supplier builds an
 * AppComponentImpl from an ApplicationContextModule wrapping this application. onCreate fetches
 * the component, casts it to ApplicationEntryPoint and calls inject before super.onCreate, so
 * injected members are set before the superclass startup code runs.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import com.talnoren.analogclock.digitalclock.ui.activities.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class InjectedApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponentImpl(new ApplicationContextModule(InjectedApplication.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Throws ClassCastException if the built component does not implement
        // ApplicationEntryPoint.
        ApplicationEntryPoint entryPoint = (ApplicationEntryPoint) generatedComponent();
        // Only the concrete application type is checked; the injector takes no argument
        MyApplication application = (MyApplication) this;
        entryPoint.inject();
        super.onCreate();
    }
}
