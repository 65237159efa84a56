/*
 * Opens the brand picker with an empty brand to get brands, or with a brand name to get that
 * brand's models. It then checks the rows, the search filter and the result handed back. Brands
 * and models come from the test server. A choice finishes the activity with result code 123 for a
 * brand and 124 for a model, and the name goes in the "brandName" extra.
 */
package com.bravevel.driver.join;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.module.login.join.carbrand.CarBrandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The brand / model picker of the car step: sorted by pinyin initial, filtered by the search text, the choice handed back. */
public class CarBrandTest extends ServerTestBase {

    /**
     * Waits for the adapter, then idles the main looper so the list has laid out its rows before
     * names() or choose() reads them.
     */
    private CarBrandActivity pick(String brand) {
        Intent intent = new Intent().putExtra("JOIN_BRAND_STR", brand);
        CarBrandActivity a = Robolectric.buildActivity(CarBrandActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.list_view);
        waitUntil(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Only rows currently laid out are children, so a long list would be cut off here.
     */
    private static String names(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_city)).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * The TextView of the row is clicked, not the list item; a name not among the laid-out rows
     * fails the test.
     */
    private static void choose(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tv_city);
            if (name.contentEquals(row.getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void brandIsSortedFilteredAndHandedBack() {
        CarBrandActivity a = pick("");
        ListView list = a.findViewById(R.id.list_view);
        // by first letter, the server's order within a letter
        assertEquals("别克 比亚迪 大众 丰田", names(list));
        EditText search = a.findViewById(R.id.et_city);
        // No brand matches "x", so the empty view shows.
        search.setText("x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
        // "d" leaves only 大众 in the list.
        search.setText("d");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("大众", names(list));
        choose(list, "大众");
        ShadowActivity shadow = shadowOf(a);
        assertEquals(123, shadow.getResultCode());
        assertEquals("大众", shadow.getResultIntent().getStringExtra("brandName"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void modelsOfTheBrand() {
        CarBrandActivity a = pick("大众");
        ListView list = a.findViewById(R.id.list_view);
        // The adapter count covers all models, not only those laid out.
        assertEquals(3, list.getAdapter().getCount());
        choose(list, "朗逸");
        assertEquals(124, shadowOf(a).getResultCode());
        assertEquals("朗逸", shadowOf(a).getResultIntent().getStringExtra("brandName"));
    }
}
