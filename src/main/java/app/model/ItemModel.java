package app.model;

import java.util.Objects;

import app.common2.LuggageLabels;
import app.core.DataSource;
import app.list.TaggedItem;

/**
 * A list item as the editors and pages pass it around: name, category name, note, amount,
 * weight, shop flag and luggage. New models have an empty note, amount 1, weight 0 and the main
 * luggage, as a new list item has. The category is the item's tag, which the quick adder keeps
 * for the next entry.
 */
public class ItemModel extends TaggedItem {
    protected String note;
    protected int amount;
    protected int weight;
    protected boolean shop;
    protected String luggage;

    public ItemModel(String name, String category) {
        super(name, category);
        this.note = "";
        this.amount = 1;
        this.weight = 0;
        this.luggage = LuggageLabels.mainLuggage;
    }

    public ItemModel(ItemModel other) {
        super(other);
        this.note = other.getNote();
        this.amount = other.getAmount();
        this.weight = other.getWeight();
        this.shop = other.isShop();
        this.luggage = other.getLuggage();
    }

    @Override
    public boolean differsFrom(DataSource other) {
        ItemModel otherModel = (ItemModel) other;
        return !Objects.equals(getName(), otherModel.getName())
                || !Objects.equals(tag, otherModel.getCategory())
                || !Objects.equals(note, otherModel.getNote())
                || amount != otherModel.getAmount()
                || weight != otherModel.getWeight()
                || shop != otherModel.isShop()
                || !Objects.equals(luggage, otherModel.getLuggage());
    }

    @Override
    public DataSource copyOf(DataSource item) {
        return new ItemModel((ItemModel) item);
    }

    public String getCategory() {
        return tag;
    }

    public void setCategory(String category) {
        this.tag = category;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean isShop() {
        return shop;
    }

    public void setShop(boolean shop) {
        this.shop = shop;
    }

    public String getLuggage() {
        return luggage;
    }

    public void setLuggage(String luggage) {
        this.luggage = luggage;
    }
}
