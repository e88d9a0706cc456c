package app.di;

import android.os.Bundle;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import app.di.managers.GeneratedComponentManager;
import app.di.viewmodel.HiltViewModelFactory;
import app.di.viewmodel.ViewModelFactoryProvider;
import app.util.FileUriHelper;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectedActivity extends SettingsActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectedActivity() {
        super();
        // Registering in the constructor ensures the listener exists before the context becomes
        // available.
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field publishes the finished manager to other
        // threads, and the lock ensures only one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        HiltViewModelFactory.ViewModelFactories factories = ((HiltViewModelFactory.ViewModelEntryPoint) FileUriHelper.get(HiltViewModelFactory.ViewModelEntryPoint.class, this)).factories();
        // Null when there is no intent or the intent carries no extras.
        Bundle intent = getIntent() != null ? getIntent().getExtras() : null;
        // Without a base default factory, a SavedStateViewModelFactory seeded with the intent
        // extras is used instead.
        if (factory == null) {
            factory = new SavedStateViewModelFactory(factories.application, this, intent);
        }
        return new ViewModelFactoryProvider(this, intent, factories.viewModelFactories, factory, factories.assistedFactories);
    }
}
