// Stand-in for the buffer type of an I/O library (leftover): bytes waiting to be written, or room for bytes read.
package app.io;

import java.io.InputStream;
import java.io.OutputStream;

public interface DataBuffer {
    /** Bytes held. */
    int length();

    void writeTo(OutputStream out);

    void clear();

    /** Room left for reading into. */
    int space();

    /** Compacts the held bytes to the front; false when no room can be made. */
    boolean makeSpace();

    int readFrom(InputStream in, int max);
}
