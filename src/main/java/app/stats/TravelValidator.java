/*
 * Checks a travel's name and dates before saving and leaves the message to show in the inherited
 * name field. A name must be non-empty and, for new travels or renamed ones, not already taken.
 * Non-empty dates must pass DateUtils.isValidDate. When several checks fail, the message from the
 * last failing check is the one kept.
 */
package app.stats;

import app.core.DataSource;

import app.common.ActionInfoMessages;
import app.data.AppRepository;
import app.list.ItemValidator;
import app.ui.DateUtils;

class TravelValidator extends ItemValidator {
    TravelValidator() {
    }

    @Override
    public boolean validateNew(DataSource item) {
        boolean valid = true;
        // A new travel always requires a name, unlike an edit, where this flag follows
        // differsFrom.
        this.nameRequired = true;
        TravelData data = (TravelData) item;
        String name = item.getName();
        String startDate = data.getStartDate();
        String endDate = data.getEndDate();
        if (name.isEmpty()) {
            this.name = ActionInfoMessages.travelNameRequiredInfo;
            valid = false;
        } else if (AppRepository.getInstance().updateFlag(item.getName(), false)) {
            this.name = ActionInfoMessages.duplicateTravelInfo;
            valid = false;
        } else {
            this.name = "";
        }
        // Empty or null dates are allowed; only non-empty text is checked for format.
        if (startDate != null && !startDate.isEmpty() && !DateUtils.isValidDate(startDate)) {
            this.name = ActionInfoMessages.incorrectDateFormatInfo;
            valid = false;
        }
        if (endDate != null && !endDate.isEmpty() && !DateUtils.isValidDate(endDate)) {
            this.name = ActionInfoMessages.incorrectDateFormatInfo;
            // An invalid end date returns at once with the date message, replacing any earlier
            // name message.
            return false;
        }
        return valid;
    }

    @Override
    public boolean validateEdit(DataSource item, DataSource currentItem) {
        // When nothing changed, the method returns false without touching the message field.
        this.nameRequired = item.differsFrom(currentItem);
        if (this.nameRequired) {
            TravelData data = (TravelData) currentItem;
            TravelData item2 = (TravelData) item;
            boolean areNamesDifferent = !currentItem.getName().equals(item2.getName());
            String startDate = data.getStartDate();
            String endDate = data.getEndDate();
            boolean validated = true;
            if (currentItem.getName().isEmpty()) {
                this.name = ActionInfoMessages.travelNameRequiredInfo;
                validated = false;
            } else if (areNamesDifferent && AppRepository.getInstance().updateFlag(currentItem.getName(), false)) {
                this.name = ActionInfoMessages.duplicateTravelInfo;
                validated = false;
            } else {
                this.name = "";
            }
            if (!startDate.isEmpty() && !DateUtils.isValidDate(startDate)) {
                this.name = ActionInfoMessages.incorrectDateFormatInfo;
                validated = false;
            }
            if (!endDate.isEmpty() && !DateUtils.isValidDate(endDate)) {
                this.name = ActionInfoMessages.incorrectDateFormatInfo;
                return false;
            }
            return validated;
        }
        return false;
    }
}
