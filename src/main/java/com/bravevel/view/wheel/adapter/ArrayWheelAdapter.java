/*
 * Backs WheelView with a plain array. A null array counts as zero items, and getItemText does no
 * range check, so callers pass an index below getItemsCount.
 */
package com.bravevel.view.wheel.adapter;

import android.content.Context;

/**
 * 数组数据的滚轮适配器，每项显示String.valueOf(item)，null显示为空
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public String getItemText(int index) {
        T item = items[index];
        return item == null ? "" : String.valueOf(item);
    }
}
