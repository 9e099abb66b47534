/*
 * Base for validators of new and edited item data: subclasses implement both checks, and callers
 * read the outcome back through the name, the result and the nameRequired flag, which starts as
 * true.
 */
package app.list;

import app.core.DataSource;

public abstract class ItemValidator {

    protected boolean nameRequired = true;
    protected String name;
    protected ValidationResult result;

    public abstract boolean validateNew(DataSource itemData);

    public abstract boolean validateEdit(DataSource itemData, DataSource target);

    public String getName() {
        return name;
    }

    public ValidationResult getResult() {
        return result;
    }

    public boolean isNameRequired() {
        return nameRequired;
    }

    public enum ValidationResult {
        VALIDATION_OK, NAME_EMPTY, CATEGORY_EMPTY, DUPLICATE
    }
}
