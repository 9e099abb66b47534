/*
 * Supplies the two tabs of the travel edit page: a general tab, whose fragment type depends on
 * firstTabVariant, and a luggage tab. Each fragment it creates gets listId and requestCode as
 * arguments. Each is also recorded in creation order, so the page can reach it later through
 * getFragment.
 */
package com.braverel.packteo.modules.travels;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a0_2;

import com.braverel.packteo.R;

import java.util.ArrayList;
import java.util.List;

import app.garritia.LuggageEditFragment;
import sharedtravel.SharedTravelEditFragment;

/**
 * Adapter for creating and using Tabs in Edit/Add page.
 */
class TravelEditPagerAdapter extends a0_2 {

    /**
     * Appended on every getItem call, so indices follow creation order rather than tab position,
     * and a repeated call for the same tab adds another entry.
     */
    private List fragments = new ArrayList();
    private final Activity activity;
    private final boolean firstTabVariant;
    private final int listId;
    private final int requestCode;

    public TravelEditPagerAdapter(Activity activity, FragmentManager fm, int listId, boolean firstTabVariant, int requestCode) {

        super(fm);
        this.activity = activity;
        this.firstTabVariant = firstTabVariant;
        this.listId = listId;
        this.requestCode = requestCode;
    }

    @Override
    public int getCount() {

        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                // Titles are upper-cased with the default locale.
                return activity.getString(R.string.travel_edit_page__tab_general_title).toUpperCase();
            case 1:
                return activity.getString(R.string.travel_edit_page__tab_luggage_title).toUpperCase();
            default:
                return "";
        }
    }

    @Override
    public Fragment getItem(final int position) {

        // Positions other than 0 and 1 leave result null, and no arguments are set; the null is
        // still recorded in fragments.
        Fragment result = null;
        switch (position) {
            case 0:
                result = firstTabVariant ? new SharedTravelEditFragment() : new app.stats.TravelEditFragment();
                break;
            case 1:
                result = new LuggageEditFragment();
                break;
        }

        if (result != null) {
            Bundle args = new Bundle();
            args.putInt("listId", listId);
            args.putInt("requestCode", requestCode);
            result.setArguments(args);
        }
        fragments.add(result);

        return result;
    }

    public Fragment getFragment(int position) {

        return (Fragment) fragments.get(position);
    }
}
