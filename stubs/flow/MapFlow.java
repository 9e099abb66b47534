// Stand-in for kotlinx.coroutines.flow map: each upstream value is emitted as transform(value).
package flow;

import b4.d_2;
import i4.p_2;

final class MapFlow {
    private MapFlow() {
    }

    static Flow map(final Flow flow, final p_2 transform) {
        return new AbstractFlow() {
            @Override
            public Object collectInternal(final FlowCollector downstream, d_2 continuation) {
                return flow.collect((value, c) -> downstream.emit(transform.invoke(value, c), c), continuation);
            }
        };
    }
}
