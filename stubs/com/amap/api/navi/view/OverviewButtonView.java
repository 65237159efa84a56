// Stand-in for the AMap navigation SDK (not served): a check box whose two looks come from two bitmaps.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class OverviewButtonView extends CheckBox {
    public OverviewButtonView(Context context) {
        super(context);
    }

    public OverviewButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverviewButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The first bitmap shows while checked, the second otherwise. */
    public void reDrawBackground(Bitmap checked, Bitmap unchecked) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_checked}, new BitmapDrawable(getResources(), checked));
        background.addState(new int[]{}, new BitmapDrawable(getResources(), unchecked));
        setButtonDrawable(null);
        setBackground(background);
    }
}
