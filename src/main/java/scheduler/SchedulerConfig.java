/*
 * Holds a clock and per-priority delay settings, and computeNextDelay derives a retry delay from
 * them.
 */
package scheduler;

import com.google.auto.value.AutoValue;

import java.util.Map;
import java.util.Set;

import com.google.android.datatransport.Priority;

import com.google.android.datatransport.runtime.time.Clock;

@AutoValue
public abstract class SchedulerConfig {

    public enum Constraint {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }

    @AutoValue
    public static abstract class ConfigValue {

        @AutoValue.Builder
        public static abstract class Builder {
        }

        public abstract long getBaseDelay();

        public abstract Set<Constraint> getConstraints();

        public abstract long getMaxDelay();

    }

    public abstract Clock getClock();

    public abstract Map<Priority, ConfigValue> getValues();

    // Exponential backoff on the base delay, at least the time left until the given time, at most the max delay.
    public final long computeNextDelay(Priority priority, long j, int i) {
        long timeLeft = j - getClock().getTime();
        // A priority with no entry gives null here, and the next line then throws a
        // NullPointerException.
        ConfigValue value = getValues().get(priority);
        long baseDelay = value.getBaseDelay();
        int i2 = i - 1;
        // With a base of 1000, attempt 1 has i2 of 0; the log of 0 is negative infinity, so the
        // factor is 1 and the delay is 1000. Attempt 2 gives 3 × 1000 × log(10000)/log(1000) =
        // 4000. timeLeft and the max delay then bound the result.
        return Math.min(Math.max((long) (Math.pow(3.0d, (double) i2) * baseDelay * Math.max(1.0d, Math.log(10000.0d) / Math.log((double) ((baseDelay > 1 ? baseDelay : 2) * i2)))), timeLeft), value.getMaxDelay());
    }
}
