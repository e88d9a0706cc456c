package io.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads lines from a {@link InputStream} using the specified charset. Supports both
 * {@code "\n"} and {@code "\r\n"}.
 */
public final class LineReader implements Closeable {
    /**
     * A null buffer marks the reader as closed. Both readLine and close check it under the lock on
     * in.
     */
    public byte[] buffer;
    public final InputStream in;
    public final Charset charset;

    /*
     * Buffered data is stored in {@code buffer}. As long as no exception occurs,
     * 0 <= bufferPos <= bufferLimit <= buffer.length.
     *
     * If the buffer is empty, bufferPos == bufferLimit.
     *
     * Buffer data starts at position bufferPos and ends before bufferLimit.
     */
    public int bufferPos;
    public int bufferLimit;

    /**
     * Constructs a new {@code LineReader} with the specified charset and the default capacity.
     *
     * @param in the {@code InputStream} from which to read characters.
     * @param charset the charset used to decode bytes.
     */
    public LineReader(FileInputStream in, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }

        // Only US-ASCII is accepted. Any other charset fails here,
        // before the stream is stored.
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.in = in;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException if the reader is closed or some other I/O error occurs.
     */
    public final String readLine() throws IOException {
        // This locks on the same object as close, so a concurrent close cannot null the buffer in
        // the middle of a read.
        synchronized (in) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Read more data if the buffer is empty
            if (bufferPos >= bufferLimit) {
                // At end of stream fillBuffer throws EOFException, so readLine never returns null.
                fillBuffer();
            }
            // Try to find LF in the buffer
            int lineEnd = -1;

            for (int i = bufferPos; i != bufferLimit; i++) {
                if (buffer[i] == '\n') {
                    lineEnd = i;
                    break;
                }
            }

            if (lineEnd != -1) {
                String res;
                int lineSize = lineEnd - bufferPos;
                // A CR is dropped only when it sits inside the current buffer. The lineEnd !=
                // bufferPos check keeps the index from going below bufferPos.
                if (lineEnd != bufferPos && buffer[lineEnd - 1] == '\r') {
                    lineSize--;
                }

                res = new String(buffer, bufferPos, lineSize, charset.name());

                // This moves past the LF, so the next call starts right after it.
                bufferPos = lineEnd + 1;
                return res;
            }
            // Let's anticipate up to 80 characters on top of those already read
            ByteArrayOutputStream out = new ByteArrayOutputStream(bufferLimit - bufferPos + 80) {
                @Override public String toString() {
                    // This strips a trailing CR even when it ended one buffer fill and the LF
                    // began the next.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };
            while (true) {
                out.write(buffer, bufferPos, bufferLimit - bufferPos);
                // Mark unfilled
                bufferLimit = -1;
                fillBuffer();

                // Try to find LF in the buffer
                lineEnd = -1;

                for (int i = bufferPos; i != bufferLimit; i++) {
                    if (buffer[i] == '\n') {
                        lineEnd = i;
                        break;
                    }
                }

                if (lineEnd != -1) {
                    // This skips the copy when the LF is the first byte of the new fill.
                    if (lineEnd != bufferPos) {
                        out.write(buffer, bufferPos, lineEnd - bufferPos);
                    }

                    bufferPos = lineEnd + 1;
                    return out.toString();
                }
            }
        }
    }

    /**
     * Closes the reader.
     *
     * @throws IOException if an error occurs while closing the reader.
     */
    @Override
    public final void close() throws IOException {
        synchronized (in) {
            // Only the first close closes the stream. Later calls do nothing.
            if (buffer != null) {
                buffer = null;
                in.close();
            }
        }
    }

    /**
     * Fills the internal buffer by reading bytes from the underlying stream.
     *
     * @throws EOFException if the end of the underlying stream has been reached
     */
    private void fillBuffer() throws EOFException, IOException {
        // With a non-empty buffer, read returns either -1 or at least one byte, so after a fill
        // bufferLimit > bufferPos.
        int result = in.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        bufferPos = 0;
        bufferLimit = result;
    }
}
