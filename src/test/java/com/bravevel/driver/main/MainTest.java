package com.bravevel.driver.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.module.main.duty.DutyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainTest extends ServerTestBase {

    @Test
    public void shellShowsHomeWithTabsAndDutyBar() {
        loginAs(TAXI_DRIVER);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.vp_main);
        TabLayout tabs = a.findViewById(R.id.tab_main);
        assertEquals(3, tabs.getTabCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) instanceof DutyFragment);
        System.out.println("TABS " + tabs.getTabAt(0).getText() + tabs.getTabAt(1).getText() + tabs.getTabAt(2).getText());
    }
}
