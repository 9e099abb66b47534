/*
 * Adds an integer sort index to a CountableItem. Items sort by name through the default locale's
 * Collator, and two items are equal only if the base comparison holds and their order values
 * match.
 */
package app.ui.category;

import app.model.Identified2;
import app.core.Ordered;
import app.core.Orderable;
import app.model.Prioritized;

import app.list.CountableItem;
import app.list.ListItem;

import java.text.Collator;
import java.util.Locale;

/**
 * Basisklasse für Items mit Namen und Sortier-Index.
 */
public class NamedOrderedItem extends CountableItem implements Prioritized, Ordered, Comparable, Orderable {

    protected int order;

    public NamedOrderedItem(int id, String name, int order) {
        super(id, name);
        this.order = order;
    }

    @Override
    public int compareTo(Object o) {
        // Ordering uses only the names, compared with the default locale's Collator; order plays
        // no part here, unlike in equals. An argument that is not a NamedOrderedItem throws
        // ClassCastException.
        ListItem c = (NamedOrderedItem) o;
        return Collator.getInstance(Locale.getDefault()).compare(getName(), c.getName());
    }

    @Override
    public boolean equals(Object obj) {
        boolean res = super.equals(obj);

        // A different order makes otherwise equal items unequal; for other types the base result
        // stands.
        if (obj instanceof NamedOrderedItem) {
            NamedOrderedItem other = (NamedOrderedItem)obj;
            if(order != other.order) {
                res = false;
            }
        }

        return res;
    }

    @Override
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public boolean isInSameSection(Identified2 data) {
        return true;
    }
}
