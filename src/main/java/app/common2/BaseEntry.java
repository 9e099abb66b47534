/*
 * Base for the app's stored records: it holds an id, a name and a 0/1 added flag, and gives
 * subclasses name-based equality. Two entries are equal only when they are of the exact same class
 * and have equal names, so ids play no part in equals or hashCode.
 */
package app.common2;

import app.core.Identified;

public abstract class BaseEntry implements Identified {
    protected int entryId;
    protected String entryName;
    /**
     * Stored as an int; Validator accepts only 0 or 1.
     */
    protected int added;

    public BaseEntry(int entryId, String entryName, int added) {
        this.entryId = entryId;
        this.entryName = entryName;
        this.added = added;
    }

    /**
     * Copies through the getters, so a subclass that overrides them decides the copied values.
     */
    public BaseEntry(BaseEntry v) {
        this.entryId = v.getId();
        this.entryName = v.getName();
        this.added = v.getAdded();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        BaseEntry base = (BaseEntry) obj;
        return entryName.equals(base.entryName);
    }

    @Override
    public int hashCode() {
        return entryName.hashCode();
    }

    public int getAdded() {
        return this.added;
    }

    @Override
    public int getId() {
        return entryId;
    }

    @Override
    public String getName() {
        return entryName;
    }
}
