/*
 * Drives the ID card photo step of the join flow: picking front and back images, uploading them,
 * and restoring them when the step is shown again. A tap on a card area records the side in
 * frontSide and opens a photo dialog; the chosen local path arrives at onFrontSelected, which
 * previews it, asks the presenter to upload it and runs card recognition on a worker thread.
 * Recognition results come back through messageHandler to the creating thread for JSON parsing.
 * Upload URLs come back through onFrontUploaded or onImageUploaded, which rotate the bitmap, store
 * the URL in the shared JoinMsgEntity and enable next once both sides have a URL.
 */
package com.bravevel.driver.module.login.join;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.JoinMsgEntity;
import com.bravevel.driver.util.FaceUtils;
import com.bravevel.driver.util.PhotoSelectorDialog;

public class JoinLicenseHolder {

    @BindView(R.id.tv_licen_tab_id)
    TextView tvTabId;
    @BindView(R.id.tv_licen_tab_2)
    TextView tvTab2;
    @BindView(R.id.tv_licen_tab_car)
    TextView tvTabCar;

    @BindView(R.id.tv_identity_info)
    TextView tvIdentityInfo;

    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.tv_card_front_tip)
    TextView tvfrontTip;
    @BindView(R.id.tv_card_back_tip)
    TextView tvbackTip;
    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;

    /**
     * Fetched from the presenter in the constructor and again whenever setVisible runs.
     */
    private JoinMsgEntity joinMsgEntity;
    private JoinPresenter presenter;
    private JoinFragment fragment;
    private View rootView;
    /**
     * Side targeted by the latest pickPhoto call; onFrontSelected and onFrontUploaded read it
     * later to decide which image and URL to update.
     */
    private boolean frontSide;
    /**
     * Both URLs must be non-empty before next is enabled.
     */
    private String frontUrl;
    private String backUrl;

    public JoinLicenseHolder(View rootView, JoinFragment fragment, JoinPresenter presenter) {
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        this.fragment = fragment;
        this.presenter = presenter;
        joinMsgEntity = this.presenter.getJoinMsg();
        initTabs();
    }

    @OnClick({R.id.tv_btn_next, R.id.rl_card_front, R.id.rl_card_back, R.id.iv_card_front, R.id.iv_card_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_next:
                // Next moves on to the vehicle step without rechecking the images.
                presenter.setViewType(JoinViewType.JOIN_VEHICLE);
                break;

            // Both the card image and its surrounding layout start a pick for the same side.
            case R.id.rl_card_front:
            case R.id.iv_card_front:
                pickPhoto(true);
                break;

            case R.id.rl_card_back:
            case R.id.iv_card_back:
                pickPhoto(false);
                break;
        }
    }

    private void initTabs() {
        tvTabId.setSelected(true);
    }

    public void setVisible(boolean b) {
        rootView.setVisibility(b ? View.VISIBLE : View.GONE);
        Log.v("'", "JoinFragment License setVisibility name=" + joinMsgEntity.getName() + ", idcar=" + joinMsgEntity.getIdcardNum() + ", entity=" + joinMsgEntity);
        joinMsgEntity = presenter.getJoinMsg();
        Log.v("'", "JoinFragment License front=" + (joinMsgEntity.getIdcardFrontPic() != null) + ", back=" + (joinMsgEntity.getIdcardPic() != null));
        if (b) {
            // Pictures already stored in the entity are reloaded through onImageUploaded, which
            // also sets the URL fields, so a return visit can re-enable next without new uploads.
            joinMsgEntity = presenter.getJoinMsg();
            if (joinMsgEntity.getIdcardFrontPic() != null) {
                onImageUploaded(joinMsgEntity.getIdcardFrontPic(), true);
            }
            if (joinMsgEntity.getIdcardPic() != null) {
                onImageUploaded(joinMsgEntity.getIdcardPic(), false);
            }
            // Shows the name and ID number held in the entity, separated by a space.
            tvIdentityInfo.setText(joinMsgEntity.getName() + " " + joinMsgEntity.getIdcardNum());
        }
    }

    private void pickPhoto(boolean side) {
        frontSide = side;
        final FragmentActivity activity = fragment.getActivity();
        new PhotoSelectorDialog(activity, new PhotoSelectorDialog.PhotoSelectorCallback() {
            @Override
            public void onSelected(PhotoSelectorDialog.SelectPhotoType type) {
                handlePhotoType(activity, type);
            }
        }).show();
    }

    private void handlePhotoType(FragmentActivity activity, PhotoSelectorDialog.SelectPhotoType type) {
        if (type == PhotoSelectorDialog.SelectPhotoType.FROM_ALBUM) {
            PhotoSelectorDialog.openAlbum(activity);
        } else if (type == PhotoSelectorDialog.SelectPhotoType.TAKE_PHOTO) {
            // Below API 23 (M) the camera permission is granted at install, so the photo is taken
            // directly; from M onward it is checked at runtime and, if missing, requested with
            // request code 2000 and no photo is taken in this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    fragment.requestPermissions(new String[]{Manifest.permission.CAMERA},
                            2000);
                } else {
                    PhotoSelectorDialog.takePhoto(activity);
                }
            } else {
                PhotoSelectorDialog.takePhoto(activity);
            }
        }
    }

    public void onFrontSelected(final String s) {
        // Recognition runs on a new thread so the calling thread stays free; its result reaches
        // the UI thread through sendParseResult.
        new Thread(new Runnable() {
            @Override
            public void run() {
                recognizeCard(s);
            }
        }).start();

        // The preview goes to the front or back image according to frontSide, before the upload
        // result is known.
        Glide.with(fragment.getContext()).load(s).into(frontSide ? ivCardFront : ivCardBack);
        presenter.uploadPicture(s);
    }

    final void recognizeCard(final String fileRealPath) {
        // Passes branch value 1 to the recognizer on every call.
        parseCard(fileRealPath, 1);
    }

    public void onFrontUploaded(final String url) {
        Log.v("", "getRandomImg uploadFrontSuccess JoinFragment url=" + url);
        Glide.with(fragment.getContext()).load(url)
                .asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady( Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Matrix matrix = new Matrix();
                // Rotate portrait images into landscape
                float degree = resource.getHeight() > resource.getWidth() ? -90 : 0;
                // E.g. an image 600 wide and 800 high turns -90 degrees into 800 wide and 600
                // high; landscape or square images keep a 0-degree matrix.
                matrix.postRotate(degree);
                // createBitmap with the matrix returns a bitmap of the rotated size; the true flag
                // filters it while transforming.
                Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                // The side is taken from frontSide as it stands when the image load finishes.
                if (frontSide) {
                    frontUrl = url;
                    joinMsgEntity.setIdcardFrontPic(url);
                    tvfrontTip.setVisibility(View.GONE);
                } else {
                    backUrl = url;
                    ivCardBack.setImageBitmap(bitmap);
                    joinMsgEntity.setIdcardPic(url);
                    tvbackTip.setVisibility(View.GONE);
                }
                // Next is enabled only once both URLs are set; nothing in this callback disables
                // it again.
                if (!TextUtils.isEmpty(frontUrl) && !TextUtils.isEmpty(backUrl)) {
                    tvBtnNext.setEnabled(true);
                }
            }
        });
    }

    public void onImageUploaded(final String url, final boolean front) {
        Log.v("", "getRandomImg uploadFrontSuccess JoinFragment " + front + ", url=" + url);
        Glide.with(fragment.getContext()).load(url)
                .asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady( Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Matrix matrix = new Matrix();
                // Rotate portrait images into landscape
                float degree = resource.getHeight() > resource.getWidth() ? -90 : 0;
                matrix.postRotate(degree);
                Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                // Uses the passed flag rather than frontSide, so restoring pictures in setVisible
                // does not depend on the last pick.
                if (front) {
                    frontUrl = url;
                    ivCardFront.setImageBitmap(bitmap);
                    joinMsgEntity.setIdcardFrontPic(url);
                    tvfrontTip.setVisibility(View.GONE);
                } else {
                    backUrl = url;
                    ivCardBack.setImageBitmap(bitmap);
                    joinMsgEntity.setIdcardPic(url);
                    tvbackTip.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(frontUrl) && !TextUtils.isEmpty(backUrl)) {
                    tvBtnNext.setEnabled(true);
                }
            }
        });

    }

    private void parseCard(String card, int branch) {
        try {
            // Only exceptions thrown while starting recognition are caught here, showing a toast
            // that asks to re-upload or enter the details by hand; results arrive later through
            // onParsed.
            FaceUtils.recognizeCard(card, branch, new FaceUtils.FaceParseLisenter() {
                @Override
                public void onParsed(String result) {
                    sendParseResult(result);
                }
            });
        } catch (Exception e) {
            fragment.toast("证件解析出错，请重新上传照片或手动输入");
            e.printStackTrace();
        }
    }

    // Handles parse results on the thread that created this holder
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A parse failure, e.g. malformed JSON or an empty cards array, is caught and printed
            // so it does not propagate out of the handler.
            try {
                parseIdCardJson((String) msg.obj);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    final void sendParseResult(String result) {
        // Message.obtain reuses a pooled message; handleMessage reads only obj, not what.
        Message msg = Message.obtain();
        msg.what = 111;
        msg.obj = result;
        messageHandler.sendMessage(msg);
    }

    private void parseIdCardJson(String result) {
        // Expects an object whose "cards" field holds an array; only the first card is read.
        JSONObject jsonObject = JSON.parseObject(result);
        JSONArray array = JSON.parseArray(jsonObject.getString("cards"));

        JSONObject object = (JSONObject) array.get(0);
        String side = object.getString("side");
        String authority = "";
        String valid_date = "";
        // A "front" card carries name, gender and ID number; any other side value is read as the
        // back, with issuing authority and valid date.
        if (TextUtils.equals("front", side)) {
            String recogName = object.getString("name");
            String gender = object.getString("gender");
            String recogIdNum = object.getString("id_card_number");
        } else {
            authority = object.getString("issued_by");//发证机关
            valid_date = object.getString("valid_date");//有效时间
        }
    }

}
