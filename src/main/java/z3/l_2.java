/*
 * Static forwarders: each public method passes its arguments unchanged, in the same order, to the
 * same-named static method of v_2, m_2, n_2, o_2 or s_2. It returns that method's result, except
 * i, which returns nothing. The class holds no state, so calling a method here has the same effect
 * as calling its target directly.
 */
package z3;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public abstract class l_2 extends v_2 {
	public static Set C(Iterable iterable) {
		// The target class must be named. An unqualified C(iterable) would bind to this method,
		// which hides v_2's, and call itself without end.
		return v_2.C(iterable);
	}

	public static List D(Iterable iterable, Iterable elements) {
		return v_2.D(iterable, elements);
	}

	public static List b(Object element) {
		return m_2.b(element);
	}

	public static List d() {
		return n_2.d();
	}

	public static int e(List list) {
		return n_2.e(list);
	}

	public static List f(Object... elements) {
		return n_2.f(elements);
	}

	public static List g(Object... elements) {
		return n_2.g(elements);
	}

	public static List h(List list) {
		return n_2.h(list);
	}

	public static void i() {
		n_2.i();
	}

	public static int j(Iterable iterable, int value) {
		return o_2.j(iterable, value);
	}

	public static boolean l(Collection collection, Iterable elements) {
		return s_2.l(collection, elements);
	}

	public static boolean m(Iterable iterable, Object element) {
		return v_2.m(iterable, element);
	}

	public static List n(Iterable iterable) {
		return v_2.n(iterable);
	}

	/**
	 * All ten arguments reach v_2.r in the declared order, including the trailing int and Object,
	 * which this method never reads.
	 */
	public static Appendable r(Iterable iterable,
			Appendable appendable,
			CharSequence firstText,
			CharSequence secondText,
			CharSequence thirdText,
			int count,
			CharSequence fourthText, i4.l_2 function, int flags, Object extra) {
		return v_2.r(iterable, appendable, firstText, secondText, thirdText, count, fourthText, function, flags, extra);
	}

	/**
	 * Same as r but without the Appendable, and the result comes back as a String.
	 */
	public static String t(Iterable iterable,
			CharSequence firstText,
			CharSequence secondText,
			CharSequence thirdText,
			int count,
			CharSequence fourthText, i4.l_2 function, int flags, Object extra) {
		return v_2.t(iterable, firstText, secondText, thirdText, count, fourthText, function, flags, extra);
	}

	public static Comparable u(Iterable iterable) {
		return v_2.u(iterable);
	}

	public static Object v(Iterable iterable) {
		return v_2.v(iterable);
	}

	public static List x(Iterable iterable, Comparator comparator) {
		return v_2.x(iterable, comparator);
	}

	public static List z(Iterable iterable) {
		return v_2.z(iterable);
	}
}
