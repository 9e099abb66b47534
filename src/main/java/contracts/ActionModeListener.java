package contracts;

public interface ActionModeListener {
}
