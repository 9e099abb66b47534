/*
 * Catalog entry that adds a free-text note and a weight to a TaggedItem, with change detection and
 * copying for the edit flow.
 */
package app.catalog;

import app.core.DataSource;

import app.list.TaggedItem;

public class CatalogItem extends TaggedItem {
    protected String note;
    protected int weight;

    /**
     * A new item starts with note "" and weight 0, so the equals call on the note in differsFrom
     * has a non-null receiver.
     */
    public CatalogItem(String name, String category) {
        super(name, category);
        this.note = "";
        this.weight = 0;
    }

    /**
     * True when any of name, tag, note or weight differs; for example, matching name and tag with
     * weights 120 and 150 returns true.
     */
    @Override
    public boolean differsFrom(DataSource other) {
        CatalogItem otherReg = (CatalogItem)other;
        boolean nameDiffer = !this.getName().equals(otherReg.getName());
        boolean typeDiffer = !this.getTag().equals(otherReg.getTag());
        boolean descDiffer = !this.getNote().equals(otherReg.getNote());
        boolean weightDiffer = this.getWeight() != otherReg.getWeight();

        return nameDiffer || typeDiffer || descDiffer || weightDiffer;
    }

    /**
     * Copies the argument, not this instance, through the copy constructor.
     */
    @Override
    public DataSource copyOf(DataSource other) {
        return new CatalogItem((CatalogItem) other);
    }

    public String getNote() {
        return this.note;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public CatalogItem(CatalogItem other) {
        super(other);
        this.note = other.getNote();
        this.weight = other.getWeight();
    }
}
