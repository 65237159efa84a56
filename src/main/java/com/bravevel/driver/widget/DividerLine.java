/*
 * Paints one solid bar per laid-out RecyclerView child: either a horizontal bar just below each
 * child or a vertical bar just right of it. The orientation is fixed at construction. Color and
 * thickness come from setters and are read on every draw pass. onDrawOver picks one of the two
 * draw methods, and each walks the attached children and fills a rectangle with the shared paint.
 * No spacing is reserved for the bars, so they are painted over whatever lies past each child's
 * margin.
 */
package com.bravevel.driver.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerLine extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = 0;       //竖直分割线

    public static final int HORIZONTAL = 1;     //水平分割线

    private int orientation;                    //分割线方向

    private int dividerWidth;                   //分割线的宽度

    private int color;                          //分割线颜色

    private Paint paint;                        //画笔

    public DividerLine() {
        this(HORIZONTAL);
    }

    /**
     * Any value other than HORIZONTAL, not only VERTICAL, sends onDrawOver to drawVertical.
     */
    public DividerLine(int orientation) {
        this.orientation = orientation;
        // Until setColor runs, the paint keeps Paint's default color. Thickness stays 0 until
        // setDividerWidth, and a zero-thick rectangle fills nothing.
        paint = new Paint();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if(orientation == HORIZONTAL){
            drawHorizontal(c, parent);
        }else{
            drawVertical(c, parent);
        }
    }

    /**
     * set divider color
     */
    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    /**
     * set divider width
     */
    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
    }

    protected void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++){
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams paramsV = (RecyclerView.LayoutParams)child.getLayoutParams();
            final int left = child.getRight() + paramsV.rightMargin;
            final int right = left + dividerWidth;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; i++){
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams paramsH = (RecyclerView.LayoutParams)child.getLayoutParams();
            // Example: child bottom 300, bottomMargin 8 and dividerWidth 2 give a bar from y 308
            // to 310 that spans the padded width.
            final int top = child.getBottom() + paramsH.bottomMargin;
            final int bottom = top + dividerWidth;
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
