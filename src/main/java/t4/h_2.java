/*
 * Unchecked NoSuchElementException subtype carrying only the message passed to its constructor.
 */
package t4;

import java.util.NoSuchElementException;

public final class h_2 extends NoSuchElementException {

    public h_2(String key) {
        super(key);
    }
}
