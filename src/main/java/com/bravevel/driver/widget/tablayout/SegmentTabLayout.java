/*
 * Horizontal row of equal-width TextView tabs, where the selected state marks currentTab.
 * setTabData rebuilds the tabs, and each click goes through onTabClick. Both paths end in
 * updateTabs, the only place selected states are set. setCurrentTab changes the tab without
 * calling the listener, while a click does call it.
 */
package com.bravevel.driver.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分段标签：等宽排列的文字标签，当前标签处于selected状态
 */
public class SegmentTabLayout extends LinearLayout {
    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            // Zero width with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the current tab across a rebuild when it still exists; with fewer tabs it falls
        // back to 0.
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabs();
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
        } else {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getTabCount(); i++) {
            getTitleView(i).setSelected(i == currentTab);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getTabCount() {
        return getChildCount();
    }

    public TextView getTitleView(int position) {
        return (TextView) getChildAt(position);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * There is no range check: an index outside 0..getTabCount()-1 leaves every tab unselected.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }
}
