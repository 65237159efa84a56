/*
 * ExRefreshView marks itself loading before it calls onLoadMore, so implementations must later
 * call setLoadingMore(false).
 */
package com.bravevel.view.refreshview;

/**
 * ExRefreshView的下拉刷新 / 上拉加载回调
 */
public interface RefreshViewListener {
    void onRefresh();

    void onLoadMore();
}
