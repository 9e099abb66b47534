/*
 * Base adapter that gives each item an id equal to its position in the list passed at
 * construction, kept in a map from item to index.
 */
package app.provider;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.model.Identified2;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class IdMappedArrayAdapter extends ArrayAdapter {

    private HashMap idMap;
    private final int resourceId;
    public IdMappedArrayAdapter(Context context, int resourceId, ArrayList items) {
        super(context,resourceId,items);
        this.resourceId = -1;
        idMap = new HashMap();
        // Equal items share one key, so the last index wins: for [a, b, a], a maps to 2 and
        // getItemId(0) returns 2.
        for (int i = 0; i < items.size(); ++i) {
            idMap.put((Identified2)items.get(i),i);
        }
    }
    public long getItemId(int position){
        // Positions outside the map's size get -1.
        if(position>=0 && position<idMap.size()) {
            Identified2 item = (Identified2)this.getItem(position);
            return ((Integer)this.idMap.get(item)).intValue();
        }
        return -1L;
    }
    public boolean hasStableIds()
    {
        return false;
    }
    /**
     * Only the id map is rebuilt here; a null list leaves it empty.
     */
    public void setItems(ArrayList items){
        idMap.clear();
        if(items!=null){
            for (int i = 0; i < items.size(); ++i) {
                idMap.put((Identified2)items.get(i),i);
            }
        }
    }
}
