/*
 * Checks the collector through FlowKt.checkCollector, then collects the flow. A b_2.c() result is
 * passed through unchanged; any other result becomes s_2.a.
 */
package flow;

import b4.d_2;
import c4.b_2;
import y3.s_2;

abstract class CollectHelper {
    public static final Object collectSafely(FlowCollector collector, Flow flow, d_2 continuation) {
        FlowKt.checkCollector(collector);
        Object result = flow.collect(collector,continuation);
        if(result == b_2.c()) return result;
        return s_2.a;
    }
}
