/*
 * Supplies Hilt injection for a GalleryImagesFragment subclass. generatedComponent lazily creates
 * a FragmentComponentManager whose component is cast to GalleryImagesFragmentInjector during
 * attach. The context returned by getContext and the layout inflater are wrapped so lookups from
 * views reach the fragment component. The view model factory is taken from Hilt and wraps the
 * superclass default. Injection happens once per instance, at the first onAttach call.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.talnoren.analogclock.digitalclock.ui.fragments.others.GalleryImagesFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltGalleryImagesFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach or getContext with a host; afterward the same wrapper is always
     * returned.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazy double-checked initialization, made possible by componentManager being volatile.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Both null means the fragment is unattached and has no wrapper, so no context exists to
        // hand out.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context with this fragment so views inflated here share its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean activityMatchesFromContextWrapper;
        if (contextWrapper == null) {
            activityMatchesFromContextWrapper = true;
        } else if (FragmentComponentManager.findActivity(contextWrapper) == activity) {
            activityMatchesFromContextWrapper = true;
        } else {
            activityMatchesFromContextWrapper = false;
        }
        // Throws IllegalStateException when an existing wrapper points to another activity,
        // because a fragment must not carry its wrapper to a new host.
        Preconditions.checkState(activityMatchesFromContextWrapper, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
        if (!injected) {
            // The injected flag is plain, not volatile; it relies on attach running on one thread,
            // and is set first so a second overload call skips injection.
            injected = true;
            GalleryImagesFragmentInjector fragmentInjector = ((GalleryImagesFragmentInjector) generatedComponent());
            fragmentInjector.injectGalleryImagesFragment(((GalleryImagesFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns Hilt's fragment factory, built over the superclass default factory.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return factory;
    }

    @Override
    @CallSuper
    public final void onAttach(Context parentContext) {
        super.onAttach(parentContext);
        // The wrapper is created here if onAttach(Activity) has not already done so.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
        if (!injected) {
            injected = true;
            GalleryImagesFragmentInjector fragmentInjector = ((GalleryImagesFragmentInjector) generatedComponent());
            fragmentInjector.injectGalleryImagesFragment(((GalleryImagesFragment) this));
        }
    }
}
