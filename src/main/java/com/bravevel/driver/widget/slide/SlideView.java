/*
 * Draws a rounded track with centered text and a square white thumb, and turns a horizontal drag
 * of that thumb into a one-time confirmation. onTouchEvent moves thumbOffset with the finger and
 * onDraw paints the thumb at that offset. Touches are ignored while the view is disabled or
 * completed, so reset() must run before the view accepts another slide.
 */
package com.bravevel.driver.widget.slide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动确认条：把左侧滑块拖到最右端即完成一次确认（回调onSlideComplete，滑块停在末端），
 * 未到末端松手则弹回；reset()恢复初始状态。
 */
public class SlideView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String content = "";
    private SlideListener slideListener;
    /**
     * Left edge of the thumb in px, clamped to 0..maxOffset(); it is 0 whenever a new drag can
     * begin, because a release short of the end and reset() both set it back.
     */
    private float thumbOffset;
    private float downX;
    private boolean dragging;
    private boolean completed;

    public interface SlideListener {
        void onSlideComplete();
    }

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#3B6EFF"));
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        invalidate();
    }

    public void setOnSlideListener(SlideListener listener) {
        this.slideListener = listener;
    }

    public void reset() {
        thumbOffset = 0;
        dragging = false;
        completed = false;
        invalidate();
    }

    private float thumbSize() {
        return getHeight();
    }

    /**
     * For a 300x50 view this is 250; when the view is no wider than it is tall it is 0, and the
     * slide can never complete.
     */
    private float maxOffset() {
        return Math.max(0, getWidth() - thumbSize());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 50dp; resolveSize uses it when the parent leaves the height open and
        // caps it when the parent gives a smaller at-most size.
        int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting half of ascent+descent moves the baseline so the middle of the text sits on
        // the view's center line.
        canvas.drawText(content, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
        float inset = getHeight() / 10f;
        rect.set(thumbOffset + inset, inset, thumbOffset + thumbSize() - inset, getHeight() - inset);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || completed) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 只能从滑块处开始拖动
                dragging = event.getX() <= thumbOffset + thumbSize();
                downX = event.getX();
                if (dragging && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false when the down misses the thumb means this view gets no further
                // events from that gesture.
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The thumb follows the finger's distance from the down point, clamped: on a
                    // 300x50 view, a down at x=20 and a move to x=290 gives 270, clamped to 250.
                    thumbOffset = Math.max(0, Math.min(maxOffset(), event.getX() - downX));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only a real ACTION_UP at the end completes the slide; ACTION_CANCEL always snaps
                // back, and maxOffset() > 0 keeps a too-narrow view from completing at offset 0.
                if (event.getAction() == MotionEvent.ACTION_UP && maxOffset() > 0 && thumbOffset >= maxOffset()) {
                    completed = true;
                    if (slideListener != null) {
                        slideListener.onSlideComplete();
                    }
                } else {
                    thumbOffset = 0;
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
