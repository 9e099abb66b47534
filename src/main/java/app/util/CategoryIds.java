/*
 * Supplies the fixed set of category id numbers as a list.
 */
package app.util;

import java.util.ArrayList;

public abstract class CategoryIds {

	/**
	 * Builds a new raw list on each call, so callers may change it freely: 1, then 38 grouped ids
	 * from 100 to 811, 39 boxed Integers in all, in ascending order.
	 */
	public static ArrayList categoryIds() {
		ArrayList ids = new ArrayList();
		ids.add(1);
		/*100*/ids.add(100); ids.add(101); ids.add(102); ids.add(103);
		/*200*/ids.add(201); ids.add(202); ids.add(203);
		/*300*/ids.add(301); ids.add(302); ids.add(303); ids.add(304);
		/*400*/ids.add(401); ids.add(402);
		/*500*/ids.add(501); ids.add(502); ids.add(503); ids.add(504);
		/*600*/ids.add(601); ids.add(602); ids.add(603);
		/*700*/ids.add(701); ids.add(702); ids.add(703); ids.add(704); ids.add(705); ids.add(706); ids.add(707);
		/*800*/ids.add(801); ids.add(802); ids.add(803); ids.add(804); ids.add(805); ids.add(806); ids.add(807); ids.add(808); ids.add(809); ids.add(810); ids.add(811);
		return ids;
	}

}
