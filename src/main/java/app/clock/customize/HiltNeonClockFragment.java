/*
 * Hilt-style base for NeonClockCustomizationFragment. A FragmentComponentManager is created once
 * on first use, and the fragment's context, layout inflater and default view-model factory are
 * routed through it. On the first attach, the component is cast to NeonClockCallback and its
 * onNeonFragment is called with this fragment, so only a NeonClockCustomizationFragment subclass
 * can attach without a ClassCastException.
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
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltNeonClockFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked creation below is seen fully built by every thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock used only while creating componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Guards the one-time call to onNeonFragment across both onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The check is repeated inside the lock so that two racing threads create only one
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Lazily created wrapper around the fragment's base context, reused once made.
     */
    public ContextWrapper contextWrapper;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context and no wrapper yet, this returns null as an unattached fragment
        // would.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated from this inflater get the wrapped context and so see the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so view models can be built through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            // The flag is set before the callback runs, so a repeated attach does not inject
            // twice.
            this.injected = true;
            ((NeonClockCallback) generatedComponent()).onNeonFragment((NeonClockCustomizationFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A re-attach must come from the same activity as the stored wrapper, or checkState
        // throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            ((NeonClockCallback) generatedComponent()).onNeonFragment((NeonClockCustomizationFragment) this);
        }
    }
}
