/*
 * Singleton that downloads the upgrade APK with one shared OkHttpClient and hands it to the system
 * installer. downloadApk shows the dialog's progress view and runs download on the schedulers
 * chosen by RxUtil.applySchedulers, streaming percentages to the dialog. On completion it calls
 * install; any failure dismisses the dialog and shows a toast. The file path is fixed, so each
 * download overwrites the previous file.
 */
package com.bravevel.driver.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.bravevel.driver.dialog.VersionUpGradeDialog;
import com.bravevel.utils.Logger;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * 版本升级：下载新版本 APK（进度显示在升级弹窗上），下载完成后打开安装界面
 * 安装时通过 FileProvider（authority 为 包名 + ".fileprovider"，目录 files/apk/）交给系统安装器
 */
public class UpgradeManager {

    private static final String TAG = "UpgradeManager";
    private static final String APK_DIR = "apk";
    private static final String APK_NAME = "upgrade.apk";

    private static final UpgradeManager instance = new UpgradeManager();

    private final OkHttpClient client = new OkHttpClient();

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        return instance;
    }

    /**
     * 下载 url 指向的 APK，dialog 显示下载进度（0-100，到 100 时弹窗自己关闭）
     */
    public void downloadApk(Context context, String url, VersionUpGradeDialog dialog) {
        // install needs a Context that outlives the calling screen; starting an Activity from the
        // application Context needs FLAG_ACTIVITY_NEW_TASK, which install adds.
        Context appContext = context.getApplicationContext();
        File apkFile = new File(new File(appContext.getFilesDir(), APK_DIR), APK_NAME);
        dialog.showProgress();
        // Progress is emitted from inside the download loop, and onBackpressureLatest keeps only
        // the newest percentage if the subscriber falls behind.
        Observable.<Integer>create(subscriber -> {
            try {
                download(url, apkFile, subscriber::onNext);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        })
                .onBackpressureLatest()
                .compose(RxUtil.applySchedulers())
                .subscribe(dialog::updateProgress,
                        e -> onDownloadError(e, dialog),
                        () -> install(appContext, apkFile));
    }

    private interface ProgressListener {
        void onProgress(int percent);
    }

    private void download(String url, File apkFile, ProgressListener listener) throws Exception {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("download failed: " + response.code());
            }
            ResponseBody body = response.body();
            // OkHttp returns -1 here when the server sends no length; the percent rule below
            // handles that case.
            long total = body.contentLength();
            File dir = apkFile.getParentFile();
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("cannot create " + dir);
            }
            // Starting at -1 makes the first read always report, even when it is still at 0%.
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apkFile)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    // 长度未知时只在结束时报 100
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only changed values below 100 are sent. For example, a 1,000,000-byte file
                    // read in 8192-byte chunks reports 0, 1, 2 and so on up to 99, once each. 100
                    // is sent only after the file is closed, so the dialog closes on a complete
                    // file.
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        listener.onProgress(percent);
                    }
                }
            }
            listener.onProgress(100);
        }
    }

    private void onDownloadError(Throwable e, VersionUpGradeDialog dialog) {
        Logger.error(TAG, "download apk error: " + e);
        dialog.dismiss();
        ToastUtil.getInstance().show("下载失败，请稍后重试");
    }

    private void install(Context context, File apkFile) {
        // The authority must match a declared FileProvider whose paths cover files/apk/; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK is required when
        // starting from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
