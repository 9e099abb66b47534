package app.ui;

import android.content.res.Resources;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import app.helpers.Constants;

/**
 * Texts built from a few values: titles with counts, copy and move results, share subjects.
 */
public abstract class TextUtils2 {

    /**
     * The text with the count in brackets, e.g. "Catalog (3)". A count of 0 leaves the text as is.
     */
    public static String appendCount(String text, int count) {
        if (count > 0) {
            return text + " (" + count + ")";
        }
        return text;
    }

    /**
     * Title of the section that holds the checked items of a "bag", "shop" or "todo" list.
     */
    public static String categoryTitle(String listType) {
        Resources resources = App.getContext().getResources();
        if (listType.equals("bag")) {
            return resources.getString(R.string.list_section_checked_bag);
        } else if (listType.equals("shop")) {
            return resources.getString(R.string.list_section_checked_shop);
        }
        return resources.getString(R.string.list_section_checked_todo);
    }

    public static String formatCopyMessage(int count, String listName, boolean withListName) {
        Resources resources = App.getContext().getResources();
        if (withListName) {
            return resources.getString(R.string.ACTION_INFO_ITEMS_COPIED_TO, count, listName);
        }
        return resources.getString(R.string.ACTION_INFO_ITEMS_COPIED, count);
    }

    public static String formatMoveMessage(int count, String listName, boolean withListName) {
        Resources resources = App.getContext().getResources();
        if (withListName) {
            return resources.getString(R.string.ACTION_INFO_ITEMS_MOVED_TO, count, listName);
        }
        return resources.getString(R.string.ACTION_INFO_ITEMS_MOVED, count);
    }

    /**
     * Subject of a shared list: the app name and the list title.
     */
    public static String formatSubject(String title) {
        return Constants.appName + ": " + title;
    }

    /**
     * Shown in place of a value that is missing, e.g. a date that cannot be read.
     */
    public static String placeholder() {
        return "?";
    }
}
