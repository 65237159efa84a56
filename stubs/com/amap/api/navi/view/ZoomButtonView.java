// Stand-in for the AMap navigation SDK (not served): a row with a zoom-in and a zoom-out button; no map to zoom.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class ZoomButtonView extends LinearLayout {
    private ImageButton zoomInBtn;
    private ImageButton zoomOutBtn;

    public ZoomButtonView(Context context) {
        super(context);
        init(context);
    }

    public ZoomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Adds two bare buttons with no icon or click action, while the SDK view draws icons and zooms
     * the navigation map.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        zoomInBtn = new ImageButton(context);
        zoomOutBtn = new ImageButton(context);
        addView(zoomInBtn);
        addView(zoomOutBtn);
    }

    public ImageButton getZoomInBtn() {
        return zoomInBtn;
    }

    public ImageButton getZoomOutBtn() {
        return zoomOutBtn;
    }
}
