// Stand-in for kotlinx.coroutines.flow first(): collects until the first value, then aborts the flow.
package flow;

import java.util.NoSuchElementException;

import b4.d_2;
import flow.internal.AbortFlowException;
import flow.internal.FlowAbortKt;

/**
 * Unlike kotlinx first(), the result of collect is ignored, so this never suspends.
 */
final class CollectOnceFlow {
    private CollectOnceFlow() {
    }

    static Object collectOnce(Flow flow, d_2 continuation) {
        final Object[] first = {v4.h_2.a};
        FlowCollector collector = new FlowCollector() {
            @Override
            public Object emit(Object value, d_2 c) {
                first[0] = value;
                throw new AbortFlowException(this);
            }
        };
        try {
            flow.collect(collector, continuation);
        } catch (AbortFlowException e) {
            FlowAbortKt.checkOwner(e, collector);
        }
        if (first[0] == v4.h_2.a) {
            throw new NoSuchElementException("Expected at least one element");
        }
        return first[0];
    }
}
