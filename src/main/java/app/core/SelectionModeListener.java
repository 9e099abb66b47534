package app.core;

public interface SelectionModeListener {
}
