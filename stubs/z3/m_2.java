// Stand-in for kotlin.collections.CollectionsKt__CollectionsJVMKt (under a one-letter name): listOf(element).
package z3;

import java.util.Collections;
import java.util.List;

public abstract class m_2 {
    public static List b(Object element) {
        return Collections.singletonList(element);
    }
}
