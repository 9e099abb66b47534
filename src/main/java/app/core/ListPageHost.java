package app.core;

public interface ListPageHost {
}
