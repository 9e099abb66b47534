// Stand-in for kotlin.collections.ArraysKt___ArraysJvmKt (under a one-letter name): asList.
package z3;

import java.util.Arrays;
import java.util.List;

public abstract class i_2 {
    public static List b(Object[] array) {
        return Arrays.asList(array);
    }
}
