/*
 * A Flow whose collection runs a stored p_2 block with the collector and continuation. A b_2.c()
 * result from the block is returned unchanged; any other result becomes s_2.a.
 */
package flow;

import b4.d_2;
import c4.b_2;
import i4.p_2;
import y3.s_2;

final class SafeFlowWrapper extends AbstractFlow {
    private final p_2 block;
    public SafeFlowWrapper(p_2 block) {
        this.block = block;
    }

    @Override
    public Object collectInternal(FlowCollector collector, d_2 continuation) {
        Object result = block.invoke(collector,continuation);
        if(result == b_2.c()) return result;
        return s_2.a;
    }
}
