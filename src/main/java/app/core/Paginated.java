package app.core;

public interface Paginated {
}
