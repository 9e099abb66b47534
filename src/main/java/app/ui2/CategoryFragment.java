/*
 * Shop list fragment that also reports a category name, kept across recreation under the
 * "categoryName" key. When restoring, saved state takes precedence over fragment arguments.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.CategoryOwner;

public class CategoryFragment extends ShopListFragment implements CategoryOwner {

    /**
     * Used only when neither saved state nor arguments supply a value.
     */
    private String categoryName = "Kategoria";

    public CategoryFragment() {
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    protected void restoreState(Bundle outState) {
        super.restoreState(outState);
        if (outState != null) {
            // getString returns null for a missing key, so a bundle without it sets the name to
            // null rather than keeping the default.
            categoryName = outState.getString("categoryName");
        } else {
            Bundle args = getArguments();
            if (args != null) {
                categoryName = args.getString("categoryName");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("categoryName", categoryName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reads the same key again after the view is restored; without saved state, the value from
        // restoreState stays.
        if (savedInstanceState != null) {
            categoryName = savedInstanceState.getString("categoryName");
        }
    }
}
