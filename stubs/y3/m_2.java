// Stand-in for kotlin.Result's constructor (kotlin stdlib under a one-letter name): a result is its value or a failure.
package y3;

public final class m_2 {
    private m_2() {
    }

    public static Object a(Object value) {
        return value;
    }
}
