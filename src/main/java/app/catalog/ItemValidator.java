/*
 * Checks catalog items before they are saved. The message to show is left in the inherited name
 * field, or "" on success, and nameRequired is set as well.
 */
package app.catalog;

import app.core.DataSource;

import app.common.ActionInfoMessages;

public class ItemValidator extends app.list.ItemValidator {
    @Override
    public boolean validateNew(DataSource newObject) {
        this.nameRequired = true;
        CatalogItem item = (CatalogItem) newObject;
        if (item.getName().isEmpty()) {
            this.name = ActionInfoMessages.itemNameRequiredInfo;
            return false;
        }
        if (item.getTag().isEmpty()) {
            this.name = ActionInfoMessages.categoryRequiredInfo;
            return false;
        }
        if (CatalogActions.getInstance().isNameTaken(item.getName())) {
            this.name = ActionInfoMessages.duplicateItemInfo;
            return false;
        }
        this.name = "";
        return true;
    }

    @Override
    public boolean validateEdit(DataSource editedObject, DataSource changedObject) {
        // When nothing differs, the method returns false with nameRequired false and leaves name
        // untouched.
        this.nameRequired = editedObject.differsFrom(changedObject);
        if (this.nameRequired) {
            boolean isNameChanged = !changedObject.getName().equals(editedObject.getName());
            CatalogItem item = (CatalogItem) changedObject;
            if (item.getName().isEmpty()) {
                this.name = ActionInfoMessages.itemNameRequiredInfo;
                return false;
            }
            if (item.getTag().isEmpty()) {
                this.name = ActionInfoMessages.categoryRequiredInfo;
                return false;
            }
            // The duplicate check runs only when the name changed, so saving an item under its own
            // name is not rejected as taken.
            if (isNameChanged && CatalogActions.getInstance().isNameTaken(item.getName())) {
                this.name = ActionInfoMessages.duplicateItemInfo;
                return false;
            }
            this.name = "";
            return true;
        }
        return false;
    }
}
