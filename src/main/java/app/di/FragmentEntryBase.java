/*
 * Abstract application-level component type combining the four receiver injectors,
 * ApplicationEntryPoint and the activity-retained component builder entry point, so one
 * implementation provides all these entry points.
 */
package app.di;

import alarm.receivers.AlarmBroadcastInjector;
import alarm.receivers.BootReceiverInjector;
import alarm.receivers.NotificationDismissReceiverInjector;
import alarm.receivers.SnoozeBroadcastInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentEntryBase implements AlarmBroadcastInjector, BootReceiverInjector, NotificationDismissReceiverInjector, SnoozeBroadcastInjector, ApplicationEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
