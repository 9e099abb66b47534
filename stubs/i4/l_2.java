// Stand-in for kotlin.jvm.functions.Function1 (kotlin stdlib under a one-letter name).
package i4;

public interface l_2 {
    Object invoke(Object p1);
}
