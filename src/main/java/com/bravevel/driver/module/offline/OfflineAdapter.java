/*
 * Supplies the two pages of the offline screen: position 1 gets a new OfflineListFragment and any
 * other position a new OfflineDownloadFragment, while getCount limits positions to 0 and 1.
 */
package com.bravevel.driver.module.offline;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class OfflineAdapter extends FragmentPagerAdapter {

    public OfflineAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new OfflineListFragment();
        }
        return new OfflineDownloadFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
