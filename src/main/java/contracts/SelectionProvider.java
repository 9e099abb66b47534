package contracts;

import java.util.ArrayList;

/**
 * Hands the items selected on one page to the page that changes them.
 */
public interface SelectionProvider {
    ArrayList getSelected();
}
