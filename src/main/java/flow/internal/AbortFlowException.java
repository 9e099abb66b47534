/*
 * Cancellation exception marking a flow abort. It carries the collector that raised it, so
 * FlowAbortKt.checkOwner can tell its own abort from one belonging to another collector.
 */
package flow.internal;

import java.util.concurrent.CancellationException;

import flow.FlowCollector;

public final class AbortFlowException extends CancellationException {
   public final transient FlowCollector owner;

   public AbortFlowException(FlowCollector owner) {
      super("Flow was aborted, no more elements needed");
      this.owner = owner;
   }

   // no stack trace is captured for this exception
   public Throwable fillInStackTrace() {
      StackTraceElement[] emptyTrace = new StackTraceElement[0];
      this.setStackTrace(emptyTrace);
      return this;
   }
}
