/*
 * Draws adapter items as rows around the centred current item and turns drags into item changes.
 * Touch moves add to offset; each time offset passes half a row, currentItem steps by one and
 * offset shifts back by a full row, so the text moves smoothly while the selection changes in
 * whole steps. Every change goes through setCurrentItem, which wraps or rejects out-of-range
 * indexes and notifies the listeners. On release or cancel, offset goes back to zero, snapping the
 * rows into place.
 */
package com.bravevel.view.wheel.hh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bravevel.view.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：拖动切换当前项，松手对齐到最近一项，点击上下项直接选中；
 * 循环模式下首尾相接。
 */
public class WheelView extends View {
    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = 5;
    private boolean cyclic;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Rows are 2.2 times the text size; for example, 36px text gives rows of 79.2px.
     */
    private final float itemHeight;
    /** 拖动偏移，正值表示内容向下移动 */
    private float offset;
    private float lastY;
    /**
     * Y of the finger at ACTION_DOWN, used to tell a tap from a drag; lastY instead follows each
     * move to compute the per-event delta.
     */
    private float downY;
    /**
     * Once set during a gesture it stays set, so the release is not taken as a tap even if the
     * finger returns near downY.
     */
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        itemHeight = textSize * 2.2f;
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // Clamps the selection into the new range without notifying listeners; an empty adapter
        // leaves it at 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        offset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // Height depends on visibleItems, so the view needs a new measure, not just a redraw.
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 超出范围时：循环模式取模，否则忽略
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // The double modulo also maps negative indexes: with 5 items, -1 gives (-1 % 5 + 5) %
            // 5 = 4, and 7 gives 2.
            index = (index % count + count) % count;
        }
        // Listeners fire only on a real change; setting the same index only redraws.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private boolean canMove(int step) {
        int target = currentItem + step;
        // In cyclic mode any step is allowed because setCurrentItem wraps it.
        return cyclic || (target >= 0 && target < getItemsCount());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for visibleItems rows, for example 5 × 79.2 = 396px (truncated), subject to the
        // parent's spec.
        int height = resolveSize((int) (itemHeight * visibleItems), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float half = itemHeight / 2;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);
        if (count == 0) {
            return;
        }
        // One extra row is drawn past each edge so rows sliding in during a drag are already
        // painted; with 5 visible items range is 3 and i runs from -3 to 3.
        int range = visibleItems / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so the vertical middle of the text sits on y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = -range; i <= range; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                if (!cyclic) {
                    continue;
                }
                index = (index % count + count) % count;
            }
            float y = centerY + i * itemHeight + offset;
            // 离中心越远颜色越浅
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * range));
            // Grey runs from 0x33 at the centre to 0xCC at range rows away; for example, one row
            // off with range 3 gives distance 1/3 and 0x33 + 0x99/3 = 0x66.
            int gray = (int) (0x33 + (0xCC - 0x33) * distance);
            textPaint.setColor(Color.rgb(gray, gray, gray));
            canvas.drawText(adapter.getItemText(index), getWidth() / 2f, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on DOWN means the rest of that gesture is not delivered to a disabled or
        // empty wheel.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                dragged = false;
                if (getParent() != null) {
                    // Stops parents such as scrolling containers from taking over the gesture once
                    // it has started here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move of more than a quarter row from the down point marks the gesture as a
                // drag.
                if (Math.abs(event.getY() - downY) > itemHeight / 4) {
                    dragged = true;
                }
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Steps one item for each half-row overshoot; for example, offset 50 with 79.2px
                // rows exceeds 39.6, becomes -29.2 and selects the item above.
                while (offset > itemHeight / 2 && canMove(-1)) {
                    offset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (offset < -itemHeight / 2 && canMove(1)) {
                    offset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                // At a non-cyclic end, offset toward the missing item is dropped, so the wheel
                // can't be pulled past the first or last item.
                if ((offset > 0 && !canMove(-1)) || (offset < 0 && !canMove(1))) {
                    offset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // 点击上下方的项即选中它
                    int step = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (step != 0 && canMove(step)) {
                        setCurrentItem(currentItem + step);
                    }
                }
                // fall through: 对齐到当前项
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
