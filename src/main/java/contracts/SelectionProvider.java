package contracts;

public interface SelectionProvider {
}
