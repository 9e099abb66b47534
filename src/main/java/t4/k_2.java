/*
 * Two-method interface: a takes no arguments, c takes a continuation.
 */
package t4;

public interface k_2 {

    Object a();
    Object c(b4.d_2 continuation);
}
