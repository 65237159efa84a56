/*
 * Drives a front-camera Camera2 preview and still capture for a face step of the join flow, on a
 * view bound with ButterKnife. When setVisible shows the view it installs a TextureView listener;
 * once the surface exists, setupCamera picks the first front camera and a preview size,
 * configureTransform scales the view, and openCamera opens the device, whose onOpened callback
 * builds the preview session. startCapture records a type and sends a still capture into a
 * one-image JPEG ImageReader; ImageSaver writes each image to external storage on a worker thread,
 * and two seconds later the handler moves the presenter to the picture step. The fields cameraId,
 * previewSize, cameraDevice, previewSurface, requestBuilder, captureSession and imageReader are
 * filled in that order and are shared by every camera method; the recorded type also picks the
 * failure dialog's text and buttons.
 */
package com.bravevel.driver.module.login.join;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.JoinMsgEntity;
import com.bravevel.driver.dialog.TwoSelectDialog;
import com.bravevel.driver.util.BdFaceUtils;
import com.bravevel.driver.widget.RoundTextureView;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds the bound views and the camera state for the face page; it is built with the page's root
 * view, the owning fragment and the presenter that switches join steps.
 */
public class JoinFaceHolder {

    /**
     * Set by setupCamera to the first front-facing id in the camera manager's list; openCamera
     * passes it to the manager.
     */
    private String cameraId;//获得当前摄像机 Id
    /**
     * Chosen by chooseOptimalSize; it sets the SurfaceTexture buffer size and the ImageReader
     * size, and configureTransform does nothing while it is null.
     */
    private Size previewSize;//获得摄像预览 大小

    /**
     * Static, so it is shared by every instance and each constructor replaces it with the current
     * fragment's context; imageHandler uses it for Glide.
     */
    static Context appContext;//全局Context
    /**
     * Set in onOpened and cleared by closeCamera; startPreview and takePicture need it to be open.
     */
    private CameraDevice cameraDevice;//获得 camera2 设备
    /**
     * Stays null until the session reports onConfigured, so startRepeatingPreview and takePicture
     * can only run after that.
     */
    private CameraCaptureSession captureSession;//捕获会话
    private Context context;//上下文
    /**
     * Wraps the TextureView's SurfaceTexture; both the preview request and the still request
     * target it.
     */
    private Surface previewSurface;
    /**
     * Recreated in each startPreview; it holds at most one JPEG image at a time.
     */
    private ImageReader imageReader;//用于帧捕获

    //TextureView 渲染帧数据到一个Surface上
    @BindView(R.id.ttv_camera2_view)
    RoundTextureView textureView;

    /**
     * Glide loads the image path sent to imageHandler into this view.
     */
    @BindView(R.id.iv_camera_crap)
    ImageView ivCameraCrap;

    /**
     * Preview template built in createPreviewRequest; startRepeatingPreview rebuilds
     * captureRequest from it each time preview restarts.
     */
    private CaptureRequest.Builder requestBuilder;
    private CaptureRequest captureRequest;
    private View view;
    private JoinFragment fragment;
    private JoinMsgEntity joinMsg;
    private JoinPresenter presenter;


    /**
     * Tag attached to each preview request, so that request can be told apart in capture
     * callbacks.
     */
    private static final String PREVIEW_TAG = "预览";
    private static final String TAG_CAMERA2 = "RHCamera2";
    /**
     * Message codes for handler: one shows the failure dialog, the other moves on to the picture
     * step.
     */
    private static final int MSG_SHOW_ERROR_DIALOG = 1000;
    private static final int MSG_START_FACE_DETECT = 1111;
    //屏幕方向 -> JPEG 方向
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    /**
     * Size of the TextureView from onSurfaceTextureAvailable, kept so startFaceCheck can redo the
     * setup; both stay 0 until that callback runs.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Set by startCapture before each still capture; the error-dialog message reads it to choose
     * the dialog text.
     */
    private int captureType;

    static {
        // Maps display rotation (Surface.ROTATION_0 to ROTATION_270, values 0 to 3) to JPEG
        // orientation in degrees; for example, rotation 0 gives 90 and rotation 3 gives 180.
        ORIENTATIONS.append(0, 90);
        ORIENTATIONS.append(1, 0);
        ORIENTATIONS.append(2, 270);
        ORIENTATIONS.append(3, 180);
    }

    public JoinFaceHolder(View view, JoinFragment fragment, JoinPresenter presenter) {
        // Binding must come first, because textureView and ivCameraCrap are only set by it and
        // later calls use them.
        ButterKnife.bind(this, view);
        this.view = view;
        this.fragment = fragment;
        this.presenter = presenter;
        appContext = this.fragment.getContext();
        initData();
        initListeners();
    }

    private void initData() {

    }

    private void initListeners() {

    }

    /**
     * A Handler built with no Looper argument uses the looper of the thread that constructs this
     * object; message code 1122 carries an image path in obj, which Glide loads into ivCameraCrap.
     */
    Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1122:
                    String imgUrl = (String) msg.obj;
                    Log.v("BdFaceUtils", "glidHandler imgUrl=" + imgUrl);
                    Glide.with(appContext).load(imgUrl)
                            .into(ivCameraCrap);
                    break;
            }
        }
    };

    /**
     * Callback that receives the file path of a cropped image.
     */
    public interface OnCamera2CrapListener {
        void onImageCropped(String imgPath);
    }

    /**
     * Runs queued messages on the looper this object was built on, so dialog and step changes that
     * start from worker threads reach the UI thread when that is the constructing thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.v("JoinFaceHolder", "mHanlder what=" + msg.what);

            switch (msg.what) {

                case MSG_SHOW_ERROR_DIALOG:
                    showFaceErrorDialog(captureType);
                    break;
                case MSG_START_FACE_DETECT:
                    showPictureStep();
                    break;
            }
        }
    };

    /**
     * Opening is asynchronous: the preview can only start here, once the device exists, so
     * onOpened stores it and calls startPreview at once.
     */
    private final CameraDevice.StateCallback
            cameraStateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onOpened(CameraDevice camera) {
            Log.i(TAG_CAMERA2, "CameraDevice onOpened");
            cameraDevice = camera;
            startPreview();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            Log.i(TAG_CAMERA2, "CameraDevice Disconnected");
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            Log.e(TAG_CAMERA2, "CameraDevice Error");
        }
    };

    private CameraCaptureSession.CaptureCallback captureCallback
            = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session,
                                       @NonNull CaptureRequest request,
                                       @NonNull TotalCaptureResult result) {
        }

        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session,
                                        @NonNull CaptureRequest request,
                                        @NonNull CaptureResult partialResult) {
        }

    };

    private OnCamera2CrapListener cropListener = new OnCamera2CrapListener() {
        @Override
        public void onImageCropped(final String s) {
        }
    };

    private void setupTextureListener() {
        if (textureView != null) {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

                //首次进来
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    // The order matters: setupCamera sets context, cameraId and previewSize, which
                    // configureTransform and openCamera read right after it.
                    Log.v("JoinFaceHolder", "onSurfaceTextureAvailable width=" + width + " - " + height);
                    previewWidth = width;
                    previewHeight = height;
                    setupCamera(width, height);
                    configureTransform(width, height);
                    openCamera();
                    presenter.selectOperateItem(2000L, 1);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    Log.v("JoinFaceHolder", "onSurfaceTextureSizeChanged");
                    configureTransform(width, height);
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    Log.v("JoinFaceHolder", "onSurfaceTextureDestroyed ");
                    // Returning false tells the TextureView not to release the SurfaceTexture
                    // itself when it is destroyed.
                    return false;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                    Log.v("JoinFaceHolder", "onSurfaceTextureUpdated ");
                }
            });
        }
    }


    public void setVisible(boolean visible) {
        // Shows or hides the whole page; the camera work below runs only when the page is shown.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {//展示之前做点什么
            // Gets the join details again on each show, so the dialog and identity check use the
            // latest name and id number.
            joinMsg = presenter.getJoinMsg();
            if (presenter.checkCameraPermission()) {
            }
            // Each show installs a new listener that replaces the previous one, so camera setup
            // waits for the next surface-available callback.
            setupTextureListener();
        }
    }

    @OnClick({R.id.iv_face_bg, R.id.tv_face_rule})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_face_bg:
                Log.v("JoinFaceHolder", "JoinFragment onClick iv_face_bg");
                showFaceImage();
                break;
            case R.id.tv_face_rule:
                Log.v("JoinFaceHolder", "JoinFragment onClick tv_face_rule");
                break;
        }
    }

    public void showFaceImage() {
        presenter.setViewType(JoinViewType.JOIN_FACE_IMAGE);
    }


    private void startFaceDetect(String imgPath) {
        // The path is used only for logging; after 2000 ms MSG_START_FACE_DETECT reaches handler,
        // which calls showPictureStep on its looper.
        Log.v("BdFaceUtils", " 人脸检测开始 ," + imgPath);
        handler.sendEmptyMessageDelayed(MSG_START_FACE_DETECT, 2000);
        Log.v("BdFaceUtils", " 人脸检测开始完成 ,");
    }

    //人脸检测，判断图片中是否有人脸
    private boolean hasFace(String base64, String type) {
        // Sends the base64 image to BdFaceUtils.detectIdCard, reads "result" as a nested JSON
        // object and returns true only when its face_num is above 0. For example, result
        // {"face_num":1} gives true, while an empty result, face_num 0 or any thrown exception
        // gives false.
        boolean hasFace = false;
        try {

            String result = BdFaceUtils.detectIdCard(base64, type);

            JSONObject jsonObject = JSON.parseObject(result);
            String infoStr = jsonObject.getString("result");
            Log.v("BdFaceUtils", "startBdFaceImage jsonObject=" + jsonObject);
            Log.v("BdFaceUtils", "startBdFaceImage result=" + infoStr);
            if (TextUtils.isEmpty(infoStr)) {
                Log.v("BdFaceUtils", "startBdFaceImage face_num < 0");
            } else {
                JSONObject camera = JSON.parseObject(infoStr);
                int face_num = camera.getIntValue("face_num");
                Log.v("BdFaceUtils", "startBdFaceImage subCamera face_num=" + face_num);
                if (face_num > 0) {
                    hasFace = true;
                }
            }
        } catch (Exception e) {
            Log.v("BdFaceUtils", "startBdFaceImage Exception");
            e.printStackTrace();
        }
        return hasFace;
    }

    //人证比对
    private boolean checkIdcardScore(String imgStr, String type) {
        // Sends the name and id number from joinMsg with the image to BdFaceUtils.verifyPerson,
        // then reads result.score. A score of 80 or more counts as a match: it calls
        // presenter.cancelJoin and returns true. A score of 79.9, an empty reply or any exception,
        // such as a null joinMsg, gives false.
        boolean checkIdSuccess = false;
        try {
            String vName = joinMsg.getName();
            String vIdNum = joinMsg.getIdcardNum();
            String idcardResult = BdFaceUtils.verifyPerson(vName, vIdNum, type, imgStr);
            Log.v("BdFaceUtils", "checkIdcard idcardStr=" + idcardResult);
            if (!TextUtils.isEmpty(idcardResult)) {
                JSONObject jsonObject = JSON.parseObject(idcardResult);
                String result = jsonObject.getString("result");
                Log.v("BdFaceUtils", "checkIdcard result=" + result);
                if (!TextUtils.isEmpty(result)) {//这里已经返回比对结果了
                    JSONObject scoreJsonObj = JSON.parseObject(result);
                    double score = scoreJsonObj.getDoubleValue("score");
                    Log.v("BdFaceUtils", "checkIdcard score=" + score);
                    if (!(score < 80)) {
                        presenter.cancelJoin();
                        checkIdSuccess = true;
                    }
                }
            }
        } catch (Exception e) {
            Log.v("BdFaceUtils", "checkIdcard Exception");
            e.printStackTrace();
        }
        return checkIdSuccess;
    }

    /**
     * 设置 camera2 所有参数
     *
     * @param width
     * @param height
     */
    private void setupCamera(int width, int height) {
        // Stores context here; openCamera later reads this field, so setupCamera must run before
        // it.
        context = fragment.getContext();
        CameraManager cameraManager = (CameraManager) context.getSystemService((Context.CAMERA_SERVICE));
        try {
            //获得所有摄像头
            String[] cameraIds = cameraManager.getCameraIdList();
            for (String cameraId : cameraIds) {
                //获得指定摄像头的特性
                CameraCharacteristics cameraCharacteristics =
                        cameraManager.getCameraCharacteristics(cameraId);

                //只使用前置摄像头
                Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != CameraCharacteristics.LENS_FACING_FRONT) continue;

                StreamConfigurationMap configurationMap = cameraCharacteristics.get(
                        CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // The sizes come from the SurfaceTexture outputs, because the preview is rendered
                // through the TextureView.
                previewSize = chooseOptimalSize(configurationMap.getOutputSizes(SurfaceTexture.class), width, height);
                int orientation = context.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                }

                textureView.refreshOutline();

                // The first front camera found wins. If there is none, or access fails, cameraId
                // and previewSize keep their earlier values.
                this.cameraId = cameraId;
                return;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开相机
     */
    @SuppressLint("MissingPermission")
    private void openCamera() {
        // Opens the camera only when CAMERA permission is granted; if it is not, nothing happens
        // and no state callback arrives. A null handler sends callbacks to the calling thread's
        // looper.
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            if (ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED) {
                cameraManager.openCamera(cameraId, cameraStateCallback, null);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭相机
     */
    private void closeCamera() {
        // Closes the session, then the device, then the reader, and nulls each one, so a repeated
        // call does nothing.
        if (captureSession != null) {
            //关闭 捕获会话
            captureSession.close();
            captureSession = null;
        }

        if (cameraDevice != null) {
            //关闭 相机设备
            cameraDevice.close();
            cameraDevice = null;
        }

        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }

    }

    private void configureTransform(int viewWidth, int viewHeight) {
        // Returns early while previewSize is unset, which is the case before setupCamera has found
        // a front camera.
        if (null == textureView || null == previewSize) {
            return;
        }

        int previewWidth = previewSize.getWidth();
        int previewHeight = previewSize.getHeight();

        Matrix matrix = textureView.getMatrix();
        // Camera sizes are landscape, so the ratio is usually at least 1; for example, 1920x1080
        // gives about 1.78, and the Y axis is stretched by that around the view centre (integer
        // halves of the view size). A ratio below 1 leaves the matrix unscaled.
        float ratio = previewWidth * 1.0f / previewHeight;
        if (ratio >= 1.0f) {
            matrix.setScale(1.0f, ratio, viewWidth / 2, viewHeight / 2);
        }
        textureView.setTransform(matrix);
    }

    /**
     * 开始预览
     */
    private void startPreview() {
        // The reader must exist first, because its surface is one of the session outputs below.
        setupImageReader();

        SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
        //这里设置 捕获图片的 默认大小  设置为预览尺寸
        surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        previewSurface = new Surface(surfaceTexture);

        // createPreviewRequest needs previewSurface, so it comes after the Surface is made. The
        // session is set up asynchronously, and repeating preview starts only in onConfigured.
        try {
            //创建预览请求
            createPreviewRequest();
            //创建 CameraSession
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            captureSession = session;
                            //该方法内部 持续获取捕获请求
                            startRepeatingPreview();
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {

                        }
                    }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始重复预览
     * 此方法 持续获取捕获请求
     */
    private void startRepeatingPreview() {
        // Runs on the first onConfigured and again after each still capture completes, which
        // resumes the preview that takePicture stopped.
        requestBuilder.setTag(PREVIEW_TAG);
        captureRequest = requestBuilder.build();
        try {
            captureSession.setRepeatingRequest(captureRequest, captureCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化存储帧数据的 ImageReader
     */
    private void setupImageReader() {
        //设置帧格式为 JPEG
        //前两个参数为 捕获图片的宽高
        imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.JPEG, 1);

        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                Log.i(TAG_CAMERA2, "Image Available!");

                // acquireLatestImage drops any older queued image and keeps only the newest.
                Image image = reader.acquireLatestImage();

                //用于捕获图片后的保存
                new Thread(new ImageSaver(image)).start();
            }
        }, null);
    }

    /**
     * Copies plane 0, which holds the whole JPEG for this format, into a byte array and writes it
     * under external storage. For example, at time 12345 the file is
     * DCIM/bravevel_driver/12345myPicture.jpg. It then calls onImageSaved on another thread.
     */
    public class ImageSaver implements Runnable {

        private Image image;

        public ImageSaver(Image image) {
            this.image = image;
        }

        @Override
        public void run() {
            //获取捕获的照片数据
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);

            String filePath = "/DCIM/bravevel_driver/" + System.currentTimeMillis() + "myPicture.jpg";

            File file = new File(Environment.getExternalStorageDirectory() + filePath);
            // Creates the folder if it is missing; otherwise opening the stream would fail with an
            // IOException, which is only logged.
            file.getParentFile().mkdirs();

            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(file);
                fos.write(data, 0, data.length);

                String imgPath = file.getPath();
                Log.v("JoinFaceHolder", "JoinFragment imgPath =" + imgPath);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        onImageSaved(imgPath);
                    }
                }).start();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes the image whether or not the write succeeded, which frees the reader's
                // single slot for the next capture.
                try {
                    if (image != null) {
                        image.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        /**
         * Passes the saved path on to startFaceDetect.
         */
        final void onImageSaved(String imgPath) {
            startFaceDetect(imgPath);
        }


    }


    /**
     * Keeps only sizes strictly larger than the view in both dimensions, compared in landscape
     * order, and returns the one with the smallest area. For a portrait 720x1280 view, 1920x1080
     * is kept (1920>1280, 1080>720) but 1280x720 is rejected (1280 is not >1280). If no size
     * qualifies, the first listed size is used.
     */
    private Size chooseOptimalSize(Size[] outputSizes, int width, int height) {

        List<Size> sizeList = new ArrayList<>();

        for (Size option : outputSizes) {
            if (width > height) {
                if (option.getWidth() > width && option.getHeight() > height) {
                    sizeList.add(option);
                }
            } else {
                if (option.getWidth() > height && option.getHeight() > width) {
                    sizeList.add(option);
                }
            }
        }

        if (sizeList.size() > 0) {
            //取最接近 当前TextureView的尺寸
            return Collections.min(sizeList, (lhs, rhs) -> Long.signum(
                    lhs.getWidth() * lhs.getHeight() - rhs.getWidth() * rhs.getHeight()
            ));
        }

        return outputSizes[0];
    }

    /**
     * 创建预览请求配置
     */
    private void createPreviewRequest() {
        try {
            //构建 Request
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        //将本次请求与 PreviewSurface相结合
        requestBuilder.addTarget(previewSurface);

        // Only logs the template's default autofocus region, if there is one.
        MeteringRectangle[] afRegions = requestBuilder
                .get(CaptureRequest.CONTROL_AF_REGIONS);
        if (afRegions != null && afRegions.length > 0) {
            Log.d(TAG_CAMERA2, "PreviewRequestBuilder: AF_REGIONS=" + afRegions[0].getRect().toString());
        }

        // Sets automatic 3A control with the AF trigger idle, so the preview itself starts no
        // focus sweep.
        requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);

        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
    }

    private void takePicture() {
        try {
            // The still request targets both surfaces, so the frame shows in the view and reaches
            // the ImageReader. Orientation comes from display rotation; for example, ROTATION_90
            // (1) gives 0 degrees.
            CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            int rotation = fragment.getActivity().getWindowManager().getDefaultDisplay().getRotation();
            captureBuilder.addTarget(previewSurface);
            captureBuilder.addTarget(imageReader.getSurface());
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, ORIENTATIONS.get(rotation));

            //配置 捕获完成时的回调
            captureSession.stopRepeating();
            CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession session,
                                               @NonNull CaptureRequest request,
                                               @NonNull TotalCaptureResult result) {
                    //重新开启预览
                    startRepeatingPreview();
                }
            };
            captureSession.capture(captureBuilder.build(), captureCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    public void startCapture(int type) {
        // The type is stored before capturing, so the failure dialog shown later uses the type of
        // this attempt.
        captureType = type;
        takePicture();
    }

    private void showPictureStep() {
        // Asks the presenter to switch to the picture step.
        presenter.setViewType(JoinViewType.JOIN_PICTURE);
    }

    public void showFaceErrorDialog(final int type) {
        String contentLeft;
        String contentRight;
        String content;
        // Type 1 offers exit or retry with framing and lighting advice. Type 2 offers only a
        // confirm button and names the person from joinMsg, using an empty name when joinMsg or
        // its id number is missing. Any other type offers exit or an appeal.
        if (type == 1) {
            contentLeft = "退出";
            contentRight = "再试一次";
            content = "请将正脸置于框内，确保光线充足且无反光。";
        } else if (type == 2) {
            contentLeft = "";
            contentRight = "我知道了";
            String name;
            if (joinMsg == null || TextUtils.isEmpty(joinMsg.getIdcardNum())) {
                name = "";
            } else {
                name = joinMsg.getName();
            }
            content = "请确保身份证是" + name + "本人";
        } else {
            contentLeft = "退出";
            contentRight = "去申诉";
            content = "抱歉，您的身份证信息识别失败，如有异议建议您在线申诉";
        }

        TwoSelectDialog dialog = new TwoSelectDialog(fragment.getContext(), "验证失败", content, contentLeft, contentRight);
        dialog.setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                handleExitDialog(type, sweetAlertDialog);
            }
        })
                .setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                        handleRetryDialog(type, sweetAlertDialog);
                    }
                })
                .show();
        // Hides the cancel button for type 2 after the dialog is shown, leaving only the confirm
        // button.
        if (type == 2)
            dialog.setCancelHidden(true);
    }

    private void handleExitDialog(final int type, ExSweetAlertDialog sweetAlertDialog) {
        // Dismisses the dialog first. Types 1 and 3-or-other finish the activity if it is still
        // running; type 2 only dismisses.
        Activity activity = fragment.getActivity();
        sweetAlertDialog.dismiss();
        if (type == 1) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        } else if (type == 2) {

        } else {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private void handleRetryDialog(final int type, ExSweetAlertDialog sweetAlertDialog) {
        // Each retry goes up one type: after a type 1 failure it captures as type 2, after type 2
        // as type 3, and after any other type it returns to the face-image step.
        sweetAlertDialog.dismiss();
        if (type == 1) {
            startCapture(2);
        } else if (type == 2) {
            startCapture(3);
        } else {
            presenter.setViewType(JoinViewType.JOIN_FACE_IMAGE);
        }
    }

    public void startFaceCheck() {
        // Repeats the surface-available setup with the stored view size, so the camera can reopen,
        // for instance after releaseCamera, without a new surface callback.
        Log.v("JoinFaceHolder", "startTextureFace ");
        setupCamera(previewWidth, previewHeight);
        configureTransform(previewWidth, previewHeight);
        openCamera();
        presenter.selectOperateItem(2000L, 1);
    }

    public void releaseCamera() {
        // Releases the session, device and reader through closeCamera.
        closeCamera();
    }


    /**
     * 根据路径全路径删除文件
     *
     * @param filePath
     * @return
     */
    public boolean deleteFile(String filePath) {
        Log.v("BdFaceUtils", "deleteFile filePath=" + filePath);
        // Returns true only when the path names an existing regular file and delete succeeds;
        // directories and missing paths give false.
        boolean delFile = false;
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            delFile = file.delete();
        }
        return delFile;
    }
}
