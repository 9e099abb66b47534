package app.filter;

import java.util.EnumSet;

/**
 * Which item fields the list is currently filtered by, and whether a sort is applied.
 */
public class FilterSettings {

    public enum ItemField {
        ANY
    }

    private final EnumSet<ItemField> activeFilters = EnumSet.noneOf(ItemField.class);
    private boolean sortActive;

    /**
     * ANY asks whether a filter is active on any field.
     */
    public boolean isFilterActive(ItemField field) {
        return field == ItemField.ANY ? !activeFilters.isEmpty() : activeFilters.contains(field);
    }

    public boolean isSortActive() {
        return sortActive;
    }
}
