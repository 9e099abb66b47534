// Stand-in for com.google.android.material.navigation.NavigationView: shows the menu named by its "menu" attribute as a list of rows and reports the tapped item to its listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.android.internal.view.menu.MenuItemImpl;
import com.android.internal.view.menu.MenuPresenter;
import com.android.internal.view.menu.MenuView;
import com.android.internal.view.menu.SubMenuBuilder;

/**
 * The menu is a framework MenuBuilder; the rows are built again whenever its items change, so a
 * checked or hidden item shows at once. A sub-menu shows as a heading followed by its items.
 */
public class NavigationView extends FrameLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /**
     * A flat translucent black marks the checked row, whereas the library view draws its item
     * background and tints the text and icon by checked state.
     */
    private static final int CHECKED_BACKGROUND = 0x1F000000;

    private final MenuBuilder menu;
    private final LinearLayout rows;
    /**
     * The menu holds its presenters only weakly, so the view keeps this one.
     */
    private final RowsPresenter presenter = new RowsPresenter();
    private OnNavigationItemSelectedListener listener;
    private MenuItem checkedItem;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
            setBackgroundColor(a.getColor(0, 0xFFFFFFFF));
            a.recycle();
        }

        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(0, dp(8), 0, dp(8));
        scroll.addView(rows, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        menu = new MenuBuilder(context);
        // Only the menu attribute is read, so header layouts and the item colour attributes that
        // the library view honours are ignored here.
        int menuRes = menuAttribute(attrs);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        menu.addMenuPresenter(presenter);
        buildRows();
    }

    /**
     * The resource given in the layout as app:menu (an attribute the app declares).
     */
    private static int menuAttribute(AttributeSet attrs) {
        if (attrs == null) {
            return 0;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener itemListener) {
        listener = itemListener;
    }

    public Menu getMenu() {
        return menu;
    }

    /**
     * Checks the item with this id; the item checked before is unchecked.
     */
    public void setCheckedItem(int id) {
        MenuItem item = menu.findItem(id);
        if (item == null) {
            return;
        }
        // Items of a single-choice group uncheck each other; others are unchecked here.
        if (checkedItem != null && checkedItem != item && checkedItem.isChecked()
                && !((MenuItemImpl) checkedItem).isExclusiveCheckable()) {
            checkedItem.setChecked(false);
        }
        checkedItem = item;
        item.setCheckable(true);
        item.setChecked(true);
        buildRows();
    }

    private void onRowTapped(MenuItem item) {
        if (listener != null && listener.onNavigationItemSelected(item)) {
            setCheckedItem(item.getItemId());
        }
    }

    private void buildRows() {
        rows.removeAllViews();
        addRows(menu);
    }

    private void addRows(Menu source) {
        // Groups follow one another with no separator, while the library view draws a divider
        // between groups.
        for (int i = 0; i < source.size(); i++) {
            MenuItem item = source.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            if (item.hasSubMenu()) {
                rows.addView(heading(item.getTitle()));
                addRows(item.getSubMenu());
            } else {
                rows.addView(row(item));
            }
        }
    }

    private TextView heading(CharSequence title) {
        TextView view = new TextView(getContext());
        view.setText(title);
        view.setAlpha(0.6f);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setPadding(dp(16), dp(16), dp(16), dp(8));
        return view;
    }

    private TextView row(final MenuItem item) {
        TextView view = new TextView(getContext());
        view.setText(item.getTitle());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setMinHeight(dp(48));
        view.setPadding(dp(16), 0, dp(16), 0);
        Drawable icon = item.getIcon();
        if (icon != null) {
            icon.setBounds(0, 0, dp(24), dp(24));
            view.setCompoundDrawablesRelative(icon, null, null, null);
            view.setCompoundDrawablePadding(dp(32));
        }
        view.setEnabled(item.isEnabled());
        view.setActivated(item.isChecked());
        if (item.isChecked()) {
            view.setBackgroundColor(CHECKED_BACKGROUND);
        }
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowTapped(item);
            }
        });
        return view;
    }

    /**
     * Hears every change of the menu's items and builds the rows again.
     */
    private class RowsPresenter implements MenuPresenter {
        @Override
        public void initForMenu(Context context, MenuBuilder builder) {
        }

        @Override
        public MenuView getMenuView(ViewGroup root) {
            return null;
        }

        @Override
        public void updateMenuView(boolean cleared) {
            buildRows();
        }

        @Override
        public void setCallback(Callback callback) {
        }

        @Override
        public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
            return false;
        }

        @Override
        public void onCloseMenu(MenuBuilder builder, boolean allMenusAreClosing) {
        }

        @Override
        public boolean flagActionItems() {
            return false;
        }

        @Override
        public boolean expandItemActionView(MenuBuilder builder, MenuItemImpl item) {
            return false;
        }

        @Override
        public boolean collapseItemActionView(MenuBuilder builder, MenuItemImpl item) {
            return false;
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public Parcelable onSaveInstanceState() {
            // Nothing is saved, and the view keeps no state of its own, so the checked item is
            // lost when the view is recreated, whereas the library view saves its menu state.
            return null;
        }

        @Override
        public void onRestoreInstanceState(Parcelable state) {
        }
    }
}
