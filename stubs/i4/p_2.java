// Stand-in for kotlin.jvm.functions.Function2 (kotlin stdlib under a one-letter name).
package i4;

public interface p_2 {
    Object invoke(Object p1, Object p2);
}
