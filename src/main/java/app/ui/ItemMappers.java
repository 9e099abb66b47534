/*
 * Static converters that turn catalog names, categories, identified items and map keys into raw
 * ArrayLists for list and spinner UIs, plus a mapping from list content type to a short name.
 */
package app.ui;

import app.catalog.CatalogCategory;
import app.common2.Category;
import app.repository.ItemRepository;
import app.ui.category.NamedOrderedItem;

import com.braverel.packteo.modules.list.BaseSpinnerFragmentListPage;

import app.core.Identified;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class ItemMappers {

    /**
     * Returns null for any content type not named in the switch; a null argument throws
     * NullPointerException at the switch.
     */
    public static String contentTypeName(BaseSpinnerFragmentListPage.ContentType contentType) {
        String resultName = null;

        switch (contentType) {
            case CONTENT_TYPE_BAG:
                resultName = "bag";
                break;
            case CONTENT_TYPE_SHOPPING:
                resultName = "shop";
                break;
            case CONTENT_TYPE_TODO:
                resultName = "todo";
                break;
        }

        return resultName;
    }

    /**
     * Each name is looked up through the ItemRepository singleton to get its id, and each model is
     * created with false as its third argument.
     */
    public static ArrayList toItemModels(ArrayList<String> catalogItems) {
        ArrayList items = new ArrayList<>();

        for (String name : catalogItems) {
            int id = ItemRepository.getInstance().findRootItemByName(name).getId();
            CatalogCategory itemModel = new CatalogCategory(id, name, false);
            items.add(itemModel);
        }
        return items;
    }

    /**
     * Copies the id, name and order of each category unchanged; the list is not sorted here.
     */
    public static ArrayList toSortableItems(List<Category> categories) {
        ArrayList items = new ArrayList<>();

        for (Category category : categories) {
            int id = category.getId();
            String name = category.getName();
            int order = category.getOrder();
            NamedOrderedItem itemModel = new NamedOrderedItem(id, name, order);
            items.add(itemModel);
        }
        return items;
    }

    public static ArrayList getNames(List<Identified> namedItems) {
        ArrayList<String> names = new ArrayList<>();

        for (Identified item : namedItems) {
            names.add(item.getName());
        }
        return names;
    }

    /**
     * Key order follows HashMap iteration, which is neither sorted nor insertion-ordered.
     */
    public static ArrayList keysToList(HashMap items) {
        ArrayList events = new ArrayList<>(items.keySet());

        return events;
    }
}
