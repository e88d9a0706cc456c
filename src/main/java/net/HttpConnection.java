/*
 * Wraps a URL connection opened from a string, exposing input closing, the response code and
 * header lookup.
 */
package net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class HttpConnection {
    public final URLConnection connection;

    public HttpConnection(String url) throws IOException {
        URL urlObject = new URL(url);
        // openConnection only creates the connection; it connects on first use, such as reading
        // the code or a header.
        this.connection = urlObject.openConnection();
    }

    public final void closeInputStream() {
        try {
            // Errors while opening or closing the stream are swallowed, so this never throws
            // IOException.
            this.connection.getInputStream().close();
        } catch (IOException unused) {
        }
    }

    // Non-HTTP connections have no response code and report 0.
    public final int getResponseCode() throws IOException {
        if (this.connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) this.connection).getResponseCode();
        }
        return 0;
    }

    public final String getHeaderValue(String name) {
        return this.connection.getHeaderField(name);
    }

    public static final class ConnectionHelper {
    }
}
