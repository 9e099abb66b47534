/*
 * Public static entry points for the flow helpers. Each one only forwards its arguments to
 * TransformFlow, MapFlow, CollectHelper, CollectorGuard, CollectOnceFlow or FlowBuilder.
 */
package flow;

import b4.d_2;
import i4.p_2;
import i4.q_2;

public abstract class FlowKt {
    public final static Flow transformFlow(Flow flow, q_2 transform) {
        return TransformFlow.transform(flow,transform);
    }
    public final static Object collectFlow(Flow flow, FlowCollector collector, d_2 continuation) {
        return TransformFlow.collect(flow,collector,continuation);
    }
    public final static Flow mapFlow(Flow flow, p_2 transform) {
        return MapFlow.map(flow,transform);
    }

    /**
     * Arguments go collector first and flow second. collectSafely calls checkCollector here before
     * collecting, so the check runs before the flow is collected.
     */
    public static final Object emitFlow(FlowCollector collector, Flow flow, d_2 continuation) {
        return CollectHelper.collectSafely(collector,flow,continuation);
    }
    public static final void checkCollector(FlowCollector collector) {
        CollectorGuard.checkCollector(collector);
    }

    public static final Object collectFlowOnce(Flow flow, d_2 continuation) {
        return CollectOnceFlow.collectOnce(flow,continuation);
    }

    public static final Flow buildFlow(p_2 block) {
        return FlowBuilder.create(block);
    }
}
