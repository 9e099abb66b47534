// Stand-in for kotlin.Pair (kotlin stdlib under a one-letter name).
package y3;

public final class l_2 {
    public final Object a;
    public final Object b;

    public l_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public String toString() {
        return "(" + a + ", " + b + ")";
    }
}
