/*
 * Hilt setup for a fragment that must also be an EmojiTypeFragment. It creates one
 * FragmentComponentManager lazily, returns a context and layout inflater wrapped by that manager,
 * and supplies Hilt's default ViewModel factory. Injection happens on the first onAttach,
 * whichever overload runs: the generated component is cast to EmojiTypeCallback and this fragment
 * is passed to apply. The injected flag stops later attaches from doing it again.
 */
package app.clock.customize;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiTypeFragment;

import app.dialogs.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt-based base for EmojiTypeFragment. It wraps the context in a FragmentContextWrapper and runs
 * the EmojiTypeCallback step through generatedComponent() once per instance.
 */
public abstract class EmojiTypeFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public final Object lock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Created on first need and then reused; nothing here resets it, so onAttach(Activity) can
     * compare it with a later activity.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;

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

    @Override
    public final Context getContext() {
        // With no base context and no wrapper, as before attach, null is returned instead of
        // creating a wrapper.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // The activity check applies only once a wrapper exists, that is after an earlier attach
        // or getContext call.
        if (contextWrapper != null) {
            if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
                sameActivity = false;
            }
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            // The flag is set before apply runs, so even if apply throws, injection is not
            // attempted again.
            injected = true;
            ((EmojiTypeCallback) generatedComponent()).apply((EmojiTypeFragment) this);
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
            ((EmojiTypeCallback) generatedComponent()).apply((EmojiTypeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt on a context wrapped for this fragment, so inflation uses the
        // wrapper and not the plain context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
