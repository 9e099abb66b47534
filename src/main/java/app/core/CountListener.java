package app.core;

import app.catalog.CatalogItem2;

public interface CountListener {
    /**
     * Told after the item's count changed; oldCount is the count before the change.
     */
    void onCountChanged(CatalogItem2 item, int oldCount);
}
