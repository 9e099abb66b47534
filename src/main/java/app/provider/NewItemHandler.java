/*
 * Handles quick-add entries for an item list backed by an ItemListController. It builds the
 * ItemModel and leaves validation and insertion to QuickAdderView, because isDuplicate always
 * returns false. The category comes from the list's parent id when there is one, and otherwise
 * from pendingName or a default root item. When the list key is set, it is copied onto the item as
 * its luggage.
 */
package app.provider;

import android.view.View;

import com.braverel.packteo.App;

import app.catalog.CatalogItem2;
import app.core.DataSource;
import app.model.Identified2;
import app.core.Identified;
import app.garritia.ItemListController;
import app.list.BaseItemList;
import app.list.NamedItem;
import app.list.TaggedItem;
import app.model.ItemModel;
import app.repository.ItemRepository;
import app.util.IconHelper;
import com.braverel.packteo.modules.item.ItemIntents;

public class NewItemHandler implements ItemEditView {
    private String pendingName = null;
    private QuickAdderView view;
    public NewItemHandler() {

    }
    public void bindItem(DataSource item) {
        setPendingName(((TaggedItem)item).getTag());
    }
    /**
     * Reads the view stored by showView, so showView must have run first.
     */
    public DataSource createItem(Identified item) {
        ItemModel Item = ItemIntents.modelFromStoredItem((CatalogItem2)item);
        BaseItemList dataSource = (ItemListController)view.dataSource.getEvents();
        if(dataSource.getKey()!=null) {
            Item.setLuggage(dataSource.getKey());
        }
        return Item;
    }
    public void showView(QuickAdderView view) {
        this.view = view;
        view.editButton.setVisibility(4);
        view.layout();
        view.editButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                String name = view.nameEditor.getText().toString();
                submit(name);
            }
            private void submit(String name){
                view.setSelectionEnabled(true);
                Identified2 selected = view.selectedItem;
                NamedItem item;
                // A picked suggestion is reused and renamed; otherwise the typed name is paired
                // with pendingName as the tag.
                if(selected!=null){
                    item = (NamedItem)createItem(selected);
                    item.setName(name);
                } else{
                    String tag = pendingName;
                    item = new ItemModel(name,tag);
                }

                view.listener.addItem(item);
            }
        });
    }
    public NamedItem readInput(QuickAdderView view) {
        BaseItemList dataSource = (ItemListController)view.dataSource.getEvents();
        String name = view.nameEditor.getText().toString();
        boolean autoEnabled = App.getInstance().getSettings().isAutoNameEnabled();
        Integer parentId = dataSource.getParentId();
        String category;
        // A parent id takes priority: with parent 5 the category is the name of root item 5
        // whatever pendingName holds, and pendingName is cleared.
        if(parentId!=null){
            category = ItemRepository.getInstance().findRootItemById(parentId).getName();
            setPendingName((String)null);
        } else{
            category = pendingName;
            // With no pending name, or with automatic naming off, the default root item's name is
            // used, or an empty string if that item does not exist.
            if(category == null || !autoEnabled){
                Integer defaultId = IconHelper.defaultIndex;
                category = ItemRepository.getInstance().findRootItemById(defaultId.intValue()) != null
                        ? ItemRepository.getInstance().findRootItemById(defaultId.intValue()).getName()
                        : "";
                setPendingName((String)null);
            }
        }
        ItemModel itemModel = new ItemModel(name,category);
        if(dataSource.getKey()!=null) {
            itemModel.setLuggage(dataSource.getKey());
        }
        return itemModel;
    }
    /**
     * Returning false makes QuickAdderView go on to validate and add the item itself.
     */
    public boolean isDuplicate(String name) {
        return false;
    }
    public boolean isValid() {
        return true;
    }
    public void onTextChanged(QuickAdderView view, String editable) {
        // Non-empty text shows the edit and clear buttons; empty text hides them and drops the
        // picked suggestion.
        if(editable.length() > 0) {
            view.editButton.setVisibility(View.VISIBLE);
            view.clearButton.setVisibility(View.VISIBLE);
        } else {
            view.editButton.setVisibility(View.INVISIBLE);
            view.clearButton.setVisibility(View.INVISIBLE);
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
