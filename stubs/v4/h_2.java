// Stand-in for kotlinx.coroutines.flow.internal.NullSurrogate (under a one-letter name): the marker stored for null.
package v4;

public final class h_2 {
    public static final Object a = new internal.Symbol("NULL");

    private h_2() {
    }
}
