/*
 * Shows list content in a single fragment container and replaces it whenever a spinner entry is
 * chosen. It creates a to-do, shopping or bag fragment to match the entry's content type. Each
 * fragment gets the list model settings, plus listId, the page title and the spinner item name as
 * arguments. A spinner refresh recreates the list content, and an activity result of 1002 reloads
 * the categories. Each resume asks AdManager to show an interstitial.
 */
package com.braverel.packteo.modules.list;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.braverel.packteo.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.contract.ListEvents;
import app.core.SpinnerHost;

import app.helpers.AdManager;

import app.garritia.BagListPage;
import app.list.BaseListFragment;

import app.ui2.ShopListFragment;

import app.todo.TodoFragment;

public class SpinnerFragmentListPage extends BaseSpinnerFragmentListPage implements SpinnerHost {


    @Override
    protected int getNavigationType() {
        return 0;
    }

    @Override
    public int getContentLayout() {
        return R.layout.list_fragment_spinner_page;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readListId(savedInstanceState);
        super.onCreate(savedInstanceState);
    }


    private void readListId(Bundle savedInstanceState) {
    }


    @Override
    public void onSpinnerRefreshed() {
        // RECREATE mode rebuilds the content after the spinner data changes.
        getEvents().refresh(ListEvents.RecreateMode.RECREATE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1002 reloads the categories; any other result goes to the base handler
        // alone.
        if (resultCode == 1002) {
            refreshCategories();
        }
    }



    // call this one for fragments
    @Override
    public void onSpinnerItemSelected(int position) {
        SpinnerOption option = (SpinnerOption) spinnerOptions.get(position);
        // Options that have a parent pass their trimmed label as the spinner item name; options
        // without one pass null.
        showContentFragment(option.getContentType(), option.hasParent() ? option.getTrimmedLabel() : null);
    }


    private void showContentFragment(ContentType contentType, String spinnerItemName) {
        BaseListFragment fragment = null;
        switch (contentType) {
            case CONTENT_TYPE_TODO:
                fragment = new TodoFragment();
                break;
            case CONTENT_TYPE_SHOPPING:
                fragment = new ShopListFragment();
                break;
            case CONTENT_TYPE_BAG:
                fragment = new BagListPage();
                break;
        }
        // Each new fragment gets the settings from getListModel before it is attached.
        fragment.setSettings(getListModel());
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putInt("listId", listId);
        args.putString("pageTitle", getPageTitle());
        args.putString("spinnerItemName", spinnerItemName);
        fragment.setArguments(args);
        // commit throws IllegalStateException when it is called after the activity state is saved.
        // The catch records the page and the destination class in Crashlytics, then commits again
        // allowing state loss.
        try {
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().setCustomKey("current page", getPageTitle());
            String fragmentClassName = fragment.getClass().getName();
            FirebaseCrashlytics.getInstance().setCustomKey("destination class", fragmentClassName);
            // a new transaction is needed for the retry
            int committed = fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss();
            // commitAllowingStateLoss returns a back stack entry id, or a negative number when the
            // transaction was not added to the back stack, as is the case here.
            FirebaseCrashlytics.getInstance().setCustomKey("commitAllowingStateLoss result", committed);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including each return from another activity.
        AdManager.showInterstitial(this);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

}
