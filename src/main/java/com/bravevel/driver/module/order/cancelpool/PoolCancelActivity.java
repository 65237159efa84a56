/*
 * Lets the driver give a reason, with an optional photo, for cancelling a passenger's order.
 * onCreate injects the presenter, gives it the order UUID from the intent and sets up the reason
 * list, and the presenter is started in onResume and detached in onPause. A picked photo's path is
 * kept and handed to the presenter for upload, and the returned URL is shown in the picture view.
 * Submitting sends the chosen tag with the stored photo path, and onCancelReasonAdded closes the
 * screen.
 */
package com.bravevel.driver.module.order.cancelpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.driver.data.entity.CancelReasonEntity;
import com.bravevel.driver.module.vo.CancelDesVO;
import com.bravevel.driver.util.PhotoSelectorDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 取消乘客订单后填写取消原因：选择原因、可附照片，提交后关闭
 */
public class PoolCancelActivity extends BaseActivity implements PoolCancelContract.View {

    private static final String EXTRA_ORDER_UUID = "ORDER_UUID";

    @Inject
    PoolCancelPresenter presenter;

    private PoolCancelAdapter adapter;
    private TextView tvDescription;
    private ImageView ivPicture;
    /**
     * 本地照片路径，随取消原因一起提交
     */
    private String picturePath;

    public static void start(Context context, String passOrderUuid) {
        Intent intent = new Intent(context, PoolCancelActivity.class);
        intent.putExtra(EXTRA_ORDER_UUID, passOrderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool_cancel);
        DaggerPoolCancelComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new PoolCancelModule(this))
                .build()
                .inject(this);
        // Must come after inject, because presenter is null until then.
        presenter.setOrderUuid(getIntent().getStringExtra(EXTRA_ORDER_UUID));

        tvDescription = (TextView) findViewById(R.id.tv_cancel_des);
        ivPicture = (ImageView) findViewById(R.id.iv_cancel_picture);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new PoolCancelAdapter(this, R.layout.item_pool_cancel);
        // Selection is tracked by the adapter, and submit reads it back through
        // getSelectedTagName.
        adapter.setOnItemClickListener((position, view, item) -> adapter.selectPosition(position));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // 接口返回前先显示缓存的取消原因
        presenter.showCachedCancelReasons();

        ivPicture.setOnClickListener(v -> selectPicture());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Started on every resume and detached on every pause, so the presenter is attached only
        // while the screen is in the foreground.
        presenter.onDetach();
    }

    private void selectPicture() {
        new PhotoSelectorDialog(this, type -> {
            if (type == PhotoSelectorDialog.SelectPhotoType.TAKE_PHOTO) {
                PhotoSelectorDialog.takePhoto(this);
            } else {
                PhotoSelectorDialog.openAlbum(this);
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick keeps any earlier photo path.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 1 拍照，2 相册
        String path = null;
        if (requestCode == 1) {
            path = PhotoSelectorDialog.getTakenPhotoPath();
        } else if (requestCode == 2 && data != null) {
            path = PhotoSelectorDialog.getPathFromUri(this, data.getData());
        }
        // An empty path is ignored, and otherwise the local path is kept for submit while the
        // upload is started.
        if (!TextUtils.isEmpty(path)) {
            picturePath = path;
            presenter.uploadJoinPicture(path);
        }
    }

    private void submit() {
        if (isFastClick()) {
            return;
        }
        String tagName = adapter.getSelectedTagName();
        // The presenter checks the tag even when it is empty, and a reason is sent only when a tag
        // is selected; picturePath stays null if no photo was picked.
        presenter.checkCancelReason(tagName);
        if (!TextUtils.isEmpty(tagName)) {
            presenter.addCancelReason(presenter.getOrderUuid(), tagName, picturePath);
        }
    }

    @Override
    public void showCancelReasons(List<CancelReasonEntity> cancelReasonList) {
        adapter.setAll(cancelReasonList);
    }

    @Override
    public void showCancelDescription(CancelDesVO cancelDesVO) {
        // A null result leaves the description view as it was.
        if (cancelDesVO != null) {
            tvDescription.setText(cancelDesVO.description);
            tvDescription.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUploadedPicture(String imgUrl) {
        Glide.with(this).load(imgUrl).into(ivPicture);
    }

    @Override
    public void onCancelReasonAdded() {
        toast("提交成功");
        finish();
    }

    @Override
    public boolean isActive() {
        // Reports the screen as active until finish has been called.
        return !isFinishing();
    }
}
