/*
 * Drives the car-brand picker against the server from ServerTestBase and reads each adapter row
 * back as its sort letter followed by the brand name. Typing into the search box is then checked
 * to narrow the rows by pinyin letter or by character, and to show the empty view when nothing
 * matches. A second test sorts city entities with CityPinyinComparator. It also feeds text through
 * OnlyLetterFilter and BlankFilter on a real EditText to see what each filter keeps.
 */
package com.bravevel.driver.ui;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.data.entity.CarBrandEntity;
import com.bravevel.driver.data.entity.CityEntity;
import com.bravevel.driver.module.login.join.carbrand.CarBrandActivity;
import com.bravevel.driver.util.BlankFilter;
import com.bravevel.driver.util.OnlyLetterFilter;
import com.bravevel.driver.widget.ortlistview.CityPinyinComparator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The brand picker's pinyin sort and filter (CharacterParser + PinyinComparator), the city comparator's "@"/"#"
 * places, and the input filters.
 */
public class BrandSortTest extends ServerTestBase {

    /**
     * Each row becomes its letter, its name and a space; trim drops the last space, so an empty
     * adapter gives "", which the no-match assertion compares against.
     */
    private static String rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            CarBrandEntity brand = (CarBrandEntity) adapter.getItem(i);
            sb.append(brand.getSortLetters()).append(brand.getBrandName()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void brandsSortAndFilterByPinyin() {
        CarBrandActivity activity = Robolectric.buildActivity(CarBrandActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        // The brand list arrives asynchronously, so reading rows before the adapter exists and has
        // items would see nothing or throw.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("B别克 B比亚迪 D大众 F丰田", rows(list));

        EditText search = activity.findViewById(R.id.et_city);
        // Each setText replaces the whole query, so every search starts from the full list: "d"
        // keeps only the D row, and "比" then matches by character, not by letter.
        search.setText("d");
        assertEquals("D大众", rows(list));
        search.setText("比");
        assertEquals("B比亚迪", rows(list));
        search.setText("x");
        assertEquals("", rows(list));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void cityComparatorAndInputFilters() {
        List<CityEntity> cities = new ArrayList<>();
        // The input order is mixed on purpose; the expected "@AGZ#" shows "@" sorted first, "#"
        // last and plain letters alphabetically between them.
        for (String letters : new String[]{"#", "Z", "@", "G", "A"}) {
            CityEntity city = new CityEntity();
            city.setSortLetters(letters);
            cities.add(city);
        }
        cities.sort(new CityPinyinComparator());
        StringBuilder order = new StringBuilder();
        for (CityEntity city : cities) {
            order.append(city.getSortLetters());
        }
        assertEquals("@AGZ#", order.toString());

        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{new OnlyLetterFilter()});
        // Each append reaches the filter as one chunk, so it is accepted or refused as a whole;
        // the underscore and hyphen here are kept, as the final assertion shows.
        edit.append("guang_zhou-");
        edit.append("2");                // a digit is refused
        edit.append("a b");              // a paste with a space is refused whole
        edit.append("湛江");              // letters of any script pass
        assertEquals("guang_zhou-湛江", edit.getText().toString());

        // The field is emptied before the filter is swapped, so the blank filter starts on no
        // earlier text.
        edit.setText("");
        edit.setFilters(new InputFilter[]{new BlankFilter()});
        edit.append("张");
        edit.append(" ");
        // This chunk contains a space yet is kept, because it is not a lone space; the lone space
        // appended before it is dropped.
        edit.append("三 丰");            // only a lone space is refused
        assertEquals("张三 丰", edit.getText().toString());
    }
}
