/*
 * Orders city entries by sort letters, with "@" first, "#" last and all others in String order.
 */
package com.bravevel.driver.widget.ortlistview;

import com.bravevel.driver.data.entity.CityEntity;

import java.util.Comparator;

public class CityPinyinComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return compareCities((CityEntity) o1, (CityEntity) o2);
    }

    public int compareCities(CityEntity city1, CityEntity city2) {
        // Example: city1 "#" and city2 "B" pass the outer test and reach the inner return 1, which
        // places "#" after "B".
        if (!city1.getSortLetters().equals("@")
                && !city2.getSortLetters().equals("#")) {
            if (!city1.getSortLetters().equals("#")
                    && !city2.getSortLetters().equals("@")) {
                return city1.getSortLetters().compareTo(
                        city2.getSortLetters());
            } else {
                return 1;
            }
        } else {
            return -1;
        }
    }
}
