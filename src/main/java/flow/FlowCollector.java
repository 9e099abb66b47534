/*
 * Receiving side of a Flow: emit takes one value and a continuation.
 */
package flow;

import b4.d_2;

public interface FlowCollector {
    Object emit(Object value, d_2 continuation);
}
