package app.core;

public interface ListContent {
}
