/*
 * Drawer page whose toolbar holds a spinner of sub-pages: the spinner is found and filled after
 * the layout is set, and choosing a new position calls onPageSelected. selectedPosition remembers
 * the last handled position, so selecting the same entry again does nothing.
 */
package com.braverel.packteo.definitions.classes;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.braverel.packteo.R;

import app.ui.ListViews;

import java.util.ArrayList;

public abstract class BaseSpinnerNavigationPage extends BaseDrawerActivity {
    protected Spinner spinner = null;
	protected int selectedPosition = -1;

	private void setupSpinner(String title) {
        ArrayList spinnerItems = getSpinnerItems();
        ListViews.setupToolbarSpinner(this, this.spinner, title, spinnerItems);
        this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView adapterView, View view, int position, long j) {
				// E.g. with selectedPosition 1, picking position 1 again is ignored, while
				// position 3 calls onPageSelected(3) and then stores 3.
				if (position != BaseSpinnerNavigationPage.this.selectedPosition) {
					BaseSpinnerNavigationPage.this.onPageSelected(position);
					BaseSpinnerNavigationPage.this.selectedPosition = position;
				}
			}
        });
        this.spinner.setSelection(this.selectedPosition);
    }

    private void initSpinner() {
        this.spinner = (Spinner) findViewById(R.id.toolbar_spinner);
        if (this.spinner != null) {
            setupSpinner(getPageTitle());
        }
    }

    protected abstract void onPageSelected(int position);

	protected abstract ArrayList getSpinnerItems();

	@Override
	public void setPageTitle(String title) {
		setupSpinner(title);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initSpinner();
    }
}
