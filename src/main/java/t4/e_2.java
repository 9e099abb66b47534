/*
 * b applies defaults chosen by a bit mask and delegates to a, which turns capacity and overflow
 * policy into a b_2 or j_2.
 */
package t4;

public abstract class e_2 {
    // uses the default value for every argument whose bit is set in defaultsMask
    public static d_2 b(int capacity, a_2 onBufferOverflow, i4.l_2 onUndeliveredElement, int defaultsMask, Object marker) {
        // Bits 1, 2 and 4 reset capacity to 0, overflow to SUSPEND and the handler to null; marker
        // is ignored. For example, mask 3 turns (5, DROP_OLDEST, h) into a(0, SUSPEND, h).
        return e_2.a((defaultsMask & 1) != 0 ? 0 : capacity, (defaultsMask & 2) != 0 ? a_2.SUSPEND : onBufferOverflow, (defaultsMask & 4) != 0 ? null : onUndeliveredElement);
    }

    /**
     * Capacity -2 takes its size from d_2.a.a() under SUSPEND. Capacity -1 accepts only SUSPEND
     * and yields a one-slot DROP_OLDEST j_2. Integer.MAX_VALUE gives b_2 whatever the policy.
     */
    public static final d_2 a(int capacity, a_2 onBufferOverflow, i4.l_2 onUndeliveredElement) {
        if (capacity == -2) {
            return onBufferOverflow == a_2.SUSPEND
                    ? new b_2(d_2.a.a(), onUndeliveredElement)
                    : new j_2(1, onBufferOverflow, onUndeliveredElement);
        }
        if (capacity == -1) {
            if (onBufferOverflow != a_2.SUSPEND) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            }
            return new j_2(1, a_2.DROP_OLDEST, onUndeliveredElement);
        }
        if (capacity == 0) {
            return onBufferOverflow == a_2.SUSPEND
                    ? new b_2(0, onUndeliveredElement)
                    : new j_2(1, onBufferOverflow, onUndeliveredElement);
        }
        if (capacity == Integer.MAX_VALUE) {
            return new b_2(Integer.MAX_VALUE, onUndeliveredElement);
        }
        return onBufferOverflow == a_2.SUSPEND
                ? new b_2(capacity, onUndeliveredElement)
                : new j_2(capacity, onBufferOverflow, onUndeliveredElement);
    }
}
