package app.core;

import java.util.List;

/**
 * The activity behind a ToolbarSpinner: it supplies the entries and shows the chosen one. It is
 * told when the categories, and so the entries, may have changed.
 */
public interface SpinnerHost extends CategoryCountListener {
    List getSpinnerItems();

    String getRootItemName();

    void onSpinnerItemSelected(int position);

    /**
     * The entries were refreshed and the selected position stayed the same.
     */
    void onSpinnerRefreshed();

    void onListChanged();
}
