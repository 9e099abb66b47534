/*
 * Creates state flows and holds two marker objects, NONE and PENDING, which are built once and
 * shared through accessors.
 */
package flow;

import w4.h0_2;

public abstract class StateFlowKt {
    public static final MutableStateFlow createStateFlow(Object initial) {
        // A null initial value is replaced with v4.h_2.a before the flow is built.
        return new StateFlowImpl(initial != null ? initial : v4.h_2.a);
    }
    private final static h0_2 NONE = new h0_2("NONE");
    private final static h0_2 PENDING = new h0_2("PENDING");

    public final static h0_2 noneSymbol(){
        return NONE;
    }
    public final static h0_2 pendingSymbol(){
        return PENDING;
    }
}
