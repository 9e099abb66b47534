/*
 * Checkable list entry that also carries an amount and a sort order; both count toward equality,
 * and the amount appears in the display name.
 */
package app.ui2;

import app.model.Identified2;
import app.core.Ordered;
import app.model.Quantified;

import app.list.CheckableItem;

public class ShopItem extends CheckableItem implements Quantified, Ordered {

    protected int order;
    private int amount;

    public ShopItem(int id, String name, int groupId, boolean checked, int amount, int order) {
        super(id, name, groupId, checked);
        this.amount = amount;
        this.order = order;
    }

    @Override
    public boolean equals(Object other) {
        // Base equality is computed first, but the result also needs another ShopItem with the
        // same amount and order.
        boolean sameId = super.equals(other);
        if (!(other instanceof ShopItem)) {
            return false;
        }
        ShopItem self = (ShopItem) other;

        boolean sameAmount = amount == self.amount ? sameId : false;
        return order == self.order ? sameAmount : false;

    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public String getDisplayName() {
        String displayedName = name;
        // Only amounts above 1 get a prefix: 3 shows as "3x name", while 1, 0 or a negative amount
        // show the bare name.
        if (amount > 1) {
            displayedName = amount + "x " + name;
        }
        return displayedName;
    }

    @Override
    public Identified2 copy() {
        // Copies through the copy constructor, giving a separate ShopItem with the same amount and
        // order.
        return new ShopItem(this);
    }

    public ShopItem(ShopItem item) {
        super(item);
        order = 0;
        amount = item.amount;
        order = item.order;
    }
}
