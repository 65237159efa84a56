/*
 * Input filter for text fields that drops a typed single space and accepts all other input
 * unchanged.
 */
package com.bravevel.driver.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限定输入空格
 */

public class BlankFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //返回null代表全部接受
        return source.equals(" ") ? "" : null;
    }
}
