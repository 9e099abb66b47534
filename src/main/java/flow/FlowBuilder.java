/*
 * Builds a Flow by wrapping a p_2 block in a SafeFlowWrapper.
 */
package flow;

import i4.p_2;

abstract class FlowBuilder {
    public static final Flow create(p_2 block) {
        return new SafeFlowWrapper(block);
    }
}
