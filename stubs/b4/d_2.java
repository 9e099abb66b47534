// Stand-in for kotlin.coroutines.Continuation (kotlin stdlib under a one-letter name): a callback resumed with a result.
package b4;

public interface d_2 {
    void resumeWith(Object result);
}
