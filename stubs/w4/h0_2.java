// Stand-in for kotlinx.coroutines.internal.Symbol under a one-letter name (the same class as internal.Symbol).
package w4;

public class h0_2 extends internal.Symbol {
    public h0_2(String symbol) {
        super(symbol);
    }
}
