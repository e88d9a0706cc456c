/*
 * Keeps decoder entries in named buckets, ordered by when each name was first requested. Callers
 * fill a bucket through the list getOrCreateEntries returns, and findResourceClasses scans all
 * buckets in that order. Both methods lock on the registry.
 */
package registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DecoderRegistry {
    /**
     * Bucket names in first-request order, which the hash map alone does not keep.
     */
    public final ArrayList keys = new ArrayList<>();

    public final HashMap entriesByKey = new HashMap<>();

    public static final class DecoderEntry<T, R> {

        public final Class<T> dataClass;

        public final ResourceDecoder<T, R> decoder;

        public final Class<R> resourceClass;

        public DecoderEntry(@NonNull Class<T> cls, @NonNull Class<R> cls2, ResourceDecoder<T, R> resourceDecoder) {
            this.dataClass = cls;
            this.resourceClass = cls2;
            this.decoder = resourceDecoder;
        }
    }

    @NonNull
    public final synchronized List<DecoderEntry<?, ?>> getOrCreateEntries(@NonNull String str) {
        // The contains check lists each name once however often it is requested.
        if (!this.keys.contains(str)) {
            this.keys.add(str);
        }
        // The stored list itself is returned, so entries a caller adds to it are seen by later
        // lookups.
        List entries = (List) this.entriesByKey.get(str);
        if (entries != null) {
            return entries;
        }
        ArrayList newEntries = new ArrayList<>();
        this.entriesByKey.put(str, newEntries);
        return newEntries;
    }

    @NonNull
    public final synchronized ArrayList<Class<?>> findResourceClasses(@NonNull Class<?> cls, @NonNull Class<?> cls2) {
        ArrayList<Class<?>> resourceClasses;
        resourceClasses = new ArrayList<>();
        Iterator it = this.keys.iterator();
        while (it.hasNext()) {
            List<DecoderEntry<?, ?>> list = (List) this.entriesByKey.get((String) it.next());
            if (list != null) {
                for (DecoderEntry<?, ?> entry : list) {
                    // An entry matches when it accepts the given data class and its resource class
                    // fits the requested type; for example, an InputStream entry matches a
                    // FileInputStream query. Each class is added once, at its first match.
                    if ((entry.dataClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.resourceClass)) && !resourceClasses.contains(entry.resourceClass)) {
                        resourceClasses.add(entry.resourceClass);
                    }
                }
            }
        }
        return resourceClasses;
    }
}
