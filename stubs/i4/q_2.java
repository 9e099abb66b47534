// Stand-in for kotlin.jvm.functions.Function3 (kotlin stdlib under a one-letter name).
package i4;

public interface q_2 {
    Object invoke(Object p1, Object p2, Object p3);
}
