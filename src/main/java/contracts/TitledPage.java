package contracts;

public interface TitledPage {
}
