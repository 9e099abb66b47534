/*
 * Three sentinel Symbol objects named NULL, UNINITIALIZED and DONE, created once during static
 * initialisation as distinct instances that no ordinary value, null included, can equal by
 * identity.
 */
package flow.internal;

import internal.Symbol;

public abstract class FlowSymbols {
   public static final Symbol DONE_MARK;
   public static final Symbol NULL_MARK;
   public static final Symbol UNINITIALIZED_MARK;

   static {
      NULL_MARK = new Symbol("NULL");
      UNINITIALIZED_MARK = new Symbol("UNINITIALIZED");
      DONE_MARK = new Symbol("DONE");
   }
}
