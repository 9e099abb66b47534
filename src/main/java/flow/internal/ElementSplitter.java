/*
 * Abstract strategy that tests whether it accepts a value and, if so, splits it into an array of
 * continuations.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

public abstract class ElementSplitter {
   public abstract boolean accepts(Object value);

   public abstract Continuation[] split(Object value);
}
