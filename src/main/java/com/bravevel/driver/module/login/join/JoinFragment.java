/*
 * Hosts the multi-step driver join flow as one screen that holds nine step holders, each wrapping
 * a sub-layout. It implements JoinContract.View so the injected JoinPresenter can drive it. The
 * presenter owns the current JoinViewType and the shared JoinMsgEntity. showViewType hides every
 * holder and reveals the one for the given type, while the other view callbacks route presenter
 * results to the holder that consumes them, some by checking the current type. Back navigation
 * either steps to an earlier type through the presenter or asks the user to confirm leaving.
 * Injection happens in onAttach, and the holders are built in onCreateView before the presenter
 * starts.
 */
package com.bravevel.driver.module.login.join;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;
import com.bravevel.driver.data.entity.CompanyEntity;
import com.bravevel.driver.data.entity.FleetEntity;
import com.bravevel.driver.data.entity.JoinMsgEntity;
import com.bravevel.driver.data.entity.OpenRouteEntity;
import com.bravevel.driver.data.entity.OperateEntity;
import com.bravevel.driver.dialog.ImageUploadDialog;
import com.bravevel.driver.dialog.TwoSelectDialog;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.view.HeadView;
import com.bravevel.view.dialog.ExSweetAlertDialog;

import java.util.List;

import javax.inject.Inject;

public class JoinFragment extends BaseFragment implements JoinContract.View {

    /**
     * These are the argument keys written by newInstance; onCreateView reads the phone back under
     * phoneKey.
     */
    private static final String typeKey = "JOIN_TYPE";
    private static final String phoneKey = "JOIN_PHONE";

    private JoinHomeHolder homeHolder;
    private JoinIdentityHolder identityHolder;
    private JoinFaceHolder faceHolder;
    private JoinFaceImageHolder faceImageHolder;
    private JoinPictureHolder pictureHolder;
    private JoinLicenseHolder licenseHolder;
    private JoinVehicleHolder vehicleHolder;
    private JoinCarPhoneHolder carPhoneHolder;
    private JoinCompleteHolder completeHolder;

    private String phone;
    private ImageUploadDialog uploadDialog;
    /**
     * Holds the wall-clock milliseconds of the last onStop; onResume subtracts it to learn how
     * long the screen was away.
     */
    private long startTime;

    @Inject
    JoinPresenter presenter;
    @BindView(R.id.head_view)
    HeadView joinHeadView;

    @BindView(R.id.rl_join_home_lay)
    View viewHomeHolder;

    @BindView(R.id.rl_join_identity_lay)
    View viewIdentityHolder;  // 实名认证

    @BindView(R.id.rl_join_face_lay)
    View viewFaceHolder;   // 人脸识别

    @BindView(R.id.rl_join_face_image_lay)
    View viewFaceImageHolder;  // 人脸申诉

    @BindView(R.id.rl_join_picture_lay)
    View viewPictureHolder; // 上传资料

    @BindView(R.id.rl_join_license_lay)
    View viewLicenseHolder; // 车主认证

    @BindView(R.id.rl_join_vehicle_lay)
    View viewVehicleHolder; // 驾驶信息认证

    @BindView(R.id.rl_join_carphone_lay)
    View viewCarPhoneHolder;  // 车辆认证

    @BindView(R.id.rl_join_complete_lay)
    View viewCompleteHolder; // 提交成功

    /**
     * The phone and type go into the arguments bundle so they survive the system re-creating the
     * fragment.
     */
    public static JoinFragment newInstance(String phone, int type) {
        JoinFragment fragment = new JoinFragment();
        Bundle bundle = new Bundle();
        bundle.putString(phoneKey, phone);
        bundle.putInt(typeKey, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_join, container, false);
        ButterKnife.bind(this, rootView);

        // The presenter may not hold a join message yet. In that case a fresh empty one is stored,
        // so holders that call getJoinMsg later receive an entity rather than null.
        JoinMsgEntity entity = presenter.getJoinMsg();
        if (entity == null) {
            entity = new JoinMsgEntity();
        }
        presenter.setJoinMsg(entity);


        phone = (String) getArguments().get(phoneKey);

        // Every holder is built before presenter.onStart(), because view callbacks such as
        // showViewType and hideAllHolders dereference all of them. Only the home holder also
        // receives the phone and the header view.
        homeHolder = new JoinHomeHolder(viewHomeHolder, this, presenter, phone, joinHeadView);
        identityHolder = new JoinIdentityHolder(viewIdentityHolder, this, presenter);
        faceHolder = new JoinFaceHolder(viewFaceHolder, this, presenter);
        faceImageHolder = new JoinFaceImageHolder(viewFaceImageHolder, this, presenter);
        pictureHolder = new JoinPictureHolder(viewPictureHolder, this, presenter);
        licenseHolder = new JoinLicenseHolder(viewLicenseHolder, this, presenter);
        vehicleHolder = new JoinVehicleHolder(viewVehicleHolder, this, presenter);
        carPhoneHolder = new JoinCarPhoneHolder(viewCarPhoneHolder, this, presenter);
        completeHolder = new JoinCompleteHolder(viewCompleteHolder, this, presenter);
        presenter.onStart();


        initView();

        return rootView;
    }

    private void initView() {
        // The header's left button uses the same rule as the system back key in onBackPressed.
        joinHeadView.getLeftView().setOnClickListener(v -> onHeadLeftClick(v));

        Log.v("JoinFragment", "initView JoinMsgEntity-toString=" + JSON.toJSONString(presenter.getJoinMsg()));
    }

    /**
     * On the home, identity and complete steps, back goes straight to goBack. On any other step,
     * the user must first confirm leaving in the exit dialog.
     */
    private void onHeadLeftClick(View v) {
        Log.v("JoinFragment", "initView type=" + presenter.getViewType());

        if (presenter.getViewType() == JoinViewType.JOIN_HOME
                || presenter.getViewType() == JoinViewType.JOIN_IDENTITY
                || presenter.getViewType() == JoinViewType.JOIN_COMPLETE) {
            goBack();
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is injected here in onAttach, which runs before onCreateView, so it is
        // ready when onCreateView builds the holders.
        DaggerJoinComponent.builder()
                .setAppComponent(getDaggerComponent())
                .setModule(new JoinModule(this))
                .build().inject(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.v("JoinFragment", "onResume");

        // 距上次 onStop 的秒数
        int number = (int) ((System.currentTimeMillis() - startTime) / 1000);
        // For example, a stop at 1000000 ms and a resume at 1045500 ms give 45500 / 1000 = 45
        // seconds, truncated, which the presenter uses to advance its code countdown.
        presenter.resumeCodeCountdown(number);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        startTime = System.currentTimeMillis();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
        dismissDialog();
        // The camera is released whatever step is showing, not only after the face step has been
        // visited.
        faceHolder.releaseCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Log.v("JoinFragment", "onRequestPermissionsResult requestCode=" + requestCode);

        // Only request code 2000 is handled. The first granted entry ends the loop, and face
        // checking starts only if the face step is showing. For example, results [DENIED, GRANTED]
        // start it on the second entry, while an empty or all-denied array does nothing.
        switch (requestCode) {
            case 2000:
                for (int result : grantResults) {
                    Log.v("JoinFragment", "onRequestPermissionsResult result=" + result);
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        if (presenter.getViewType() == JoinViewType.JOIN_FACE) {
                            faceHolder.startFaceCheck();
                        }
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public void navigateBack() {
    }

    /**
     * Maps the current step to the one before it through the presenter: car phone to vehicle,
     * vehicle to license, license to identity, and identity to home, which also reshows phone
     * verification. Complete finishes the activity, and home defers to the home holder. Steps with
     * no case here, such as the face or picture steps, leave the type unchanged.
     */
    public void goBack() {
        JoinViewType type = presenter.getViewType();
        switch (type) {
            case JOIN_COMPLETE:
                getActivity().finish();
                break;
            case JOIN_CAR_PHONE:
                presenter.setViewType(JoinViewType.JOIN_VEHICLE);
                break;
            case JOIN_VEHICLE:
                presenter.setViewType(JoinViewType.JOIN_LICENSE);
                break;
            case JOIN_LICENSE:
                presenter.setViewType(JoinViewType.JOIN_IDENTITY);
                break;
            case JOIN_IDENTITY:
                presenter.setViewType(JoinViewType.JOIN_HOME);
                homeHolder.showPhoneVerify();
                break;
            case JOIN_HOME:
                homeHolder.handleBack();
                break;

        }
    }

    /**
     * Applies the same rule as the header's left button in onHeadLeftClick.
     */
    public void onBackPressed() {
        if (presenter.getViewType() == JoinViewType.JOIN_HOME
                || presenter.getViewType() == JoinViewType.JOIN_IDENTITY
                || presenter.getViewType() == JoinViewType.JOIN_COMPLETE) {
            goBack();
        } else {
            showExitDialog();
        }
    }

    /**
     * The complete holder is hidden through updateVisibility, while every other holder uses
     * setVisible.
     */
    private void hideAllHolders() {
        homeHolder.setVisible(false);
        identityHolder.setVisible(false);
        faceHolder.setVisible(false);
        faceImageHolder.setVisible(false);
        pictureHolder.setVisible(false);
        licenseHolder.setVisible(false);
        vehicleHolder.setVisible(false);
        carPhoneHolder.setVisible(false);
        completeHolder.updateVisibility(false);
    }

    /**
     * Each call builds a new two-button dialog, and the cancel button has to be made visible
     * explicitly.
     */
    private void showExitDialog() {
        TwoSelectDialog dialog = new TwoSelectDialog(getContext(), "确认退出认证吗？",
                "直接退出将清空已填写的内容再次认证需要重新填写", "直接退出", "保存并退出");

        dialog.setCancelClickListener(this::finishOnCancel).showCancelButton(true).setConfirmClickListener(this::finishOnConfirm).show();
    }

    /**
     * The presenter's countdown value is passed to the home holder, which also handles phone
     * verification in goBack.
     */
    @Override
    public void showProgress(int current) {
        homeHolder.setVerifyCountdown(current);
    }

    @Override
    public void showStep(int status) {
    }

    /**
     * Hiding everything first leaves at most one step visible. Every listed type except home also
     * sets the header title; home keeps whatever title is already there.
     */
    @Override
    public void showViewType(JoinViewType viewType) {
        Log.v("JoinFragment", "showViewType viewType=" + viewType);
        hideAllHolders();

        switch (viewType) {
            case JOIN_HOME:
                homeHolder.setVisible(true);
                break;
            case JOIN_IDENTITY:
                identityHolder.setVisible(true);
                joinHeadView.setTitle("实名认证");
                break;
            case JOIN_FACE:
                faceHolder.setVisible(true);
                joinHeadView.setTitle("人脸识别");
                break;
            case JOIN_FACE_IMAGE:
                faceImageHolder.setVisible(true);
                joinHeadView.setTitle("人脸申诉");
                break;
            case JOIN_PICTURE:
                pictureHolder.setVisible(true);
                joinHeadView.setTitle("上传资料");
                break;
            case JOIN_LICENSE:
                licenseHolder.setVisible(true);
                joinHeadView.setTitle("车主认证");
                break;
            case JOIN_VEHICLE:
                vehicleHolder.setVisible(true);
                joinHeadView.setTitle("驾驶信息认证");
                break;
            case JOIN_CAR_PHONE:
                carPhoneHolder.setVisible(true);
                joinHeadView.setTitle("车辆认证");
                break;
            case JOIN_COMPLETE:
                completeHolder.updateVisibility(true);
                joinHeadView.setTitle("提交成功");
                break;
        }
    }

    @Override
    public void showImage(byte[] data, String str) {
        Log.v("'", "show Img__uuid=" + str);
        homeHolder.showRandomImg(data, str);
    }

    @Override
    public void showEmptyState() {
        homeHolder.dismissRandomImg();
    }

    @Override
    public void hideEmptyState() {
        homeHolder.cancelRandomImg();
    }

    /**
     * Routes an upload result string by the current step: the license, vehicle, face-image and
     * picture steps each take it, and any other step ignores it.
     */
    @Override
    public void showWarning(String data) {
        switch (presenter.getViewType()) {
            case JOIN_LICENSE:
                licenseHolder.onFrontUploaded(data);
                break;
            case JOIN_VEHICLE:
                vehicleHolder.onCardUrlReceived(data);
                break;
            case JOIN_FACE_IMAGE:
                faceImageHolder.showRandomImg(data);
                break;
            case JOIN_PICTURE:
                pictureHolder.onUploadSuccess(data);
                break;
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        homeHolder.onImgVerifyResult(enabled);
    }

    @Override
    public void setAgreementChecked(boolean isCheck) {
        identityHolder.goToFaceStep(isCheck);
    }

    /**
     * These list callbacks all feed picker options to the car-phone holder; highlightItem likewise
     * passes its index on as the seat option.
     */
    @Override
    public void showBrandList(List<String> options) {
        carPhoneHolder.setBrandOptions(options);
    }

    @Override
    public void showTagList(List<String> options) {
        carPhoneHolder.setBrandTypeOptions(options);
    }

    @Override
    public void showOperates(List<OperateEntity> options) {
        carPhoneHolder.setAreaOptions(options);
    }

    @Override
    public void showCompanies(List<CompanyEntity> options) {
        carPhoneHolder.setCompanyOptions(options);
    }

    @Override
    public void showFleets(List<FleetEntity> options) {
        carPhoneHolder.setFleetOptions(options);
    }

    @Override
    public void showOpenRoutes(List<OpenRouteEntity> options) {
        carPhoneHolder.setCarpoolOptions(options);
    }

    @Override
    public void highlightItem(int index) {
        carPhoneHolder.setSeatOptions(index);
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        homeHolder.onVerifyCodeChecked(enabled);
    }

    @Override
    public void setLoadingVisible(boolean isShow) {
        identityHolder.refreshEntity(isShow);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        carPhoneHolder.showJoinComplete(refreshing);
    }

    /**
     * A null or empty value is ignored. Otherwise it is parsed to milliseconds and reformatted as
     * year-month-day, and the same string and viewType go to both the vehicle and the car-phone
     * holders.
     */
    @Override
    public void showErrorAt(String errorAt, int viewType) {
        if (!TextUtils.isEmpty(errorAt)) {
            String strTime = TimeUtils.formatTime(TimeUtils.dateToMillis(errorAt), "yyyy-MM-dd");

            vehicleHolder.showDate(strTime, viewType);
            carPhoneHolder.showDate(strTime, viewType);
        }
    }

    /**
     * Shows a loading upload dialog that a touch outside cannot close. The dialog is created on
     * first use and then reused, so repeated calls show the same instance.
     */
    @Override
    public void clearInputs() {
        if (uploadDialog == null) {
            uploadDialog = new ImageUploadDialog(getContext());
        }
        uploadDialog.setShowLoading(true);
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.show();
    }

    /**
     * Does nothing if clearInputs never created the dialog, which lets onDestroy call this without
     * checking first.
     */
    @Override
    public void dismissDialog() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    @Override
    public void showCountdownSeconds(int count) {
        presenter.finishJoin();
        faceHolder.startCapture(count);
    }

    /**
     * These are the handlers for the exit dialog's two buttons. Each closes the dialog before
     * finishing the activity, so the dialog does not outlive its window.
     */
    private void finishOnCancel(ExSweetAlertDialog dialog) {
        dialog.dismiss();
        getActivity().finish();
    }

    private void finishOnConfirm(ExSweetAlertDialog dialog) {
        dialog.dismiss();
        getActivity().finish();
    }

    /**
     * Works like showWarning but for a selected or uploaded file string, sent to the holder that
     * matches the current step; any other step ignores it.
     */
    public void showUploadedUrl(String data) {
        switch (presenter.getViewType()) {
            case JOIN_LICENSE:
                licenseHolder.onFrontSelected(data);
                break;
            case JOIN_VEHICLE:
                vehicleHolder.uploadCardImage(data);
                break;
            case JOIN_FACE_IMAGE:
                faceImageHolder.uploadFace(data);
                break;
            case JOIN_PICTURE:
                pictureHolder.onPictureUploaded(data);
                break;
        }
    }

    @Override
    public void showCompanyName(String data) {
        homeHolder.showInviteCode(data);
    }

    public void setCarPhoneNumber(String carNumber) {
        carPhoneHolder.onCarBrandSelected(carNumber);
    }

    public void setCarPhoneCode(String carCode) {
        carPhoneHolder.onCarBrandTypeSelected(carCode);
    }

    @Override
    public JoinFragment getJoinFragment() {
        return this;
    }
}
