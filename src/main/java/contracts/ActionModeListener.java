package contracts;

/**
 * A page whose luggage field offers to choose or create a luggage label.
 */
public interface ActionModeListener {
    void showLuggagePicker();
}
