// Stand-in for the AMap navigation SDK (not served): the navigation view's look, kept as values only.
package com.amap.api.navi;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Nothing reads these values in this stub, so unlike the SDK they change nothing on screen.
 */
public class AMapNaviViewOptions {
    private Rect crossPortrait;
    private Rect crossLandscape;
    private Bitmap carBitmap;
    private boolean layoutVisible = true;
    private boolean autoLockCar = true;

    public void setCrossLocation(Rect portrait, Rect landscape) {
        this.crossPortrait = portrait;
        this.crossLandscape = landscape;
    }

    public void setCarBitmap(Bitmap bitmap) {
        this.carBitmap = bitmap;
    }

    public void setLayoutVisible(boolean visible) {
        this.layoutVisible = visible;
    }

    public void setAutoLockCar(boolean autoLockCar) {
        this.autoLockCar = autoLockCar;
    }
}
