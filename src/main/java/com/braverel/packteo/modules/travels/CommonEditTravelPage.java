/*
 * Hosts the add or edit screen for a travel, choosing layout, title and content from the inherited
 * request code and from the list id in the launching intent. In edit mode a two-tab pager supplies
 * the fragments; in add mode a single edit fragment is placed in a container. The submit menu
 * action asks the current fragment for its draft and validator, then saves and closes. Delete
 * confirms through a dialog and closes with a result. onCreate must read the intent before the
 * base class runs and bind the fragments after it.
 */
package com.braverel.packteo.modules.travels;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;
import com.braverel.packteo.definitions.classes.BaseEditPage;
import com.google.android.material.tabs.TabLayout;

import app.core.DataSource;
import app.core.ItemCallback;
import dialogs.DeleteConfirmDialog;
import app.helpers.DialogHelper;
import sharedtravel.SharedTravelEditFragment;
import app.ui.UiHelper;
import app.list.ItemValidator;

/**
 * Page for adding or editing a travel.
 */
public class CommonEditTravelPage extends BaseEditPage {

    /**
     * Id of the list being edited; stays -1 when the intent carries no "listId" extra.
     */
    protected int listId = -1;

    private TravelEditPagerAdapter pagerAdapter;
    private TravelEditFragment fragment;

    /**
     * savedInstanceState is not consulted; the id always comes from the intent, with the current
     * value as fallback.
     */
    private void readRequestCode(Bundle savedInstanceState) {

        listId = getIntent().getIntExtra("listId", listId);
    }

    /**
     * On confirmation the page closes with result code 2004 and an intent aimed at
     * BaseDrawerActivity; the item passed to the callback is ignored.
     */
    private void deleteList() {

        CommonEditTravelPage page = this;
        DeleteConfirmDialog dialog = new DeleteConfirmDialog();
        dialog.setItem(new ItemCallback() {
            @Override
            public void onResult(DataSource item) {
                Intent intent = new Intent(page, BaseDrawerActivity.class);
                setResult(2004, intent);
                finish();
            }
        });
        DialogHelper.getInstance().showDialog(dialog, this);
    }

    @Override
    protected int getLayoutId() {

        if (isEditMode()) {
            return R.layout.common_edit_travel_page;
        }

        return R.layout.common_add_travel_page;
    }

    protected void bindListeners() {

        // Edit mode builds a two-tab pager, while add mode adds one fragment directly, using the
        // shared variant for shared-list requests. Both paths pass listId and requestCode as
        // arguments, so the fragments work out their own mode from the same codes.
        if (isEditMode()) {
            TabLayout tabLayout = findViewById(R.id.travel_page_tab_layout);
            ViewPager pager = findViewById(R.id.travel_page_frag_container);
            pagerAdapter = new TravelEditPagerAdapter(this, this.getSupportFragmentManager(), listId, isSharedListRequest(), requestCode);
            pager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(pager);
        } else {
            if (isSharedListRequest()) {
                fragment = new SharedTravelEditFragment();
            } else {
                fragment = new app.stats.TravelEditFragment();
            }
            Bundle args = new Bundle();
            args.putInt("listId", listId);
            args.putInt("requestCode", requestCode);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().
                    p(R.id.fragment_container, fragment).
                    h();
        }
    }

    /**
     * In edit mode this is the first fragment the pager adapter has created, not a lookup by tab;
     * in add mode it is the one added in bindListeners. It must not be called before bindListeners
     * has run, because pagerAdapter or fragment is still unset until then.
     */
    public TravelEditFragment getCurrentFragment() {

        if (isEditMode()) {
            return (TravelEditFragment) pagerAdapter.getFragment(0);
        } else {
            return fragment;
        }
    }

    /**
     * Code 3002 counts as both edit and shared, 2002 as edit only, and 3001 as shared only.
     * TravelEditFragment repeats this edit check, so the two must change together.
     */
    public boolean isEditMode() {

        return requestCode == 3002 ||
                requestCode == 2002;
    }

    public boolean isSharedListRequest() {

        return requestCode == 3001 ||
                requestCode == 3002;
    }

    /**
     * validateEdit receives the loaded travel and the draft in edit mode; validateNew receives
     * only the draft otherwise. When the validator does not require a name, the page closes
     * without saving. Otherwise a passing draft is saved before the page closes, and a failing one
     * shows a toast with the validator's name text.
     */
    protected void submitTravel() {

        boolean entityAddedOrUpdated;
        TravelEditFragment currentFragment = getCurrentFragment();
        DataSource editEntity = currentFragment.getDraft();
        ItemValidator validator = currentFragment.getValidator();

        if (isEditMode()) {
            entityAddedOrUpdated = validator.validateEdit(currentFragment.getTravel(), editEntity);
        } else {
            entityAddedOrUpdated = validator.validateNew(editEntity);
        }

        if (validator.isNameRequired()) {
            if (entityAddedOrUpdated) {
                currentFragment.saveTravel(editEntity);
                finish();
            } else {
                UiHelper.showToast(this, validator.getName());
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        // Runs before super.onCreate so listId is already set while the base class's onCreate
        // runs; bindListeners comes after, when the layout's views can be looked up.
        readRequestCode(savedInstanceState);
        super.onCreate(savedInstanceState);
        bindListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.common_edit_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_action_cancel:
                onCancel();
                break;
            case R.id.menu_action_delete:
                deleteList();
                break;
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_action_submit:
                submitTravel();
                break;
            default:
                break;
        }
        // Every branch falls through to the base handler and returns its result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getPageTitle() {

        if (isEditMode()) {
            return getString(R.string.common_edit_page_title);
        }

        return getString(R.string.common_add_page_title);
    }

    @Override
    protected int getNavigationType() {

        // Only request code 2001 highlights a navigation entry; every other code returns 0.
        if (requestCode == 2001) {
            return R.id.main_nav_add_travel;
        }

        return 0;
    }

    @Override
    protected boolean shouldShowAds() {

        return true;
    }
}
