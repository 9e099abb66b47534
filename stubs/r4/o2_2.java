// Stand-in for kotlinx.coroutines.Waiter (under a one-letter name): something suspended waiting on a channel.
package r4;

public interface o2_2 {
}
