/*
 * Offers a two-item dialog that only reports which photo source the user tapped, plus static
 * helpers that launch the camera or the gallery for a result. The dialog starts nothing itself;
 * the caller's callback decides whether to call takePhoto or openAlbum. takePhoto first inserts an
 * empty image row into the media store and saves its file path in a static field. After the camera
 * returns with request code 1, the caller reads that path through getTakenPhotoPath. A gallery
 * pick returns with code 2, and its Uri can be turned into a path with getPathFromUri.
 */
package com.bravevel.driver.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 选择图片来源（拍照/相册）；结果在Activity.onActivityResult中返回：拍照请求码1（路径由getTakenPhotoPath取得），相册请求码2
 */
public class PhotoSelectorDialog {

    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_ALBUM = 2;

    /**
     * Static, so it is shared by every instance and overwritten by each takePhoto call; only the
     * latest capture is remembered, and it is null when the insert failed or no path was found.
     */
    private static String takenPhotoPath;

    private AlertDialog dialog;

    public enum SelectPhotoType {
        TAKE_PHOTO, FROM_ALBUM
    }

    public interface PhotoSelectorCallback {
        void onSelected(SelectPhotoType type);
    }

    public PhotoSelectorDialog(Activity activity, final PhotoSelectorCallback callback) {
        dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (d, which) -> {
                    d.dismiss();
                    if (callback != null) {
                        // Index 0 is the first item in the list, so every other index is treated
                        // as the album choice.
                        callback.onSelected(which == 0 ? SelectPhotoType.TAKE_PHOTO : SelectPhotoType.FROM_ALBUM);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    /**
     * 打开相机拍照，照片写入媒体库中新建的图片
     */
    public static void takePhoto(Activity activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert can return null; in that case the camera intent is still started, with a null
        // output Uri.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The path is resolved from the freshly inserted row now, so it is already known when the
        // camera activity returns.
        takenPhotoPath = uri == null ? null : getPathFromUri(activity, uri);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 打开相册选择图片
     */
    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * 最近一次拍照的文件路径
     */
    public static String getTakenPhotoPath() {
        return takenPhotoPath;
    }

    /**
     * file://直接取路径，content://从媒体库查询文件路径；查不到时返回null
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the first column of the first row is read; an empty cursor leaves path null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
