/*
 * Orders brand entries by sort letters, with "@" first, "#" last and all others in String order.
 */
package com.bravevel.driver.widget.ortlistview;

import com.bravevel.driver.data.entity.CarBrandEntity;

import java.util.Comparator;

public class PinyinComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return compareBrands((CarBrandEntity) o1, (CarBrandEntity) o2);
    }

    public int compareBrands(CarBrandEntity brand1, CarBrandEntity brand2) {
        // Example: brand1 "C" and brand2 "@" pass the outer test and fail the inner one, so the
        // result is 1 and "C" goes after "@".
        if (!brand1.getSortLetters().equals("@")
                && !brand2.getSortLetters().equals("#")) {
            if (!brand1.getSortLetters().equals("#")
                    && !brand2.getSortLetters().equals("@")) {
                return brand1.getSortLetters().compareTo(
                        brand2.getSortLetters());
            } else {
                return 1;
            }
        } else {
            return -1;
        }
    }
}
