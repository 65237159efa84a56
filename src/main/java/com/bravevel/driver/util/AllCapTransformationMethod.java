/*
 * Makes a text field show lowercase letters as uppercase. ReplacementTransformationMethod swaps
 * each character in getOriginal() for the character at the same index in getReplacement(), so the
 * two arrays must stay the same length and in matching order.
 */
package com.bravevel.driver.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框小写字母显示为大写（只改显示，不改内容）
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
