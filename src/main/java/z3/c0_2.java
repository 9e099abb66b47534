/*
 * Static forwarders: each method passes its arguments unchanged to the same-named static method of
 * e0_2 or f0_2 and returns the result.
 */
package z3;

import java.util.Map;

public abstract class c0_2 extends h0_2 {
	public static int a(int count) {
		return e0_2.a(count);
	}

	public static Map d() {
		return f0_2.d();
	}

	public static Map e(y3.l_2... pairs) {
		return f0_2.e(pairs);
	}

	public static Map i(Iterable iterable) {
		return f0_2.i(iterable);
	}

	public static Map k(Map map) {
		return f0_2.k(map);
	}

	public static Map m(Map map) {
		return f0_2.m(map);
	}
}
