/*
 * Wraps a bounded pool so that an empty pool falls back to creating objects with the factory.
 * Objects implementing Poolable get their verifier's recycled flag cleared on acquire and set on
 * release, and release runs the resetter before handing the object back to the inner pool.
 */
package util.pool;

import android.util.Log;

import androidx.annotation.NonNull;

import pools.BoundedPool;
import pools.Pool;

public final class FactoryPools {

  public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(@NonNull Object object) {
      // Do nothing.
    }
  };

  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> SynchronizedPool<T> createPool(int size, @NonNull Factory<T> factory) {
    // EMPTY_RESETTER is a no-op, so its type argument does not matter.
    return new SynchronizedPool<T>(new BoundedPool<T>(size), factory, (Resetter<T>) EMPTY_RESETTER);
  }

  public interface Poolable {
    @NonNull
    StateVerifiers.StateVerifier getStateVerifier();
  }

  public interface Resetter<T> {
    void reset(@NonNull T object);
  }

  public interface Factory<T> {
    T create();
  }

  public static final class SynchronizedPool<T> implements Pool<T> {
    @NonNull public final Factory<T> factory;
    @NonNull public final Resetter<T> resetter;
    @NonNull public final Pool<T> pool;

    public SynchronizedPool(
        @NonNull BoundedPool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        // The class name is logged only when verbose logging is enabled for the FactoryPools tag,
        // so no message string is built otherwise.
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      if (result instanceof Poolable) {
        ((Poolable) result).getStateVerifier().recycled = false;
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      // The recycled flag is set before the resetter runs and before the inner pool decides
      // whether to keep the object; the result is the inner pool's answer.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().recycled = true;
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }
}
