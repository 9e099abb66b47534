package app.edit;

/**
 * Holds the item fields that an edit may be limited to.
 */
public abstract class ItemEditor {

    /**
     * The fields ListDatabase writes when a field list is given; a null list writes them all.
     */
    public enum ItemField {
        CATEGORY,
        NOTE,
        WEIGHT
    }
}
