package com.braverel.packteo.modules.list.category;

import android.os.Bundle;

import com.braverel.packteo.R;
import com.braverel.packteo.modules.list.SpinnerFragmentListPage;

import app.ui.category.CategoryFragment;

/**
 * The list page that Navigator opens: the spinner page, which can also show the lists of one
 * category, one page per category, starting at the category whose header was tapped.
 */
public class CommonSpinnerFragmentListPage extends SpinnerFragmentListPage {

    /**
     * Called through Navigator.sendSpinnerResult when a group header is tapped. index is the id
     * of the tapped category, groupMode the list type of the fragment that sent it, and
     * spinnerItemName the spinner entry it showed.
     */
    public void selectEntry(int index, String groupMode, String spinnerItemName) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putInt("listId", listId);
        args.putInt("categoryId", index);
        args.putString("listType", groupMode);
        args.putString("pageTitle", getPageTitle());
        args.putString("spinnerItemName", spinnerItemName);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
