/*
 * Tag record ordered by name in the default locale's collation, with equals comparing ids only.
 */
package app.common2;

import java.text.Collator;
import java.util.Locale;

public class Tag extends BaseEntry implements Comparable {
    public Tag(int tagId, String tagName) {
        super(tagId, "", 0);
    }

    @Override
    public int compareTo(Object another) {
        // Throws ClassCastException if given anything but a Tag.
        Tag compare = (Tag) another;
        return Collator.getInstance(Locale.getDefault()).compare(this.getName(), compare.getName());
    }

    @Override
    public boolean equals(Object thatObject) {
        return ((Tag) thatObject).getId() == this.entryId;
    }
}
