/*
 * Drives the face-appeal step of the join flow. It shows or hides its layout, forwards button taps
 * and uploads to the shared JoinPresenter, and renders the image whose URL comes back through
 * JoinFragment.showWarning. When shown, it caches the presenter's JoinMsgEntity; a loaded image
 * then enables the next button and stores the URL in that entity. Next moves the flow to the
 * picture step, and tapping the identity area asks the presenter for a photo.
 */
package com.bravevel.driver.module.login.join;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.JoinMsgEntity;

public class JoinFaceImageHolder {


    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;

    @BindView(R.id.iv_face_img_bg)
    ImageView faceImg;

    @BindView(R.id.iv_face_camera)
    ImageView faceCamera;

    private View rootView;
    private JoinFragment fragment;
    private JoinPresenter presenter;

    /**
     * This is set only in setVisible(true), and showRandomImg's callback writes into it, so the
     * holder must be shown before an image finishes loading.
     */
    private JoinMsgEntity msgEntity;

    public JoinFaceImageHolder(View view, JoinFragment fragment, JoinPresenter presenter) {
        // Binding runs first so the @BindView fields are set before anything else uses them.
        ButterKnife.bind(this, view);
        this.rootView = view;
        this.fragment = fragment;
        this.presenter = presenter;

        initViews();
        initListeners();
    }

    private void initViews() {

    }

    private void initListeners() {

    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            msgEntity = presenter.getJoinMsg();
        }
    }

    @OnClick({R.id.tv_btn_next, R.id.rl_identity_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_next:
                presenter.setViewType(JoinViewType.JOIN_PICTURE);
                break;
            case R.id.rl_identity_info:
                Log.v("JoinFaceImageHolder", "JoinFragment onClick iv_face_camera");
                presenter.takePhoto();
                break;
        }
    }

    public void uploadFace(String data) {
        presenter.uploadPicture(data);
    }


    /**
     * Glide loads the URL as a bitmap asynchronously, so the callback below runs later, once the
     * image is ready, not during this call.
     */
    public void showRandomImg(final String url) {
        Log.v("", "getRandomImg uploadFrontSuccess JoinFragment url=" + url);
        Glide.with(fragment.getContext()).load(url).asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // 竖向图片旋转为横向
                        Matrix matrix = new Matrix();
                        // A portrait image is turned a quarter turn counterclockwise, so 480x640
                        // becomes 640x480. Landscape or square images get a rotation of 0 and keep
                        // their size.
                        matrix.postRotate(resource.getHeight() > resource.getWidth() ? -90f : 0f);
                        Bitmap newBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);

                        faceImg.setImageBitmap(newBitmap);
                        // INVISIBLE rather than GONE keeps the camera hint's space, so the layout
                        // does not shift when the image appears.
                        faceCamera.setVisibility(View.INVISIBLE);
                        tvBtnNext.setEnabled(newBitmap != null);

                        msgEntity.setIdcardPic(url);
                    }
                });
    }
}
