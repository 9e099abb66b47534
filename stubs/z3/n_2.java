// Stand-in for kotlin.collections.CollectionsKt__CollectionsKt (under a one-letter name): emptyList, lastIndex, listOf, mutableListOf, optimizeReadOnlyList, throwIndexOverflow.
package z3;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Forwards list helpers to the library, shrinking empty and one-element lists in h.
 */
public abstract class n_2 extends m_2 {
    public static List d() {
        return CollectionsKt.emptyList();
    }

    public static int e(List list) {
        return list.size() - 1;
    }

    public static List f(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List g(Object... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static List h(List list) {
        switch (list.size()) {
            case 0:
                return d();
            case 1:
                return m_2.b(list.get(0));
            default:
                return list;
        }
    }

    public static void i() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
