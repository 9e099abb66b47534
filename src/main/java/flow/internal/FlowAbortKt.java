/*
 * Rethrows an abort exception unless it belongs to the given collector, so only the collector that
 * started the abort absorbs it.
 */
package flow.internal;

import flow.FlowCollector;

public abstract class FlowAbortKt {
   public static final void checkOwner(AbortFlowException exception, FlowCollector collector) {
      if (exception.owner != collector) {
         throw exception;
      }
   }
}
