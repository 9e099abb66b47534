/*
 * Represents one entry in a packing list: a checkable item extended with category text, amount,
 * priority, a done flag, a note and a display order, and it can be written to a Parcel. Entries
 * built from an Item start with amount 1, not done, and with the main luggage note. The copy
 * constructor, copyItemFrom and the parcel round trip all carry the same six extra fields. Section
 * grouping reads app settings, and sorting compares names with the default-locale collator.
 */
package app.garritia;

import android.os.Parcel;

import app.common2.Item;
import app.common2.LuggageLabels;
import app.list.CheckableItem;
import app.list.CountableItem;

import com.braverel.packteo.App;

import app.model.Identified2;
import app.core.Orderable;
import app.core.Ordered;
import app.model.Quantified;

import java.text.Collator;
import java.util.Locale;

public class ListItem extends CheckableItem implements Quantified, Orderable, Ordered {

    private String category;
    private int amount;
    private int priority;
    private boolean done;
    private String note;

    /**
     * Display order. It defaults to 0 and changes only through setOrder, copying or parceling.
     */
    protected int order = 0;

    /**
     * Built from a catalog Item with id 0. The item's category id becomes the count, its note
     * becomes the category text, and its weight becomes the priority.
     */
    public ListItem(Item item) {
        super(0, item.getName(), item.getCategory(), false);
        this.category = item.getNote();
        this.amount = 1;
        this.priority = item.getWeight();
        this.done = false;
        this.note = LuggageLabels.mainLuggage;
    }

    public String getNote() {
        return note;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isDone() {
        return done;
    }

    /**
     * Two entries share a section only when both checks pass. With categories shown, headers never
     * share a section, and other countable items share one when their count or checked state
     * matches. With categories enabled, checkable items must also match in checked state.
     */
    @Override
    public boolean isInSameSection(Identified2 item) {
        boolean withinCategory = true;
        boolean isVisible = true;

        if (AppSettings.getInstance(App.getContext()).loadShowCategories()) {
            if (!item.isHeader()) {
                if (!(item instanceof CountableItem)) {
                    isVisible = true;
                } else {
                    CheckableItem i = (CheckableItem) item;
                    isVisible = (i.getCount().equals(getCount()) || i.isChecked() == isChecked());
                }
            } else {
                isVisible = false;
            }
        }
        if (AppSettings.getInstance(App.getContext()).hasCategories() &&
                (item instanceof CheckableItem)) {
            CheckableItem i = (CheckableItem) item;
            withinCategory = i.isChecked() == isChecked();
        }

        return isVisible && withinCategory;
    }

    @Override
    public int compareTo(Object obj) {
        ListItem item = (ListItem) obj;
        // Sorts by name with the default-locale collator, so ordering follows locale rules rather
        // than code points; an argument that is not a ListItem fails the cast.
        return Collator.getInstance(Locale.getDefault()).compare(getName(), item.getName());
    }


    @Override
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public Integer getCount() {
        return count;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    public ListItem(int id, String name, int count, String category, int amount, int priority,
                    boolean isChecked, boolean done) {
        super(id, name, count, isChecked);
        this.category = category;
        this.amount = amount;
        this.priority = priority;
        this.done = done;
        this.note = LuggageLabels.mainLuggage;
    }

    public ListItem(ListItem item) {
        super(item);
        this.category = item.getCategory();
        this.amount = item.getAmount();
        this.priority = item.getPriority();
        this.done = item.isDone();
        this.order = item.getOrder();
        this.note = item.getNote();
    }

    @Override
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public boolean equals(Object obj) {
        // Starts from the base equality and can only narrow it: a difference in any of the six
        // extra fields makes it false. An argument that is not a ListItem keeps the base result.
        boolean equals = super.equals(obj);
        if (obj instanceof ListItem) {
            ListItem item = (ListItem) obj;
            if (!category.equals(item.getCategory())) {
                equals = false;
            }
            if (amount != item.getAmount()) {
                equals = false;
            }
            if (priority != item.getPriority()) {
                equals = false;
            }
            if (done != item.isDone()) {
                equals = false;
            }
            if (order != item.getOrder()) {
                equals = false;
            }
            if (!note.equals(item.getNote())) {
                equals = false;
            }
        }
        return equals;
    }

    @Override
    public String getDisplayName() {
        String displayName = getName();
        // Amounts above 1 are prefixed, so amount 3 with name Socks gives "3x Socks"; an amount of
        // 1 or less shows the bare name.
        if (amount > 1) displayName = amount + "x " + getName();
        return displayName;
    }

    @Override
    public Identified2 copy() {
        return new ListItem(this);
    }

    @Override
    public void uncheck() {
        // Unchecking also resets done and returns the note to the main luggage label.
        super.uncheck();
        setDone(false);
        setNote(LuggageLabels.mainLuggage);
    }

    /**
     * Copies the base fields and all six extra fields in place, so every holder of this reference
     * sees the new values.
     */
    public void copyItemFrom(ListItem values) {
        super.copyFrom(values);
        category = values.getCategory();
        amount = values.getAmount();
        priority = values.getPriority();
        setDone(values.isDone());
        order = values.getOrder();
        note = values.getNote();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them after the base fields, so
     * the two must change together.
     */
    protected ListItem(Parcel in) {
        super(in);
        category = in.readString();
        amount = in.readInt();
        priority = in.readInt();
        done = in.readInt() == 1;
        order = in.readInt();
        note = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(category);
        dest.writeInt(amount);
        dest.writeInt(priority);
        // The done flag travels as 1 or 0 because it is written as an int.
        dest.writeInt(done ? 1 : 0);
        dest.writeInt(order);
        dest.writeString(note);
    }

    public static final Creator<ListItem> CREATOR = new Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel in) {
            return new ListItem(in);
        }

        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };
}
