package app.core;

public interface CountListener {
}
