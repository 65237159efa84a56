/*
 * Shows one list of data in a RecyclerView using a single row layout, with optional header and
 * footer views around the rows and an optional empty view. Each list position is turned into a
 * view type that carries the header or footer index, so view creation and binding can find the
 * right View without extra lookup tables. Subclasses fill rows in onBind, which gets the data
 * index with headers already subtracted. Every mutator ends in notifyDataSetChanged, which also
 * drives the empty view through the observer that setEmptyView registers.
 */
package com.bravevel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravevel.adapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用RecyclerView适配器：单一条目布局，支持头部/尾部View、空视图与条目点击；
 * 子类在onBind中绑定数据。
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    /**
     * View types are offsets: header i becomes 100000 + i, footer j becomes 200000 + j, and data
     * rows are always 0, so the header count must stay below 100000 for the two ranges not to
     * overlap.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    protected Context context;
    /**
     * The list passed to the constructor is held as is, not copied, so setAll, addAll and clear
     * change the caller's list too.
     */
    protected List<T> mData;
    private final int layoutResId;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private View emptyView;
    private OnClickListener<T> clickListener;
    private int clickViewId;

    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        this.context = context;
        this.mData = items == null ? new ArrayList<T>() : items;
        this.layoutResId = layoutResId;
    }

    /**
     * 绑定一条数据
     *
     * @param layoutPosition 数据下标（不含头部）
     */
    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 用items替换全部数据（null即清空）
     */
    public void setAll(List<? extends T> items) {
        // When items is mData itself, clearing first would empty the source before addAll copies
        // it, so the copy is skipped and only the refresh runs.
        if (items != mData) {
            mData.clear();
            if (items != null) {
                mData.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加数据
     */
    public void addAll(List<T> items) {
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 整个条目的点击
     */
    public void setOnItemClickListener(OnClickListener<T> listener) {
        // View id 0 stands for the whole row in onBindViewHolder. Only one listener is kept, so
        // this replaces any per-view listener, and the reverse is also true.
        setOnClickListener(0, listener);
    }

    /**
     * 条目内id为viewId的控件的点击
     */
    public void setOnClickListener(int viewId, OnClickListener<T> listener) {
        this.clickViewId = viewId;
        this.clickListener = listener;
        // Rebinding is what attaches the new listener to rows already on screen.
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    /**
     * 数据为空时显示view，否则隐藏
     */
    public void setEmptyView(View view) {
        // The observer is registered only when no empty view is set yet. After that, later calls
        // just swap the view that the same observer updates.
        if (emptyView == null) {
            registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updateEmptyView();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    updateEmptyView();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateEmptyView();
                }
            });
        }
        emptyView = view;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            // Only data rows are counted, so the empty view shows even when headers or footers are
            // present.
            emptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + mData.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER + position;
        }
        // Example with 2 headers, 3 items and 1 footer: position 5 gives 5 - 2 - 3 = 0 and becomes
        // type 200000, while position 3 gives -2 and is a data row.
        int footer = position - headerViews.size() - mData.size();
        if (footer >= 0) {
            return TYPE_FOOTER + footer;
        }
        return 0;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer types are checked first because they are also at least TYPE_HEADER.
        if (viewType >= TYPE_FOOTER) {
            return new SuperViewHolder(footerViews.get(viewType - TYPE_FOOTER));
        }
        if (viewType >= TYPE_HEADER) {
            return new SuperViewHolder(headerViews.get(viewType - TYPE_HEADER));
        }
        return new SuperViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(final SuperViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Header and footer views arrive complete from addHeaderView and addFooterView, so there
        // is nothing to bind.
        if (viewType >= TYPE_HEADER) {
            return;
        }
        int index = position - headerViews.size();
        onBind(holder, viewType, index, mData.get(index));
        if (clickListener != null) {
            View target = clickViewId == 0 ? holder.itemView : holder.getView(clickViewId);
            if (target != null) {
                target.setOnClickListener(v -> {
                    // The position is read again at click time because the row may have moved
                    // since binding. The range check drops clicks on rows that have been removed
                    // (NO_POSITION, -1) and on positions that now fall outside the data.
                    int i = holder.getAdapterPosition() - headerViews.size();
                    if (clickListener != null && i >= 0 && i < mData.size()) {
                        clickListener.onClick(i, v, mData.get(i));
                    }
                });
            }
        }
    }
}
