/*
 * Supplies three pages to the main ViewPager: position 0 is MineFragment, 1 is HomeFragment and 2
 * is OrderListFragment. Tab titles come from R.array.main_titles. The page count is that array's
 * length, so the array and the cases in getItem must stay in step.
 */
package com.bravevel.driver.module.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.module.main.home.HomeFragment;
import com.bravevel.driver.module.main.mine.MineFragment;
import com.bravevel.driver.module.order.list.OrderListFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.main_titles);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        switch (position) {
            case 0:
                fragment = MineFragment.newInstance();
                break;
            case 1:
                fragment = HomeFragment.newInstance();
                break;
            case 2:
                fragment = OrderListFragment.newInstance();
                break;
            default:
                new Error("错误");
                fragment = null;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must lie within the titles array; any other value throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
