/*
 * Shrinks an image file by decoding it with a sample size and re-encoding it as a JPEG at quality
 * 80 in the app cache directory. If the file cannot be decoded or written, the original path is
 * returned, so callers always get a usable path back.
 */
package com.bravevel.driver.module.amap.assist;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.bravevel.driver.common.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class ImageUtil {

    /**
     * 按比例缩小图片（宽高各除以ratio），存为JPEG
     *
     * @param path  原图路径
     * @param ratio 缩小比例
     * @return 压缩后图片路径，原图无法读取或保存失败时返回原路径
     */
    public static String compressImage(String path, int ratio) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A ratio below 1 is raised to 1, which means no scaling. The decoder uses powers of two
        // and rounds other values down, so ratio 3 acts like 2 and turns a 4000x3000 image into
        // 2000x1500.
        options.inSampleSize = Math.max(1, ratio);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File source = new File(path);
        String name = source.getName();
        // The extension is cut off only after a dot that is not the first character; for example
        // photo.png becomes photo_compress.jpg, while a name such as .hidden is kept whole. Two
        // sources with the same base name write to the same cache file.
        int dot = name.lastIndexOf('.');
        // 存到应用缓存目录，相册里的原图目录不一定可写
        File target = new File(Application.getContext().getCacheDir(), (dot > 0 ? name.substring(0, dot) : name) + "_compress.jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            Log.v("ImageUtil", "compressImage fail " + e.getMessage());
            return path;
        } finally {
            // The bitmap is recycled in every case, after compression has finished or failed.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
