/*
 * SegmentTabLayout's callbacks for a tab change and for tapping the current tab.
 */
package com.bravevel.driver.widget.tablayout;

public interface OnTabSelectListener {
    /** 选中了新的标签 */
    void onTabSelect(int position);

    /** 再次点击当前标签 */
    void onTabReselect(int position);
}
