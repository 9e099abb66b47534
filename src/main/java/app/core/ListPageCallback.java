package app.core;

import androidx.fragment.app.Fragment;

/**
 * The activity that hosts list fragments; the fragments report to it.
 */
public interface ListPageCallback {
    void onFragmentAttached(Fragment fragment);

    /**
     * Called by a hosted fragment when it resumes.
     */
    void onEmpty();

    /**
     * The shown list or its data changed.
     */
    void onListChanged();
}
