/*
 * Localized names of the main and hand-luggage sublists. Both are read once from Catalog.context
 * when this class is first loaded, so that context must be set before any use, and later locale
 * changes are not seen.
 */
package app.common2;

import com.braverel.packteo.R;

public abstract class LuggageLabels {
    public static final String mainLuggage = Catalog.context.getString(R.string.item_luggage_main);
    public static final String handLuggage = Catalog.context.getString(R.string.item_luggage_hand);
}
