/*
 * Names cache files after a URL and streams downloaded bytes into a directory inside the app's
 * cache directory. Each write goes to a name carrying a temporary suffix, and the network cache
 * directory is checked and created again on every write.
 */
package app.network;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import j3.CacheHost;

public final class CacheFileManager {
  @NonNull public final NetworkCacheProvider cacheHost;

  public CacheFileManager(@NonNull CacheHost cacheHost) {this.cacheHost = cacheHost;}

  public static String buildCacheFileName(String prefix, FileExtension extension, boolean tmp) {
    prefix = "lottie_cache_" + prefix.replaceAll("\\W+", "");
    prefix += tmp ? ".temp" + extension.extension : extension.extension;
    return prefix;
  }

  public final File getNetworkCacheDir() {
    CacheHost host = (CacheHost) cacheHost;
    File file = new File(host.context.getCacheDir(), "lottie_network_cache");
    // A plain file at the directory's path is deleted first so that mkdirs can create the folder
    // there.
    if (file.isFile()) {
      file.delete();
    }
    if (!file.exists()) {
      file.mkdirs();
    }
    return file;
  }

  public final File writeToCache(String url, InputStream is, FileExtension extension) throws IOException {
    String filename = buildCacheFileName(url, extension, true);
    File file = new File(getNetworkCacheDir(), filename);
    // Bytes are copied in 1024-byte chunks until read returns -1; the input is closed in finally,
    // even when a write fails.
    try (OutputStream os = new FileOutputStream(file)) {
      byte[] buffer = new byte[1024];
      int length;
      while ((length = is.read(buffer)) != -1) {
        os.write(buffer, 0, length);
      }
      os.flush();
    } finally {
      is.close();
    }

    return file;
  }
}
