/*
 * Wraps a provider so that its value is created once, on the first get, and cached for every later
 * call from any thread.
 */
package di.internal;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
    /**
     * Sentinel object that marks the empty cache, so a delegate that returns null is still cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> delegate;

    public ScopedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> wrap(P delegate) {
        // Returning an existing ScopedProvider unchanged avoids stacking two caches.
        return (delegate instanceof ScopedProvider) ? delegate : new ScopedProvider(delegate);
    }

    @Override
    public final T get() {
        Object localInstance = instance;

        // Double-checked locking so the delegate is invoked at most once
        if (localInstance == UNINITIALIZED) {

            synchronized (this) {

                localInstance = instance;

                if (localInstance == UNINITIALIZED) {

                    localInstance = delegate.get();
                    Object old = instance;

                    // delegate.get can reenter this get on the same thread, since the lock is
                    // reentrant, and store a value first; a different result here means a
                    // dependency cycle.
                    if (old != UNINITIALIZED && old != localInstance) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively "
                                        + "returning different results: "
                                        + old + " & " + localInstance
                                        + ". This is likely due to a circular dependency.");
                    }

                    instance = localInstance;
                    // Dropping the delegate after the value is stored lets it be garbage
                    // collected.
                    delegate = null;
                }
            }
        }

        return (T) localInstance;
    }
}
