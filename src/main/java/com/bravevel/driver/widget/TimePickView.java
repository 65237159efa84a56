/*
 * Draws a vertical list of strings as a wheel whose centre entry is largest and most opaque, lets
 * the user drag it, then animates it back to rest and reports the centred string. Dragging builds
 * up a pixel offset; once the offset passes half the row spacing, the list itself rotates by one
 * entry and the offset wraps, so selectedIndex stays fixed while the rotating list decides which
 * string sits in the centre. On release a TimerTask ticks every 10 ms and posts to a Handler,
 * which steps the offset toward zero and calls the listener once it settles. Text sizes come from
 * the measured width, so nothing is drawn before onMeasure has run.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A drag-wheel simulation control for time picker
 */
public class TimePickView extends View {
    public static final String TAG = "PickerView";
    /**
     * Row spacing as a multiple of minTextSize: with minTextSize 25, rows sit 70 px apart, and a
     * drag past 35 px rotates the list by one entry.
     */
    public static final float SPACING_RATIO = 2.8f;
    /**
     * Pixels the settle animation moves the offset on each 10 ms tick.
     */
    public static final float SCROLL_STEP = 2;

    private float maxTextSize = 80f;
    private float minTextSize = 40f;

    private float maxAlpha = 255;
    private float minAlpha = 120;

    private onSelectListener listener;

    private Timer timer;
    private MyTimerTask task;

    private List<String> items;
    /**
     * Fixed slot in items that is drawn at the centre; scrolling rotates the list under it instead
     * of changing this index.
     */
    private int selectedIndex;
    private int textColor = 0x333333;

    private Paint paint;
    private int width, height;
    private float lastTouchY;

    /**
     * Vertical drag displacement of the whole wheel from its rest position, in pixels; a positive
     * value moves the items down.
     */
    private float offset = 0;
    /**
     * Holds off drawing until onMeasure has derived the text sizes from the width.
     */
    private boolean measured = false;

    public TimePickView(Context context) {
        super(context);
        initPaint();
    }

    public TimePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onItemSelected(items.get(selectedIndex));
        }
    }

    public void setData(List<String> input) {
        items = input;
        // Starts at the middle entry, e.g. 5 for 11 items, so entries can be drawn both above and
        // below it. The caller's list object is kept and rotated in place by scrolling.
        selectedIndex = input.size() / 2;
        invalidate();
    }

    /**
     * Only sets the index; nothing is redrawn until the next invalidate. It must lie within items,
     * or drawing and notifySelected fail on items.get.
     */
    public void setSelected(int sel) {
        selectedIndex = sel;
    }

    private void shiftUp() {
        // Moves the first entry to the end, so every string moves one slot up relative to
        // selectedIndex; used when the finger drags upward.
        String top = items.get(0);
        items.remove(0);
        items.add(top);
    }

    private void shiftDown() {
        // Moves the last entry to the front, so the string above the centre slides into it; used
        // when dragging down.
        String bottom = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();
        width = getMeasuredWidth();

        //Set text size according to view size
        maxTextSize = width / 8f;
        // Gives half the centre size, e.g. width 400 gives 50 and 25. minTextSize also sets the
        // row spacing, so a new width changes the spacing too.
        minTextSize = maxTextSize / 2f;
        measured = true;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null) {
            timer = new Timer();
            if (task != null) {
                task = new MyTimerTask(handler);
                timer.schedule(task, 0, 10);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
        timer = null;
    }

    private void initPaint() {
        timer = new Timer();
        items = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured && !items.isEmpty()) {
            drawWheel(canvas);
        }
    }

    private void drawWheel(Canvas canvas) {
        //Draw center text
        float sizeFactor = computeScale(height / 4f, offset);
        // Interpolates between the min and max size by the factor. At rest the offset is 0 and the
        // factor is 1, so the centre text is maxTextSize at full alpha.
        float size = minTextSize + (maxTextSize - minTextSize) * sizeFactor;
        paint.setTextSize(size);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * sizeFactor));

        float x = (float) (width / 2.0);
        float y = (float) (height / 2.0 + offset);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Converts the desired visual centre y into a text baseline by subtracting the midpoint of
        // the font's top and bottom, so the glyphs are vertically centred on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex), x, baseline, paint);

        //Draw text above center
        int index = 1;
        // Draws every entry before the centre slot, nearest first; entries far enough away get
        // factor 0 and are still drawn, at the minimum size and alpha.
        while (selectedIndex - index >= 0) {
            drawItem(canvas, index, -1);
            index++;
        }

        //Draw text below center
        index = 1;
        while (selectedIndex + index < items.size()) {
            drawItem(canvas, index, 1);
            index++;
        }
    }

    private void drawItem(Canvas canvas, int index, int direction) {
        // Distance of this row from the view centre: index rows of spacing, moved by the drag
        // offset in the row's direction. E.g. with spacing 70 and offset 20, the row above is
        // 70-20=50 px up and the row below is 70+20=90 px down.
        float hotSpotY = (float) (SPACING_RATIO * minTextSize * index + direction * offset);
        float sizeFactor = computeScale(height / 4f, hotSpotY);
        float size = minTextSize + (maxTextSize - minTextSize) * sizeFactor;
        paint.setTextSize(size);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * sizeFactor));

        //hotSpotY is the distance from the center, place the item above or below it
        float y = (float) (height / 2.0 + direction * hotSpotY);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex + direction * index), (float) (width / 2.0), baseline, paint);
    }

    //Scale factor falls off with the square of the distance from the center
    private float computeScale(float base, float hotSpot) {
        // Worked example: with height 400 the base is 100, so a row 50 px away gets 1-0.25=0.75,
        // and one 100 px or more away gets 0.
        float factor = (float) (1 - Math.pow(hotSpot / base, 2));
        return factor < 0 ? 0 : factor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                handleTouchDown(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                handleTouchMove(event);
                break;
            }
            case MotionEvent.ACTION_UP: {
                handleTouchUp(event);
                break;
            }
            default:
                break;
        }
        // Returning true consumes every touch, so the following move and up events keep arriving
        // at this view.
        return true;
    }

    private void handleTouchDown(MotionEvent event) {

        //Cancel scroll when user touches wheel
        if (task != null) {
            // Stops a running settle so the finger takes over from wherever the wheel is.
            task.cancel();
            task = null;
        }
        lastTouchY = event.getY();
    }

    private void handleTouchMove(MotionEvent event) {
        //Calculate offset
        offset += (event.getY() - lastTouchY);
        // Wraps the offset once it passes half a row: the list rotates one step and the offset
        // drops by a full row, e.g. 40 px with spacing 70 becomes -30 px, so the picture does not
        // jump.
        if (offset > SPACING_RATIO * minTextSize / 2) {
            shiftDown();
            offset -= SPACING_RATIO * minTextSize;
        } else if (offset < -SPACING_RATIO * minTextSize / 2) {
            shiftUp();
            offset += SPACING_RATIO * minTextSize;
        }
        // Stores the position so the next move adds only the new delta.
        lastTouchY = event.getY();
        invalidate();
    }

    private void handleTouchUp(MotionEvent event) {
        // An offset already at rest needs no animation, and no selection callback fires.
        if (Math.abs(offset) < 0.0001) {
            offset = 0;
        } else {
            if (task != null) {
                task.cancel();
                task = null;
            }
            // Replaces any running settle with a new one that ticks every 10 ms on the shared
            // timer.
            task = new MyTimerTask(handler);
            timer.schedule(task, 0, 10);
        }
    }

    /**
     * Bound to the looper of the thread that constructs the view, so offset changes and invalidate
     * run there rather than on the Timer thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Within one step of rest, the offset snaps to zero, the task stops and the centred
            // string is reported; e.g. 7 px goes to 5, 3, 1, then 0. The task check limits this to
            // one report per settle, even if queued messages arrive after it.
            if (Math.abs(offset) < SCROLL_STEP) {
                offset = 0;
                if (task != null) {
                    task.cancel();
                    task = null;
                    notifySelected();
                }
            } else {
                // Moves one SCROLL_STEP toward zero whatever the sign of the offset.
                offset = offset - offset / Math.abs(offset) * SCROLL_STEP;
            }
            invalidate();
        }

    };

    class MyTimerTask extends TimerTask {
        Handler handler;

        public MyTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Only posts a message; all state changes happen in the handler.
            handler.sendMessage(handler.obtainMessage());
        }

    }

    /**
     * Receives the string in the centre slot after a settle ends.
     */
    public interface onSelectListener {
        void onItemSelected(String time);
    }
}
