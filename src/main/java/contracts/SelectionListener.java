package contracts;

public interface SelectionListener {
    /**
     * Told the number of selected items after each change.
     */
    void onSelectionChanged(int selected);
}
