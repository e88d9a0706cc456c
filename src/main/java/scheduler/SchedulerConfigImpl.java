/*
 * Concrete SchedulerConfig that stores a non-null clock and priority map, and compares, hashes and
 * prints by those two values.
 */
package scheduler;

import java.util.Map;

import com.google.android.datatransport.Priority;

import com.google.android.datatransport.runtime.time.Clock;

public final class SchedulerConfigImpl extends SchedulerConfig {
    public final Clock clock;
    public final Map<Priority, ConfigValue> values;

    /**
     * The clock is checked first, so when both are null the message reports the clock.
     */
    public SchedulerConfigImpl(Clock clock, Map<Priority, ConfigValue> map) {
        if (clock != null) {
            this.clock = clock;
            if (map != null) {
                this.values = map;
                return;
            }
            throw new NullPointerException("Null values");
        }
        throw new NullPointerException("Null clock");
    }

    @Override
    public final Clock getClock() {
        return this.clock;
    }

    @Override
    public final Map<Priority, ConfigValue> getValues() {
        return this.values;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Any SchedulerConfig with an equal clock and equal values counts as equal, since the
        // other side is read through its getters.
        if (!(obj instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig other = (SchedulerConfig) obj;
        if (!this.clock.equals(other.getClock()) || !this.values.equals(other.getValues())) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Combines the clock and map hashes using xor and multiplication by a fixed constant, so
        // equal configs of this class hash alike.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
