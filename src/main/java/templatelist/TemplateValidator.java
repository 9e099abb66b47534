package templatelist;

import app.common.ActionInfoMessages;
import app.core.DataSource;
import app.data.AppRepository;
import app.list.ItemValidator;

/**
 * Checks a template's name: it must not be empty and no other template may have it. The message
 * goes into the inherited name field, "" when the name is accepted.
 */
class TemplateValidator extends ItemValidator {

    @Override
    public boolean validateNew(DataSource item) {
        this.nameRequired = true;
        String name = item.getName();
        if (name.isEmpty()) {
            this.name = ActionInfoMessages.templateNameRequiredInfo;
            return false;
        }
        if (AppRepository.getInstance().updateFlag(name, true)) {
            this.name = ActionInfoMessages.duplicateTemplateInfo;
            return false;
        }
        this.name = "";
        return true;
    }

    /**
     * As in TravelValidator, item is the stored template and currentItem the edited one. An
     * unchanged template gives false without a message; keeping the old name passes.
     */
    @Override
    public boolean validateEdit(DataSource item, DataSource currentItem) {
        this.nameRequired = item.differsFrom(currentItem);
        if (!this.nameRequired) {
            return false;
        }
        String name = currentItem.getName();
        if (name.isEmpty()) {
            this.name = ActionInfoMessages.templateNameRequiredInfo;
            return false;
        }
        if (!name.equals(item.getName()) && AppRepository.getInstance().updateFlag(name, true)) {
            this.name = ActionInfoMessages.duplicateTemplateInfo;
            return false;
        }
        this.name = "";
        return true;
    }
}
