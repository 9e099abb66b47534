// Stand-in for kotlinx.coroutines.channels.ConflatedBufferedChannel (under a one-letter name): a buffered channel that drops on overflow.
package t4;

import i4.l_2;

/**
 * Rejects SUSPEND overflow and capacity below 1, then keeps the policy.
 */
public class j_2 extends b_2 {
    final a_2 onBufferOverflow;

    public j_2(int capacity, a_2 onBufferOverflow, l_2 onUndeliveredElement) {
        super(capacity, onUndeliveredElement);
        if (onBufferOverflow == a_2.SUSPEND) {
            throw new IllegalArgumentException("This implementation does not support suspension for senders, use BufferedChannel instead");
        }
        if (capacity < 1) {
            throw new IllegalArgumentException("Buffered channel capacity must be at least 1, but " + capacity + " was specified");
        }
        this.onBufferOverflow = onBufferOverflow;
    }
}
