/*
 * Fragment base that wires dependency injection. On attach it builds a context wrapper tied to a
 * lazily created component manager, then injects once through the AlarmViewPagerInjector view of
 * the generated component. getContext and the layout inflater both hand out wrapped contexts, so
 * lookups from them go through the component. The wrapper and the injected flag last for the
 * fragment's lifetime, and attaching to a different activity fails a precondition.
 */
package app.ui.clicks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.dialogs.BaseFragment;

import dagger.hilt.internal.Preconditions;

import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmViewPagerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    // ContextWrapper for this Fragment.
    public ContextWrapper contextWrapper;

    // Created lazily under componentLock on first access.
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the double-checked creation in generatedComponent; the volatile field makes the
     * manager, once created, visible to other threads.
     */
    public final Object componentLock = new Object();

    /**
     * Set before the inject call, so a second onAttach does not inject again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is neither a host context nor a wrapper; a wrapper created
        // earlier is still returned after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models are created through the component's
        // factories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped again, so inflated views see the component-aware
        // context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The wrapper is never rebuilt, so an existing one must belong to this same activity;
        // reattaching to another activity fails this check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Created once from the first host context and never replaced.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    // Injects only once, on the first attach.
    private void inject() {
        if (!injected) {
            injected = true;
            ((AlarmViewPagerInjector) generatedComponent())
                    .inject((AlarmViewPagerFragment) this);
        }
    }
}
