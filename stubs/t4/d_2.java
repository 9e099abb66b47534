// Stand-in for kotlinx.coroutines.channels.Channel (under a one-letter name) with its factory's default capacity.
package t4;

public interface d_2 {
    final class a {
        private a() {
        }

        /** The default buffer size, taken from the system property the library reads, 64 when unset. */
        public static int a() {
            return Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64);
        }
    }
}
