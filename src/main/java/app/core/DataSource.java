package app.core;

/**
 * A named value passed between lists, dialogs and pages.
 */
public interface DataSource {
    String getName();

    void setName(String name);

    boolean differsFrom(DataSource other);

    DataSource copyOf(DataSource item);
}
