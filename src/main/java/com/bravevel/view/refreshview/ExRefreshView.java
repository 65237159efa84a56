/*
 * Wraps a RecyclerView in a SwipeRefreshLayout so one listener gets both pull-to-refresh and
 * load-more requests. A scroll listener calls loadMore when the list is scrolled down and can't
 * scroll further. loadMore sets loadingMore before it notifies the listener, and that flag blocks
 * repeat triggers until the caller calls setLoadingMore(false). The flags loadingMore, noMore,
 * loadMoreEnable and hideLoadMoreText together decide, in updateFooter, the text and visibility of
 * the footer that setAdapter hands to the adapter.
 */
package com.bravevel.view.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravevel.base.R;

/**
 * 下拉刷新、滑到底部自动加载更多的RecyclerView
 */
public class ExRefreshView extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    private final FrameLayout footerView;
    private final TextView loadMoreText;
    private RefreshViewListener refreshListener;
    private boolean loadingMore;
    private boolean noMore;
    private boolean loadMoreEnable = true;
    private boolean hideLoadMoreText;

    public ExRefreshView(Context context) {
        this(context, null);
    }

    public ExRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 尾部“加载中/没有更多了”，文字隐藏时高度为0
        footerView = new FrameLayout(context);
        // RecyclerView.LayoutParams are used because the footer is given to the adapter in
        // setAdapter rather than added as a child of this layout.
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadMoreText = new TextView(context);
        loadMoreText.setGravity(Gravity.CENTER);
        // 12dp in pixels; for example, density 3.0 gives 36px of padding above and below the text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        loadMoreText.setPadding(0, padding, 0, padding);
        footerView.addView(loadMoreText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // At this point loadingMore and noMore are both false, so the text starts GONE and the
        // footer has no height.
        updateFooter();

        setOnRefreshListener(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Only downward scrolls that reach the end count; this fires on every such scroll
                // event, so loadMore's guards stop duplicate requests.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // Skipped while a pull refresh runs, so refresh and load-more never overlap; if the
        // listener never clears loadingMore, no further load-more fires.
        if (refreshListener == null || !loadMoreEnable || noMore || loadingMore || isRefreshing()) {
            return;
        }
        setLoadingMore(true);
        refreshListener.onLoadMore();
    }

    private void updateFooter() {
        loadMoreText.setText(noMore ? R.string.no_more : R.string.loading);
        // Example: while loading (loadingMore true, noMore false) the loading text shows; with
        // noMore true the no-more text stays after loadingMore is cleared; disabling load-more or
        // hiding the text hides it in every state.
        boolean show = !hideLoadMoreText && loadMoreEnable && (loadingMore || noMore);
        loadMoreText.setVisibility(show ? VISIBLE : GONE);
    }

    public void setAdapter(RefreshAdapter adapter) {
        adapter.addFooterView(footerView);
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setRefreshListener(RefreshViewListener listener) {
        this.refreshListener = listener;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        updateFooter();
    }

    /**
     * 没有更多数据：不再触发加载更多
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        updateFooter();
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
        updateFooter();
    }

    public void setHideLoadMoreText(boolean hide) {
        this.hideLoadMoreText = hide;
        updateFooter();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        // 父类构造时已调用，此时recyclerView尚未创建
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(enabled);
        }
    }
}
