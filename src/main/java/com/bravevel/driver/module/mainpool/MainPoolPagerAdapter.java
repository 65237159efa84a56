/*
 * Supplies the main pager's pages. The length of the titles array sets the page count, which is
 * one. getPageTitle indexes that array, and getItem creates a MinePoolFragment for position 0 and
 * returns null for any other position.
 */
package com.bravevel.driver.module.mainpool;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bravevel.driver.module.mainpool.minepool.MinePoolFragment;

public class MainPoolPagerAdapter extends FragmentPagerAdapter {
    /**
     * The page count comes from this array, so adding a page needs a title here and a matching
     * case in getItem.
     */
    private String[] titles = new String[1];

    public MainPoolPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles[0] = "我的";
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // FragmentPagerAdapter calls getItem only when it has no fragment for that position yet,
        // so position 0 normally gets one instance per fragment manager.
        switch (position) {
            case 0:
                fragment = MinePoolFragment.newInstance();
                break;
            default:
                new Error("错误");
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
