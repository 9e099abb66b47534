/*
 * A Flow that is also a FlowCollector and holds a readable, writable current value.
 */
package flow;

public interface MutableStateFlow extends Flow, FlowCollector {
    Object getValue();
    void setValue(Object value);
}
