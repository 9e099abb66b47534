package app.contract;

public interface ItemSaver {
}
