/*
 * Form page for creating or editing one catalog item, built on BaseEditItemPage. getInitialItem
 * picks the draft from the intent according to requestCode2, and an ItemEditor presenter shows it.
 * readItemFromForm reads the fields back into a new CatalogItem, and storeItem returns that item
 * to CatalogPage as the activity result. The category list is shared with the presenter and is
 * refilled when a category is created from the picker.
 */
package com.braverel.packteo.modules.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseEditItemPage;
import com.braverel.packteo.modules.item.ItemIntents;

import app.catalog.CatalogItem;
import app.catalog.ItemEditor;
import app.catalog.ItemValidator;

import app.common2.BaseEntry;
import app.common2.Category;

import app.repository.ItemRepository;

import app.ui.BackgroundTaskRunner;
import app.ui.ItemMappers;

import app.core.DataSource;
import contracts.TitledPage;

import dialogs.Dialogs;

import java.util.ArrayList;

public class CatalogAddItemPage extends BaseEditItemPage implements TitledPage {
    private ItemEditor presenter = null;
    /**
     * Category names handed to ItemEditor; onCategoryCreated refills this same list instance.
     */
    private ArrayList categories;

    @Override
    protected int getNavigationType() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.catalog_add_item_page;
    }

    @Override
    protected void bindListeners() {
        // The presenter must exist before loadItem, onInitEditor or readItemFromForm runs, as all
        // three dereference it.
        categories = ItemMappers.getNames(ItemRepository.getInstance().getRootItemsOrdered());

        presenter = new ItemEditor(this, categories, requestCode2);

        super.bindListeners();
    }

    @Override
    protected void loadItem() {
        presenter.setItem((CatalogItem) editedItem);
    }

    @Override
    protected DataSource readItemFromForm() {
        // Name and note are trimmed, the category is taken as is, and a fresh CatalogItem is
        // built, so the loaded item is not changed here.
        String name = presenter.getName().trim();
        String category = presenter.getCategory();
        String note = presenter.getNote().trim();
        int weight = presenter.getWeight();

        CatalogItem item = new CatalogItem(name, category);
        item.setNote(note);
        item.setWeight(weight);

        return item;
    }

    @Override
    protected ItemValidator createValidator() {
        return new ItemValidator();
    }

    @Override
    protected void onInitEditor() {
        CatalogItem catalogItem = (CatalogItem) editedItem;

        presenter.setCategory(catalogItem.getTag());
    }

    @Override
    protected DataSource getInitialItem() {
        CatalogItem item = null;
        Intent intent = getIntent();

        // 4002 loads the item to edit from the intent, 4001 starts an empty draft, and any other
        // code returns null.
        if (requestCode2 == 4002) {
            item = ItemIntents.draftForMode(intent, ItemIntents.ItemIntentMode.ITEM_TO_EDIT);

        } else if (requestCode2 == 4001) {
            // A missing extra gives PLACEHOLDER_ID; when no root item has the id, the tag stays as
            // emptyDraft left it.
            int parentId = (int) intent.getIntExtra("categoryId", ItemIntents.PLACEHOLDER_ID);
            item = ItemIntents.emptyDraft();

            // look for category
            BaseEntry parent = ItemRepository.getInstance().findRootItemById(parentId);
            if (parent != null) {
                item.setTag(parent.getName());
            }

            // initial name for creation
            String initialName = intent.getStringExtra("itemName");
            // Prefills the name only when the caller passed a non-empty one.
            if (initialName != null && !initialName.isEmpty()) {
                item.setName(initialName);
            }
        }

        return item;
    }

    @Override
    protected void storeItem(DataSource item) {
        // This local shadows the base field editedItem, so the form result, not the originally
        // loaded item, is sent back.
        CatalogItem editedItem = (CatalogItem) item;
        int responseCode = getEditResultCode();

        Intent intent = new Intent(this, CatalogPage.class);
        // Packed in EDIT_TO_LIST mode with the code from getEditResultCode; CatalogPage reads the
        // draft in onActivityResult by that code.
        ItemIntents.putDraft(intent, editedItem, ItemIntents.ItemIntentMode.EDIT_TO_LIST);
        setResult(responseCode, intent);
    }

    /**
     * Rebuilds the names from getItemsSorted and selects the new category, so the form shows it at
     * once.
     */
    public void onCategoryCreated(Category item) {
        categories.clear();

        categories.addAll(ItemMappers.getNames(ItemRepository.getInstance().getItemsSorted()));

        // mark selected item by default
        presenter.setCategory(item.getName());
    }

    @Override
    public void showCategoryPicker() {
        Dialogs.showCategoryPicker(this, new BackgroundTaskRunner.Callback() {
            @Override
            public void execute(Object result) {
                onCategoryCreated((Category) result);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Edit mode inflates its own menu and skips the base menu; otherwise the base class builds
        // it. Returns true in both cases.
        if (isEditMode()) {
            getMenuInflater().inflate(R.menu.catalog_edit_item_page_menu, menu);
        } else {
            super.onCreateOptionsMenu(menu);
        }

        return true;
    }
}
