/*
 * Adapts a plain InputStream and OutputStream pair to IoConnection. It always reports itself
 * ready, writable, non-blocking and without pending data, so any waiting happens inside the
 * streams. A null input means closed, and a null output makes every write return -1. writeAll
 * writes header, content and trailer in that order and stops at the first short or failed write.
 */
package app.socket;

import app.io.DataBuffer;
import app.io.IoConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamConnection implements IoConnection {

    InputStream input;
    OutputStream output;

    public StreamConnection(InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
    }

    @Override
    public boolean isWriteReady(long writeTimeout) {
        return true;
    }

    @Override
    public boolean isWritable() {
        return true;
    }

    @Override
    public void flush() throws IOException {
        output.flush();
    }

    @Override
    public int writeAll(DataBuffer header, DataBuffer content, DataBuffer trailer) {

        int total = 0;

        // Example: a 10-byte header, 20-byte content and no trailer return 30. Empty or null parts
        // are skipped.
        if (header != null) {
            int len = header.length();
            if (len > 0) {
                total = writeBuffer(header);
                // If output is null the header write returns -1, which is less than len, so -1 is
                // returned at once.
                if (total < len) {
                    return total;
                }
            }
        }

        if (content != null) {
            int len = content.length();
            if (len > 0) {
                int n = writeBuffer(content);
                if (n < 0) {
                    // When the header was written but the content fails, the header's byte count
                    // is reported instead of the error.
                    return total > 0 ? total : n;
                }

                total += n;
                if (n < len) {
                    return total;
                }
            }
        }

        if (trailer != null) {
            int len = trailer.length();
            if (len > 0) {
                int n = writeBuffer(trailer);
                if (n < 0) {
                    return total > 0 ? total : n;
                }
                total += n;
            }
        }

        return total;
    }

    @Override
    public int writeBuffer(DataBuffer buffer) {
        if (output == null) {
            return -1;
        }

        int len = buffer.length();
        if (len > 0) {
            buffer.writeTo(output);
        }
        // The buffer is cleared even when empty, so every successful call leaves it empty.
        buffer.clear();
        return len;
    }

    @Override
    public boolean isOpen() {
        return input != null;
    }

    public final boolean isClosed() {
        return !isOpen();
    }

    @Override
    public boolean isReadReady(long readTimeout) {
        return true;
    }

    @Override
    public boolean hasPendingData() {
        return false;
    }

    @Override
    public int readBuffer(DataBuffer buffer) throws IOException {
        // A closed connection reads 0 bytes rather than signalling end of stream.
        if (input == null) {
            return 0;
        }

        int capacity = buffer.space();
        // A full buffer first tries makeSpace and returns 0 so the caller reads again; if no space
        // can be made, it throws IOException("FULL").
        if (capacity <= 0) {
            if (!buffer.makeSpace()) {
                throw new IOException("FULL");
            }
            return 0;
        }
        // Reads at most the free space, so the buffer never overflows.
        return buffer.readFrom(input, capacity);
    }

    @Override
    public boolean isBlocking() {
        return false;
    }
}
