package contracts;

public interface SelectionListener {
}
