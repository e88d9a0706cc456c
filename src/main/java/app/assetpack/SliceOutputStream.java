/*
 * Splits a zip byte stream, fed in chunks of any size, into entries. Header bytes go to a
 * ZipEntryReader until an entry is drained; stored files are then copied to files under outputDir,
 * other entries reach the SliceDataWriter as header plus positioned data, and after an invalid
 * entry every remaining byte goes to the writer. A new header is read only when bytesRemaining and
 * bytesWritten are both zero.
 */
package app.assetpack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SliceOutputStream extends OutputStream {
    public final ZipEntryReader buffer = new ZipEntryReader();
    public ZipEntry currentEntry;
    /**
     * Data bytes still due for the current entry; reaching 0 lets the next header start.
     */
    public long bytesRemaining;
    /**
     * Set only for an invalid entry and never reset, so once nonzero no further header is parsed.
     */
    public long bytesWritten;
    public FileOutputStream output;

    public final File outputDir;
    public final SliceDataWriter listener;

    public SliceOutputStream(File outputDir, SliceDataWriter listener) {
        this.outputDir = outputDir;
        this.listener = listener;
    }

    @Override
    public final void write(int oneByte) throws IOException {
        write(new byte[]{(byte) oneByte}, 0, 1);
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    /**
     * Only the latest file is closed here; earlier stored files were closed when their last byte
     * arrived.
     */
    @Override
    public void close() throws IOException {
        if (output != null) {
            output.close();
        }
    }

    @Override
    public final void write(byte[] buffer, int offset, int count) throws IOException {
        while (count > 0) {
            if (bytesRemaining == 0 && bytesWritten == 0) {
                int consumed = this.buffer.consume(buffer, offset, count);
                if (consumed == -1) {
                    return;
                }
                offset += consumed;
                count -= consumed;
                currentEntry = this.buffer.drain();

                // Invalid entries are passed through raw: the header goes to writeHeader and all
                // later bytes to writeData at positions starting at the header's length.
                if (currentEntry.invalid) {
                    bytesRemaining = 0;
                    listener.writeHeader(currentEntry.content.length,
                            currentEntry.content);
                    bytesWritten = currentEntry.content.length;
                } else {
                    boolean store = (currentEntry.compressionMethod == 0);
                    boolean file = (currentEntry.fileName == null || !currentEntry.fileName.endsWith("/"));


                    // Only stored (method 0) non-directory entries are written to disk directly;
                    // compressed entries and directories go to the writer.
                    if (store && file) {
                        File dest = new File(outputDir, currentEntry.fileName);
                        String basePath = outputDir.getCanonicalPath();
                        if (!basePath.endsWith(File.separator)) {
                            basePath += File.separator;
                        }
                        // Canonical paths resolve ".." and links, so a name like "../x" lands
                        // outside outputDir and is rejected; the trailing separator keeps base
                        // "/out" from accepting "/out2/x".
                        if (!dest.getCanonicalPath().startsWith(basePath)) {
                            throw new IOException("Entry is outside the target directory: " + currentEntry.fileName);
                        }
                        listener.recordStoredFile(currentEntry.content);
                        dest.getParentFile().mkdirs();
                        bytesRemaining = currentEntry.size;

                        output = new FileOutputStream(dest);
                    } else {
                        listener.writeHeader(
                                currentEntry.content.length,
                                currentEntry.content
                        );
                        bytesRemaining = currentEntry.size;
                    }
                }
            }

            // Directory entries carry no data.
            boolean file = (currentEntry.fileName == null || !currentEntry.fileName.endsWith("/"));
            if(file)
            {
                int consumedEntry;

                if (currentEntry.invalid) {
                    listener.writeData(
                            bytesWritten,
                            buffer,
                            offset,
                            count);
                    consumedEntry = count;
                    bytesWritten += consumedEntry;
                } else if (currentEntry.compressionMethod == 0) {
                    // Stored entries go straight to the output file.
                    consumedEntry = (int) Math.min(count, bytesRemaining);
                    output.write(buffer, offset, consumedEntry);
                    bytesRemaining -= consumedEntry;
                    if (bytesRemaining == 0) {
                        output.close();
                    }
                } else {
                    // Other entries are handed to the writer at their position after the header.
                    consumedEntry = (int) Math.min(count, bytesRemaining);
                    // Position = content length + data bytes already sent: content 30, size 100,
                    // 60 left gives 30 + 100 - 60 = 70.
                    listener.writeData(
                            currentEntry.content.length + currentEntry.size - bytesRemaining,
                            buffer,
                            offset,
                            consumedEntry);
                    bytesRemaining -= consumedEntry;
                }

                offset += consumedEntry;
                count -= consumedEntry;
            }
        }
    }
}
