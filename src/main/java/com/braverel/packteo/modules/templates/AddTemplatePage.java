/*
 * Editor page for a template list. It reuses the travel editor base but keeps only the name, so
 * templates are read and stored as TravelData with empty start and end dates. A new template is
 * saved through ItemStore, and the page then opens the category list for the returned id. In edit
 * mode the repository entry for listId is updated, and the edited data is returned to the calling
 * activity in a result intent.
 */
package com.braverel.packteo.modules.templates;

import android.content.Intent;
import android.os.Bundle;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;
import com.braverel.packteo.modules.travels.BaseEditListPage;

import app.data.AppRepository;

import app.helpers.Navigator;

import app.common.TravelIntentHelper;

import app.core.DataSource;

import app.common2.ShoppingList;

import app.garritia.ItemStore;

import templatelist.TemplateSourceProvider;

import app.stats.TravelData;

import app.ui.UiHelper;

import app.list.ItemValidator;

public class AddTemplatePage extends BaseEditListPage {

    @Override
    protected int getLayoutId() {
        return R.layout.add_template_page;
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
    }

    @Override
    protected void loadItem() {
        TravelData travel = (TravelData) editedItem;
        String name = travel.getName();
        String startDate = travel.getStartDate();
        String endDate = travel.getEndDate();
        nameEditor.setText(name);
        // Puts the cursor after the loaded name.
        nameEditor.setSelection(name.length());
    }

    @Override
    protected DataSource readItemFromForm() {
        String name = nameEditor.getText().toString();
        String startDate = "";
        String endDate = "";
        TravelData result = new TravelData(name, startDate, endDate);
        return result;
    }

    @Override
    protected ItemValidator createValidator() {
        return TemplateSourceProvider.defaultValidator();
    }

    /**
     * A listId above zero means an existing list is being edited. Otherwise, or when the
     * repository has no such list, the form starts from empty strings.
     */
    @Override
    protected DataSource getInitialItem() {
        ShoppingList list = null;
        if (listId > 0) {
            list = AppRepository.getInstance().getListById(listId);
        }
        String name = "";
        String startDate = "";
        String endDate = "";
        if (list != null) {
            name = list.getName();
            startDate = list.getDateStart();
            endDate = list.getDateEnd();
        }
        return new TravelData(name, startDate, endDate);
    }

    @Override
    protected void storeItem(final DataSource item) {
        TravelData travel = (TravelData) item;
        String newName = travel.getName();
        // New templates are saved by name only; the dates from the form are not stored.
        if (!isEditMode()) {
            int id = ItemStore.saveList(newName, null);
            openListPage(id);
        } else {
            // The result intent targets the calling activity's class. If that class can't be
            // loaded, it falls back to BaseDrawerActivity.
            Class<?> parentClass = null;
            try {
                parentClass = Class.forName(getCallingActivity().getClassName());
            } catch (ClassNotFoundException ex) {
                // falls back to BaseDrawerActivity below
            }

            AppRepository rep = AppRepository.getInstance();
            rep.getHelper().updateFromBag(this.listId, travel);
            if (parentClass == null) {
                parentClass = BaseDrawerActivity.class;
            }

            final Intent intent = new Intent(this, parentClass);
            TravelIntentHelper.writeTravel(intent, travel);
            setResult(15, intent);
        }
    }

    @Override
    protected void deleteItem() {
        // Called by the base class's delete confirmation, which then sets the result and finishes.
        ItemStore.clearTemplates(listId);
    }

    protected void openListPage(final int listIdValue) {
        Navigator.getInstance().openCategoryList(this, listIdValue);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiHelper.setDefaultMaxLength(nameEditor);
    }
}
