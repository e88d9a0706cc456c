package registry;

import androidx.annotation.NonNull;

import d4.Transformer;

import java.util.ArrayList;

/**
 * Holds ResourceEntry objects in insertion order; each pairs a data class with a Transformer for
 * it.
 */
public final class ResourceEntryList {
    public final ArrayList entries = new ArrayList<>();

    public static final class ResourceEntry<T> {
        public final Class<T> dataClass;
        public final Transformer<T> encoder;

        public ResourceEntry(@NonNull Class<T> cls, @NonNull Transformer<T> transformer) {
            this.dataClass = cls;
            this.encoder = transformer;
        }
    }
}
