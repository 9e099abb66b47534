// Stand-in for kotlin.collections.CollectionsKt__MutableCollectionsKt (under a one-letter name): addAll.
package z3;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public abstract class s_2 extends o_2 {
    public static boolean l(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
