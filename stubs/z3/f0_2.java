// Stand-in for kotlin.collections.MapsKt__MapsKt (under a one-letter name): emptyMap, mapOf(pairs), toMap, optimizeReadOnlyMap, toMutableMap.
package z3;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import y3.l_2;

/**
 * Builds maps, shrinking empty and one-entry results.
 */
public final class f0_2 {
    private f0_2() {
    }

    /**
     * JDK empty map here; the library returns its own empty-map object.
     */
    public static Map d() {
        return Collections.emptyMap();
    }

    public static Map e(l_2... pairs) {
        if (pairs.length == 0) {
            return d();
        }
        Map map = new LinkedHashMap(e0_2.a(pairs.length));
        for (l_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }

    public static Map i(Iterable iterable) {
        Map map = new LinkedHashMap();
        for (Object o : iterable) {
            l_2 pair = (l_2) o;
            map.put(pair.a, pair.b);
        }
        return k(map);
    }

    public static Map k(Map map) {
        switch (map.size()) {
            case 0:
                return d();
            case 1: {
                Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
                return Collections.singletonMap(entry.getKey(), entry.getValue());
            }
            default:
                return map;
        }
    }

    public static Map m(Map map) {
        return new LinkedHashMap(map);
    }
}
