/*
 * Validates item data for one list before an item is created or edited. It leaves a message in the
 * inherited name field and, for new items, a ValidationResult. Checks run in order: empty name,
 * then empty category, then a duplicate lookup by name in the repository; the first failure wins.
 */
package app.garritia;

import app.common.ActionInfoMessages;
import app.data.AppRepository;

import app.core.DataSource;

import app.model.ItemModel;

public class ItemValidator extends app.list.ItemValidator {

    private int listId;

    public ItemValidator(int listId) {
        this.listId = listId;
    }

    @Override
    public boolean validateNew(DataSource dataSource) {
        boolean isValid = true;
        ItemModel data = (ItemModel) dataSource;
        nameRequired = true;

        if (data.getName().isEmpty()) {
            name = ActionInfoMessages.itemNameRequiredInfo;
            result = ValidationResult.NAME_EMPTY;
            isValid = false;
        } else if (data.getCategory().isEmpty()) {
            name = ActionInfoMessages.categoryRequiredInfo;
            result = ValidationResult.CATEGORY_EMPTY;
            isValid = false;
        } else {
            // A true answer from addBagItem for this list id and name is treated as a duplicate.
            if (AppRepository.getInstance().addBagItem(listId, data.getName())) {
                name = ActionInfoMessages.duplicateItemInfo;
                result = ValidationResult.DUPLICATE;
                isValid = false;
            } else {
                name = "";
                result = ValidationResult.VALIDATION_OK;
            }
        }
        return isValid;
    }

    @Override
    public boolean validateEdit(DataSource sourceData, DataSource editedData) {
        boolean isValid = true;
        // Edits are checked only when the edited data differs from the source; an unchanged edit
        // is always valid.
        nameRequired = sourceData.differsFrom(editedData);

        if (nameRequired) {
            boolean paramChanged = !editedData.getName().equals(sourceData.getName());
            ItemModel data = (ItemModel) editedData;
            if (data.getName().isEmpty()) {
                name = ActionInfoMessages.itemNameRequiredInfo;
                isValid = false;
            } else if (data.getCategory().isEmpty()) {
                name = ActionInfoMessages.categoryRequiredInfo;
                isValid = false;
            } else {
                // The duplicate lookup runs only when the name itself changed, so keeping the name
                // while changing other fields does not clash with the item itself.
                if (paramChanged && AppRepository.getInstance().addBagItem(listId, data.getName())) {
                    name = ActionInfoMessages.duplicateItemInfo;
                    isValid = false;
                } else {
                    name = "";
                }
            }
        }
        return isValid;
    }
}
