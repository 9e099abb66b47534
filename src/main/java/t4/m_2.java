/*
 * Immutable holder of one o2_2 waiter, printed as WaiterEB(waiter).
 */
package t4;

import r4.o2_2;

final class m_2 {
    public final o2_2 a;

    public m_2(o2_2 waiter) {
        this.a = waiter;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + this.a + ')';
    }
}
