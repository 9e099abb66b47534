package app.catalog;

import app.list.CountableItem;

/**
 * A stored catalog item as the catalog lists show it: id, name, category id, note and weight,
 * plus the count chosen for it and whether it matched an item already on the list.
 */
public class CatalogItem2 extends CountableItem {
    protected int categoryId;
    protected boolean matched;
    protected String note;
    protected int weight;
    protected int sortOrder;

    public CatalogItem2(int id, String name, int categoryId, boolean matched, int count, String note, int weight) {
        super(id, name, count);
        this.categoryId = categoryId;
        this.matched = matched;
        this.note = note;
        this.weight = weight;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getNote() {
        return note;
    }

    public int getWeight() {
        return weight;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
