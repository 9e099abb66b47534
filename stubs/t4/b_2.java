// Stand-in for kotlinx.coroutines.channels.BufferedChannel (under a one-letter name): holds its capacity and undelivered-element handler.
package t4;

import i4.l_2;

public class b_2 implements d_2 {
    final int capacity;
    final l_2 onUndeliveredElement;

    public b_2(int capacity, l_2 onUndeliveredElement) {
        if (capacity < 0) {
            throw new IllegalArgumentException("Invalid channel capacity: " + capacity + ", should be >=0");
        }
        this.capacity = capacity;
        this.onUndeliveredElement = onUndeliveredElement;
    }
}
