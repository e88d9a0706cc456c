/*
 * Groups several unrelated single-method callbacks into one class, using the int field a to pick
 * behaviour where two implementations share a method name. It reads the installer package name,
 * joins cursor blobs into one array, parses a JSON object into a builder, and restores objects
 * from a Bundle. Both fromBundle methods switch on a, so the same instance restores different
 * types depending on the value given to the constructor. The other methods ignore a.
 */
package com.applovin.exoplayer2.a;

import a6.c1_2;
import a6.j1_2;
import a6.l1_2;
import a6.v0_2;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.h.ac_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.l.m_2;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.util.ArrayList;

import sb.f_2;

import ta.a0_2;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.b_2, g_2.a_2, h_2, w5.p_2.a_2, a6.h_2.a_2, x6.g_2.a_2, f_2.a_2, ua.a_2.a_3 {
    /**
     * Selects the branch in both fromBundle methods: 1 and 3 pick specific restorers in
     * fromBundle_2, and 6 builds an a6.g0_2 in fromBundle. Every other value falls to the default
     * branch of each.
     */
    public final int a;

    public p_2(int kind) {
        this.a = kind;
    }

    @Override
    public final String a(Context context) {
        // When the package manager has no installer recorded it returns null, and this method then
        // returns an empty string rather than null. Otherwise the name passes through
        // FirebaseCommonRegistrar.a.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).c();
    }

    // Joins the blob column of every cursor row into one byte array.
    @Override
    public final Object apply(Object obj) {
        // Uses two passes. The first reads column 0 of each remaining row and sums the lengths, so
        // the result is allocated once. The second copies the chunks end to end. For rows of 3 and
        // 5 bytes the result is 8 bytes, and the second chunk starts at offset 5. With no rows
        // left it returns an empty array.
        Cursor cursor = (Cursor) obj;
        m5.b_2 storeConstant = w5.p_2.g;
        ArrayList arrayList = new ArrayList();
        int totalLength = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            totalLength += blob.length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (int index = 0; index < arrayList.size(); index++) {
            byte[] chunk = (byte[]) arrayList.get(index);
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }

    @Override
    public final Object c(JsonReader it) throws IOException {
        eb.d_2 sharedInstance = ua.a_2.a;
        ta.n_2.a_2 builder = new ta.n_2.a_2();
        it.beginObject();
        while (it.hasNext()) {
            String nextName = it.nextName();
            nextName.getClass();
            switch (nextName) {
                case "baseAddress":
                    builder.a = it.nextLong();
                    break;
                case "size":
                    builder.b = it.nextLong();
                    break;
                case "name":
                    String nextString = it.nextString();
                    if (nextString == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.c = nextString;
                    break;
                case "uuid":
                    // Flag 2 is Base64.NO_WRAP. The decoded bytes become a String using the
                    // charset held in a0_2.a.
                    byte[] decode = Base64.decode(it.nextString(), 2);
                    builder.d = new String(decode, a0_2.a);
                    break;
                default:
                    it.skipValue();
                    break;
            }
        }
        it.endObject();
        return builder.a();
    }

    @Override
    public final boolean evaluate(int value0, int value1, int value2, int value3, int value4) {
        // Rejects every input; all five arguments are ignored.
        return false;
    }

    @Override
    public final g_2 fromBundle_2(Bundle bundle) {
        // Kinds 1 and 3 restore an.e_2 and ac_2 values. Any other kind, including 6, goes through
        // com.applovin.exoplayer2.m.o_2.b.
        switch (this.a) {
            case 1:
                return an.e_2.b(bundle);
            case 3:
                return ac_2.b(bundle);
            default:
                return com.applovin.exoplayer2.m.o_2.b(bundle);
        }
    }

    @Override
    public final void invoke(Object obj, m_2 events) {
        a_2.i0((b_2) obj, events);
    }

    @Override
    public final a6.h_2 fromBundle(Bundle bundle) {
        int kind = this.a;
        int index = 0;
        switch (kind) {
            case 6:
                a6.g0_2 defaults = a6.g0_2.H;
                a6.g0_2.a_2 builder = new a6.g0_2.a_2();
                // Sets the class loader from y7.b_2 before the getParcelable calls below, so the
                // bundle unmarshals parcelable values with that loader.
                if (bundle != null) {
                    ClassLoader classLoader = y7.b_2.class.getClassLoader();
                    int staticValue = y7.g0_2.a;
                    bundle.setClassLoader(classLoader);
                }
                // Each field reads key g0_2.d(n) and falls back to the matching field of the
                // default instance H when the key is absent. Index 12 is not read through d; the
                // list in builder.m comes from keys e(0), e(1) and so on.
                builder.a = bundle.getString(a6.g0_2.d(0), defaults.b);
                builder.b = bundle.getString(a6.g0_2.d(1), defaults.c);
                builder.c = bundle.getString(a6.g0_2.d(2), defaults.d);
                builder.d = bundle.getInt(a6.g0_2.d(3), defaults.e);
                builder.e = bundle.getInt(a6.g0_2.d(4), defaults.f);
                builder.f = bundle.getInt(a6.g0_2.d(5), defaults.g);
                builder.g = bundle.getInt(a6.g0_2.d(6), defaults.h);
                builder.h = bundle.getString(a6.g0_2.d(7), defaults.j);
                s6.a_2 parcelable = (s6.a_2) bundle.getParcelable(a6.g0_2.d(8));
                // An absent parcelable falls back to defaults.k, unlike n at d(13) and u at d(20),
                // which stay null when absent.
                builder.i = parcelable == null ? defaults.k : parcelable;
                builder.j = bundle.getString(a6.g0_2.d(9), defaults.l);
                builder.k = bundle.getString(a6.g0_2.d(10), defaults.m);
                builder.l = bundle.getInt(a6.g0_2.d(11), defaults.n);
                ArrayList arrayList = new ArrayList();
                // Byte arrays are stored under consecutive keys until the first missing one.
                while (true) {
                    byte[] byteArray = bundle.getByteArray(a6.g0_2.e(index));
                    if (byteArray != null) {
                        arrayList.add(byteArray);
                        index++;
                    } else {
                        // If keys e(0) and e(1) are present and e(2) is missing, m holds two
                        // arrays. If e(0) is missing, m is an empty list.
                        builder.m = arrayList;
                        builder.n = (e6.d_2) bundle.getParcelable(a6.g0_2.d(13));
                        builder.o = bundle.getLong(a6.g0_2.d(14), defaults.q);
                        builder.p = bundle.getInt(a6.g0_2.d(15), defaults.r);
                        builder.q = bundle.getInt(a6.g0_2.d(16), defaults.s_2);
                        builder.r = bundle.getFloat(a6.g0_2.d(17), defaults.t);
                        builder.s = bundle.getInt(a6.g0_2.d(18), defaults.u);
                        builder.t = bundle.getFloat(a6.g0_2.d(19), defaults.v);
                        builder.u = bundle.getByteArray(a6.g0_2.d(20));
                        builder.v = bundle.getInt(a6.g0_2.d(21), defaults.x);
                        builder.w = (z7.b_2) y7.b_2.c(z7.b_2.g, bundle.getBundle(a6.g0_2.d(22)));
                        builder.x = bundle.getInt(a6.g0_2.d(23), defaults.z);
                        builder.y = bundle.getInt(a6.g0_2.d(24), defaults.A);
                        builder.z = bundle.getInt(a6.g0_2.d(25), defaults.B);
                        builder.A = bundle.getInt(a6.g0_2.d(26), defaults.C);
                        builder.B = bundle.getInt(a6.g0_2.d(27), defaults.D);
                        builder.C = bundle.getInt(a6.g0_2.d(28), defaults.E);
                        builder.D = bundle.getInt(a6.g0_2.d(29), defaults.F);
                        return new a6.g0_2(builder);
                    }
                }
            default:
                // The rating type selects which rating class restores the bundle.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                if (ratingType == 0) {
                    return (c1_2) a6.i0_2.e.fromBundle(bundle);
                } else if (ratingType == 1) {
                    return (c1_2) v0_2.d.fromBundle(bundle);
                } else if (ratingType == 2) {
                    return (c1_2) j1_2.e.fromBundle(bundle);
                } else if (ratingType == 3) {
                    return (c1_2) l1_2.e.fromBundle(bundle);
                } else {
                    // Any type outside 0 to 3, such as 7 or the -1 default, fails here.
                    throw new IllegalArgumentException(androidx.activity.p_2.g(44, "Encountered unknown rating type: ", ratingType));
                }
        }
    }
}
