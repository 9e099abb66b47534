/*
 * Supplies the drop-down rows for an autocomplete name field. The adapter shows only its items
 * list, which stays empty until the ItemFilter runs. performFiltering builds a matched list from
 * the full originalItems list, and publishResults copies that list into items and notifies the
 * view. Each row shows the name of one CatalogItem2.
 */
package app.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.braverel.packteo.R;

import app.catalog.CatalogItem2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AutocompleteAdapter extends ArrayAdapter {
    /**
     * Holds the matches currently shown; getItem, getCount and getView all read this list, not the
     * list handed to the superclass.
     */
    private List items = new ArrayList();
    private final List originalItems;
    private Filter filter;

    public AutocompleteAdapter(Context context, List originalItems) {
        super(context,0,originalItems);
        this.originalItems = originalItems;
    }
    public CatalogItem2 getItem(int position){
        return (CatalogItem2) this.items.get(position);
    }
    public int getCount(){
        return this.items.size();
    }
    /**
     * The filter is created on the first call and then reused, so every filter pass shares one
     * matchedItems buffer.
     */
    public Filter getFilter(){
        if(this.filter==null){
            this.filter = new ItemFilter(this,this.originalItems);
        }
        return this.filter;
    }
    /**
     * Inflates a fresh row on each call rather than reusing convertView; position indexes the
     * filtered items list.
     */
    public View getView(int position, View convertView, ViewGroup parent){
        CatalogItem2 item = (CatalogItem2)this.items.get(position);
        Context context = this.getContext();
        View row = LayoutInflater.from(context).inflate(R.layout.contoller_quick_adder_autocomplete_row,parent,false);
        TextView nameView = (TextView)row.findViewById(R.id.list_quick_adder_autocomplete_row_name);
        nameView.setText(item.getName());
        return row;
    }
    class ItemFilter extends Filter {
        AutocompleteAdapter adapter;
        List matchedItems;
        List sourceItems;
        public ItemFilter(AutocompleteAdapter adapter, List items) {
            this.adapter = adapter;
            this.sourceItems = items;
            matchedItems = new ArrayList();
        }
        @Override
        public CharSequence convertResultToString(Object result) {
            // Supplies the text placed in the field when a suggestion is picked: the item's name,
            // or an empty string for null.
            return result == null ? "" : ((CatalogItem2)result).getName();
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            this.matchedItems.clear();
            FilterResults results = new FilterResults();
            // Null or empty input matches every item. Otherwise the query is trimmed and both
            // sides are lower-cased for a substring test: typing " Sock" gives "sock", which
            // matches "Wool Socks" but not "Shoe".
            if(constraint != null && constraint.length() != 0) {
                String query = constraint.toString().toLowerCase().trim();
                CatalogItem2 item;
                String name;
                Iterator it = this.sourceItems.iterator();
                while(it.hasNext()) {
                    item = (CatalogItem2)it.next();
                    name = item.getName().toLowerCase();
                    if(name.contains(query)) {
                        this.matchedItems.add(item);
                    }
                }
            } else {
                this.matchedItems.addAll(this.sourceItems);
            }
            results.values = this.matchedItems;
            results.count = this.matchedItems.size();
            return results;
        }
        @Override
        protected void publishResults(CharSequence cs, FilterResults results) {
            this.adapter.items.clear();
            List adapterItems = this.adapter.items;
            adapterItems.addAll(((List)results.values));
            // With no matches the adapter reports its data as invalidated instead of changed.
            if(results.count > 0) {
                AutocompleteAdapter.this.notifyDataSetChanged();
                return;
            }
            AutocompleteAdapter.this.notifyDataSetInvalidated();
        }
    }

}
