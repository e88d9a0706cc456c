package app.assetpack;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Parses one ZIP local file header across successive data chunks. State persists between consume
 * calls until drain resets it after a complete header.
 */
public final class ZipEntryReader {
  public byte[] buffer = new byte[1024 * 4];
  // How much is written to the buffer already.
  public int bufferPosition = 0;

  public int fileNameLength = -1;
  public long signature = -1L;
  public boolean invalidHeader;
  public int headerLength = 30;
  public long compressedSize = -1L;
  public int compressionMethod = -1;
  @Nullable public String fileName;

  /**
   * Copies from data until the buffer holds lengthUntilBufferFull bytes. Returns 0 if it already
   * does, -1 if data ran out first, otherwise the bytes copied.
   */
  public final int fillBuffer(int lengthUntilBufferFull, int index, int bytesLeft, byte[] data) {
    if (bufferPosition >= lengthUntilBufferFull) {
      // Buffer is already full.
      return 0;
    }
    int bytesToWrite = Math.min(bytesLeft, lengthUntilBufferFull - bufferPosition);
    System.arraycopy(data, index, buffer, bufferPosition, bytesToWrite);
    bufferPosition += bytesToWrite;
    return bufferPosition < lengthUntilBufferFull ? -1 : bytesToWrite;
  }

  // Returns amount of bytes read from data. Returns -1 if we couldn't read the entire entry (data
  // argument was cut off early).
  public final int consume(byte[] data, int index, int length) {
    int readBytes = 0;
    int read = fillBuffer(/* lengthUntilBufferFull= */ 30, index, length - readBytes, data);
    if (read == -1) {
      return -1;
    }
    readBytes += read;
    // Buffer now holds the fixed part of the header, so parse it.
    if (signature == -1L) {
      // Little-endian 32-bit value from bytes 0..3. The mask keeps it unsigned in a long.
      signature =
          (ZipUtil.readUnsignedShort(buffer, 2) << 16 | ZipUtil.readUnsignedShort(buffer, 0))
              & 0xffffffffL;
      // Local file header signature.
      if (signature == 67324752L) {
        invalidHeader = false;
        compressedSize =
            (ZipUtil.readUnsignedShort(buffer, 20) << 16 | ZipUtil.readUnsignedShort(buffer, 18))
                & 0xffffffffL;
        compressionMethod = ZipUtil.readUnsignedShort(buffer, 8);
        fileNameLength = ZipUtil.readUnsignedShort(buffer, 26);
        int extraFieldLength = ZipUtil.readUnsignedShort(buffer, 28);
        // Example: a 10-byte name and a 4-byte extra field give 30 + 10 + 4 = 44.
        headerLength = 30 + fileNameLength + extraFieldLength;
        if (buffer.length < headerLength) {
          // Double buffer capacity until we can store the actual header.
          int newBufferSize = buffer.length;
          // Example: a 5000-byte header grows the buffer from 4096 to 8192. Header length is at
          // most 30 + 2 * 65535, so the doubling always ends.
          do {
            newBufferSize += newBufferSize;
          } while (newBufferSize < headerLength);
          buffer = Arrays.copyOf(buffer, newBufferSize);
        }
      } else {
        // Not a local file header.
        invalidHeader = true;
      }
    }
    // For an invalid header, headerLength stays 30, so nothing more is read.
    read = fillBuffer(headerLength, index + readBytes, length - readBytes, data);
    if (read == -1) {
      return -1;
    }
    readBytes += read;
    if (!invalidHeader && fileName == null) {
      // Get the file name.
      fileName = new String(buffer, 30, fileNameLength);
    }
    return readBytes;
  }

  /**
   * Returns the header bytes buffered so far. Only a complete header resets the state; after a
   * truncated one the state is kept so consume can resume.
   */
  public final ZipEntry drain() {
    if (bufferPosition < headerLength) {
      ZipEntry result =
          new ZipEntry(
              compressionMethod,
              compressedSize,
              fileName,
              /* isTruncated= */ true,
              invalidHeader,
              Arrays.copyOf(buffer, bufferPosition));
      return result;
    }
    ZipEntry result =
        new ZipEntry(
            compressionMethod,
            compressedSize,
            fileName,
            /* isTruncated= */ false,
            invalidHeader,
            Arrays.copyOf(buffer, headerLength));
    bufferPosition = 0;
    fileNameLength = -1;
    signature = -1L;
    invalidHeader = false;
    headerLength = 30;
    compressedSize = -1L;
    compressionMethod = -1;
    fileName = null;
    return result;
  }
}
