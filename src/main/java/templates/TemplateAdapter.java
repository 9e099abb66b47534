/*
 * Builds a multiple-choice list of the repository's templates, leaving out the one whose id is
 * listId. The checked state is kept in selectedIds by template id rather than in the ListView, and
 * each change redraws the rows from that set. getSelectedTemplates turns the set back into ids in
 * list order.
 */
package templates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListAdapter;

import com.braverel.packteo.App;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.common2.ShoppingList;
import app.data.AppRepository;

/**
 * The templates that can be added to list listId, each with a check box. The list itself is left
 * out when it is a template.
 */
public class TemplateAdapter {

    private final ArrayList templates = new ArrayList();
    /**
     * Keyed by id, so a check stays with its template when rows are reused.
     */
    private final Set<Integer> selectedIds = new HashSet<>();
    private final ArrayAdapter listAdapter;

    public TemplateAdapter(int listId) {
        for (Object object : AppRepository.getInstance().getItemsByNameAndType("template", "bag")) {
            ShoppingList template = (ShoppingList) object;
            if (template.getId() != listId) {
                templates.add(template);
            }
        }
        listAdapter = new ArrayAdapter(App.getAppContext(), android.R.layout.simple_list_item_multiple_choice, templates) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
                final ShoppingList template = (ShoppingList) getItem(position);
                row.setText(template.getName());
                // A reused row may still show the previous template's state, so it is always set
                // from the set.
                row.setChecked(selectedIds.contains(template.getId()));
                // Replaced on each bind, so a reused row toggles the template it now shows.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toggle(template.getId());
                    }
                });
                return row;
            }
        };
    }

    private void toggle(int id) {
        // remove returns false when the id was absent, so one click checks it and the next
        // unchecks it; for example id 7 is added, then removed.
        if (!selectedIds.remove(id)) {
            selectedIds.add(id);
        }
        listAdapter.notifyDataSetChanged();
    }

    public ListAdapter getListAdapter() {
        return listAdapter;
    }

    public void selectAll() {
        for (Object object : templates) {
            // The set ignores ids already checked.
            selectedIds.add(((ShoppingList) object).getId());
        }
        listAdapter.notifyDataSetChanged();
    }

    public void deselectAll() {
        selectedIds.clear();
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Ids of the checked templates, in list order.
     */
    public ArrayList<Integer> getSelectedTemplates() {
        ArrayList<Integer> ids = new ArrayList<>();
        // Walking templates rather than the set gives list order and skips ids not in this list.
        for (Object object : templates) {
            int id = ((ShoppingList) object).getId();
            if (selectedIds.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }
}
