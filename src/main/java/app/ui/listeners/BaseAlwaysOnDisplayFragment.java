/*
 * Provides the Hilt setup for the always-on display fragment. It wraps the fragment's context and
 * layout inflater in a Hilt context wrapper, builds the fragment component on first use, and
 * injects the fragment exactly once when it is attached. Both onAttach overloads share the cached
 * wrapper and the injected flag. Whichever overload runs first creates the wrapper and performs
 * injection, and the later one finds both already set.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.talnoren.analogclock.digitalclock.ui.fragments.aod.AlwaysOnDisplayFragment;

import app.dialogs.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseAlwaysOnDisplayFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent() sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards against a second injection, since both onAttach overloads may run for one attach.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only before the first attach; once the wrapper exists it is returned even if the
        // host context has gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            ContextWrapper fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapper = fragmentContextWrapper;
        }
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models are created through Hilt's fragment-level
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            ContextWrapper fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapper = fragmentContextWrapper;
        }
        // Because of the cast below, only an AlwaysOnDisplayFragment subclass can use this base;
        // any other subclass fails here with ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((AlwaysOnDisplayFragmentInjector) generatedComponent()).inject((AlwaysOnDisplayFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still unset, and the
        // second check stops two threads from each creating one.
        if (this.componentManager == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapped context rather than the plain one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper cached = this.contextWrapper;
        // A retained wrapper must belong to this same activity; otherwise checkState throws
        // IllegalStateException with the message below.
        boolean valid = cached == null || FragmentComponentManager.findActivity(cached) == activity;
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            ContextWrapper fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapper = fragmentContextWrapper;
        }
        if (!this.injected) {
            this.injected = true;
            ((AlwaysOnDisplayFragmentInjector) generatedComponent()).inject((AlwaysOnDisplayFragment) this);
        }
    }
}
