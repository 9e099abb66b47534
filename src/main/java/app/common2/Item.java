/*
 * Item record with a category id, note, weight, 0/1 type and an amount factor returned by
 * getAmountPerWeek. The constructors cover a new item from user input, an item from a
 * ProductDraft, and a full item from stored values. New items get id -1, which Validator rejects,
 * so setEntryId must give them a non-negative id before validation.
 */
package app.common2;

import app.packing.ProductDraft;

public class Item extends BaseEntry {
    protected int category;
    protected int amountFactor;
    protected String note;
    protected int weight;
    /**
     * Validator accepts only 0 or 1.
     */
    protected int type;

    public Item(String itemName, int categoryId, String itemNote, int itemWeight) {
        // added starts at 1, the amount factor at 0, and type stays 0.
        super(-1, itemName, 1);
        this.category = categoryId;
        this.amountFactor = 0;
        this.note = itemNote;
        this.weight = itemWeight;
    }

    public Item(ProductDraft productDraft) {
        // Draft fields map as follows: count becomes the category id, price the amount factor and
        // status the weight; added is 0 and type stays 0.
        super(-1, productDraft.getName(), 0);
        this.category = productDraft.getCount();
        this.amountFactor = productDraft.getPrice();
        this.note = productDraft.getNote();
        this.weight = productDraft.getStatus();
    }

    public Item(int itemId, String itemName, int categoryId, int added, int amountFactor, String itemNote, int itemWeight, int type) {
        super(itemId, itemName, added);
        this.category = categoryId;
        this.amountFactor = amountFactor;
        this.note = itemNote;
        this.weight = itemWeight;
        this.type = type;
    }

    public int getAmountPerWeek() {
        return amountFactor;
    }

    public int getCategory() {
        return category;
    }

    public String getNote() {
        return note;
    }

    public int getType() {
        return type;
    }

    public int getWeight() {
        return weight;
    }

    public void setEntryId(int entryId) {
        this.entryId = entryId;
    }
}
