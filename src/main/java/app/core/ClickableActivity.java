package app.core;

/**
 * A page or list fragment with an add button.
 */
public interface ClickableActivity {
    /**
     * Runs when the add button is tapped.
     */
    void onAddClicked();

    /**
     * Whether the add button is shown.
     */
    boolean isFragmentDirty();
}
