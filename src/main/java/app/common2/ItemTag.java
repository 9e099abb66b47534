package app.common2;

/**
 * One row of item_tag: links a built-in item to a tag.
 */
public class ItemTag {
    protected int itemId;
    protected int tagId;

    public ItemTag(int itemId, int tagId) {
        this.itemId = itemId;
        this.tagId = tagId;
    }

    public int getItemId() {
        return itemId;
    }

    public int getTagId() {
        return tagId;
    }
}
