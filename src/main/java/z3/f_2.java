/*
 * Static forwarders: each method hands its array unchanged to the same-named static method of i_2
 * or of the superclass j_2.
 */
package z3;

import java.util.List;

public abstract class f_2 extends j_2 {
	public static List b(Object[] array) {
		return i_2.b(array);
	}

	public static List h(Object[] array) {
		return j_2.h(array);
	}

	public static char l(char[] array) {
		return j_2.l(array);
	}

	public static Object m(Object[] array) {
		return j_2.m(array);
	}

	public static List n(Object[] array) {
		return j_2.n(array);
	}
}
