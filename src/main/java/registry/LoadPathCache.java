package registry;

import a5.SchedulerKey;

import collection.LookupMap;

import g4.LoadContext;
import g4.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import s4.DefaultPool;

public final class LoadPathCache {
    /**
     * Shared placeholder path: all three types are Object and its single LoadContext has an empty
     * list.
     */
    public static final LoadPath<?, ?, ?> emptyLoadPath = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new LoadContext(Object.class, Object.class, Object.class, (List) Collections.emptyList(), new DefaultPool(), null)), null);
    /**
     * Load paths stored per SchedulerKey.
     */
    public final LookupMap<SchedulerKey, LoadPath<?, ?, ?>> loadPathCache = new LookupMap<>();
    /**
     * Holds at most one SchedulerKey at a time, swapped atomically.
     */
    public final AtomicReference<SchedulerKey> keyRef = new AtomicReference<>();
}
