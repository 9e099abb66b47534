package app.socket;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public abstract class SocketConnection extends StreamConnection {

    final Socket socket;

    final InetSocketAddress localAddress;
    final InetSocketAddress remoteAddress;

    /**
     * Socket.getInputStream and getOutputStream throw IOException if the socket is closed or not
     * connected, so construction fails for such sockets.
     */
    public SocketConnection(Socket socket) throws IOException {
        super(socket.getInputStream(), socket.getOutputStream());
        this.socket = socket;
        // getLocalSocketAddress returns null for an unbound socket, which is why the getters below
        // check for null.
        localAddress = (InetSocketAddress) socket.getLocalSocketAddress();
        remoteAddress = (InetSocketAddress) socket.getRemoteSocketAddress();
    }

    @Override
    public int getLocalPort() {
        // Returns -1 when the socket was unbound at construction.
        return localAddress == null ? -1 : localAddress.getPort();
    }

    @Override
    public Object getSocket() {
        return socket;
    }

    @Override
    public String getLocalHostName() {
        // getCanonicalHostName may perform a reverse lookup and block.
        return localAddress != null &&
                localAddress.getAddress() != null &&
                !localAddress.getAddress().isAnyLocalAddress() ?
                localAddress.getAddress().getCanonicalHostName() : "0.0.0.0";
    }

    @Override
    public void close() {
        try {
            socket.close();
            // Clearing the streams makes the base isOpen return false; if socket.close() throws,
            // they stay set.
            input = null;
            output = null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getLocalHostAddress() {
        return localAddress != null &&
                localAddress.getAddress() != null &&
                !localAddress.getAddress().isAnyLocalAddress() ?
                localAddress.getAddress().getHostAddress() : "0.0.0.0";
    }

    @Override
    public void shutdownOutput() {
        try {
            // Skipping an already closed or shut-down socket makes repeated calls no-ops instead
            // of errors.
            if (!socket.isClosed() && !socket.isOutputShutdown()) {
                socket.shutdownOutput();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isOpen() {
        if (!super.isOpen()) {
            return false;
        }

        // A socket that is half-shut in either direction is reported as not open.
        return socket != null &&
                !socket.isClosed() &&
                !socket.isInputShutdown() &&
                !socket.isOutputShutdown();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
