/*
 * Category record with a display order and a hide flag; it sorts by name using the default
 * locale's collation, while its equals compares ids instead of names.
 */
package app.common2;

import java.text.Collator;
import java.util.Locale;

public class Category extends OrderedEntry implements Comparable {
    /**
     * Validator accepts only 0 or 1.
     */
    protected final int hide;

    /**
     * Short form: the order is set to the id, and added and hide start at 0, so id 7 gives order
     * 7.
     */
    public Category(int id, String name) {
        super(id, name, 0, id);
        this.hide = 0;
    }

    public Category(int id, String name, int added, int order, int hide) {
        super(id, name, added, order);
        this.hide = hide;
    }

    @Override
    public int compareTo(Object another) {
        // Throws ClassCastException if given anything but a Category.
        Category compare = (Category) another;
        return Collator.getInstance(Locale.getDefault()).compare(this.getName(), compare.getName());
    }

    @Override
    public boolean equals(Object thatObject) {
        return ((Category) thatObject).getId() == this.entryId;
    }

    public int getHide() {
        return hide;
    }
}
