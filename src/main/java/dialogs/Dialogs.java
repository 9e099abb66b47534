/*
 * Each picker builds its nested dialog, stores the callback (and, for luggage, the list id) in the
 * dialog's fields, then shows it through DialogHelper. When the user saves, saveItem checks the
 * name and stores the new entry through the repository. It then dismisses the dialog and only
 * after that calls the callback. A rejected name shows a toast and leaves the dialog open, and the
 * callback is not called.
 */
package dialogs;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import app.common.ActionInfoMessages;
import app.common2.Category;
import app.data.AppRepository;
import app.dialog.AddItemDialog;
import app.garritia.CategoryFilter;
import app.helpers.DialogHelper;
import app.list.NamedItem;
import app.repository.ItemRepository;
import app.ui.BackgroundTaskRunner;
import app.ui.UiHelper;

/**
 * Name entry dialogs that create a category or a luggage and hand the new entry to the callback.
 */
public abstract class Dialogs {

    /**
     * The callback receives the new Category.
     */
    public static void showCategoryPicker(AppCompatActivity activity, BackgroundTaskRunner.Callback callback) {
        CategoryNameDialog dialog = new CategoryNameDialog();
        dialog.callback = callback;
        DialogHelper.getInstance().showDialog(dialog, activity);
    }

    /**
     * The new luggage is stored with list listId; the callback receives its name. names are the
     * luggage names the list already has.
     */
    public static void showLuggagePicker(AppCompatActivity activity, int listId, List names, BackgroundTaskRunner.Callback callback) {
        LuggageNameDialog dialog = new LuggageNameDialog();
        dialog.listId = listId;
        dialog.callback = callback;
        dialog.setValidator(new CategoryFilter(names));
        DialogHelper.getInstance().showDialog(dialog, activity);
    }

    public static class CategoryNameDialog extends AddItemDialog {
        private BackgroundTaskRunner.Callback callback;

        @Override
        protected void saveItem(NamedItem newItem) {
            String name = newItem.getName();
            // An empty name, or one that an existing root category already has, stores nothing and
            // keeps the dialog open.
            if (name.isEmpty()) {
                UiHelper.showToast(getActivity(), ActionInfoMessages.categoryRequiredInfo);
            } else if (ItemRepository.getInstance().findRootItemByName(name) != null) {
                UiHelper.showToast(getActivity(), ActionInfoMessages.duplicateItemInfo);
            } else {
                // The category is stored before the callback runs, so a callback that reloads the
                // root items, as ListMultiAddMultipleItemsPage does, finds it before selecting it.
                Category category = ItemRepository.getInstance().createItem(name);
                dismissDialog();
                callback.execute(category);
            }
        }
    }

    public static class LuggageNameDialog extends AddItemDialog {
        private BackgroundTaskRunner.Callback callback;
        private int listId;

        @Override
        protected void saveItem(NamedItem newItem) {
            if (listener.validateNew(newItem)) {
                // The tag is stored under listId before the callback runs, so a callback that
                // reloads that list's filter options finds the new name.
                AppRepository.getInstance().getHelper().addTag(listId, newItem.getName());
                dismissDialog();
                callback.execute(newItem.getName());
            } else {
                // The toast text comes from the listener's getName.
                UiHelper.showToast(getActivity(), listener.getName());
            }
        }
    }
}
