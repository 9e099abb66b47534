package app.model;

public interface ListActionHandler {
}
