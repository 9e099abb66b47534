/*
 * Shows the travel list as rows of two kinds: section headers and travel rows. A travel row shows
 * the date range, name, entry progress, total weight and two further progress texts. Views are
 * reused through holders kept in view tags. The menu button reports the row's current position and
 * item back to a MenuListener. The row for the active travel gets a highlighted background.
 */
package app.stats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import app.model.Identified2;
import app.model.MenuListener;

import app.helpers.Navigator;
import app.ui.DateUtils;
import app.ui.TextUtils2;

import app.errors.DateParseException;

import java.util.ArrayList;

class TravelListAdapter extends ArrayAdapter {
    private MenuListener menuListener;
    /**
     * Compared with the active travel id when choosing a row background; it starts at -1.
     */
    private int selectedId = -1;

    public TravelListAdapter(ArrayList travels, MenuListener menuListener) {
        super(App.getContext(), 0, travels);
        this.menuListener = menuListener;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts are recycled separately: type 0 for travel rows, type 1 for headers.
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are disabled so they cannot be selected or clicked.
        return !((Identified2) getItem(position)).isHeader();
    }

    @Override
    public int getItemViewType(int position) {
        return ((Identified2) getItem(position)).isHeader() ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View row;
        Identified2 item = (Identified2) getItem(position);
        int type = getItemViewType(position);
        View row2 = convertView;
        // Because getItemViewType separates the two types, a recycled convertView always comes
        // from the same kind of row as the one it is used for here.
        switch (type) {
            case 0:
                row = getTravelView(position, row2, parent, item);
                break;
            case 1:
                row = getHeaderView(position, row2, parent, item);
                break;
            default:
                row = row2;
                break;
        }
        return row;
    }

    private View getHeaderView(int position, View convertView, ViewGroup parent, Identified2 item) {
        HeaderHolder headerHolder;
        // A new header view stores its holder as the default tag, and that tag is read back when
        // the view is reused.
        if (convertView == null) {
            headerHolder = new HeaderHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.travels_list_header, parent, false);
            headerHolder.labelView = (TextView) convertView.findViewById(R.id.list_item_label);
            convertView.setTag(headerHolder);
            convertView.setTag(R.id.list_item_label, headerHolder.labelView);
        } else {
            headerHolder = (HeaderHolder) convertView.getTag();
        }
        headerHolder.labelView.setText(item.getName());
        return convertView;
    }

    private static class HeaderHolder {
        TextView labelView;

        private HeaderHolder() {
        }
    }

    private View getTravelView(final int position, View convertView, ViewGroup parent, Identified2 item) {
        final View row;
        TravelItemHolder viewHolder;
        // Every non-header item is cast to ListStats, so the list must contain only ListStats and
        // header items.
        final ListStats f = (ListStats) item;
        if (convertView == null) {
            viewHolder = new TravelItemHolder();
            row = LayoutInflater.from(getContext()).inflate(R.layout.list_item_travels, parent, false);
            viewHolder.dateView = (TextView) row.findViewById(R.id.list_item_date);
            viewHolder.menuView = (ImageView) row.findViewById(R.id.list_item_menu_dots);
            viewHolder.labelView = (TextView) row.findViewById(R.id.list_item_label);
            viewHolder.progressBar = (ProgressBar) row.findViewById(R.id.list_item_progress_bar);
            viewHolder.progressTextView = (TextView) row.findViewById(R.id.list_item_progress_text);
            viewHolder.weightView = (TextView) row.findViewById(R.id.list_item_weight);
            viewHolder.shopProgressView = (TextView) row.findViewById(R.id.list_item_shop_progress_text);
            viewHolder.todoProgressView = (TextView) row.findViewById(R.id.list_item_todo_progress_text);
            viewHolder.menuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the date view's tag when the button is tapped, not
                    // captured when the listener is created. A recycled row therefore reports the
                    // item it currently shows.
                    int current = (Integer) ((View) row.getTag(R.id.list_item_date)).getTag();
                    TravelListAdapter.this.menuListener.onMenuClicked(current, row, (ListStats) getItem(current));
                }
            });
            row.setTag(viewHolder);
            // Lets the menu listener find the date view, and with it the current position, from
            // the row alone.
            row.setTag(R.id.list_item_date, viewHolder.dateView);
            row.setTag(R.id.list_item_menu_dots, viewHolder.menuView);
            row.setTag(R.id.list_item_label, viewHolder.labelView);
            row.setTag(R.id.list_item_progress_bar, viewHolder.progressBar);
            row.setTag(R.id.list_item_progress_text, viewHolder.progressTextView);
            row.setTag(R.id.list_item_weight, viewHolder.weightView);
            row.setTag(R.id.list_item_shop_progress_text, viewHolder.shopProgressView);
            row.setTag(R.id.list_item_todo_progress_text, viewHolder.todoProgressView);
        } else {
            viewHolder = (TravelItemHolder) convertView.getTag();
            row = convertView;
        }
        // Refreshed on every bind, whether the row is new or reused, so the menu click sees this
        // position.
        viewHolder.dateView.setTag(Integer.valueOf(position));
        String reformattedStartDate = "";
        String reformattedEndDate = "";
        try {
            // Both stored date texts are converted between the "dd.MM.yyyy" and "dd-MM-yyyy"
            // patterns. If the start fails, the end is never tried and stays empty. If only the
            // end fails, the start keeps its converted value.
            reformattedStartDate = DateUtils.reformatDate(f.getDateText(), "dd.MM.yyyy", "dd-MM-yyyy");
            reformattedEndDate = DateUtils.reformatDate(f.getNote(), "dd.MM.yyyy", "dd-MM-yyyy");
        } catch (DateParseException e) {
            reformattedStartDate = "";
        }
        // Empty parts are replaced by the placeholder text, so the range always has two sides
        // around " - ".
        String safeStartDate = reformattedStartDate.isEmpty() ? TextUtils2.placeholder() : reformattedStartDate;
        String safeEndDate = reformattedEndDate.isEmpty() ? TextUtils2.placeholder() : reformattedEndDate;
        String currDate = safeStartDate + " - " + safeEndDate;
        viewHolder.dateView.setText(currDate);
        viewHolder.labelView.setText(f.getName());
        viewHolder.progressBar.setProgress(f.getEntryPercent());
        viewHolder.progressTextView.setText(f.getEntryRatio());
        // The total is divided by 1000 and shown with one decimal in the default locale, for
        // example 12500 becomes "12.5 kg".
        viewHolder.weightView.setText(String.format("%.1f", Float.valueOf(f.getTotal() / 1000.0f)) + " kg");
        viewHolder.shopProgressView.setText(f.getCompletedRatio());
        viewHolder.todoProgressView.setText(f.getCheckedRatio());
        int activeId = Navigator.getInstance().getActiveTravelId();
        int id = f.getId();
        // Only the row whose id equals the active travel id gets the active background, and only
        // while selectedId differs from that id. Every other row resets to the normal background,
        // which clears any highlight left by a recycled view.
        if (this.selectedId != activeId && id == activeId) {
            row.setBackgroundResource(R.drawable.travels_list_item_selector_active_bg);
        } else {
            row.setBackgroundResource(R.drawable.travels_list_item_selector_bg);
        }
        return row;
    }

    private static class TravelItemHolder {
        TextView dateView;
        ImageView menuView;
        TextView labelView;
        ProgressBar progressBar;
        TextView progressTextView;
        TextView weightView;
        TextView shopProgressView;
        TextView todoProgressView;

        private TravelItemHolder() {
        }
    }
}
