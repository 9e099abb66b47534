// Stand-in for the connection end point type of an I/O library (leftover), as StreamConnection implements it.
package app.io;

import java.io.IOException;

public interface IoConnection {
    boolean isWriteReady(long writeTimeout);

    boolean isWritable();

    void flush() throws IOException;

    int writeAll(DataBuffer header, DataBuffer content, DataBuffer trailer);

    int writeBuffer(DataBuffer buffer);

    boolean isOpen();

    boolean isReadReady(long readTimeout);

    boolean hasPendingData();

    int readBuffer(DataBuffer buffer) throws IOException;

    boolean isBlocking();

    int getLocalPort();

    Object getSocket();

    String getLocalHostName();

    void close();

    String getLocalHostAddress();

    void shutdownOutput();
}
