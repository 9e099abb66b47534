/*
 * Adds a changeable sort position to BaseEntry. Its equals and hashCode keep BaseEntry's rule of
 * same exact class and equal name, ignoring order and id, so two entries at different positions
 * with the same name are equal.
 */
package app.common2;

import app.core.Ordered;

public abstract class OrderedEntry extends BaseEntry implements Ordered {
    protected int order;

    public OrderedEntry(int entryId, String entryName, int added, int order) {
        super(entryId, entryName, added);
        this.order = order;
    }

    @Override
    public int getOrder() {
        return order;
    }

    /**
     * Changing the order leaves equals and hashCode unaffected, so an entry kept in a hashed
     * collection stays findable after reordering.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        OrderedEntry base = (OrderedEntry) obj;
        return entryName.equals(base.entryName);
    }

    @Override
    public int hashCode() {
        return entryName.hashCode();
    }
}
