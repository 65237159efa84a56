/*
 * Shows the driver's route code as a QR image. onCreate injects dependencies, then reads a URL
 * from the parsed app config, adds the stored driver UUID as a query parameter and draws the QR
 * with a logo. Tapping the image opens an enlarged dialog of the same content, and onStop
 * dismisses it. The class also holds a Handler and a Runnable that upload logs through
 * BaseRequest.
 */
package com.bravevel.driver.module.mainpool.routecode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.api.ApiConfig;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.dialog.PayQRBigDialog;
import com.bravevel.driver.util.QRCodeUtil;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.SP;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 我的行程码
 */
public class RouteCodeActivity extends BaseActivity {

    @Inject
    SP sp;

    @Inject
    UserRepository userRepository;

    /**
     * The enlarged QR dialog while it is open, otherwise null; showQrDialog and dismissQrDialog
     * keep at most one alive.
     */
    private PayQRBigDialog qrDialog;
    /**
     * Set by initView and reused by showQrDialog, so the dialog encodes the same text as the small
     * image.
     */
    private String qrContent;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RouteCodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_code);
        // Injection has to run before initView, because initView reads sp.
        ButterKnife.bind(this);
        Application.getAppComponent().injectRouteCodeActivity(this);
        initView();
    }

    private void initView() {
        ImageView qrImage = (ImageView) findViewById(R.id.iv_route_qr);
        qrContent = loadFaceUrl();
        String driverUuid = sp.getString("USER_UUID");
        Log.v("RouteCodeActivity", "initView  faceUrl=" + qrContent + ", driverUuid=" + driverUuid);
        // With no URL in the config the image stays blank; loadFaceUrl has already shown a toast.
        if (TextUtils.isEmpty(qrContent)) {
            return;
        }
        if (!TextUtils.isEmpty(driverUuid)) {
            // Example: URL u with UUID abc becomes u?driverUuid=abc. Without a stored UUID the
            // bare URL is encoded.
            qrContent += "?driverUuid=" + driverUuid;
        }
        Bitmap qrLogoBp = BitmapFactory.decodeResource(getResources(), R.drawable.jpush_notification_icon);
        // 160 dp in pixels; a density of 3.0 gives a 480 px square.
        int qrSize = (int) (getResources().getDisplayMetrics().density * 160);
        Bitmap qrImg = QRCodeUtil.createQRCodeWithLogo(qrContent, qrSize, qrSize, qrLogoBp,null);
        Log.v("RouteCodeActivity", "createQRImage apkQR=" + qrImg);
        qrImage.setImageBitmap(qrImg);
    }

    private String loadFaceUrl() {
        String faceUrl = "";
        MyConfig config = ParseUtils.getInstance().getConfig();
        // A missing config and an empty face URL both end here with a toast and an empty result.
        if (config == null || TextUtils.isEmpty(config.getFaceCJ())) {
            toast("未获取到我的行程码");
        } else {
            faceUrl = config.getFaceCJ();
        }
        return faceUrl;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("RouteCodeActivity","onResume");
    }

    private void uploadErrorLog(){
        Log.v("error_log_upload", "start");
        String url = ApiConfig.getErrorLogApiUrl() + "doc";

        Map<String, Object> map = new HashMap<>();
        map.put("client_type","andriod");
        // With a null handler the reply is fetched on a background thread, but no Message is
        // delivered anywhere.
        BaseRequest.postJsonData(url, JSON.toJSONString(map),null,1);
    }
    /**
     * Created during construction, so it uses the UI thread's looper; it only logs the messages it
     * receives.
     */
    final Handler messageHandler = new Handler(){
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            Log.v("error_log_upload", "handleMessage "+ JSON.toJSONString(msg));
        }
    };
    /**
     * Calls the two blocking log uploads, so it has to run off the main thread. postJson gets a
     * null listener, so its result is dropped.
     */
    Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            Map<Object, Object> para = new HashMap<>();
            para.put("client_type", "andriod");

            BaseRequest.uploadRequestLog(ApiConfig.getErrorLogApiUrl() + "doc");
            BaseRequest.uploadMainLog(ApiConfig.getErrorLogApiUrl() + "doc");

            BaseRequest.postJson(ApiConfig.getErrorLogApiUrl() + "doc", para,null);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();

        // The dialog does not outlive the visible screen; after returning, the user has to tap
        // again to reopen it.
        dismissQrDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.iv_route_qr})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_route_qr:
                showQrDialog();
                break;
            default:
        }
    }

    private void showQrDialog() {
        // Any earlier dialog is dismissed first, so only one is ever shown.
        if (qrDialog != null) {
            dismissQrDialog();
        }
        Bitmap logoBp = BitmapFactory.decodeResource(getResources(), R.drawable.jpush_notification_icon);

        qrDialog = new PayQRBigDialog(this, qrContent, logoBp);
        qrDialog.cancelable(true).setOutsideCancelable(true).show();
    }

    private void dismissQrDialog() {
        if (qrDialog != null) {
            qrDialog.dismiss();
            qrDialog = null;
        }
    }

}
