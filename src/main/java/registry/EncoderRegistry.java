/*
 * Looks up a ResourceEncoder by scanning entries in list order and returning the first one whose
 * data class is the requested class or a supertype of it. It returns null if none matches.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.Iterator;

public final class EncoderRegistry {
    public final ArrayList entries = new ArrayList<>();

    public static final class EncoderEntry<T> {

        public final Class<T> dataClass;

        public final ResourceEncoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> dataClass, @NonNull ResourceEncoder<T> resourceEncoder) {
            this.dataClass = dataClass;
            this.encoder = resourceEncoder;
        }
    }

    @Nullable
    public final synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> dataClass) {
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            EncoderEntry entry = (EncoderEntry) it.next();
            // Order decides overlaps: an earlier entry for a supertype wins over a later entry for
            // the exact class.
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.encoder;
            }
        }
        return null;
    }
}
