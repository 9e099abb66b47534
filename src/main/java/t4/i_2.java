/*
 * Unchecked IllegalStateException subtype carrying only the message passed to its constructor.
 */
package t4;

public final class i_2 extends IllegalStateException {

    public i_2(String key) {
        super(key);
    }
}
