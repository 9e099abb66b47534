// Stand-in for androidx.appcompat.widget.PopupMenu: the framework PopupMenu, with its getMenu, getMenuInflater and show also under their one-letter names.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public class PopupMenu extends android.widget.PopupMenu {

    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    /**
     * getMenu under its one-letter name.
     */
    public Menu a() {
        return getMenu();
    }

    /**
     * getMenuInflater under its one-letter name.
     */
    public MenuInflater b() {
        return getMenuInflater();
    }

    /**
     * show under its one-letter name.
     */
    public void d() {
        show();
    }
}
