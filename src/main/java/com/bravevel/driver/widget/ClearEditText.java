/*
 * Edit text that shows a clear icon in its right compound drawable slot while it has focus and
 * text, and empties itself when the icon is tapped. init takes the icon from the XML right
 * drawable or falls back to a system icon. A focus listener and a text watcher then both call
 * refreshClearIcon. onTouchEvent treats a release over the right drawable area as a tap on the
 * icon.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击清空内容。
 * 外部另设OnFocusChangeListener时，需在其中调用refreshClearIcon()。
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Index 2 is the right drawable. It is kept in a field because refreshClearIcon removes it
        // from the view while hidden.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // Drawables passed to setCompoundDrawables need explicit bounds; without them they draw at
        // zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // A listener set later by a caller replaces this one, which is why such a listener must
        // call refreshClearIcon itself.
        setOnFocusChangeListener((v, hasFocus) -> refreshClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshClearIcon();
            }
        });
        // Sets the initial state; a new view normally has no focus, so the icon usually starts
        // hidden.
        refreshClearIcon();
    }

    /**
     * 按焦点与内容显示或隐藏清除图标
     */
    public void refreshClearIcon() {
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs horizontally from the start of the right drawable zone (width minus
        // total right padding) to the inner edge of the plain right padding. The non-null check
        // means taps clear only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // Setting empty text fires afterTextChanged, which then hides the icon.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
