/*
 * Base list row with an int id and a name, used both as Identified2 and as Parcelable. Equality
 * needs the same runtime class, id and name. Ordering compares names alone with the default
 * locale's Collator, so sorting and equality can disagree. Subclasses extend the parcel layout by
 * writing after id and name and reading back in the same order.
 */
package app.list;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.Identified2;

import java.text.Collator;
import java.util.Locale;

public class ListItem implements Identified2, Comparable, Parcelable {

    protected int id;
    protected String name;

    public ListItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The argument must be a ListItem or the cast throws. The id plays no part in the order.
     */
    @Override
    public int compareTo(Object o1) {
        ListItem other = (ListItem) o1;
        return Collator.getInstance(Locale.getDefault()).compare(getName(), other.getName());
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    /**
     * Because of the getClass check, a ListItem is never equal to a HeaderItem or CountableItem
     * that has the same id and name.
     */
    @Override
    public boolean equals(Object o1) {
        if (o1 == null)
            return false;
        if (this == o1)
            return true;
        if (getClass() != o1.getClass())
            return false;
        ListItem o = (ListItem) o1;
        return this.id == o.id && this.name.equals(o.name);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Overwrites the fields in place, so existing references see the new id and name.
     */
    public void copyFrom(ListItem item) {
        this.id = item.id;
        this.name = item.name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads id and then name, the same order in which writeToParcel writes them.
     */
    protected ListItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }
}
