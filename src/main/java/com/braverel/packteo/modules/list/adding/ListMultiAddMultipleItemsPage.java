package com.braverel.packteo.modules.list.adding;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;
import com.braverel.packteo.modules.item.ItemIntents;
import com.braverel.packteo.modules.list.classes.BaseMultiAddPage;

import java.util.ArrayList;
import java.util.List;

import app.common.ActionInfoMessages;
import app.common2.BaseEntry;
import app.common2.Category;
import app.listedit.MultiItemAddForm;
import app.model.ItemModel;
import app.repository.ItemRepository;
import app.ui.BackgroundTaskRunner;
import app.ui.ItemMappers;
import app.ui.UiHelper;
import contracts.ActionModeListener;
import contracts.TitledPage;
import dialogs.Dialogs;

/**
 * Adds several items at once: names one per line, with one category and one luggage for all of
 * them. They go back to the list page in one model with result code 6002, which splits the names.
 */
public class ListMultiAddMultipleItemsPage extends BaseMultiAddPage implements TitledPage, ActionModeListener {

    private int listId;
    private int categoryId = -1;
    private boolean isTemplate;
    private String spinnerItemName;

    private ArrayList categories;
    private List luggage;
    private MultiItemAddForm form;

    /**
     * A missing categoryId leaves -1, which no root category has.
     */
    private void loadIntentExtras() {
        Intent intent = getIntent();
        listId = intent.getIntExtra("listId", listId);
        categoryId = intent.getIntExtra("categoryId", categoryId);
        isTemplate = intent.getBooleanExtra("isTemplate", isTemplate);
        spinnerItemName = intent.getStringExtra("spinnerItemName");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        loadIntentExtras();
        super.onCreate(savedInstanceState);

        // The form keeps these list objects, so the pickers below refill them in place.
        categories = ItemMappers.getNames(ItemRepository.getInstance().getRootItemsOrdered());
        luggage = ItemRepository.getInstance().getFilterOptions(listId, true);
        // Templates have no shopping list, so their form leaves out the shop option.
        form = new MultiItemAddForm(this, categories, luggage, isTemplate);

        BaseEntry category = ItemRepository.getInstance().findRootItemById(categoryId);
        if (category != null) {
            form.setNames(category.getName());
        }
        form.setCategory(spinnerItemName);
    }

    /**
     * Sends the names as typed; without any name the page stays open.
     */
    private void submitItems() {
        String names = form.getNamesText();
        if (names.trim().isEmpty()) {
            UiHelper.showToast(this, ActionInfoMessages.itemNameRequiredInfo);
            return;
        }
        ItemModel model = new ItemModel(names, form.getNames());
        model.setLuggage(form.getCategory());
        model.setShop(form.isShopChecked());

        Intent intent = new Intent(this, BaseDrawerActivity.class);
        ItemIntents.putModel(intent, model, ItemIntents.ItemIntentMode.ADDING_MULTIPLE_TO_LIST);
        setResult(6002, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_submit) {
            submitItems();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showCategoryPicker() {
        Dialogs.showCategoryPicker(this, new BackgroundTaskRunner.Callback() {
            @Override
            public void execute(Object result) {
                categories.clear();
                categories.addAll(ItemMappers.getNames(ItemRepository.getInstance().getRootItemsOrdered()));
                form.setNames(((Category) result).getName());
            }
        });
    }

    @Override
    public void showLuggagePicker() {
        Dialogs.showLuggagePicker(this, listId, luggage, new BackgroundTaskRunner.Callback() {
            @Override
            public void execute(Object result) {
                luggage.clear();
                luggage.addAll(ItemRepository.getInstance().getFilterOptions(listId, true));
                form.setCategory((String) result);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_add_multiple_items_page;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.common_add_page_title);
    }

    @Override
    protected int getNavigationType() {
        return 0;
    }
}
