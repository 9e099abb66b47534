/*
 * Mutable holder for a product being edited: the name is fixed at construction, and the other
 * fields are set through setters.
 */
package app.packing;

public class ProductDraft {

    private int count;
    private int price;
    private int sortKey;

    private String code;
    private String note;
    private String name;

    private int status;

    public ProductDraft(String name) {
        // The note starts empty and status at 0. count, price and sortKey default to 0, and code
        // to null, until they are set.
        this.name = name;
        this.note = "";
        status = 0;
    }

    public int getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    /**
     * name has no setter, so it stays what the constructor received.
     */
    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
