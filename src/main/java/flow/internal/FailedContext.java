/*
 * Coroutine context that carries a Throwable alongside a wrapped context and forwards every
 * context operation to the wrapped one. As a result, plus and minusKey return the wrapped
 * context's results, which no longer carry the cause.
 */
package flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class FailedContext implements CoroutineContext {
   private final CoroutineContext context;
   public final Throwable cause;

   public FailedContext(Throwable cause, CoroutineContext context) {
      this.cause = cause;
      this.context = context;
   }

   public CoroutineContext plus(CoroutineContext other) {
      return this.context.plus(other);
   }

   public Element get(Key key) {
      return this.context.get(key);
   }

   public CoroutineContext minusKey(Key key) {
      return this.context.minusKey(key);
   }

   public Object fold(Object initial, Function2 operation) {
      return this.context.fold(initial, operation);
   }
}
