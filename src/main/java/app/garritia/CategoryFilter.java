/*
 * Checks a proposed item name against a list of names fixed at construction and against the
 * main-luggage label. It leaves a user message in the inherited name field and a flag in
 * nameRequired for the caller to read.
 */
package app.garritia;

import app.common.ActionInfoMessages;
import app.common2.LuggageLabels;
import app.core.DataSource;
import app.list.ItemValidator;

import java.util.List;

public class CategoryFilter extends ItemValidator {
    private List<String> existingNames;

    public CategoryFilter(List<String> existingNames) {
        this.existingNames = existingNames;
    }

    /**
     * Exact, case-sensitive match; the main-luggage label counts as existing even when
     * existingNames lacks it.
     */
    private boolean isExistingName(String str) {
        boolean isMainLuggage = str.equals(LuggageLabels.mainLuggage);
        if (isMainLuggage)
            return true;

        for (String existingName : existingNames)
            if (existingName.equals(str))
                return true;

        return false;
    }

    /**
     * An unchanged name gives false without a message; a changed one is checked as a new name.
     */
    @Override
    public boolean validateEdit(DataSource dataSource, DataSource dataSource2) {
        this.nameRequired = dataSource.differsFrom(dataSource2);
        return this.nameRequired && validateNew(dataSource2);
    }

    @Override
    public boolean validateNew(DataSource dataSource) {
        // The checks run in order: empty name, then the main-luggage label with its own message,
        // then any other duplicate. Only a name that passes all three clears the message to "" and
        // returns true.
        this.nameRequired = true;
        if (dataSource.getName().isEmpty()) {
            this.name = ActionInfoMessages.itemNameRequiredInfo;
            return false;
        } else if (dataSource.getName().equals(LuggageLabels.mainLuggage)) {
            this.name = ActionInfoMessages.duplicateMainLuggageInfo;
            return false;
        } else if (!isExistingName(dataSource.getName())) {
            this.name = "";
            return true;
        } else {
            this.name = ActionInfoMessages.duplicateItemInfo;
            return false;
        }
    }
}
