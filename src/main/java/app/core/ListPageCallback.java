package app.core;

public interface ListPageCallback {
}
