package app.core;

public interface ClickableActivity {
}
