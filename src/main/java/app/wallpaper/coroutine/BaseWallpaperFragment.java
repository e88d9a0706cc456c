/*
 * Gives each wallpaper page a Hilt fragment component and a context wrapper tied to it, then fills
 * the page's injected members from that component. The first attach creates the wrapper, builds
 * the component through generatedComponent and casts it to the injector that matches the concrete
 * page type. Later attaches only recheck the host activity. getContext, view model lookup and
 * layout inflation all go through the same manager.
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

import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.DownloadedWallpaperFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.LiveWallpaperFragment;
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.StillWallpaperFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for the wallpaper tab's pages (still, downloaded, live), in the pattern of
 * HiltFragmentBase: the fragment component is built lazily and the page is injected once, on
 * first attach, through its own injector.
 */
public abstract class BaseWallpaperFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach, or on the first getContext once a base context exists. It is
     * never cleared here, so it outlives a detach.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager is set. The second check under
        // componentLock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only before the first attach, while no wrapper exists. After that the
        // stored wrapper is returned even if the base context has gone.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // The superclass call can also run the Activity overload, so inject may be reached twice.
        // The injected flag turns the second run into a no-op.
        super.onAttach(context);
        inject();
    }

    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.componentContext;
        // Passes on a first attach, when there is no wrapper, or on a reattach to the same
        // activity. A wrapper from another activity throws IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made around the inflater on each call, so the views it inflates can
        // reach this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void inject() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (this.injected) {
            return;
        }
        this.injected = true;
        Object component = generatedComponent();
        // Any page that is neither still nor live is cast to DownloadedWallpaperFragment, so a new
        // subclass needs its own branch or the cast fails.
        if (this instanceof StillWallpaperFragment) {
            ((StillWallpaperFragmentInjector) component).inject((StillWallpaperFragment) this);
        } else if (this instanceof LiveWallpaperFragment) {
            ((LiveWallpaperFragmentInjector) component).injectLiveWallpaperFragment((LiveWallpaperFragment) this);
        } else {
            ((VideoWallpaperInjector) component).injectDownloadedWallpaperFragment((DownloadedWallpaperFragment) this);
        }
    }
}
