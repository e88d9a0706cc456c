/*
 * Hilt base for the emoji clock customization fragment. generatedComponent creates one
 * FragmentComponentManager on first use, and getContext and onGetLayoutInflater hand out context
 * wrappers built from it. The first onAttach call casts the component to EmojiClockCallback and
 * passes this fragment to apply. The subclass has to be EmojiClockCustomizationFragment, or that
 * cast fails at attach.
 */
package app.clock.customize;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.dialogs.BaseFragment;

public abstract class HiltEmojiCustomizationFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  /**
   * Written once under componentLock and read without it; volatile makes the unlocked null check
   * see the finished object.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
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
    // Before attach, with no wrapper yet, this yields null; otherwise the wrapper is created if
    // needed and returned.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is handed to Hilt as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context lets views inflated by this fragment reach the fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
    // Both attach overloads share this guard, so injection runs once per instance, even across
    // detach and reattach.
    if (!injected) {
      injected = true;
      ((EmojiClockCallback) generatedComponent()).apply((EmojiClockCustomizationFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      ((EmojiClockCallback) generatedComponent()).apply((EmojiClockCustomizationFragment) this);
    }
  }
}
