package core;

import java.util.ArrayList;

import app.ui.BackgroundTaskRunner;

/**
 * A list whose checked items can be read and deleted together.
 */
public interface CheckedItemsSource {
    ArrayList getCheckedItems();

    /**
     * Deletes the checked items, then runs the callback.
     */
    void processChecked(BackgroundTaskRunner.Callback callback);
}
