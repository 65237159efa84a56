/*
 * AppCompatTextView subclass that only forwards the two constructors, so it behaves like its
 * parent.
 */
package com.bravevel.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 订单详情中的附加信息文本（红包、备注）
 */
public class TextViewPlus extends AppCompatTextView {

    public TextViewPlus(Context context) {
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
