/*
 * Base activity that lazily creates one ActivityComponentManager. It uses double-checked locking
 * on componentLock, and the volatile field lets every thread see a fully built manager. The
 * constructor registers an InjectionListener, which reads the injected flag and calls
 * generatedComponent to inject members once a context becomes available. View models go through
 * the component's factory first.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectedActivity extends SettingsActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by InjectionListener before it injects, so a repeated context-available callback on this
     * instance does nothing.
     */
    public boolean injected = false;

    public InjectedActivity() {
        super();
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models the component knows are built by it; any other falls back to the default
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
