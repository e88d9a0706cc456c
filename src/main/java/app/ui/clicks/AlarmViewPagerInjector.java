/*
 * Injection entry point that the generated component is cast to in order to inject an
 * AlarmViewPagerFragment.
 */
package app.ui.clicks;

import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmViewPagerFragment;

public interface AlarmViewPagerInjector {

    void inject(AlarmViewPagerFragment alarmViewPagerFragment);
}
