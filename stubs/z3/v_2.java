// Stand-in for kotlin.collections.CollectionsKt___CollectionsKt (under a one-letter name): toSet, plus, contains, filterNotNull, joinTo, joinToString, maxOrNull, single, sortedWith, toList.
package z3;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import i4.l_2;
import kotlin.collections.CollectionsKt;

/**
 * Forwards collection helpers to the library; u and the join methods are done locally.
 */
public abstract class v_2 extends s_2 {
    public static Set C(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static List D(Iterable iterable, Iterable elements) {
        return CollectionsKt.plus(iterable, elements);
    }

    public static boolean m(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static List n(Iterable iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }

    /** joinTo with defaults: mask bits 1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform. */
    public static Appendable r(Iterable iterable, Appendable appendable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, l_2 transform, int mask, Object unused) {
        // Bits sit one lower than in the library's joinTo default method, whose bit 1 is the
        // buffer; this matches its joinToString layout, which t relies on.
        final l_2 f = (mask & 32) != 0 ? null : transform;
        return CollectionsKt.joinTo(iterable, appendable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                f == null ? null : x -> (CharSequence) f.invoke(x));
    }

    /** joinToString with the same defaults as r. */
    public static String t(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, l_2 transform, int mask, Object unused) {
        return r(iterable, new StringBuilder(), separator, prefix, postfix, limit, truncated, transform, mask, unused).toString();
    }

    public static Comparable u(Iterable iterable) {
        Comparable max = null;
        for (Object o : iterable) {
            if (max == null || max.compareTo(o) < 0) {
                max = (Comparable) o;
            }
        }
        return max;
    }

    public static Object v(Iterable iterable) {
        return CollectionsKt.single(iterable);
    }

    public static List x(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List z(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
