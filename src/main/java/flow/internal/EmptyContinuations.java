/*
 * Shared zero-length continuation array; having no elements, this one instance can be returned
 * wherever an empty result is needed.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

public abstract class EmptyContinuations {
   public static final Continuation[] EMPTY_ARRAY = new Continuation[0];
}
