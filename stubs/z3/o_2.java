// Stand-in for kotlin.collections.CollectionsKt__IterablesKt (under a one-letter name): collectionSizeOrDefault.
package z3;

import java.util.Collection;

public abstract class o_2 extends n_2 {
    public static int j(Iterable iterable, int value) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : value;
    }
}
