package app.core;

public interface SpinnerHost {
}
