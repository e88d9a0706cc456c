package app.di;

import alarm.receivers.AlarmBroadcastInjector;
import alarm.receivers.BootReceiverInjector;
import alarm.receivers.NotificationDismissReceiverInjector;
import alarm.receivers.SnoozeBroadcastInjector;

import app.di.managers.GeneratedComponent;

import dagger.hilt.android.internal.managers.c_2;

/**
 * Combines the alarm receiver injectors with the application entry point that InjectedApplication
 * casts the component to.
 */
public abstract class FragmentEntryBase implements AlarmBroadcastInjector, BootReceiverInjector, NotificationDismissReceiverInjector, SnoozeBroadcastInjector, ApplicationEntryPoint, c_2.a_2, GeneratedComponent {
}
