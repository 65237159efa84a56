/*
 * Glide bitmap transformation that turns an image into a circle. The largest centred square is cut
 * out and painted through a clamped shader as an anti-aliased circle. The target is a square
 * ARGB_8888 bitmap, taken from Glide's pool when one is available and created otherwise.
 */
package com.bravevel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideCircleTransform extends BitmapTransformation
{
    public GlideCircleTransform(Context paramContext)
    {
        super(paramContext);
    }

    private static Bitmap cropCircle(BitmapPool paramBitmapPool, Bitmap paramBitmap)
    {
        if (paramBitmap == null)
            return null;
        int i = Math.min(paramBitmap.getWidth(), paramBitmap.getHeight());
        // The offsets centre the square: for a 300×200 image the side is 200, x starts at 50 and y
        // at 0.
        int j = (paramBitmap.getWidth() - i) / 2;
        int k = (paramBitmap.getHeight() - i) / 2;
        Bitmap localBitmap1 = Bitmap.createBitmap(paramBitmap, j, k, i, i);
        Bitmap localBitmap2 = paramBitmapPool.get(i, i, Bitmap.Config.ARGB_8888);
        if (localBitmap2 == null)
            localBitmap2 = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(localBitmap2);
        Paint localPaint = new Paint();
        BitmapShader localBitmapShader = new BitmapShader(localBitmap1, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        localPaint.setShader(localBitmapShader);
        localPaint.setAntiAlias(true);
        // The radius is half the side and the centre is at (r, r), so the circle touches all four
        // edges of the output.
        float f = i / 2.0F;
        localCanvas.drawCircle(f, f, f, localPaint);
        return localBitmap2;
    }

    /**
     * The class name serves as Glide's cache key, so every instance counts as the same
     * transformation.
     */
    @Override
    public String getId()
    {
        return getClass().getName();
    }

    @Override
    protected Bitmap transform(BitmapPool paramBitmapPool, Bitmap paramBitmap, int paramInt1, int paramInt2)
    {
        // The requested width and height are ignored; the output side is always the source's
        // shorter side.
        return cropCircle(paramBitmapPool, paramBitmap);
    }
}
