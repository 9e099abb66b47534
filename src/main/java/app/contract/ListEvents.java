package app.contract;

public interface ListEvents {
}
