/*
 * Abstract ItemOperations subclass that declares the toggle and edit callbacks concrete handlers
 * implement; the constructor passes its int straight to ItemOperations.
 */
package app.list;

public abstract class ItemActionHandler extends ItemOperations {
   public ItemActionHandler(int value) {
      super(value);
   }

   public abstract void onItemToggled(int first, int second, boolean checked);

   public abstract void onItemEdited(int id, Integer value, String text, boolean flag);
}
