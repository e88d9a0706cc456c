/*
 * Holds what a profile install step needs: an asset manager, an executor, a result callback, a
 * name string and a target file, plus format bytes chosen once from the running API level. Opening
 * an asset reports compressed assets through the callback and returns null on any missing asset.
 * Results are wrapped as tasks and handed to the executor. The fields h, i and g start unset or
 * false and are not written here.
 */
package androidx.profileinstaller;

import android.content.res.AssetManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import profile.ProfileFormats;

@RequiresApi(19)
public final class b_2 {
    @NonNull
    public final AssetManager a;
    @NonNull
    public final c_2.c_3 c;
    @NonNull
    public final Executor b;
    @NonNull
    public final File e;
    @Nullable
    public final byte[] d;
    @Nullable
    public profile.ProfileEntry[] h;
    @Nullable
    public byte[] i;
    public boolean g = false;
    @NonNull
    public final String f;

    public b_2(@NonNull AssetManager assetManager, @NonNull Executor executor, @NonNull c_2.c_3 callback, @NonNull String str, @NonNull File file) {
        byte[] formatBytes;
        this.a = assetManager;
        this.b = executor;
        this.c = callback;
        this.f = str;
        this.e = file;
        // API levels 24–25 share one format, 28–30 another and 31–34 another, while 26 and 27 each
        // have their own; levels below 24 or above 34 leave d null. For example, API 29 selects
        // ProfileFormats.API_28.
        int i = Build.VERSION.SDK_INT;
        if (i > 34) {
            formatBytes = null;
        } else {
            switch (i) {
                case 24:
                case 25:
                    formatBytes = ProfileFormats.API_24;
                    break;
                case 26:
                    formatBytes = ProfileFormats.API_26;
                    break;
                case 27:
                    formatBytes = ProfileFormats.API_27;
                    break;
                case 28:
                case 29:
                case 30:
                    formatBytes = ProfileFormats.API_28;
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                    formatBytes = ProfileFormats.API_31;
                    break;
                default:
                    formatBytes = null;
                    break;
            }
        }
        this.d = formatBytes;
    }

    /**
     * A missing asset yields null instead of an exception; when the exception message mentions
     * "compressed", the callback's a() is called first. Other IOExceptions from openFd or
     * createInputStream propagate to the caller.
     */
    public final @Nullable FileInputStream a(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                this.c.a();
            }
            return null;
        }
    }

    public final void b(int i, @Nullable Serializable serializable) {
        // The result code and optional payload are wrapped in a task on the executor, so the
        // reporting runs wherever that executor runs its tasks, not necessarily on the calling
        // thread.
        this.b.execute(new profile.ResultTask(this, i, serializable));
    }
}
