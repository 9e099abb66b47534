// Stand-in for kotlin.Unit (kotlin stdlib under a one-letter name).
package y3;

public final class s_2 {
    public static final Object a = kotlin.Unit.INSTANCE;

    private s_2() {
    }
}
