// Stand-in for androidx.appcompat.widget.SearchView: the framework SearchView, with a query listener that callers implement under the real or the one-letter names.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {

    /**
     * Callers implement either onQueryTextSubmit / onQueryTextChange or their one-letter names
     * a / b; the real names hand over to the one-letter ones unless overridden.
     */
    public interface OnQueryTextListener {
        default boolean onQueryTextSubmit(String query) {
            return a(query);
        }

        default boolean onQueryTextChange(String newText) {
            return b(newText);
        }

        default boolean a(String query) {
            return false;
        }

        default boolean b(String newText) {
            return false;
        }
    }

    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextListener(final OnQueryTextListener listener) {
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.onQueryTextChange(newText);
            }
        });
    }
}
