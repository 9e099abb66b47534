package category;

import app.common2.BaseEntry;
import app.repository.ItemRepository;

/**
 * Finds the visible category of a name, creating it when none has that name yet.
 */
public abstract class CategoryResolver {

    public static BaseEntry resolve(String name) {
        BaseEntry category = ItemRepository.getInstance().findRootItemByName(name);
        if (category == null) {
            category = ItemRepository.getInstance().createItem(name);
        }
        return category;
    }
}
