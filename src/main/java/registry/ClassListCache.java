package registry;

import a5.SchedulerKey;

import collection.LookupMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ClassListCache {

    /**
     * Holds at most one SchedulerKey at a time, swapped atomically.
     */
    public final AtomicReference<SchedulerKey> keyRef = new AtomicReference<>();

    /**
     * Class lists stored per SchedulerKey.
     */
    public final LookupMap<SchedulerKey, List<Class<?>>> classListsByKey = new LookupMap<>();
}
