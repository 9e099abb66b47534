/*
 * Factories for sort orders over model interfaces. Each call returns a new raw Comparator, so
 * callers get unchecked typing and must pass elements of the matching interface.
 */
package app.util;

import app.model.DateProvider;
import app.core.Identified;
import app.model.Identified2;
import app.core.Ordered;
import app.model.Prioritized;

import java.text.Collator;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import app.common2.Item;

public abstract class Comparators {

    public static Comparator nameComparator() {
        return new Comparator<Identified2>() {
            @Override
            public int compare(Identified2 obj1, Identified2 obj2) {
                // Looks up a Collator for the default locale on every comparison, so names sort by
                // locale rules rather than by raw char codes.
                return Collator.getInstance(Locale.getDefault()).compare(obj1.getName(), obj2.getName());
            }
        };
    }
  
    /**
     * Ascending by getCount, with zero counts placed after all others. For example, counts 0, 3, 1
     * sort to 1, 3, 0.
     */
    public static Comparator priorityComparator() {
        return new Comparator<Prioritized>() {
            @Override
            public int compare(Prioritized obj1, Prioritized obj2) {
            	Integer p1 = obj1.getCount();
            	Integer p2 = obj2.getCount();
            	if (p1 == 0 && p2 == 0) {
            		return 0;
            	}
            	if (p1 == 0) {
            		return 1;
            	}
            	if (p2 == 0) {
            		return -1;
            	}
            	return new Integer(p1).compareTo(p2);
            }
        };
    }
    
    public static Comparator countComparator() {
    	return new Comparator<Item>() {
			@Override
			public int compare(Item obj1, Item obj2) {
				// Compares getCategory ascending, whatever the factory name says.
				return new Integer(obj1.getCategory()).compareTo(obj2.getCategory());
			}
    	};
    }

    public static Comparator dateComparator() {
    	return new Comparator<DateProvider>() {
			@Override
			public int compare(DateProvider obj1, DateProvider obj2) {
				Date date1 = obj1.getDate();
				Date date2 = obj2.getDate();
				// Ascending by date, with null dates after all others; two nulls count as equal.
				if (date1 == null && date2 == null) {
					return 0;
				}
				if (date1 == null) {
					return 1;
				}
				if (date2 == null) {
					return -1;
				}
				return date1.compareTo(date2);
			}
    	};
    }

    /**
     * Ascending by order, with zero treated as unset and sorted last. For example, orders 2, 0, 1
     * become 1, 2, 0.
     */
    public static Comparator orderZeroLastComparator() {
    	return new Comparator<Ordered>() {
			@Override
			public int compare(Ordered obj1, Ordered obj2) {
				if (obj1.getOrder() == 0 && obj2.getOrder() == 0) {
					return 0;
				}
				if (obj1.getOrder() == 0) {
					return 1;
				}
				if (obj2.getOrder() == 0) {
					return -1;
				}
				return new Integer(obj1.getOrder()).compareTo(obj2.getOrder());
			}
    	};
    }

    public static Comparator orderComparator() {
    	return new Comparator<Ordered>() {
			@Override
			public int compare(Ordered obj1, Ordered obj2) {
				// Plain ascending order; here zero sorts first, not last.
				return new Integer(obj1.getOrder()).compareTo(obj2.getOrder());
			}
    	};
    }

    public static Comparator idComparator() {
    	return new Comparator<Identified>() {
			@Override
			public int compare(Identified obj1, Identified obj2) {
				return new Integer(obj1.getId()).compareTo(obj2.getId());
			}
    	};
    }

    public static Comparator idDescComparator() {
    	return new Comparator<Identified2>() {
			@Override
			public int compare(Identified2 obj1, Identified2 obj2) {
				// Arguments are swapped, so higher ids come first.
				return new Integer(obj2.getId()).compareTo(obj1.getId());
			}
    	};
    }

    /**
     * Gives the same ordering as orderZeroLastComparator: zero orders last, the rest ascending.
     */
    public static Comparator orderNullsLastComparator() {
    	return new Comparator<Ordered>() {
			@Override
			public int compare(Ordered obj1, Ordered obj2) {
				if (obj1.getOrder() == 0 && obj2.getOrder() == 0) {
					return 0;
				}
				if (obj1.getOrder() == 0) {
					return 1;
				}
				if (obj2.getOrder() == 0) {
					return -1;
				}
				return new Integer(obj1.getOrder()).compareTo(obj2.getOrder());
			}
    	};
    }
}
