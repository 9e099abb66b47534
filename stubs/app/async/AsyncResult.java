// Stand-in for the async result type of an async library (leftover); nothing of it is called.
package app.async;

public interface AsyncResult {
}
