/*
 * A list together with its item count and total amount. One constructor takes every value; the
 * other copies an existing ShoppingList, including its dates and note, and adds the count.
 */
package app.common2;

public class ListSummary extends ShoppingList {
    protected int itemCount;
    protected int totalAmount;

    public ListSummary(int id, String name, int added, String type, int itemCount, int totalAmount) {
        super(id, name, added, type);
        this.itemCount = itemCount;
        this.totalAmount = totalAmount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public ListSummary(ShoppingList shoppingList, int itemCount) {
        super(shoppingList);
        this.itemCount = itemCount;
        this.totalAmount = totalAmount;
    }
}
