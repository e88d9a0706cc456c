/*
 * Builds a per-fragment dependency component through FragmentComponentManager and injects a
 * SettingsFragment's members once, the first time the fragment attaches. The manager is created
 * lazily on first use. The context from getContext and the layout inflater are wrapped so that
 * lookups made through them resolve against this fragment's component, and the default ViewModel
 * factory is routed through Hilt. Both onAttach overloads prepare the shared contextWrapper before
 * injecting, and the injected flag keeps a second call from injecting again.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSettingsFragment extends BaseFragment
    implements GeneratedComponentManager<Object> {
  

  /** The FragmentComponentManager instance for this Fragment. */
  public volatile FragmentComponentManager componentManager;
  /** A lock for {@link #componentManager} that needs to be held on reads/writes. */
  public final Object componentLock = new Object();
  /** Indicates whether the Fragment injection was "complete." */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field is read without the lock, then checked again
    // inside it, so callers racing on first use create only one manager.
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
    // Returns null only while the fragment has no context and no wrapper exists yet; once made,
    // the wrapper is returned even after the fragment detaches.
    if (super.getContext() == null && contextWrapper == null) {return null;}
    initializeComponentContext();
    return contextWrapper;
  }

  public ContextWrapper contextWrapper;

  
  private void initializeComponentContext() {
    
      // Created once and then reused, so the wrapper always wraps the context seen on the first
      // call.
      if (contextWrapper == null) {
          
    contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
  }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on every call rather than reusing contextWrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // When a wrapper already exists, the activity it resolves to must be the one now attaching; a
    // different activity fails the check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }

  private void inject() {
    // The flag is set before injecting, so a later call from either overload skips it; the cast
    // requires the concrete class to be SettingsFragment.
    if (!injected) {
      injected = true;
      ((SettingsFragmentInjector) generatedComponent()).injectSettingsFragment(
          (SettingsFragment)this);
    }
  }
}
