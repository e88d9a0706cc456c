/*
 * Captures two objects for two unrelated callbacks. execute treats them as a scheduler.k and a map
 * from string keys to Integer counts, while invoke forwards them with a listener to a_2.v.
 */
package com.applovin.exoplayer2.a;

import java.util.Map;
import java.util.Set;

import scheduler.k;

public final class w_2 implements com.applovin.exoplayer2.l.p_2.a_2, x5.b_2.a_2 {
    public final Object a;
    public final Object c;

    public w_2(Object first, Object second) {
        this.a = first;
        this.c = second;
    }

    // Reports every entry of the map as an invalid payload with its count.
    @Override
    public final Object execute() {
        k target = (k) this.a;
        Map map = (Map) this.c;
        target.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each Integer count is widened to long. A map with no entries reports nothing and
            // still returns null.
            long count = ((Integer) entry.getValue()).intValue();
            s5.c_2.a_2 reason = s5.c_2.a_2.INVALID_PAYLOD;
            String key = (String) entry.getKey();
            target.i.c(count, reason, key);
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.v((b_2.a_2) this.a, (com.applovin.exoplayer2.m.o_2) this.c, (b_2) obj);
    }
}
