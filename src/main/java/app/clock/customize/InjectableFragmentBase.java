/*
 * Hilt setup for a fragment that must also be an EmojiStaticClockFragment. It creates a single
 * FragmentComponentManager lazily, wraps the context and the layout inflater through it, and
 * routes ViewModel creation through Hilt's default factory. On the first onAttach, from either
 * overload, it casts the generated component to ResultCallback and calls deliver with this
 * fragment. The injected flag keeps later attaches from repeating that.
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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt-based fragment base. It wraps the context in a FragmentContextWrapper and runs the delivery
 * through generatedComponent() once per instance.
 */
public abstract class InjectableFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public final Object lock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Built once from the base context and kept; nothing here clears it, so a reattach keeps the
     * first wrapper.
     */
    public ContextWrapper contextWrapper;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null is returned only when neither a base context nor a wrapper exists, so no wrapper is
        // created around a null context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            if (contextWrapper == null) {
                contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            }
            return contextWrapper;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates at most one FragmentComponentManager,
        // even when several threads call generatedComponent() at once.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        if (contextWrapper != null) {
            // Compares the activity behind the stored wrapper with the new one; a mismatch makes
            // checkState throw with the message below.
            if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
                sameActivity = false;
            }
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            // The flag is set before deliver, so a failure inside deliver does not lead to a
            // second delivery.
            injected = true;
            ((ResultCallback) generatedComponent()).deliver((EmojiStaticClockFragment) this);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            injected = true;

            ((ResultCallback) generatedComponent()).deliver((EmojiStaticClockFragment) this);

        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt on a context wrapped for this fragment, so inflation uses the
        // wrapper and not the plain context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
