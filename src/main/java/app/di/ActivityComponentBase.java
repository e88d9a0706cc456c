package app.di;

import app.di.managers.GeneratedComponent;
import app.di.viewmodel.HiltViewModelFactory;

import dagger.hilt.android.internal.managers.f_2;

/**
 * Activity-level component type combining the activity injector and the view model entry point.
 */
public abstract class ActivityComponentBase implements ActivityEntryPoint, HiltViewModelFactory.ViewModelEntryPoint, f_2.a_2, GeneratedComponent {

}
