/*
 * Reports taps on a TextView's left or right compound drawable. It does this by installing a touch
 * listener on the view, which replaces any touch listener set before. Touches outside both
 * drawables return false and reach the view's own handling.
 */
package com.bravevel.driver.util;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 监听TextView左右两侧drawable的点击；点在drawable之外的触摸照常交给控件处理
 */
public class DrawableUtil {

    /**
     * Indexes into getCompoundDrawables(), whose order is left, top, right, bottom.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 2;

    private OnDrawableListener listener;

    public DrawableUtil(final TextView textView, OnDrawableListener l) {
        this.listener = l;
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (listener == null) {
                    return false;
                }
                // 落在drawable上的整个触摸序列都由这里消费，抬起时回调
                Drawable[] drawables = textView.getCompoundDrawables();
                Drawable left = drawables[LEFT];
                Drawable right = drawables[RIGHT];
                boolean up = event.getAction() == MotionEvent.ACTION_UP;
                // The hit area runs from the left edge to paddingLeft plus the drawable width.
                // With padding 10 and width 24, any x up to 34 counts. Returning true on
                // ACTION_DOWN is what makes the view deliver the later ACTION_UP that fires the
                // callback.
                if (left != null && event.getX() <= textView.getPaddingLeft() + left.getBounds().width()) {
                    if (up) {
                        listener.onLeftDrawableClick(v, left);
                    }
                    return true;
                }
                // Mirrors the left test from the right edge: with width 300, right padding 10 and
                // drawable width 24, any x from 266 up counts. The left test runs first, so it
                // wins where the two areas overlap.
                if (right != null && event.getX() >= textView.getWidth() - textView.getPaddingRight() - right.getBounds().width()) {
                    if (up) {
                        listener.onRightDrawableClick(v, right);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public interface OnDrawableListener {
        void onLeftDrawableClick(View view, Drawable left);

        void onRightDrawableClick(View view, Drawable right);
    }
}
