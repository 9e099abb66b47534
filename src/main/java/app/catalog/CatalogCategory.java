/*
 * Header model for a catalog category that adds a checked flag and an order value to HeaderItem.
 * Categories sort by name and compare equal only when their checked flags also match.
 */
package app.catalog;

import app.core.Ordered;

import java.text.Collator;
import java.util.Locale;

import app.list.HeaderItem;

public class CatalogCategory extends HeaderItem implements Ordered {
    private boolean checked;
    private int order;

    public CatalogCategory(int id, String name, boolean checked) {
        super(id, name);
        this.checked = checked;
    }

    /**
     * Orders by name through a Collator for the default locale, so ordering follows locale rules
     * rather than raw character codes. The argument has to be a CatalogCategory or the cast
     * throws.
     */
    @Override
    public int compareTo(Object otherObject) {
        CatalogCategory other = (CatalogCategory) otherObject;
        Collator aCollator = Collator.getInstance(Locale.getDefault());
        return aCollator.compare(this.getName(), other.getName());
    }

    @Override
    public boolean equals(Object otherObject) {
        // The parent comparison is combined with the checked flag, so two categories that are
        // otherwise equal but differ in checked state are not equal.
        boolean equal = super.equals(otherObject);
        CatalogCategory other = (CatalogCategory) otherObject;
        if (this.checked != other.checked) {
            return false;
        }
        return equal;
    }

    @Override
    public int getOrder() {
        return this.order;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
