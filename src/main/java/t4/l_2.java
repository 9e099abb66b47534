/*
 * Two-method interface: b takes a Throwable and returns a boolean; d takes an object.
 */
package t4;

public interface l_2 {

    boolean b(Throwable reason);
    Object d(Object data);
}
