/*
 * Orders PoiItem objects by ascending getDistance so that sorting puts the nearest first; compare
 * casts both arguments, so sorted lists must hold only PoiItem.
 */
package com.bravevel.driver.util;

import com.amap.api.services.core.PoiItem;

import java.util.Comparator;

public class PoiDistanceComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		PoiItem item1 = (PoiItem) o1;
		PoiItem item2 = (PoiItem) o2;
		return compareDistance(item1, item2);
	}

	public int compareDistance(PoiItem o1, PoiItem o2) {
		float x = (float) o1.getDistance() - o2.getDistance();
		if (x > 0) {
			return 1;
		} else if (x < 0) {
			return -1;
		} else {
			return 0;
		}
	}
	
	
}
