/*
 * A NamedItem with an extra tag string. The tag counts as a change in differsFrom, but equality
 * and ordering still use the name alone. The copy constructor copies the name through the
 * DataSource constructor and then copies the tag.
 */
package app.list;

import app.core.DataSource;

import java.text.Collator;
import java.util.Locale;

public class TaggedItem extends NamedItem {

    protected String tag;

    public TaggedItem(String name, String tag) {
        super(name);
        this.tag = tag;
    }

    /**
     * The argument must be a TaggedItem or the cast throws. sameTag is true when the tags differ,
     * so the result is true when either the names or the tags differ. For example, ("Milk","a")
     * against ("Milk","b") gives true.
     */
    @Override
    public boolean differsFrom(DataSource newItem) {
        TaggedItem other = (TaggedItem) newItem;
        boolean sameName = getName().equals(other.getName());
        boolean sameTag = !getTag().equals(other.getTag());
        return !sameName || sameTag;
    }

    @Override
    public int compareTo(Object o) {
        TaggedItem other = (TaggedItem) o;
        return Collator.getInstance(Locale.getDefault()).compare(getName(), other.getName());
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Copies the argument, not this object, and the argument must be a TaggedItem.
     */
    @Override
    public DataSource copyOf(DataSource item) {
        return new TaggedItem((TaggedItem) item);
    }

    /**
     * Ignores the tag, so two items with the same name are equal even when differsFrom reports a
     * change between them.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (this == o)
            return true;
        if (getClass() != o.getClass())
            return false;
        TaggedItem other = (TaggedItem) o;
        return this.name.equals(other.name);
    }

    public TaggedItem(TaggedItem o) {
        super(o);
        this.tag = o.getTag();
    }

}
