/*
 * Singleton continuation whose context is EmptyCoroutineContext and which discards every result
 * passed to resumeWith.
 */
package flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

final class EmptyContinuation implements Continuation {
   private static final CoroutineContext EMPTY_CONTEXT;
   public static final EmptyContinuation INSTANCE;

   static {
      // INSTANCE is assigned before EMPTY_CONTEXT, which does no harm because the constructor does
      // not read the context.
      EmptyContinuation instance = new EmptyContinuation();
      INSTANCE = instance;
      EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;
   }

   private EmptyContinuation() {
   }

   public CoroutineContext getContext() {
      return EMPTY_CONTEXT;
   }

   // results are ignored
   public void resumeWith(Object result) {
   }
}
