/*
 * Delivers an activity result to the callback registered for its request code, or keeps the value
 * for later when no callback is attached yet.
 */
package androidx.activity;

public final class f_2 implements Runnable {
    public final ComponentActivity$b d;
    public final int b;
    public final f.a_2.a_3 c;

    public f_2(ComponentActivity$b registry, int requestCode, f.a_2.a_3 result) {
        d = registry;
        b = requestCode;
        c = result;
    }

    @Override
    public final void run() {
        Object value = c.a;
        androidx.activity.result.g_2 registry = this.d;
        String key = (String) registry.b.get(b);
        if (key != null) {
            androidx.activity.result.g_2.a_2 entry = (androidx.activity.result.g_2.a_2) registry.f.get(key);
            if (entry != null) {
                androidx.activity.result.b_2 callback = entry.a;
                if (callback != null) {
                    // remove both tests and clears the key in e, so a callback is called at most
                    // once per launch; if the key is absent the value is dropped.
                    if (registry.e.remove(key)) {
                        callback.a(value);
                    }
                    return;
                }
            }
            // No callback registered yet: keep the result until one is.
            registry.h.remove(key);
            registry.g.put(key, value);
        }
    }
}
