/*
 * Named, countable list row that carries order, quantity and weight. Rows sort by name with the
 * default-locale collator, and equality adds the three counts to the superclass check.
 */
package app.garritia;

import app.model.Identified2;
import app.core.Orderable;
import app.core.Ordered;
import app.list.CountableItem;

import java.text.Collator;
import java.util.Locale;

public class ListItem2 extends CountableItem implements Ordered, Comparable, Orderable {
    protected int order = 0;
    protected int quantity = 0;
    protected int weight = 0;
    public ListItem2(String str) {
        // Starts with id -1.
        super(-1, str);
    }

    @Override
    public boolean isInSameSection(Identified2 identified2) {
        return true;
    }

    @Override
    public int compareTo(Object obj) {
        // Locale-aware name ordering; an argument that is not a ListItem2 throws
        // ClassCastException.
        return Collator.getInstance(Locale.getDefault()).compare(getName(), ((ListItem2) obj).getName());
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals = super.equals(obj);
        // Against another type only the superclass result counts; against a ListItem2, any
        // difference in order, quantity or weight makes the result false.
        if (!(obj instanceof ListItem2)) {
            return equals;
        }
        ListItem2 listItem = (ListItem2) obj;
        if (this.order != listItem.order) {
            equals = false;
        }
        if (this.quantity != listItem.quantity) {
            equals = false;
        }
        if (this.weight != listItem.weight) {
            return false;
        }
        return equals;
    }

    @Override
    public int getOrder() {
        return this.order;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setQuantity(int i) {
        this.quantity = i;
    }

    public void setWeight(int i) {
        this.weight = i;
    }
}
