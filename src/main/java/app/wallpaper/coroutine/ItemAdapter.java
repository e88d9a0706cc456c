/*
 * Lets Hilt inject a fragment: the component manager is created on first demand, and getContext,
 * the view-model factory and the layout inflater all hand out context wrappers bound to this
 * fragment. Both onAttach overloads create the wrapper if it is absent and run injection behind
 * the shared injected flag, so whichever runs first injects and the other skips.
 */
package app.wallpaper.coroutine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.dialogs.BaseFragment;

import dagger.hilt.internal.Preconditions;

import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.ApplyWallpaperFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base for ApplyWallpaperFragment. It builds the fragment component lazily and injects
 * dependencies once, on first attach.
 */
public abstract class ItemAdapter extends BaseFragment implements GeneratedComponentManager<Object>{
    /**
     * Created once, from the base fragment's context, and then reused by getContext and both
     * onAttach overloads; it stays null until a base context exists.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked: the common path reads without locking, and the second check under the
        // lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, both contexts are null and null is returned, as the base fragment does;
        // otherwise the wrapper is built on first call.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        } else {
            if (this.componentContext == null) {
                this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            }
            return componentContext;
        }
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // The flag is set before the injection call, so a second onAttach skips injection.
        if (!this.injected) {
            this.injected = true;
            ((PictureWallpaperInjector) generatedComponent()).injectApplyWallpaperFragment((ApplyWallpaperFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt over a wrapper bound to this fragment, so views it inflates see
        // the component context, not the plain activity.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.componentContext;
        boolean attachedToSameActivity;
        // A first attach has no stored context and passes; a later attach passes only when the
        // stored wrapper resolves to this same activity, else the check throws.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            attachedToSameActivity = false;
        } else {
            attachedToSameActivity = true;
        }

        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // The cast succeeds only when the concrete subclass is ApplyWallpaperFragment.
        if (!this.injected) {
            this.injected = true;
            ((PictureWallpaperInjector) generatedComponent()).injectApplyWallpaperFragment((ApplyWallpaperFragment) this);
        }
    }
}
