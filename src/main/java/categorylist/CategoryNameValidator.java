package categorylist;

import app.common.ActionInfoMessages;
import app.core.DataSource;
import app.list.ItemValidator;
import app.repository.ItemRepository;

/**
 * Checks a category name: it must not be empty and no other root category may have it. The
 * message goes into the inherited name field, "" when the name is accepted.
 */
class CategoryNameValidator extends ItemValidator {

    private boolean checkName(String name) {
        if (name.isEmpty()) {
            this.name = ActionInfoMessages.categoryRequiredInfo;
            return false;
        }
        if (ItemRepository.getInstance().findRootItemByName(name) != null) {
            this.name = ActionInfoMessages.duplicateItemInfo;
            return false;
        }
        this.name = "";
        return true;
    }

    @Override
    public boolean validateNew(DataSource item) {
        this.nameRequired = true;
        return checkName(item.getName());
    }

    /**
     * item is the category as it is, changedItem the renamed one. An unchanged name gives false
     * without a message.
     */
    @Override
    public boolean validateEdit(DataSource item, DataSource changedItem) {
        this.nameRequired = item.differsFrom(changedItem);
        return this.nameRequired && checkName(changedItem.getName());
    }
}
