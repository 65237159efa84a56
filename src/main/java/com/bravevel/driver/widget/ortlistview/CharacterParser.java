/*
 * Lazily created shared converter that romanizes each Han character separately with an ICU
 * transliterator and lowercases the result, copying all other characters unchanged.
 */
package com.bravevel.driver.widget.ortlistview;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（小写、无声调、无空格），非汉字原样保留；用于按首字母排序和检索
 */
public class CharacterParser {
    private static CharacterParser instance;
    /**
     * Han-Latin produces pinyin with tone marks, and Latin-ASCII then strips the marks.
     */
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Converting one char at a time puts no spaces between syllables. Characters outside
            // the Basic Multilingual Plane arrive as surrogate halves, which are not HAN, so they
            // are copied as they are.
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                sb.append(transliterator.transliterate(String.valueOf(c)).toLowerCase());
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
