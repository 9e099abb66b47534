/*
 * Dialog of tabs, each holding a radio group filled from a list. Callers queue tabs with addTab
 * before the dialog is created. During building, onContentViewCreated sets up the TabHost, and
 * initViews then turns every queued tab into a TabSpec plus a RadioGroupFiller.
 * getCurrentSelection returns the checked text from the filler of the visible tab.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.braverel.packteo.R;

import java.util.ArrayList;
import java.util.List;

import app.provider.RadioGroupFiller;

public abstract class TabRadioDialog extends BaseDialog {

    /**
     * Holds one RadioGroupFiller per created tab, in tab order, so each index matches the
     * TabHost's tab index.
     */
    private List tabHelpers = new ArrayList();
    private ArrayList tabTitles = new ArrayList();
    private ArrayList tabIndicators = new ArrayList();
    private ArrayList tabContents = new ArrayList();
    protected TabHost tabHost;

    private int getCurrentTabIndex() {
        return tabHost.getCurrentTab();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_dialog_tab_radio;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected String getPositiveText() {
        return getString(R.string.common_dialog_save);
    }

    @Override
    protected String getCancelText() {
        return getString(R.string.common_dialog_cancel);
    }

    @Override
    protected void onContentViewCreated() {
        tabHost = (TabHost)contentView.findViewById(R.id.common_dialog_tab_radio__tab_host);
        tabHost.setup();
    }

    /**
     * Only records the tab. Tabs queued after onCreateDialog are never built, since createTabs
     * runs only from initViews.
     */
    public void addTab(String aTitle, String anIndicator, ArrayList someContents) {
        tabTitles.add(aTitle);
        tabIndicators.add(anIndicator);
        tabContents.add(someContents);
    }

    protected void createTab(String aTitle, String anIndicator, ArrayList someContents) {
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(aTitle);
        tabSpec.setIndicator(anIndicator);

        ViewGroup tabContentView = tabHost.getTabContentView();
        // Tab n uses the nth child of the layout's tab content area, counted by the tabs built so
        // far; the third tab takes child 2. The layout therefore needs as many children as there
        // are tabs, each with a RadioGroup as its first child.
        View tabContent = tabContentView.getChildAt(tabHelpers.size());
        int tabViewId = tabContent.getId();
        tabSpec.setContent(tabViewId);
        tabHost.addTab(tabSpec);

        View view = contentView.findViewById(tabViewId);
        RadioGroup group = (RadioGroup)((ViewGroup)view).getChildAt(0);
        RadioGroupFiller item = new RadioGroupFiller(getActivity(), group, someContents, null);
        tabHelpers.add(item);
    }

    protected void createTabs() {
        for (int i = 0; i < tabTitles.size(); i++) {
            createTab((String) tabTitles.get(i), (String) tabIndicators.get(i), (ArrayList) tabContents.get(i));
        }
    }

    public String getCurrentTabTag() {
        return tabHost.getCurrentTabTag();
    }

    public String getCurrentSelection() {
        int index = getCurrentTabIndex();
        Object item = tabHelpers.get(index);
        return ((RadioGroupFiller)item).getCheckedText();
    }

    @Override
    protected void initViews() {
        createTabs();
    }
}
