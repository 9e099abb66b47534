package contracts;

/**
 * A page whose category field offers to create a new category.
 */
public interface TitledPage {
    void showCategoryPicker();
}
