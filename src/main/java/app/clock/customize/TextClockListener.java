/*
 * Declares one callback, applyTo, that is handed a TextClockListFragment.
 */
package app.clock.customize;

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockListFragment;

public interface TextClockListener {
    void applyTo(TextClockListFragment settingsDatetime);
}
