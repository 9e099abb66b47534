/*
 * Handles quick-add entries for a catalog list. A submitted name is matched exactly against the
 * catalog. An existing item gets incrementItem and is inserted as a draft; a new one is built by
 * readInput, validated, added and then incremented the same way. pendingName carries the tag of
 * the last bound item and becomes the category of the next entry when automatic naming is enabled.
 * showView must run first, since isDuplicate reads the view it stores.
 */
package app.provider;

import android.view.View;

import com.braverel.packteo.App;

import app.catalog.CatalogItem;
import app.catalog.CatalogItem2;
import app.catalog.CatalogList;
import app.core.DataSource;
import app.model.Identified2;
import app.core.Identified;
import app.list.ItemValidator;
import app.list.NamedItem;
import app.list.TaggedItem;
import app.model.ItemModel;
import app.repository.ItemRepository;
import app.ui.UiHelper;
import app.util.IconHelper;
import com.braverel.packteo.modules.item.ItemIntents;

import java.util.Iterator;
import java.util.List;

public class NameEntryHandler implements ItemEditView {
    private String pendingName = null;
    private QuickAdderView view;

    public NameEntryHandler() {
    }

    /**
     * Case-sensitive exact match on the name; returns the first hit, or null.
     */
    private CatalogItem2 findItemByName(String name, List items) {
        Iterator iterator = items.iterator();
        while(iterator.hasNext()) {
            CatalogItem2 item = (CatalogItem2)iterator.next();
            if(name.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }
    public void bindItem(DataSource item) {
        setPendingName(((TaggedItem)item).getTag());
    }
    public DataSource createItem(Identified item) {
        return ItemIntents.draftFromStoredItem((CatalogItem2)item);
    }
    public void showView(QuickAdderView view) {
        this.view = view;
        // The edit button starts invisible; onTextChanged shows it once text is typed.
        view.editButton.setVisibility(4);
        view.layout();
        view.editButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String name = view.nameEditor.getText().toString();
                submit(name);
            }

            private void submit(String s) {
                view.setSelectionEnabled(true);
                Identified2 data = view.selectedItem;
                NamedItem item;
                // A picked suggestion is copied as a draft and renamed to the typed text;
                // otherwise a new ItemModel pairs the text with pendingName.
                if(data!=null){
                    item = (NamedItem)createItem(data);
                    item.setName(s);
                }
                else{
                    item = new ItemModel(s,pendingName);
                }
               view.listener.addItem(item);
            }
        });
    }
    /**
     * Always returns true, so QuickAdderView.submitName stops right after this call and all adding
     * happens here.
     */
    public boolean isDuplicate(String name){
        CatalogList catalog = (CatalogList) view.dataSource.getEvents();
        CatalogItem2 existing = findItemByName(name,catalog.getItems());
        if(existing!=null){
            catalog.getAdapter().incrementItem(existing);
            view.reset();
            // Integer.MIN_VALUE is passed as the index for an entry that already existed.
            view.listener.insertItem(ItemIntents.draftFromStoredItem(existing),Integer.MIN_VALUE);
        } else {
            NamedItem newItem = readInput(view);
            ItemValidator validator = catalog.getValidator();

            if(validator.validateNew(newItem)){
                // The entry is added to the catalog; its row index is taken before bindItem and reset.
                int index = catalog.addItem(newItem);
                bindItem(newItem);
                view.reset();

                // The stored copy is looked up again by name so that its sort order can be reset
                // to 0 and its count incremented.
                CatalogItem2 stored = findItemByName(name,catalog.getItems());
                stored.setSortOrder(0);
                catalog.getAdapter().incrementItem(stored);
                view.listener.insertItem(newItem,index);
            } else {
                String message = validator.getName();
                UiHelper.showToast(view.activity,message);
            }
        }
        return true;
    }
    public boolean isValid() {
        return true;
    }
    public NamedItem readInput(QuickAdderView adder){
        String name = adder.nameEditor.getText().toString();
        boolean autoEnabled = App.getInstance().getSettings().isAutoNameEnabled();
        String category = this.pendingName;
        // Falls back to the name of the root item whose id is IconHelper.defaultIndex, or an empty
        // string when no such item exists, and clears pendingName.
        if(category==null || !autoEnabled){
            Integer defaultId = IconHelper.defaultIndex;
            category = ItemRepository.getInstance().findRootItemById(defaultId.intValue()) != null
                    ? ItemRepository.getInstance().findRootItemById(defaultId.intValue()).getName()
                    : "";
            this.setPendingName((String)null);
        }
        return new CatalogItem(name,category);
    }
    public void onTextChanged(QuickAdderView view, String editable) {
        if(editable.length() > 0) {
            view.editButton.setVisibility(View.VISIBLE);
            view.clearButton.setVisibility(View.VISIBLE);
        } else {
            view.editButton.setVisibility(View.INVISIBLE);
            view.clearButton.setVisibility(View.INVISIBLE);
            // Clearing the field also drops any picked suggestion, so the next submit builds a
            // fresh item.
            view.selectedItem = null;
        }
    }
    public void setPendingName(String name) {
        pendingName = name;
    }
    public void reset() {
        this.setPendingName((String)null);
    }

}
