/*
 * An item placed on a list, with an amount, a weight, shop and checked flags, a note, a type and
 * the sublist (luggage) it belongs to. Its position comes from OrderedEntry, and equality is by
 * name among ListItems. It can be built from user input, from stored columns, or from a
 * ProductDraft; the first two put the item in the main-luggage sublist, and the draft constructor
 * takes the sublist from the draft's code.
 */
package app.common2;

import app.packing.ProductDraft;

public class ListItem extends OrderedEntry {
    protected int listId;
    protected String sublistName;
    protected int categoryId;
    protected int amount;
    protected int weight;
    protected int shop;
    /**
     * checked, shop and shopChecked are flags that Validator accepts only as 0 or 1.
     */
    protected int checked;
    protected int shopChecked;
    protected String note;
    protected String type;

    public ListItem(int listId, String itemName, int categoryId, String itemNote,
                    int itemAmount, int itemWeight, int itemShop, int itemChecked) {
        // New item: id -1, added 1 and order 0; shopChecked and type are left unset.
        super(-1, itemName, 1, 0);
        this.categoryId = categoryId;
        this.listId = listId;
        this.note = itemNote;
        this.amount = itemAmount;
        this.weight = itemWeight;
        this.shop = itemShop;
        this.checked = itemChecked;
        this.sublistName = LuggageLabels.mainLuggage;
    }

    /**
     * The argument order differs from the first constructor: checked comes before shop here, so
     * swapping them mislabels the flags.
     */
    public ListItem(int id, int listId, String itemName, int categoryId,
                    String itemNote, int itemAmount, int itemWeight, int itemChecked,
                    int itemShop, int itemShopChecked, String type, int itemOrder) {
        super(id, itemName, 1, itemOrder);
        this.categoryId = categoryId;
        this.listId = listId;
        this.note = itemNote;
        this.amount = itemAmount;
        this.weight = itemWeight;
        this.shop = itemShop;
        this.checked = itemChecked;
        this.shopChecked = itemShopChecked;
        this.type = type;
        // No sublist argument exists here, so the item lands in the main sublist until
        // setSublistName is called.
        this.sublistName = LuggageLabels.mainLuggage;
    }



    public ListItem(int listId, ProductDraft productDraft, int order) {
        // Draft fields map as follows: count becomes the category id, status the weight and code
        // the sublist name; the amount starts at 1 and every flag at 0.
        super(-1, productDraft.getName(), 1, order);
        this.listId = listId;
        this.categoryId = productDraft.getCount();
        this.note = productDraft.getNote();
        this.weight = productDraft.getStatus();
        this.amount = 1;
        this.shop = 0;
        this.shopChecked = 0;
        this.checked = 0;

        this.sublistName = productDraft.getCode();
    }

    public int getAmount() {
        return amount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getListId() {
        return listId;
    }

    public String getNote() {
        return note;
    }

    public int getChecked() {
        return checked;
    }

    public int getShop() {
        return shop;
    }

    public int getShopChecked() {
        return shopChecked;
    }

    public String getSublistName() {
        return sublistName;
    }

    public String getType() {
        return type;
    }

    public int getWeight() {
        return weight;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }

    public void setSublistName(String sublistName) {
        this.sublistName = sublistName;
    }
}
