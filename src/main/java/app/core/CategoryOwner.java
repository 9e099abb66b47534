package app.core;

public interface CategoryOwner {
}
