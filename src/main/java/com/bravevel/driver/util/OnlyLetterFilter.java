/*
 * Input filter that accepts an inserted chunk only if every character is a letter, underscore or
 * hyphen, and otherwise drops the whole chunk.
 */
package com.bravevel.driver.util;

import android.text.InputFilter;
import android.text.Spanned;

public class OnlyLetterFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!Character.isLetter(source.charAt(i))
                    && !(Character.toString(source.charAt(i)).equals("_"))
                    && !(Character.toString(source.charAt(i)).equals("-"))) {
                // Returning "" discards the chunk, so pasting "ab1" inserts nothing.
                return "";
            }
        }
        return null;

    }
}
