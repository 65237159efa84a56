/*
 * A typed base that passes the context, item list and row layout straight to SuperAdapter;
 * ExRefreshView.setAdapter accepts only this type.
 */
package com.bravevel.view.refreshview;

import android.content.Context;

import com.bravevel.adapter.SuperAdapter;

import java.util.List;

/**
 * ExRefreshView使用的适配器，ExRefreshView在其尾部加上“加载更多”提示
 */
public abstract class RefreshAdapter<T> extends SuperAdapter<T> {

    public RefreshAdapter(Context context, List<T> items, int layoutResId) {
        super(context, items, layoutResId);
    }
}
