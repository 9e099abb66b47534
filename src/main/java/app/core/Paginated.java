package app.core;

import app.list.TaggedItem;

/**
 * A host that shows one page per category.
 */
public interface Paginated {
    /**
     * Whether the pages are reloaded by the host itself instead of by each list.
     */
    boolean handlesRefresh();

    void reloadPages();

    void onCategorySelected(TaggedItem tag);
}
