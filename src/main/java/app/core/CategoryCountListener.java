package app.core;

public interface CategoryCountListener {
}
