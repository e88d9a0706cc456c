package app.clock.customize;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment;

import app.dialogs.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// abstract base fragment that provides Hilt dependency injection by implementing GeneratedComponentManager
public abstract class HiltTextClockFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    // context wrapper used to provide injected components while maintaining android context behavior
    public ContextWrapper fragmentContextWrapper;

    // volatile to ensure visibility across threads when initializing componentManager lazily
    public volatile FragmentComponentManager componentManager;

    // lock used to ensure thread-safe lazy initialization of componentManager
    public final Object componentLock;

    // flag used to ensure injection occurs only once
    public boolean injected;

    /**
     * Hilt base for TextClockCustomizationFragment. Injection casts this to that class, so other
     * subclasses throw.
     */
    public HiltTextClockFragment() {
        // initialize synchronization lock for thread-safe component creation
        this.componentLock = new Object();
        // mark injection as not yet performed
        this.injected = false;
    }

    /**
     * The manager is built once, on the first call. All later components come from that single
     * manager.
     */
    @Override // part of GeneratedComponentManager contract, provides the Hilt component
    public final Object generatedComponent() {
        // if component manager is not yet created, initialize it in a synchronized way
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // double-check pattern to avoid multiple initializations in concurrent scenarios
                if (this.componentManager == null) {
                    // create a Hilt component manager tied to this fragment
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // return the generated Hilt component instance
        return this.componentManager.generatedComponent();
    }

    /**
     * A null result comes only when there is no base context and no cached wrapper. Otherwise the
     * cached wrapper wins.
     */
    @Override // returns a context wrapped with Hilt-aware context for injection support
    public final Context getContext() {
        // if no base context exists and wrapper is not created yet, nothing can be provided
        if (super.getContext() == null && this.fragmentContextWrapper == null) {
            return null;
        }
        // lazy-init the context wrapper using the base Android context if not created yet
        if (this.fragmentContextWrapper == null) {
            // The base context is read from super so the wrapper never wraps itself.
            Context baseContext = super.getContext();
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
        }
        // return the wrapped context that knows how to access dependency components
        return this.fragmentContextWrapper;
    }

    /**
     * The factory from super is supplied to HiltViewModelFactory alongside this fragment.
     */
    @Override // provides a ViewModel factory that understands Hilt-managed injected dependencies
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // wrap the original factory to include Hilt dependency injection capability
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Wrapper creation and the injected flag are shared with the Activity overload. Setup happens
     * in whichever overload runs first.
     */
    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        // call standard superclass lifecycle method to allow framework handling
        super.onAttach(context);
        // ensure the context wrapper exists before injection
        if (this.fragmentContextWrapper == null) {
            Context superContext = super.getContext();
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
        }
        // inject dependencies only once to avoid repeated injection cycles
        if (!this.injected) {
            // Set before the component call, so an exception during apply leaves the fragment
            // marked injected and uninjected.
            this.injected = true;
            // The generated component must implement TextClockCallback, or this cast throws
            // ClassCastException.
            TextClockCallback textClockContext = (TextClockCallback) generatedComponent();
            // inject this fragment instance using the generated Hilt component
            textClockContext.apply((TextClockCustomizationFragment) this);
        }
    }

    /**
     * A new wrapper per call, independent of fragmentContextWrapper.
     */
    @Override // returns a layout inflater that preserves Hilt context for injected dependencies in views
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // obtain inflater from standard fragment logic
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // wrap inflater inside a Hilt-aware context wrapper so injected components remain accessible
        ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        // return a new inflater configured with the Hilt-aware context
        return LayoutInflater.from(contextWrapper);
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Activity activity) {
        // call superclass to perform required lifecycle work
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.fragmentContextWrapper;
        // Holds when there is no wrapper yet, or when the wrapper resolves to this activity.
        // Attaching to a different activity fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.fragmentContextWrapper == null) {
            Context superContext = super.getContext();
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
        }
        // ensure injection occurs once when attached to an activity context
        if (!this.injected) {
            this.injected = true;
            TextClockCallback textClockContext2 = (TextClockCallback) generatedComponent();
            // Apply Hilt dependencies to this fragment using the generated component
            textClockContext2.apply((TextClockCustomizationFragment) this);
        }
    }
}
