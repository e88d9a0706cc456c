package registry;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ClassListCache {

    /**
     * Holds at most one MultiClassKey at a time, swapped atomically.
     */
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

    /**
     * Class lists stored per MultiClassKey.
     */
    public final ArrayMap<MultiClassKey, List<Class<?>>> classListsByKey = new ArrayMap<>();
}
