// Stand-in for kotlin.collections.ArraysKt___ArraysKt (under a one-letter name): filterNotNull, single, singleOrNull, toList.
package z3;

import java.util.List;

import kotlin.collections.ArraysKt;

public abstract class j_2 extends i_2 {
    public static List h(Object[] array) {
        return ArraysKt.filterNotNull(array);
    }

    public static char l(char[] array) {
        return ArraysKt.single(array);
    }

    public static Object m(Object[] array) {
        return ArraysKt.singleOrNull(array);
    }

    public static List n(Object[] array) {
        return ArraysKt.toList(array);
    }
}
