/*
 * Builds styled text by appending segments and styling only the latest one; each style spans from
 * start to the builder's current end.
 */
package com.bravevel.utils;

import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 分段设置样式的文字：setText("a").append("b").textColor(c) 中样式作用于最后追加的一段
 */
public class SpannableWrap {

    public static SpannableConfig setText(String text) {
        return new SpannableConfig().append(text);
    }

    public static class SpannableConfig {

        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * 最后一段的起始位置
         */
        private int start;

        public SpannableConfig append(String text) {
            // Recording the length before appending marks where the new segment begins: after
            // "ab", append("cd") sets start to 2, so styles cover only "cd".
            start = builder.length();
            builder.append(text);
            return this;
        }

        public SpannableConfig textColor(@ColorInt int color) {
            return span(new ForegroundColorSpan(color));
        }

        /**
         * @param dip size 的单位是否为 dp（否则为 px）
         */
        public SpannableConfig textSize(int size, boolean dip) {
            return span(new AbsoluteSizeSpan(size, dip));
        }

        public SpannableStringBuilder build() {
            // Returns the live builder, not a copy.
            return builder;
        }

        public void into(TextView textView) {
            textView.setText(builder);
        }

        private SpannableConfig span(Object what) {
            // EXCLUSIVE_EXCLUSIVE keeps a span from growing over text appended later; several
            // styles can stack on the same segment.
            builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
    }
}
