package app.di;

import app.di.managers.GeneratedComponent;
import app.di.service.ServiceComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.c_2;

/**
 * Application-level component type that also provides the activity component builder and service
 * entry points.
 */
public abstract class AppComponentBase implements ServiceComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, c_2.c_3, GeneratedComponent {
}
