// Stand-in for kotlinx.coroutines.flow transform and collect: each upstream value goes through transform(downstream, value).
package flow;

import b4.d_2;
import i4.q_2;

/**
 * Unlike kotlinx transform, emissions skip SafeCollector's context and exception-transparency
 * checks.
 */
final class TransformFlow {
    private TransformFlow() {
    }

    static Flow transform(final Flow flow, final q_2 transform) {
        return new AbstractFlow() {
            @Override
            public Object collectInternal(final FlowCollector downstream, d_2 continuation) {
                return flow.collect((value, c) -> transform.invoke(downstream, value, c), continuation);
            }
        };
    }

    static Object collect(Flow flow, FlowCollector collector, d_2 continuation) {
        return flow.collect(collector, continuation);
    }
}
