/*
 * A DataSource that carries only a name. Change detection, copying, equality and locale-aware
 * ordering all use that name.
 */
package app.list;

import app.core.DataSource;

import java.text.Collator;
import java.util.Locale;

public class NamedItem implements Comparable, DataSource {

    protected String name;

    /**
     * Leaves name null until setName is called.
     */
    public NamedItem() {
    }

    public NamedItem(DataSource item) {
        this.name = item.getName();
    }

    public NamedItem(String name) {
        this.name = name;
    }

    /**
     * Reports a change only when the names are not equal; nothing else is compared.
     */
    @Override
    public boolean differsFrom(DataSource newItem) {
        return !getName().equals(newItem.getName());
    }

    @Override
    public int compareTo(Object o) {
        NamedItem other = (NamedItem) o;
        return Collator.getInstance(Locale.getDefault()).compare(getName(), other.getName());
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds the copy from the argument, not from this object, and takes only its name.
     */
    @Override
    public DataSource copyOf(DataSource item) {
        return new NamedItem(item);
    }

    /**
     * Needs an exact class match, so a NamedItem is never equal to a TaggedItem with the same
     * name.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (this == o)
            return true;
        if (getClass() != o.getClass())
            return false;
        NamedItem other = (NamedItem) o;
        return this.name.equals(other.name);
    }
}
