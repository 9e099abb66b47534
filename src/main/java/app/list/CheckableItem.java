/*
 * Adds a checked flag to a counted list item, and the flag takes part in equality, copying and
 * parceling. The ListItem and CountableItem layers write their parcel fields first and the flag
 * goes last as 1 or 0. The Parcel constructor reads them back in that same order.
 */
package app.list;

import android.os.Parcel;

import app.model.Identified2;

public class CheckableItem extends CountableItem {

    /**
     * Rebuilds items from a parcel through the protected Parcel constructor.
     */
    public static final Creator<CheckableItem> CREATOR = new Creator<CheckableItem>() {
        @Override
        public CheckableItem createFromParcel(Parcel in) {
            return new CheckableItem(in);
        }

        @Override
        public CheckableItem[] newArray(int size) {
            return new CheckableItem[size];
        }
    };
    /**
     * Per-item checked state, kept apart from the adapter's position-based selection.
     */
    protected boolean checked;

    public CheckableItem(int id, String name, int count, boolean checked) {
        super(id, name, count);
        this.checked = checked;
    }

    /**
     * Keeps the parent's id, name and count comparison and also requires the same flag. The test
     * !checked == o.checked is true exactly when the two flags differ.
     */
    @Override
    public boolean equals(Object o1) {
        boolean equal = super.equals(o1);
        if(o1 instanceof CheckableItem) {
            CheckableItem o = (CheckableItem) o1;
            if (!this.checked == o.checked) {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    protected CheckableItem(Parcel in) {
        super(in);
        this.checked = in.readInt() == 1;
    }

    /**
     * This overloads copyFrom(ListItem) instead of overriding it, so a call through a ListItem
     * reference reaches CountableItem.copyFrom and leaves the flag unchanged. Here super.copyFrom
     * copies id, name and count, and then the flag.
     */
    public void copyFrom(CheckableItem item) {
        super.copyFrom(item);
        this.checked = item.checked;
    }

    /**
     * Returns a new item built by the copy constructor, so setting fields on the copy leaves this
     * item unchanged.
     */
    public Identified2 copy() {
        return new CheckableItem(this);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Must stay in step with the Parcel constructor: the flag is written last, as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.checked ? 1 : 0);
    }

    public CheckableItem(CheckableItem o) {
        super(o);
        this.checked = o.isChecked();
    }

    public void uncheck() {
        setChecked(false);
    }
}
