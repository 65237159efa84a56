/*
 * Renders text into QR code bitmaps using ZXing. createQRCode calls createQRCodeWithOptions with
 * UTF-8, level "H", margin "2" and black on white. That method adds only the non-empty options as
 * encode hints, encodes into a BitMatrix and copies each cell into an ARGB pixel array.
 * createQRCodeWithLogo encodes with fixed hints and black and white pixels, then hands the bitmap
 * to overlayLogo, which draws a scaled logo at the centre. Each creation method returns null for
 * empty content or a caught failure.
 */
package com.bravevel.driver.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Description  二维码生成工具类
 */

public class QRCodeUtil {
    @Nullable
    public static Bitmap createQRCode(String string, int qrWidth, int qrheigth) {
        return createQRCodeWithOptions(string, qrWidth, qrheigth, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    /**
     * 生成二维码
     *
     * @param string                    二维码包含的信息
     * @param qrWidth                   二维码的宽度
     * @param qrHeight                  二维码的高度
     * @param charset                   编码类型
     * @param errorCorrectionLevel      容错级别
     * @param margin                    边空距离
     * @param foreGroundColor           二维码本身的颜色
     * @param backGroundColor           二维码背景的颜色
     */
    @Nullable
    public static Bitmap createQRCodeWithOptions(String string, int qrWidth, int qrHeight,
                                                 @Nullable String charset, @Nullable String errorCorrectionLevel, @Nullable String margin,
                                                 @ColorInt int foreGroundColor, @ColorInt int backGroundColor) {
        Bitmap bitmap = null;
        // Null or empty content returns null before any encoding.
        if (TextUtils.isEmpty(string)) {
            return bitmap;
        }

        // Only negative sizes are rejected here; zero still reaches the encoder.
        if (qrWidth < 0 || qrHeight < 0) {
            return null;
        }

        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(charset)) {
                hints.put(EncodeHintType.CHARACTER_SET, charset);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            // ZXing returns a matrix at least qrWidth by qrHeight, so every index the loops read
            // exists.
            BitMatrix mtx = qrCodeWriter.encode(string, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);

            // Row-major layout: pixel (x, y) sits at y * qrWidth + x, e.g. with width 200, (5, 3)
            // maps to index 605.
            int[] pixels = new int[qrWidth * qrHeight];

            for (int y = 0; y < qrHeight; y++) {
                for (int x = 0; x < qrWidth; x++) {
                    if (mtx.get(x, y)) {
                        pixels[y * qrWidth + x] = foreGroundColor;
                    } else {
                        pixels[y * qrWidth + x] = backGroundColor;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            // Stride qrWidth copies the array into the bitmap one row at a time, matching the
            // layout above.
            bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
        } catch (WriterException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    // 生成含Logo的二维码
    public static Bitmap createQRCodeWithLogo(String url, int qrWidth, int qrHeight,
                                              Bitmap logoBitmap, String charset) {

        Bitmap bitmap = null;

        Log.v("", "createQRImage content=" + url);

        try {
            // 判断URL合法性
            if (url == null || "".equals(url)) {
                return null;
            }
            Map<EncodeHintType, Object> hps = new HashMap<EncodeHintType, Object>();
            hps.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 容错级别
            hps.put(EncodeHintType.ERROR_CORRECTION,
                    ErrorCorrectionLevel.H);
            // 设置空边距的宽度
            hps.put(EncodeHintType.MARGIN, 2);

            // 使用BitMatrix对象生成二维码图片
            QRCodeWriter qrWriter = new QRCodeWriter();
            BitMatrix matrix = qrWriter.encode(url, BarcodeFormat.QR_CODE, qrWidth,
                    qrHeight, hps);

            // 二维转一维
            int[] pixels = new int[qrWidth * qrHeight];
            int x = 0;
            int y = 0;
            for (y = 0; y < qrHeight; y++) {
                for (x = 0; x < qrWidth; x++) {
                    if (matrix.get(x, y)) {
                        // Opaque black for set cells, opaque white for the rest.
                        pixels[y * qrWidth + x] = 0xff000000;
                    } else {
                        pixels[y * qrWidth + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
            // With a logo, the overlaid copy is returned; without one, the plain code bitmap is
            // returned.
            if (logoBitmap != null) {
                return overlayLogo(bitmap, logoBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * @方法描述：在二维码图片上添加居中的logo
     */
    private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        Bitmap resImg = null;
        // A null QR code gives null, while a null logo leaves the QR bitmap unchanged.
        if (qrBitmap == null) {
            return resImg;
        }
        if (logoBitmap == null) {
            return qrBitmap;
        }

        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();

        if (qrBitmapWidth == 0 || qrBitmapHeight == 0) {
            return resImg;
        }
        if (logoBitmapWidth == 0 || logoBitmapHeight == 0) {
            return qrBitmap;
        }

        // logo大小为二维码整体大小的1/5
        float scaleFactor = qrBitmapWidth * 1.0f / 5 / logoBitmapWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            // The QR code is drawn before scaling so it keeps its full size.
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // Scaling about the QR centre pulls later coordinates toward it. With the numbers
            // above, the logo's left edge at (500 - 200) / 2 = 150 maps to 250 + (150 - 250) * 0.5
            // = 200 and its right edge to 300, so it is centred.
            canvas.scale(scaleFactor, scaleFactor, qrBitmapWidth / 2,
                    qrBitmapHeight / 2);
            canvas.drawBitmap(logoBitmap, (qrBitmapWidth - logoBitmapWidth) / 2,
                    (qrBitmapHeight - logoBitmapHeight) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            // resImg is set only after drawing finishes; if drawing throws, null is returned.
            resImg = bitmap;
        } catch (Exception e) {
            e.getStackTrace();
        }
        return resImg;
    }

}
