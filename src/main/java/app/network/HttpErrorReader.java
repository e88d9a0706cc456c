/*
 * Wraps an HttpURLConnection to turn a non-2xx response into a readable error message that
 * includes the URL, the status code and the error body. Closing the wrapper disconnects the
 * connection, so it fits in try-with-resources.
 */
package app.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class HttpErrorReader implements Closeable {
  @NonNull public final HttpURLConnection connection;

  public HttpErrorReader(@NonNull HttpURLConnection connection) {this.connection = connection;}

  @Nullable
  public final String getErrorMessage() {
    boolean success;

    try {
      // Integer division keeps only the status class: 204 / 100 == 2 counts as success, and 404 /
      // 100 == 4 does not. An IOException while reading the code is treated as a failure.
      success = this.connection.getResponseCode() / 100 == 2;
    } catch (IOException e) {
      success = false;
    }

    try {
      // Success yields null. If reading the status code or the error body throws here, the
      // exception's message is returned in place of the built text.
      return success
          ? null
          : "Unable to fetch " + this.connection.getURL() + ". Failed with " + this.connection.getResponseCode() + '\n' + readErrorStream(
              this.connection);
    } catch (IOException e) {
      Logger.warning("get error failed ", e);
      return e.getMessage();
    }
  }

  public static String readErrorStream(HttpURLConnection connection) throws IOException {
    InputStream errorStream = connection.getErrorStream();
    // A response with no error body contributes an empty string, so the message ends right after
    // the status line.
    if (errorStream == null) {
      return "";
    }
    BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
    StringBuilder error = new StringBuilder();
    try {
      String line = reader.readLine();
      while (line != null) {
        error.append(line);
        error.append('\n');
        line = reader.readLine();
      }
    } finally {try {reader.close();} catch (Exception ignored) {
    }}
    return error.toString();
  }

  @Override
  public void close() {connection.disconnect();}
}
