package com.bravevel.adapter;

import android.view.View;

/**
 * 列表条目（或条目内某个控件）的点击回调
 */
public interface OnClickListener<T> {
    /**
     * @param position 数据下标（不含头部）
     * @param view     被点击的控件
     * @param item     该位置的数据
     */
    void onClick(int position, View view, T item);
}
