/*
 * Declares collect, which feeds a FlowCollector under a d_2 continuation.
 */
package flow;

import b4.d_2;

public interface Flow {
    Object collect(FlowCollector collector, d_2 continuation);
}
