/*
 * Both onAttach overloads share the injected flag and the contextWrapper field, so whichever runs
 * first injects and creates the wrapper. getContext and onGetLayoutInflater hand out Hilt-wrapped
 * contexts, so lookups and inflation through them resolve against the fragment component.
 * generatedComponent is the single entry to that component. The casts in onAttach expect the
 * component to be a TextClockListener and this instance to be a TextClockListFragment.
 */
package app.clock.customize;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.dialogs.BaseFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

// Hilt base of TextClockListFragment: wraps the fragment context for Hilt, lazily builds the
// fragment component and injects the fragment on its first attach.
public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, or until a getContext call while a base context exists. After
     * that it is reused.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile lets the unsynchronized first null check in generatedComponent see a manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Dedicated lock for creating componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Never reset, so each instance is injected at most once across both onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    // Returns the fragment context wrapped for Hilt, creating the wrapper on first use.
    @Override
    public final Context getContext() {
        // Before attach there is no base context and no wrapper, so this returns null. Once a
        // wrapper exists, it is returned even if the base context is gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Wraps the context and injects the fragment once.
    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
        }
        if (!this.injected) {
            // Set before applyTo runs, so if applyTo throws the flag stays true and injection is
            // not retried.
            this.injected = true;
            ((TextClockListener) this.generatedComponent()).applyTo((TextClockListFragment) this);
        }
    }

    // Inflater whose context is the Hilt-wrapped fragment context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inherited = super.onGetLayoutInflater(bundle);
        // Builds a fresh wrapper around the inherited inflater's context on each call, not the
        // cached contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inherited, this));
    }

    // Same as onAttach(Context), but first checks that the fragment is not attached to another activity.
    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails only when a wrapper from an earlier attach belongs to a different activity. A
        // first attach (null wrapper) or a reattach to the same activity passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            ((TextClockListener) this.generatedComponent()).applyTo((TextClockListFragment) this);
        }
    }
}
