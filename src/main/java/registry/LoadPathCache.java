/*
 * Holds state for caching LoadPath objects per MultiClassKey: a map, an atomic key holder and one
 * shared empty path. It has no methods, so callers do all lookups and inserts.
 */
package registry;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public final class LoadPathCache {
    /**
     * One static LoadPath over Object classes. Its single DecodePath has no decoders and a
     * UnitTranscoder.
     */
    public static final LoadPath<?, ?, ?> emptyLoadPath = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, (List) Collections.emptyList(), new UnitTranscoder(), null)), null);
    /**
     * Load paths stored per MultiClassKey.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPathCache = new ArrayMap<>();
    /**
     * Holds at most one MultiClassKey at a time, swapped atomically.
     */
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();
}
