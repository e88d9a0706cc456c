/*
 * Base fragment that connects a fragment to Hilt. It creates a component manager on demand, wraps
 * the fragment's context and layout inflater so lookups go through the component, and supplies
 * Hilt's view model factory. Injection happens on attach through either onAttach overload, guarded
 * by a flag so it runs once per instance, and passes the fragment cast to
 * DigitalClockCustomizationFragment. The attach methods and getContext share one stored context
 * wrapper, while the inflater gets a new wrapper on each call.
 */
package app.clock.customize;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.dialogs.BaseFragment;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment2 extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper fragmentContextWrapper;
    /**
     * Marked volatile so that a thread seeing a non-null value also sees a fully built manager,
     * which the double-checked locking in generatedComponent relies on.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a second attach callback on the same instance does not inject
     * again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Created lazily once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with no wrapper yet, this returns null like a plain fragment would. Once
        // a wrapper exists it is returned even when super has no context.
        if (super.getContext() == null && fragmentContextWrapper == null) {
            return null;
        }
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            injected = true;
            ((DigitalClockCallback) generatedComponent()).accept((DigitalClockCustomizationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call around the inflater from super, so views inflated
        // with it resolve through the component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.fragmentContextWrapper;
        // If a wrapper already exists, the new activity must be the one it wraps; attaching to a
        // different activity throws IllegalStateException with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            injected = true;
            ((DigitalClockCallback) generatedComponent()).accept((DigitalClockCustomizationFragment) this);
        }
    }
}
