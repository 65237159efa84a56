/*
 * A TextureView clipped to a rounded rectangle whose corner radius is half its measured width, so
 * a square view shows as a circle. The outline is computed from the measured size, so
 * refreshOutline must be called after a size change for the clip to follow. getRadius and
 * setRadius only store and return their own field.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundTextureView extends TextureView {
    private static final String TAG = "CustomTextureView";
    //圆角半径
    private int radius = 50;

    public RoundTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //按宽度的一半作圆角裁剪轮廓
        setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) {
                outline.setRoundRect(new Rect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight()), view.getMeasuredWidth() / 2);
            }
        });
        setClipToOutline(true);
    }

    /**
     * 如果要改变屏幕尺寸大小，可以动态调用该方法，更新此轮廓的范围。
     */
    public void refreshOutline() {
        //调用该方法后，系统会自动调用getOutline方法更新边框区域
        invalidateOutline();
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }
}
