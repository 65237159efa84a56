/*
 * Presenter for a driver sign-up flow. It checks phone and ID numbers, requests and checks SMS
 * codes against a captcha image, uploads pictures, loads the dropdown lists and submits the final
 * application. Most network methods follow one pattern: a UserRepository observable is composed
 * with RxUtil.applySchedulers, a loading call is hooked to subscribe and termination, the result
 * goes to a JoinContract.View method, and failures go to showNetworkError2. The subscriptions
 * container from BasePresenter collects every request and timer. Shared state includes the
 * verify-code countdown (coolingSubscription with coolingRemaining), the repeating camera interval
 * (cameraSubscription) and the picked date (selectedDate). A countdown exists only after a
 * successful submitDriverInfo, so pauseCodeCountdown and resumeCodeCountdown do nothing before
 * that.
 */
package com.bravevel.driver.module.login.join;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.JoinMsgEntity;
import com.bravevel.driver.data.entity.OpenRouteEntity;
import com.bravevel.driver.data.entity.OperateEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.JoinVo;
import com.bravevel.driver.util.PhotoSelectorDialog;
import com.bravevel.driver.util.TimeUtils;
import com.bravevel.driver.widget.DatePickerView;
import com.bravevel.utils.Logger;
import com.bravevel.utils.RegUtil;
import com.bravevel.utils.RxUtil;
import com.bravevel.utils.security.EncryptionUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class JoinPresenter extends BasePresenter implements JoinContract.Presenter {

    private JoinContract.View view;
    /**
     * Starts at JOIN_HOME. onStart pushes the stored value to the view again, so a recreated view
     * returns to the screen type last set rather than the first one.
     */
    private JoinViewType viewType = JoinViewType.JOIN_HOME;
    /**
     * 注册使用到的用户仓库类
     */
    private UserRepository userRepository;
    /**
     * Holds only the interval most recently started by selectOperateItem. finishJoin cancels it
     * through this reference.
     */
    private Subscription cameraSubscription;
    /**
     * Length of the verify-code cooldown. startCoolingTimer(60) emits 61 values, 60 down to 0, so
     * the view sees a full minute that ends on 0.
     */
    private static final int coolDownSeconds = 60;
    private Subscription coolingSubscription;
    /**
     * Seconds left as of the last countdown tick. It stays 0 until the first tick arrives, and
     * resumeCodeCountdown subtracts the paused time from it.
     */
    private int coolingRemaining;
    /**
     * Only stored and returned here; no method in this class reads it to change behaviour.
     */
    private int step;

    @Inject
    public JoinPresenter(JoinContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        Log.v("JoinFragment", "pre subscribe");
        // Goes through setViewType rather than calling the view directly, so the stored type and
        // the displayed type stay the same.
        setViewType(viewType);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the repeating camera interval when the view detaches, so it no longer calls a view
        // that has gone. The countdown is left to what super.onDetach does with subscriptions.
        finishJoin();
    }

    @Override
    public void setCurrentStep(int step) {
        this.step = step;
    }

    @Override
    public int getCurrentStep() {
        return step;
    }

    @Override
    public void setJoinMsg(JoinMsgEntity msg) {
        // The join data lives in the repository, not in this presenter, so it outlives the
        // presenter as long as the repository does.
        userRepository.setCurJoinMsgEntity(msg);
    }

    @Override
    public JoinMsgEntity getJoinMsg() {

        JoinMsgEntity entity = userRepository.getCurJoinMsgEntity();

        Log.v("", "getCurJoinMsgEntity pre entity " + entity);
        // JoinVo.createFrom is called only to build the log text, and only for a non-null entity.
        // A null result is still returned to the caller.
        if (entity != null) {
            Log.v("", "getCurJoinMsgEntity pre getRandomImg vo = " + JSON.toJSONString(JoinVo.createFrom(entity)));
        }
        return entity;
    }

    @Override
    public void setViewType(JoinViewType viewType) {
        // The field is set before the view is told, so a getViewType call made from inside
        // showViewType already returns the new type.
        this.viewType = viewType;
        view.showViewType(viewType);
    }

    @Override
    public JoinViewType getViewType() {
        return viewType;
    }

    @Override
    public void loadInviteRelation(String account) {
        Log.v("JoinPresenter", "driverInviteRelation ");
        // No loading indicator is shown for this request, and errors are only logged; the view
        // hears nothing on failure.
        subscriptions.add(userRepository.driverInviteRelation(account).compose(RxUtil.applySchedulers()).
                subscribe(str -> onInviteRelationSuccess(str), throwable -> onInviteRelationError(throwable)));
    }

    private void onInviteRelationSuccess(String str) {
        Log.v("JoinPresenter", "driverInviteRelation success str=" + str);
        // An empty or null response is skipped. Otherwise the "inviteCode" field of the JSON
        // object is read and shown through showCompanyName; if that key is missing, getString
        // gives null.
        if (!TextUtils.isEmpty(str)) {
            JSONObject obj = JSON.parseObject(str);
            String inviteCode = obj.getString("inviteCode");
            view.showCompanyName(inviteCode);
        }
    }

    private static void onInviteRelationError(Throwable throwable) {
        Log.v("JoinPresenter", "driverInviteRelation fail");
    }

    @Override
    public void loadCaptchaImage() {
        // An empty string is passed to getRandomImg. The loader appears when the request is
        // subscribed and is hidden after it terminates, on both success and error.
        subscriptions.add(
                userRepository.getRandomImg("").compose(RxUtil.applySchedulers()).
                        doOnSubscribe(() -> showImageLoading()).
                        doAfterTerminate(() -> hideImageLoading()).
                        subscribe(str -> onImageLoaded(str), throwable -> onImageError(throwable))
        );
    }


    private void showImageLoading() {
        view.showLoadingView(true);
    }

    private void hideImageLoading() {
        view.hideLoadingView();
    }

    private void onImageLoaded(String str) {
        JSONObject jsonObject = JSONObject.parseObject(str);
        // fastjson turns the "img" field into a byte array. The image bytes and the "uuid" that
        // identifies this captcha are then handed to the view together.
        byte[] img = jsonObject.getBytes("img");
        String img_uuid = jsonObject.getString("uuid");
        Log.v("", "getRandomImg JoinFragment sucess Img__uuid=" + img_uuid);
        view.showImage(img, img_uuid);
    }

    private void onImageError(Throwable throwable) {
        Log.v("", "getRandomImg JoinFragment fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }


    @Override
    public void checkApplyMobile(String str) {
        // The phone number is Base64-encoded before it is sent; the raw number never goes to the
        // repository.
        subscriptions.add(userRepository.checkApplyMobile(EncryptionUtil.base64Encode(str)).compose(RxUtil.applySchedulers()).
                doOnSubscribe(() -> showMobileCheckLoading()).
                doAfterTerminate(() -> hideMobileCheckLoading()).
                subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        onApplyMobileChecked(str);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onApplyMobileError(throwable);
                    }
                }));
    }

    private void showMobileCheckLoading() {
        view.showLoadingView(true);
    }
    private void hideMobileCheckLoading() {
        view.hideLoadingView();
    }

    private void onApplyMobileChecked(String str) {
        Log.v("", "getRandomImg JoinFragment checkApplyMobile sucess s=" + str);
        // Success and failure set the submit button in opposite ways: an accepted check disables
        // submit here, and an error re-enables it.
        view.setSubmitEnabled(false);
    }

    private void onApplyMobileError(Throwable throwable) {
        // Submit is re-enabled before the error is reported, so the user can retry even if
        // showNetworkError2 shows a dialog.
        view.setSubmitEnabled(true);
        Log.v("", "getRandomImg JoinFragment checkApplyMobile fail");
        showNetworkError2(throwable,  R.string.network_error, view, userRepository);
    }


    @Override
    public void submitDriverInfo(String phone, String imgcode,
                                 final String Img__uuid,
                                 String inviteCode) {
        // inviteCode is only logged. The request sends the Base64 phone, the fixed arguments "4"
        // and 2, the typed captcha code and the uuid of the image it answers.
        Log.v("", "getRandomImg checkRandomCode mobile=" + phone + ", imgCode=" + imgcode + ", Img__uuid=" + Img__uuid + ", inviteCode=" + inviteCode);
        subscriptions.add(
                userRepository.checkAndReqVerify(
                        EncryptionUtil.base64Encode(phone), "4", 2, imgcode, Img__uuid).
                        compose(RxUtil.applySchedulers()).
                        doOnSubscribe(() -> showVerifyLoading()).
                        doAfterTerminate(() -> hideVerifyLoading()).
                        subscribe(str -> onVerifyCodeRequested(str), throwable -> onVerifyCodeError(throwable))
        );
    }

    private void showVerifyLoading() {
        view.showLoadingView(true);
    }

    private void hideVerifyLoading() {
        view.hideLoadingView();
    }

    private void onVerifyCodeRequested(String str) {
        Log.v("", "getRandomImg checkRandomCode sucess");
        // The cooldown starts only once the code request succeeds, so a failed request never locks
        // the resend control.
        startCoolingTimer(coolDownSeconds);
        view.showEmptyState();
    }

    private void onVerifyCodeError(Throwable throwable) {
        Log.v("", "getRandomImg checkRandomCode fail");
        // On failure the empty state is hidden, the opposite of the success path, which shows it.
        view.hideEmptyState();
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void setInviteCode(String inviteCode) {
    }


    /**
     * 校验手机号码和校验码
     */
    @Override
    public void submitRegistration(String inviteCode, String checkCode, String code) {
        // The inviteCode parameter is validated as a phone number. For example, "" toasts
        // phone_number_empty and "12ab" toasts phone_number_error if RegUtil rejects it; in both
        // cases no request is made.
        if (TextUtils.isEmpty(inviteCode)) {
            view.toast(R.string.phone_number_empty);
            return;
        }

        if (!RegUtil.isPhoneNumber(inviteCode)) {
            view.toast(R.string.phone_number_error);
            return;
        }

        // Only a number that passed both checks reaches here. It is Base64-encoded and sent with
        // "4", the verify code the user typed and the captcha code.
        subscriptions.add(
                userRepository.checkJoinMobile(
                        EncryptionUtil.base64Encode(inviteCode), "4", checkCode, code).
                        compose(RxUtil.applySchedulers()).
                        doOnSubscribe(
                                () -> showJoinMobileLoading()
                        ).
                        doAfterTerminate(() -> hideJoinMobileLoading()).
                        subscribe(s -> onVerifyCodeChecked(s), throwable -> onVerifyCodeCheckError(throwable)));

    }

    private void showJoinMobileLoading() {
        view.showLoadingView(true);
    }

    private void hideJoinMobileLoading() {
        view.hideLoadingView();
    }

    private void onVerifyCodeChecked(String str) {
        Log.v("", "getRandomImg checkVerifyCode JoinFragment sucess");
        // A successful check disables the next control; errors leave it as it was.
        view.setNextEnabled(false);
    }

    private void onVerifyCodeCheckError(Throwable throwable) {
        Log.v("", "getRandomImg checkVerifyCode JoinFragment fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }


    @Override
    public void pauseCodeCountdown() {
        // Pauses the verify-code countdown by unsubscribing. coolingRemaining keeps the last shown
        // value so resumeCodeCountdown can resume from it.
        if (coolingSubscription != null && !coolingSubscription.isUnsubscribed()) {
            coolingSubscription.unsubscribe();
        }
    }

    @Override
    public void resumeCodeCountdown(int stopTime) {
        // This only restarts a countdown that has already been created and is no longer
        // subscribed. A paused one qualifies, and so does one that finished, since take completes
        // it. With no countdown ever started, nothing happens.
        if (coolingSubscription != null && coolingSubscription.isUnsubscribed()) {
            Log.v("", "getRandomImg resumeCoolingTime stop time=" + stopTime);
            // The paused time is subtracted from the seconds left and floored at 0. For example,
            // coolingRemaining 42 and stopTime 10 restarts at 32. With stopTime 50 it restarts at
            // 0, which emits a single 0.
            startCoolingTimer(stopTime >= coolingRemaining ? 0 : coolingRemaining - stopTime);
        }
    }

    @Override
    public void submitCredentials(String name, String idcardNum) {
        Log.v("", "getRandomImg checkApplyIdCard name=" + name + ", idcardNum=" + idcardNum);
        // The name is sent as typed, and only the ID number is Base64-encoded.
        subscriptions.add(userRepository.checkApplyIdCard(name,
                EncryptionUtil.base64Encode(idcardNum)).compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showIdCardLoading())
                .doAfterTerminate(() -> hideIdCardLoading())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        onIdCardChecked(str);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onIdCardCheckError(throwable);
                    }
                }));
    }
    private void showIdCardLoading() {
        view.showLoadingView(true);
    }

    private void hideIdCardLoading() {
        view.hideLoadingView();
    }

    private void onIdCardChecked(String str) {
        Log.v("", "getRandomImg checkApplyIdCard sucess s=" + str);
        // The outcome of the ID check is shown as the agreement box state: true on success and
        // false on error, before the error is reported.
        view.setAgreementChecked(true);
    }

    private void onIdCardCheckError(Throwable throwable) {
        view.setAgreementChecked(false);
        Log.v("", "getRandomImg checkApplyIdCard fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    // Counts down from startSeconds to 0, one value per second
    private void startCoolingTimer(final int startSeconds) {
        // interval(0, 1s) emits 0 right away and then 1, 2, and so on. take(n+1) stops after the
        // value n, and map turns k into n−k. For n = 3 the view gets 3, 2, 1, 0 over three
        // seconds.
        coolingSubscription = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(startSeconds + 1)
                .map(aLong -> startSeconds - aLong)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong -> onCoolingTick(aLong), throwable -> onCoolingTimerError(throwable));

        // The same subscription is stored in the field for pause and resume, and in subscriptions
        // so it is released together with the requests.
        subscriptions.add(coolingSubscription);
    }


    private void onCoolingTick(Long aLong) {
        Log.v("", "getRandomImg startCoolingTime success aLong=" + aLong);
        // Kept on every tick, not only at the end, so a pause at any moment leaves the exact
        // remaining seconds for resumeCodeCountdown.
        coolingRemaining = aLong.intValue();
        // The view gets the seconds left; the last tick is 0, which marks the end of the cooldown.
        view.showProgress(aLong.intValue());
    }

    private static void onCoolingTimerError(Throwable throwable) {
        Log.v("", "getRandomImg startCoolingTime fail");
        // Timer errors are only logged; the view is not told and the countdown simply stops.
        Logger.error("bin-->", "LoginPresenter#startCoolingTime(): " + throwable);
    }


    @Override
    public void showPhotoSelector(boolean loading) {

        com.bravevel.driver.util.PhotoSelectorDialog photoSelectorDialog;

        // The activity comes from the view's join fragment. The dialog needs it to open, and the
        // chosen action needs it to launch the album or camera.
        FragmentActivity activity = view.getJoinFragment().getActivity();

        photoSelectorDialog = new com.bravevel.driver.util.PhotoSelectorDialog(activity,
                type -> onPhotoTypeSelected(activity, type));
        photoSelectorDialog.show();
    }


    private void onPhotoTypeSelected(FragmentActivity fragmentActivity,
                                     com.bravevel.driver.util.PhotoSelectorDialog.SelectPhotoType selectType) {
        // The album opens with no permission check. Only TAKE_PHOTO checks CAMERA, and any other
        // type does nothing.
        if (selectType == com.bravevel.driver.util.PhotoSelectorDialog.SelectPhotoType.FROM_ALBUM) {

            com.bravevel.driver.util.PhotoSelectorDialog.openAlbum(fragmentActivity);

        } else if (selectType == com.bravevel.driver.util.PhotoSelectorDialog.SelectPhotoType.TAKE_PHOTO) {
            // Runtime permissions exist from API 23. Below that, CAMERA is granted at install, so
            // the camera opens directly.
            if (Build.VERSION.SDK_INT >= 23) {
                int checkCallPhonePermission = fragmentActivity.checkSelfPermission(Manifest.permission.CAMERA);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    // The request is made through the fragment, so the result goes to the
                    // fragment's permission callback. The return means no photo is taken now, and
                    // the user must pick again after granting.
                    view.getJoinFragment().requestPermissions(new String[]{Manifest.permission.CAMERA}, 2000);
                    return;
                } else {
                    com.bravevel.driver.util.PhotoSelectorDialog.takePhoto(fragmentActivity);
                }
            } else {
                com.bravevel.driver.util.PhotoSelectorDialog.takePhoto(fragmentActivity);
            }
        }
    }

    @Override
    public void takePhoto() {
        // Same camera path as the TAKE_PHOTO choice in the selector, but without the dialog; the
        // caller asks for a photo directly.
        FragmentActivity fragmentActivity = view.getJoinFragment().getActivity();
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = fragmentActivity.checkSelfPermission(Manifest.permission.CAMERA);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                // Uses the same request code 2000 as showPhotoSelector and checkCameraPermission,
                // so the result handler cannot tell which of the three asked.
                view.getJoinFragment().requestPermissions(new String[]{Manifest.permission.CAMERA}, 2000);
            } else {
                com.bravevel.driver.util.PhotoSelectorDialog.takePhoto(fragmentActivity);
            }
        } else {
            com.bravevel.driver.util.PhotoSelectorDialog.takePhoto(fragmentActivity);

        }
    }

    /**
     * @return true 允许
     * false 不允许
     */
    @Override
    public boolean checkCameraPermission() {
        // The permission request is fired and false is returned at once, before the user answers.
        // A caller must treat false as "asked, try again later", not as "refused".
        FragmentActivity fragmentActivity = view.getJoinFragment().getActivity();
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = fragmentActivity.checkSelfPermission(Manifest.permission.CAMERA);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                view.getJoinFragment().requestPermissions(new String[]{Manifest.permission.CAMERA}, 2000);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    @Override
    public void showDatePicker(Context context, int typeId,
                                 String date, int timeInter) {
        // Forwards to openDatePicker; typeId comes back with the chosen date so the view knows
        // which field to fill.
        openDatePicker(context, typeId,
                date,
                timeInter);
    }

    /**
     * 头像地址上传
     *
     * @param avatar
     */
    @Override
    public void uploadPicture(String avatar) {
        Log.v("", "getRandomImg uploadJoinPicture JoinFragment imgPath=" + avatar);

        // The path is passed with the fixed argument 1. The UI work uses clearInputs on subscribe
        // and dismissDialog after termination, not the loading view.
        subscriptions.add(userRepository.uploadPicture(
                avatar, 1).compose(RxUtil.applySchedulers())
                .doOnSubscribe(
                        () -> showUploadLoading()
                ).doAfterTerminate(() -> hideUploadLoading())
                .subscribe(s -> onPictureUploaded(s), error -> onPictureUploadError(error)));
    }

    private void showUploadLoading() {
        view.clearInputs();
    }

    private void hideUploadLoading() {
        view.dismissDialog();
    }

    private void onPictureUploaded(String s) {
        Log.v("", "getRandomImg uploadJoinPicture JoinFragment sucess s=" + s);

        JSONObject jsonObject = JSONObject.parseObject(s);
        // Only the "url" field of the response is used; it is handed to view.showWarning.
        String fileUrl = jsonObject.getString("url");
        view.showWarning(fileUrl);
    }

    private void onPictureUploadError(Throwable throwable) {
        // On error, dismissDialog runs here and again from doAfterTerminate, so the view sees it
        // twice.
        view.dismissDialog();
        Log.v("", "getRandomImg uploadJoinPicture JoinFragment fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }


    /**
     * 获取车的品牌
     */
    @Override
    public void loadBrands() {
        Map<String, Object> request = new HashMap<>();

        // getPrandList takes no parameters; the local map is not passed along.
        subscriptions.add(userRepository.getPrandList().compose(RxUtil.applySchedulers())
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String s) {
                        onPrandListLoaded(s);
                    }
                }, throwable -> onPrandListError(throwable)));
    }

    private void onPrandListLoaded(String s) {
        Log.v("JoinCarPhoneHolder", "getRandomImg getPrandList JoinFragment sucess s=" + s);
        List<String> original_data_list = new ArrayList<>();

        // Each element of the JSON array is turned into text with toString. A string element such
        // as "A" stays "A", and an object becomes its JSON text. An empty array sends an empty
        // list to showBrandList.
        Object[] data = JSON.parseArray(s).toArray();
        String tmp = null;
        for (int i = 0; i < data.length; i++) {
            tmp = data[i].toString();
            original_data_list.add(tmp);
            Log.v("JoinCarPhoneHolder", "getRandomImg getPrandList JoinFragment sucess --- toStr=" + tmp);
        }
        view.showBrandList(original_data_list);
    }

    private void onPrandListError(Throwable throwable) {
        Log.v("JoinCarPhoneHolder", "getRandomImg getPrandList JoinFragment fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }


    //获取车的型号
    @Override
    public void loadVehicleModels(String brand) {
        Map<String, Object> request = new HashMap<>();
        // The selected brand is the only request field, sent under the key "brand".
        request.put("brand", brand);
        subscriptions.add(userRepository.getVehicleModelList(
                request).compose(RxUtil.applySchedulers())
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String s) {
                        onVehicleModelsLoaded(s);
                    }
                }, throwable -> onVehicleModelsError(throwable)));
    }

    private void onVehicleModelsLoaded(String s) {
        Log.v("JoinCarPhoneHolder", "getRandomImg getVehicleModelList JoinFragment sucess s=" + s);
        List<String> original_data_list = new ArrayList<>();
        // Same conversion as the brand list; the resulting strings go to showTagList.
        Object[] datas = JSON.parseArray(s).toArray();
        for (int i = 0; i < datas.length; i++) {
            original_data_list.add(datas[i].toString());
        }
        view.showTagList(original_data_list);
    }

    private void onVehicleModelsError(Throwable throwable) {
        Log.v("JoinCarPhoneHolder", "getRandomImg getVehicleModelList JoinFragment fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }


    //车的运营类型
    @Override
    public void loadOperates() {
        Map<String, Object> request = new HashMap<>();
        // An empty map is sent, so the operate list is requested with no filters.
        subscriptions.add(userRepository.getOperateList(request).compose(RxUtil.applySchedulers())
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String s) {
                        onOperateListLoaded(s);
                    }
                }, throwable -> onOperateListError(throwable)));
    }

    private void onOperateListLoaded(String s) {
        Log.v("JoinCarPhoneHolder", "getRandomImg getOperateList JoinFragment sucess s=" + s);
        // fastjson maps each array element to an OperateEntity by field name, and the typed list
        // goes to the view.
        List<OperateEntity> operateEntityList = JSON.parseArray(s, OperateEntity.class);
        view.showOperates(operateEntityList);
    }

    private void onOperateListError(Throwable throwable) {
        Log.v("JoinCarPhoneHolder", "getRandomImg getOperateList JoinFragment fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }


    @Override
    public void loadCompanies() {


        // This repository call already emits a List, so no JSON parsing is done here. The raw List
        // is passed on unchanged.
        subscriptions.add(userRepository.getCompanys().compose(RxUtil.applySchedulers())
                .subscribe(new Action1<List>() {

                    @Override
                    public void call(List s) {
                        onCompaniesLoaded(s);
                    }
                }, throwable -> onCompaniesError(throwable)));

    }

    private void onCompaniesLoaded(List s) {
        Log.v("JoinCarPhoneHolder", "getCompanys succes s=" + s);
        view.showCompanies(s);
    }

    private void onCompaniesError(Throwable throwable) {
        Log.v("JoinCarPhoneHolder", "getCompanys  fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    //获取运营车队
    @Override
    public void loadFleets(String companyId) {
        // The company id is passed as given; the view receives the fleets List without parsing.
        subscriptions.add(userRepository.getFleets(companyId).compose(RxUtil.applySchedulers())
                    .subscribe(new Action1<List>() {

                        @Override
                        public void call(List s) {
                            onFleetsLoaded(s);
                        }
                    }, throwable -> onFleetsError(throwable)));

        }

    private void onFleetsLoaded(List s) {
            Log.v("JoinCarPhoneHolder", "getFleets sucess s=" + s);
        view.showFleets(s);
    }

    private void onFleetsError(Throwable throwable) {
        Log.v("JoinCarPhoneHolder", "getFleets fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadOpenRoutes(String name) {
        // 请求运营线路的下拉集合

        if (TextUtils.isEmpty(name)) {
            // Null is normalised to "", so getOpenRoutes always gets a non-null name. An empty
            // name is then sent as is.
            name = "";
        }

        //获取运营路线
        subscriptions.add(userRepository.getOpenRoutes(name).compose(RxUtil.applySchedulers())
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String s) {
                        onOpenRoutesLoaded(s);
                    }
                }, throwable -> onOpenRoutesError(throwable)));

    }

    private void onOpenRoutesLoaded(String s) {
        Log.v("JoinCarPhoneHolder", "getOpenRoutes sucess s=" + s);

        // Each route element is bound to OpenRouteEntity by field name, and the typed list is
        // handed to the view.
        List<OpenRouteEntity> openRouteEntityList = JSON.parseArray(s, OpenRouteEntity.class);
        view.showOpenRoutes(openRouteEntityList);
    }

    private void onOpenRoutesError(Throwable throwable) {
        Log.v("JoinCarPhoneHolder", "getOpenRoutes fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }


    //获取车的座位数
    @Override
    public void loadSeatCount() {
        Log.v("JoinCarPhoneHolder", "getCarSeatNum ");

        subscriptions.add(userRepository.getCarSeatNum().compose(RxUtil.applySchedulers())
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String s) {
                        onCarSeatNumLoaded(s);
                    }
                }, throwable -> onCarSeatNumError(throwable)));
    }

    private void onCarSeatNumLoaded(String s) {
        Log.v("JoinCarPhoneHolder", "getCarSeatNum JoinFragment sucess s=" + s);
        JSONObject jsonObject = JSON.parseObject(s);

        // "carNum" is read as a string and parsed. A missing or non-numeric value makes
        // Integer.valueOf throw, so highlightItem is not reached from this path.
        String strSeatNum = jsonObject.getString("carNum");
        int carNum = Integer.valueOf(strSeatNum);
        view.highlightItem(carNum);
    }

    private void onCarSeatNumError(Throwable throwable) {
        Log.v("JoinCarPhoneHolder", "getCarSeatNum JoinFragment fail");
        // On failure the item at 7 is still highlighted before the error is shown, so the seat
        // choice is never left without a highlight.
        view.highlightItem(7);
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void selectOperateItem(long time, final int index) {
        // Any earlier interval is cancelled first, so at most one camera interval runs through
        // this field at a time.
        finishJoin();

        // The first tick comes after time milliseconds, then one every 200 ms. For example, time
        // 1000 ticks at 1.0 s, 1.2 s, 1.4 s and so on, until finishJoin, cancelJoin or onDetach
        // stops it.
        cameraSubscription = Observable.interval(time, 200, TimeUnit.MILLISECONDS).
                compose(RxUtil.applySchedulers()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                JoinPresenter.this.onCameraTick(index, aLong);
            }
        }, throwable -> onCameraTimerError(throwable));

        subscriptions.add(cameraSubscription);
    }

    /**
     * The tick count is ignored. Each tick shows the same index, fixed when selectOperateItem was
     * called.
     */
    void onCameraTick(int index, Long aLong) {
        Log.v("JoinPresenter", "subCamera");
        view.showCountdownSeconds(index);
    }

    private static void onCameraTimerError(Throwable throwable) {
        Log.v("JoinPresenter", "subCamera fail");
    }

    @Override
    public void finishJoin() {
        // Calling this with no interval, or one already stopped, does nothing, so onDetach,
        // cancelJoin and selectOperateItem can all call it.
        if (cameraSubscription != null && !cameraSubscription.isUnsubscribed()) {
            cameraSubscription.unsubscribe();
        }
    }

    @Override
    public void cancelJoin() {
        // Has the same effect as finishJoin; only the camera interval is stopped, and the
        // verify-code countdown keeps running.
        finishJoin();
    }

    @Override
    public void submitApplyInfo(Map<String, Object> params) {

        // The params map is sent unchanged. The UI work matches uploadPicture: clearInputs on
        // subscribe and dismissDialog after termination.
        subscriptions.add(userRepository.addDriverApplyInfo(params).compose(RxUtil.applySchedulers()).
                doOnSubscribe(() -> showApplyLoading()).
                doAfterTerminate(() -> hideApplyLoading()).
                subscribe(str -> onApplyInfoSubmitted(str), this::onApplyInfoError));
    }

    private void showApplyLoading() {
        view.clearInputs();
    }

    private void hideApplyLoading() {
        view.dismissDialog();
    }

    private void onApplyInfoSubmitted(String str) {
        Log.v("JoinCarPhoneHolder", "getRandomImg addDriverApplyInfo JoinFragment sucess s=" + str);
        // A successful submission puts the view into the refreshing state; the response text is
        // only logged.
        view.setRefreshing(true);
    }

    private void onApplyInfoError(Throwable throwable) {
        // The dialog is dismissed here and again by doAfterTerminate, as in the upload error path.
        view.dismissDialog();
        Log.v("JoinCarPhoneHolder", "getRandomImg addDriverApplyInfo JoinFragment fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }


    /**
     * One saved date for each typeId 1, 2 and 3, written by saveDateSlot and read back by
     * restoreDateSlot.
     */
    private String dateSlotOne = "";
    private String dateSlotTwo = "";
    private String dateSlotThree = "";


    /**
     * The date all pickers share: the one preset on opening, or the last one picked. It is not
     * separated by typeId unless the slot methods copy it.
     */
    private String selectedDate = "";

    private void openDatePicker(Context context,
                                final int typeId,
                                String startTime,
                                final int timeInterVal) {
        // A null start time sets selectedDate to null. TextUtils.isEmpty then treats it as empty,
        // and the picker opens on the current time. Otherwise the text goes through TimeUtils to
        // millis and back into its display format.
        if (startTime == null) {
            selectedDate = startTime;
        } else {
            selectedDate = TimeUtils.formatTime(TimeUtils.dateToMillis(startTime));
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        Date curDate = new Date(System.currentTimeMillis());
        Date startDate = new Date(curDate.getTime());
        long begin = System.currentTimeMillis() - 593597440;
        long end = System.currentTimeMillis() + 593597440;

        Calendar calendar = Calendar.getInstance();
        Log.v("", "showStartDatePicker calendar.get .YEAR=" + calendar.get(Calendar.YEAR));
        // The current time in the year-month-day hour:minute pattern above. The picker uses it
        // when no earlier date is set.
        String endDate = formatter.format(startDate);
        //限定日期
        new DatePickerView(context, true,
                str -> onDateSelected(typeId, str),
                (!TextUtils.isEmpty(selectedDate)) ? selectedDate : endDate,
                calendar.get(Calendar.YEAR) - timeInterVal, calendar.get(Calendar.YEAR) + timeInterVal);
    }

    private void onDateSelected(int typeId, String str) {
        // The pick replaces the shared date first, so a later openDatePicker call starts from it.
        // The view then gets it with the typeId of the field being edited.
        selectedDate = str;
        view.showErrorAt(selectedDate, typeId);
    }

    private void saveDateSlot(int typeId) {
        // Copies the shared date into the slot for typeId 1, 2 or 3; any other id changes nothing.
        if (typeId == 1) {
            dateSlotOne = selectedDate;
        } else if (typeId == 2) {
            dateSlotTwo = selectedDate;
        } else if (typeId == 3) {
            dateSlotThree = selectedDate;
        }
    }

    private void restoreDateSlot(int typeId) {
        // The reverse of saveDateSlot, so the next picker opens on that field's own date. Any
        // other typeId leaves selectedDate unchanged.
        if (typeId == 1) {
            selectedDate = dateSlotOne;
        } else if (typeId == 2) {
            selectedDate = dateSlotTwo;
        } else if (typeId == 3) {
            selectedDate = dateSlotThree;
        }
    }
}
