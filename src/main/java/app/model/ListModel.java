package app.model;

public interface ListModel {
}
