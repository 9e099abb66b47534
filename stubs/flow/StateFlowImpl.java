// Stand-in for kotlinx.coroutines.flow.StateFlowImpl: holds one current value; collecting emits it, emitting sets it.
package flow;

import b4.d_2;

/**
 * Unlike kotlinx StateFlow, collect emits the current value once, then returns.
 */
final class StateFlowImpl implements MutableStateFlow {
    private Object value;

    StateFlowImpl(Object initial) {
        this.value = initial;
    }

    @Override
    public synchronized Object getValue() {
        return value == v4.h_2.a ? null : value;
    }

    @Override
    public synchronized void setValue(Object newValue) {
        value = newValue != null ? newValue : v4.h_2.a;
    }

    @Override
    public Object emit(Object newValue, d_2 continuation) {
        setValue(newValue);
        return y3.s_2.a;
    }

    @Override
    public Object collect(FlowCollector collector, d_2 continuation) {
        return collector.emit(getValue(), continuation);
    }
}
