/*
 * Marks a row as a section header; isHeader returns true.
 */
package app.list;

public class HeaderItem extends ListItem {

    @Override
    public boolean isHeader() {
        return true;
    }

    public HeaderItem(int id, String name) {
        super(id, name);
    }

}
