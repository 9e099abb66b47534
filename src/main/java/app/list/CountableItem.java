/*
 * A list item with a nullable Integer count, sorted by name using the collation rules of the
 * default locale. Equality adds the count to the parent's id and name check. Parceling appends the
 * count after the parent's fields and writes -1 for a null count.
 */
package app.list;

import android.os.Parcel;

import app.util.IconHelper;

import app.model.Prioritized;

import java.text.Collator;
import java.util.Locale;

public class CountableItem extends ListItem implements Prioritized, Comparable  {

    /**
     * Boxed so it can hold null after reading a parcel whose count was negative.
     */
    protected Integer count;


    /**
     * The count starts at IconHelper.zeroIndex.
     */
    public CountableItem(int id, String name) {
        super(id, name);
        this.count = IconHelper.zeroIndex;
    }

    public CountableItem(int id, String name, int count) {
        super(id, name);
        this.count = count;
    }

    public CountableItem(CountableItem o) {
        super(o.getId(), o.getName());
        this.count = o.getCount();
    }

    /**
     * Orders by name only, so items with different ids or counts can still compare as 0. The cast
     * throws for any argument that is not a CountableItem.
     */
    @Override
    public int compareTo(Object o1) {
        CountableItem other = (CountableItem) o1;
        return Collator.getInstance(Locale.getDefault()).compare(getName(), other.getName());
    }

    @Override
    public Integer getCount() {
        return this.count;
    }

    /**
     * The parent already returns false for a different class, so the instanceof branch can only
     * turn true into false when the counts differ.
     */
    @Override
    public boolean equals(Object o1) {
        boolean equal = super.equals(o1);
        if(o1 instanceof CountableItem) {
            CountableItem o = (CountableItem) o1;
            if (!this.count.equals(o.count)) {
                equal = false;
            }
        }
        return equal;
    }

    /**
     * Copies in place and keeps object identity. The argument must be a CountableItem or the cast
     * throws.
     */
    @Override
    public void copyFrom(ListItem item) {
        super.copyFrom(item);
        this.count = ((CountableItem)item).count;
    }

    public String getDisplayName() {
        return name;
    }
    public void setCount(int count) {
        this.count = count;
    }






    /**
     * Reads the count after the parent's id and name. Any negative value, not only -1, comes back
     * as null: 5 stays 5 and -3 becomes null.
     */
    protected CountableItem(Parcel in) {
        super(in);
        int tempCount = in.readInt();
        this.count = tempCount > -1 ? tempCount : null;
    }

    public static final Creator<CountableItem> CREATOR = new Creator<CountableItem>() {
        @Override
        public CountableItem createFromParcel(Parcel in) {
            return new CountableItem(in);
        }

        @Override
        public CountableItem[] newArray(int size) {
            return new CountableItem[size];
        }
    };

    /**
     * Writes -1 for a null count so the reader can restore null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.count == null ? -1 : this.count);
    }

}
