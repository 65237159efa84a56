/*
 * Draws the letters A to Z in equal vertical slots and turns a finger's vertical position into a
 * letter. During a touch, moving into a new slot updates selectedIndex, notifies the listener and
 * shows the letter in the optional hint view. Lifting the finger hides the hint but keeps the
 * selection, and setFocusSide sets the highlight from outside.
 */
package com.bravevel.driver.widget.ortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;

public class SideBar extends View {
    public static String[] LETTERS = {
            "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z"
    };

    private Paint paint = new Paint();

    private TextView letterHint;

    /**
     * Index into LETTERS of the highlighted letter, starting at A.
     */
    private int selectedIndex = 0;

    private OnTouchingLetterChangedListener touchListener;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textView) {
        this.letterHint = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();
        // Integer division, and each baseline sits at the bottom of its slot: a height of 520
        // gives 20-pixel slots, so C is drawn at y 60.
        int singleHeight = height / LETTERS.length;// 获取每一个字母的高度

        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getContext().getResources().getColor(R.color.text_aid_primary));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(30);

            if (i == selectedIndex) {
                paint.setColor(getContext().getResources().getColor(R.color.app_blue));
                paint.setFakeBoldText(true);
                paint.setTextSize(40);
            }

            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            float yPos = singleHeight * i + singleHeight;

            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // Resetting clears the selected style, so the next letter starts from the defaults set
            // at the top of the loop.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelect = selectedIndex;
        final OnTouchingLetterChangedListener listener = touchListener;
        // Maps y to a slot: height 520 and y 130 give index 6, G. The int cast truncates toward
        // zero, so a y just above the top still yields 0.
        final int index = (int) (y / getHeight() * LETTERS.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
                // Release makes the background transparent and hides the hint; selectedIndex stays
                // as it is.
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                invalidate();
                if (letterHint != null) {
                    letterHint.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                // Only a move to a different slot inside the bar notifies, so touching the already
                // selected letter, including A before any move, sends nothing.
                if (oldSelect != index) {
                    if (index >= 0 && index < LETTERS.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(LETTERS[index]);
                        }
                        if (letterHint != null) {
                            letterHint.setText(LETTERS[index]);
                            letterHint.setVisibility(View.VISIBLE);
                        }

                        selectedIndex = index;
                        invalidate();
                    }
                }
                break;
        }
        // Consumes every event, so the bar receives the whole gesture.
        return true;
    }

    /**
     * Highlights the letter equal to sidekey; null or a key not in LETTERS leaves the selection
     * unchanged.
     */
    public void setFocusSide(String sidekey) {
        for (int i = 0; i < SideBar.LETTERS.length; i++) {
            if (sidekey != null) {
                if (sidekey.equals(SideBar.LETTERS[i])) {
                    selectedIndex = i;
                    invalidate();
                }
            }
        }
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.touchListener = onTouchingLetterChangedListener;
    }

    /**
     * 向外公开的方法
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(final String s);
    }
}
