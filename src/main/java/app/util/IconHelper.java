/*
 * Maps 1-based icon indexes to drawable resources and holds shared index constants plus two small
 * option enums.
 */
package app.util;

import com.braverel.packteo.R;

import app.common2.DatabaseContract;

public abstract class IconHelper {

	public static final int zeroIndex = Integer.parseInt("0");
	/**
	 * Parsed once when the class loads; a non-numeric maxValue would make class initialization
	 * fail with NumberFormatException.
	 */
	public static final int configIndex = Integer.parseInt(DatabaseContract.ContractLimits.maxValue);
	public static final int defaultIndex = zeroIndex;
	/**
	 * The result code an item editor returns after editing an item (BaseEditItemPage.getEditResultCode).
	 */
	public static final int ITEM_RESULT_CODE = 2001;
	
	/**
	 * Slot i holds the icon for index i+1, as the trailing numbers mark; there are 15 entries.
	 */
	private static Integer[] iconResIds = new Integer[] 
			{ R.drawable.icon_main_water_small_src, 			// 1
			  R.drawable.icon_main_mountains_small_src,			// 2
			  R.drawable.icon_main_winter_small_src,			// 3
			  R.drawable.icon_main_abroad_small_src,			// 4
			  R.drawable.icon_main_child_small_src,				// 5
			  R.drawable.icon_main_tent_small_src,				// 6
			  R.drawable.icon_other_bagpack_small_src,			// 7
			  R.drawable.icon_other_bike_small_src,				// 8
			  R.drawable.icon_other_love_small_src,				// 9
			  R.drawable.icon_other_sail_small_src,				// 10
			  R.drawable.icon_other_kayak_small_src,			// 11
			  R.drawable.icon_other_world_small_src,			// 12
			  R.drawable.icon_other_highmountains_small_src,	// 13
			  R.drawable.icon_other_desert_small_src,			// 14
			  R.drawable.icon_other_tropic_small_src			// 15
			};
	
	/**
	 * Shifts the 1-based index down by one before the lookup. Index 1 gives the first icon, and 16
	 * or more gives the default template icon. Only the upper bound is checked, so index 0 gives
	 * -1 and the array access throws.
	 */
	public static Integer iconForIndex(int index) {
	    int internalIndex = index-1;
	    if (internalIndex >= iconResIds.length) {
			return R.drawable.ic_template_default_icon_src;
		}
	    return iconResIds[internalIndex];
	}
	
	public enum ListSelectionMode {
		SINGLE, MULTI, WHOLE_LIST, ALL_LISTS;
	}

	public enum SupportOption {
		LEAVE_FEEDBACK, PRIVACY_POLICY;
	}
	
}
