/*
 * A list or template record with optional start and end dates and a note. Validator accepts the
 * type "template" or "list", and each date either empty or as two digits, dash, two digits, dash,
 * four digits.
 */
package app.common2;

public class ShoppingList extends BaseEntry {
    protected String type;
    protected String dateStart;
    protected String dateEnd;
    protected String note;

    /**
     * Dates and note start as empty strings, which Validator accepts.
     */
    public ShoppingList(int listId, String listName, String listType) {
        super(listId, listName, 0);
        this.type = listType;
        this.dateStart = "";
        this.dateEnd = "";
        this.note = "";
    }

    public ShoppingList(int listId, String listName, String listType,
                        String listDateStart, String listDateEnd, int added) {
        super(listId, listName, added);
        this.type = listType;
        this.dateStart = listDateStart;
        this.dateEnd = listDateEnd;
        // Only the copy constructor and setNote ever set a note; the other constructors start it
        // empty.
        this.note = "";
    }

    /**
     * Dates stay null here; Validator's date check rejects null, unlike empty strings.
     */
    public ShoppingList(int listId, String listName, int added, String listType) {
        super(listId, listName, added);
        this.type = listType;
        this.note = "";
    }

    /**
     * Copies every field through the getters, including the note.
     */
    public ShoppingList(ShoppingList list) {
        super(list);
        this.type = list.getType();
        this.dateStart = list.getDateStart();
        this.dateEnd = list.getDateEnd();
        this.note = list.getNote();
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getNote() {
        return note;
    }

    public String getType() {
        return type;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
