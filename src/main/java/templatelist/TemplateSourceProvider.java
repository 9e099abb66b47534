package templatelist;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import java.util.ArrayList;
import java.util.Collections;

import app.common2.ShoppingList;
import app.contract.ListEvents;
import app.core.DataSource;
import app.data.AppRepository;
import app.garritia.ItemStore;
import app.list.ItemValidator;
import app.list.ListItem;
import app.list.NamedItem;
import app.model.Identified2;
import app.model.ListModel;
import app.model.MenuListener;
import app.settings.AppPrefs;
import app.util.Comparators;

/**
 * The templates page's list: every template, sorted by the templates sort setting. It is the
 * template twin of TravelListManager; a row's menu button hands the row to the host.
 */
public class TemplateSourceProvider implements ListModel {

    /**
     * Created lazily on first use and shared by every provider and by the template editors.
     */
    private static ItemValidator defaultValidator = null;

    private final MenuListener host;
    private final SharedPreferences prefs;
    private final ArrayList templates = new ArrayList();
    private final ArrayAdapter adapter;

    public static ItemValidator defaultValidator() {
        if (defaultValidator == null) {
            defaultValidator = new TemplateValidator();
        }
        return defaultValidator;
    }

    public TemplateSourceProvider(App context, MenuListener host) {
        this.host = host;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        templates.addAll(loadTemplates());
        this.adapter = new ArrayAdapter(context, 0, templates) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.list_item_templates, parent, false);
                final Identified2 item = (Identified2) getItem(position);
                ((TextView) row.findViewById(R.id.list_item_label)).setText(item.getName());
                final View rowView = row;
                row.findViewById(R.id.list_item_menu_dots).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TemplateSourceProvider.this.host.onMenuClicked(position, rowView, item);
                    }
                });
                return row;
            }
        };
    }

    private ArrayList loadTemplates() {
        ArrayList rows = new ArrayList();
        for (Object object : AppRepository.getInstance().getAllListsOrdered()) {
            ShoppingList template = (ShoppingList) object;
            rows.add(new ListItem(template.getId(), template.getName()));
        }
        String sortValue = prefs.getString(AppPrefs.keyTemplatesSorting, AppPrefs.defaultTemplatesSortingValue);
        if (sortValue.equals(Integer.toString(AppPrefs.TemplatesSortMode.BY_DATE_ADD.ordinal()))) {
            Collections.sort(rows, Comparators.idDescComparator());
        } else {
            Collections.sort(rows, Comparators.nameComparator());
        }
        return rows;
    }

    @Override
    public ArrayAdapter getAdapter() {
        return adapter;
    }

    /**
     * Reads the templates again and sorts them by the current setting. The list is refilled in
     * place because the adapter holds it.
     */
    private void reload() {
        templates.clear();
        templates.addAll(loadTemplates());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Every mode reads the templates again, so a changed sort setting applies too.
     */
    @Override
    public void refresh(ListEvents.RecreateMode mode) {
        reload();
    }

    @Override
    public ArrayList getItems() {
        return templates;
    }

    @Override
    public Identified2 getItem(int position) {
        return (Identified2) templates.get(position);
    }

    @Override
    public ListItem getListItem(int position) {
        return (ListItem) templates.get(position);
    }

    @Override
    public NamedItem toNamedItem(Identified2 item) {
        return new NamedItem(item.getName());
    }

    @Override
    public ItemValidator getValidator() {
        return defaultValidator();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    /**
     * Copies the template and its items to a new template named like item. It may run off the UI
     * thread, so the list is not redrawn here.
     */
    public void copyItem(int position, DataSource item) {
        int id = getListItem(position).getId();
        AppRepository.getInstance().getHelper().insertAndLink(id, item.getName(), true);
    }

    /**
     * Renames the template at this position.
     */
    @Override
    public int moveItemTo(int position, DataSource item) {
        ListItem template = getListItem(position);
        AppRepository.getInstance().getHelper().setText(template.getId(), item.getName());
        template.setName(item.getName());
        reload();
        return 0;
    }

    /**
     * Deletes the template at this position with its items.
     */
    @Override
    public void deleteItemAt(int position) {
        ListItem template = (ListItem) templates.remove(position);
        ItemStore.clearTemplates(template.getId());
        adapter.notifyDataSetChanged();
    }

    /**
     * Templates are added through the editor, so there is no position to report.
     */
    @Override
    public int addItem(NamedItem item) {
        return -1;
    }
}
