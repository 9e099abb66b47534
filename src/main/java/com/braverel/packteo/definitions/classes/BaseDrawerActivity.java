/*
 * Base activity that wraps each page's layout in a navigation drawer with toolbar, title and
 * banner ad, and maps drawer menu picks to page classes through Navigator. A subclass must call
 * setContentView(int) during onCreate, because that call builds the drawer frame, loads the ad and
 * sets up toolbar, drawer toggle and title, and later callbacks such as onPostCreate,
 * onBackPressed and onConfigurationChanged use the fields it fills. getNavigationType decides the
 * page mode and, on every onResume, the checked drawer item. AdManager loads, refreshes, pauses
 * and destroys the banner along the lifecycle.
 */
package com.braverel.packteo.definitions.classes;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.braverel.packteo.R;
import com.braverel.packteo.modules.about.AboutPage;
import com.braverel.packteo.modules.catalog.CatalogPage;
import com.braverel.packteo.modules.categories.CategoriesPage;
import com.braverel.packteo.modules.list.ActiveBagCategoryListPage;
import com.braverel.packteo.modules.list.ActiveBagListPage;
import com.braverel.packteo.modules.settings.main.MainSettingsPage;
import com.braverel.packteo.modules.templates.TemplatesPage;
import com.braverel.packteo.modules.travels.AddTravelPage;
import com.braverel.packteo.modules.travels.TravelsPage;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import app.helpers.AdManager;
import app.helpers.BillingWrapper;
import app.helpers.Constants;
import app.helpers.Navigator;
import app.garritia.AppSettings;
import app.ui.BackgroundTaskRunner;

public abstract class BaseDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private AdView adView;
    /**
     * Menu id of the drawer entry shown as checked, where 0 means none; onResume overwrites it
     * with getNavigationType().
     */
    protected int checkedItemId;
    private DrawerLayout drawerLayout;
    protected ActionBarDrawerToggle drawerToggle;
    private NavigationView navigationView;
    /**
     * This flag and refreshRequested are private and this class only sets them to true, so once
     * requested they stay set for this activity instance.
     */
    private boolean reloadRequested = false;
    private boolean adVisible = false;

	protected String title = null;
	private boolean refreshRequested = false;

	protected TextView titleView;
	protected Toolbar toolbar;
	protected DrawerLayout rootDrawerLayout;

    private void onAdConsentChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            updateAds();
        }
    }

    private void syncCheckedItem() {
        // Id 0 has no matching item, so the loop unchecks every top-level item in the menu
        // instead.
        if (this.checkedItemId != 0) {
            this.navigationView.setCheckedItem(this.checkedItemId);
        } else {
            Menu menu = this.navigationView.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setChecked(false);
            }
        }
    }

    private void setupDrawer() {
        // Setup the drawer
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Built with this.toolbar, so setupToolbar must run first; the toggle is also the drawer
        // listener and is kept for the lifecycle callbacks.
        ActionBarDrawerToggle drawerToggle2 = new ActionBarDrawerToggle(
                this,
                this.drawerLayout,
                this.toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );

		this.drawerLayout.setDrawerListener(drawerToggle2);
        this.drawerToggle = drawerToggle2;
        this.drawerToggle.f(false);
        this.drawerToggle.i();
        // Clicks on the toggle's listener go to onBackPressed, which checks the drawer with C
        // before finishing or going back.
        this.drawerToggle.h(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseDrawerActivity.this.onBackPressed();
            }
        });

		// Init the drawer menu
		this.navigationView = (NavigationView) findViewById(R.id.main_nav_view);
		this.navigationView.setNavigationItemSelectedListener(this);

		// With the base definitions, isTopLevelPage and isDrawerLockedMode both mean
		// getNavigationType() == 0: type 0 skips f(true) and locks the drawer closed, while any
		// non-zero type calls f(true) and leaves the drawer unlocked.
		if (!isTopLevelPage()) {
			drawerToggle2.f(true);
		}

		if (isDrawerLockedMode()) {
			this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		}
	}

	private void setupTitle() {
		this.titleView = getTitleView();

		String title = getPageTitle();

		if (this.titleView != null && title != null) {
			this.titleView.setText(title);
		}
	}

	private TextView getTitleView() {
		// Looked up once and cached; a layout without common_page_title_view leaves it null, which
		// setupTitle and setPageTitle both tolerate.
		if (this.titleView == null) {
			this.titleView = (TextView) findViewById(R.id.common_page_title_view);
		}

		return titleView;
	}

	protected boolean isDrawerLockedMode() {
        return !usesCustomNavigation();
    }

    public boolean usesCustomNavigation() {
        return getNavigationType() != 0;
    }

    public boolean isTopLevelPage() {
        return getNavigationType() == 0;
    }

    protected abstract int getNavigationType();

	public abstract String getPageTitle();

    protected void setupToolbar() {
        this.toolbar = createToolbar();
        setSupportActionBar(this.toolbar);
        // r is called with true and then again with isTopLevelPage()'s result, so the last call
        // decides; e.g. navigation type 2 ends with r(false).
        getSupportActionBar().w(null);
        getSupportActionBar().r(true);
        getSupportActionBar().s(true);
        if (!isTopLevelPage()) {
            getSupportActionBar().r(false);
        } else {
            getSupportActionBar().r(true);
        }
    }

    protected Toolbar createToolbar() {
        return this.rootDrawerLayout.findViewById(R.id.common_toolbar);
    }

    /**
     * The first successful call shows the banner and later calls only refresh it. If loadBanner
     * returns false, adVisible stays false and the next call tries to show it again.
     */
    protected void updateAds() {
        if (shouldShowAds()) {
            if (!this.adVisible) {
                this.adVisible = AdManager.loadBanner(this, this.adView);
            } else {
                AdManager.refreshBanner(this, this.adView);
            }
        }
    }

    protected boolean shouldShowAds() {
        return true;
    }

    public boolean isReloadRequested() {
        return this.reloadRequested;
    }

    public void requestReload() {
        this.reloadRequested = true;
    }
    public boolean isRefreshRequested() { return this.refreshRequested; }

    public void requestRefresh() {
        this.refreshRequested = true;
    }

    public boolean isMainActivity() {
        return getClass() == Constants.startPageClass;
    }

    public void setPageTitle(String text) {
        if (this.titleView != null) {
            this.titleView.setText(text);
            this.title = text;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // super.onActivityResult runs only when the billing wrapper returns true for this result.
        if (BillingWrapper.getInstance().onActivityResult2(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Checks the drawer's start edge with C first; only when that returns false does back
        // either finish the start page or use the default handling.
        if (this.drawerLayout.C((int) GravityCompat.START)) {
            this.drawerLayout.d((int) GravityCompat.START);
        } else if (isMainActivity()) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.drawerToggle.b(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state wins over the launching intent's checkedDrawerItemId extra; when neither
        // has the key, the current value (0 by default) is kept.
        if (savedInstanceState != null) {
            this.checkedItemId = savedInstanceState.getInt("checkedDrawerItemId", this.checkedItemId);
        } else {
            this.checkedItemId = getIntent().getIntExtra("checkedDrawerItemId", this.checkedItemId);
        }
    }

    @Override
    protected void onDestroy() {
        AdManager.destroyBanner(this, this.adView);
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        boolean changed = false;
        int id = item.getItemId();
        Navigator nav = Navigator.getInstance();

        // Picking the already checked entry navigates nowhere and returns false; the drawer still
        // gets the d call below.
        if (id != this.checkedItemId) {
            if (id == R.id.main_nav_active_travel) {
                // The active-travel entry opens the category-grouped list or the flat list
                // depending on the isCategoryGroup setting.
                changed = nav.navigateTo(this, AppSettings.getInstance(this).isCategoryGroup() ? ActiveBagCategoryListPage.class : ActiveBagListPage.class, id);
            } else if (id == R.id.main_nav_add_travel) {
                changed = nav.navigateTo(this, AddTravelPage.class, id);
            } else if (id == R.id.main_nav_travels) {
                changed = nav.navigateTo(this, TravelsPage.class, id);
            } else if (id == R.id.main_nav_templates) {
				changed = nav.navigateTo(this, TemplatesPage.class, id);
			} else if (id == R.id.main_nav_catalog) {
                changed = nav.navigateTo(this, CatalogPage.class, id);
            } else if (id == R.id.main_nav_categories) {
                changed = nav.navigateTo(this, CategoriesPage.class, id);
            } else if (id == R.id.main_nav_settings) {
                changed = nav.navigateTo(this, MainSettingsPage.class, id);
            } else if (id == R.id.main_nav_about) {
                changed = nav.navigateTo(this, AboutPage.class, id);
            } else {
                // Ids without a mapped page still go to Navigator with a null class; its return
                // value decides whether the id becomes checked.
                changed = nav.navigateTo(this, null, id);
            }

            if (changed) {
                this.checkedItemId = id;
            }
        }

		this.drawerLayout.d((int) GravityCompat.START);

		return changed;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (this.drawerToggle.c(item)) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		AdManager.pauseBanner(this, this.adView);
		super.onPause();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		this.drawerToggle.i();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		return true;
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		BackgroundTaskRunner.Callback callback = obj -> onAdConsentChanged(obj);
		BillingWrapper.getInstance().onResume2(this, callback);

		super.onResume();

		// Overwrites the id restored in onCreate, so the checked entry follows
		// getNavigationType(); e.g. a page returning 0 ends with no entry checked.
		this.checkedItemId = getNavigationType();
		syncCheckedItem();
		updateAds();
	}

	@Override
	public void setContentView(int layoutResID) {
		// Wrap the content with the drawer
		this.rootDrawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_main_drawer, null);
		FrameLayout frame = this.rootDrawerLayout.findViewById(R.id.layout_frame);
		getLayoutInflater().inflate(layoutResID, frame, true);
		super.setContentView(this.rootDrawerLayout);

		this.adView = findViewById(R.id.adView);

		if (shouldShowAds()) {
			this.adVisible = AdManager.loadBanner(this, this.adView);
		}

		// Order matters: setupToolbar reads rootDrawerLayout, setupDrawer hands the toolbar to the
		// toggle, and setupTitle looks up views in the content just set.
		setupToolbar();
		setupDrawer();
		setupTitle();
	}
}
