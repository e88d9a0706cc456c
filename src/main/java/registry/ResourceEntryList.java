package registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

/**
 * Holds ResourceEntry objects in insertion order; each pairs a data class with an Encoder for
 * it.
 */
public final class ResourceEntryList {
    public final ArrayList entries = new ArrayList<>();

    public static final class ResourceEntry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public ResourceEntry(@NonNull Class<T> cls, @NonNull Encoder<T> transformer) {
            this.dataClass = cls;
            this.encoder = transformer;
        }
    }
}
