// Stand-in for kotlinx.coroutines.flow.AbstractFlow: collect hands the collector to collectInternal.
package flow;

import b4.d_2;

public abstract class AbstractFlow implements Flow {
    @Override
    public Object collect(FlowCollector collector, d_2 continuation) {
        return collectInternal(collector, continuation);
    }

    public abstract Object collectInternal(FlowCollector collector, d_2 continuation);
}
