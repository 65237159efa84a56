/*
 * Checks MainActivity's layout and back behaviour for a logged-in taxi driver. The three tabs read
 * 我的, 首页, 订单, and the pager opens on the middle one, home. Selecting tab 0 shows the mine page,
 * and the duty and notice fragments sit in their own containers outside the pager. A first back
 * press only shows a toast; a second one finishes the activity. pageIs maps the pager's current
 * position to the fragment the fragment manager holds for it.
 */
package com.bravevel.driver.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.module.main.duty.DutyFragment;
import com.bravevel.driver.module.main.home.HomeFragment;
import com.bravevel.driver.module.main.mine.MineFragment;
import com.bravevel.driver.module.notice.NoticeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen: three pages under their tabs, home in the middle, the duty bar and the notices beside them. */
public class MainTest extends ServerTestBase {

    /** The page the pager shows is a fragment of this class. */
    private static boolean pageIs(MainActivity a, ViewPager pager, Class<?> page) {
        // Looks the page up by the tag format FragmentPagerAdapter uses, "android:switcher:" then
        // the pager id then the position. For the home page this is "android:switcher:<vp_main
        // id>:1".
        return page.isInstance(a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_main + ":" + pager.getCurrentItem()));
    }

    @Test
    public void pagesTabsDutyBarAndBackTwiceToLeave() {
        loginAs(TAXI_DRIVER);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.vp_main);
        TabLayout tabs = a.findViewById(R.id.tab_main);
        assertEquals("我的 首页 订单", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pageIs(a, pager, HomeFragment.class));
        // Selecting a tab moves the pager, so tab 0 and page 0 must agree.
        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(pageIs(a, pager, MineFragment.class));
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) instanceof DutyFragment);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fl_main_notice) instanceof NoticeFragment);

        // The first press must leave the activity running and only toast; the second press must
        // finish it.
        a.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
