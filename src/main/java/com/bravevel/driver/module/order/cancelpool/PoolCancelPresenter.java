/*
 * Drives the cancel screen through Rx calls to the user and order repositories. Each request is
 * run through RxUtil.applySchedulers and added to the inherited subscriptions collection. Results
 * and errors are passed back to the view. Starting the presenter fetches the cancel reasons.
 * Adding a reason shows a loading view around the request and reports success through
 * onCancelReasonAdded. A picture upload parses the JSON reply for its url field. Every failure
 * goes to showNetworkError2 with the generic network error string.
 */
package com.bravevel.driver.module.order.cancelpool;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.CancelReasonEntity;
import com.bravevel.driver.data.order.OrderRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class PoolCancelPresenter extends BasePresenter implements PoolCancelContract.Presenter {

    private PoolCancelContract.View view;

    UserRepository userRepository;

    OrderRepository orderRepository;

    /**
     * Only setOrderUuid writes this and only getOrderUuid reads it; none of the requests here use
     * it.
     */
    String orderUuid;
    @Inject
    public PoolCancelPresenter(PoolCancelContract.View view,
                               UserRepository userRepository, OrderRepository orderRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
    }

    /**
     * Shows the locally held reason list without a network call, and leaves the view untouched
     * when that list is null or empty.
     */
    public void showCachedCancelReasons(){
        List<CancelReasonEntity> cancelReasonList = userRepository.getCancelMsgList();
        if(cancelReasonList != null && !cancelReasonList.isEmpty()) {
            view.showCancelReasons(cancelReasonList);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Requests are made only while the inherited isActive flag is set, so a start without it
        // makes no network call.
        if(isActive) {
            loadCancelReasons();
            loadInitialData();
        }
    }

    @Override
    public void addCancelReason(String orderUuid, String tagName, String picUrl) {
        Log.v("PoolCancelPresenter", "addCancelReason orderUuid=" + orderUuid + ", cancelMsg=" + tagName
            + ", filePath=" + picUrl);
        // doOnSubscribe shows the loading view when the request begins, and doAfterTerminate hides
        // it after either the success or the error handler has run, so the spinner is cleared on
        // both outcomes.
        Subscription s = orderRepository.addCancelReason(orderUuid, tagName, picUrl)
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe(this::showAddReasonLoading)
            .doAfterTerminate(this::hideAddReasonLoading)
            .subscribe(this::onAddCancelReasonSuccess, this::onAddCancelReasonError);

        // Adding the subscription to the shared collection lets the base presenter release it
        // together with the other pending requests.
        subscriptions.add(s);
    }

    final void showAddReasonLoading(){
        view.showLoadingView(true);
    }
    final void hideAddReasonLoading(){
        view.hideLoadingView();
    }

    final void onAddCancelReasonSuccess(String status){
        Log.v("PoolCancelPresenter", "addCancelReason success");
        view.onCancelReasonAdded();
    }

    private void onAddCancelReasonError(Throwable throwable){
        Log.v("PoolCancelPresenter", "addCancelReason fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public void loadInitialData() {
    }

    @Override
    public void loadCancelReasons() {
        // Uses the same loading pattern as addCancelReason. The server list is passed to the view
        // as it arrives, even when it is empty, unlike showCachedCancelReasons.
        Subscription s = userRepository.reqCancelMsg()
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe(this::showCancelReasonLoading)
            .doAfterTerminate(this::hideCancelReasonLoading)
            .subscribe(this::showCancelReasons, this::onCancelReasonsError);

        subscriptions.add(s);
    }

    final void showCancelReasonLoading(){
        view.showLoadingView(true);
    }

    final void hideCancelReasonLoading(){
        view.hideLoadingView();
    }

    /**
     * The raw List parameter matches whatever element type reqCancelMsg emits, and it is passed
     * straight to the view.
     */
    private void showCancelReasons(List cancelReasonList){
        view.showCancelReasons(cancelReasonList);
    }

    private void onCancelReasonsError(Throwable throwable){
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void checkCancelReason(String cancelMsg) {
        // Only an empty or null message triggers the prompt; a non-empty message gets no response
        // at all.
        if(TextUtils.isEmpty(cancelMsg)){
            view.toast("请选择取消原因");
        }
    }

    @Override
    public void uploadJoinPicture(String imgPath) {
        Log.v("PoolCancelPresenter", "uploadJoinPicture imgPath=" + imgPath);

        // The upload has no loading view, so the only feedback is showUploadedPicture or the
        // network error.
        Subscription s = userRepository.uploadPicture(imgPath, 2)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onUploadPictureSuccess, this::onUploadPictureError);

        subscriptions.add(s);
    }

    private void onUploadPictureSuccess(String s){
        Log.v("PoolCancelPresenter", "uploadJoinPicture sucess s=" + s);
        // The reply must be JSON text with a url field; for example, {"url":"x"} passes "x" to the
        // view, and a missing field passes null.
        JSONObject jb = JSONObject.parseObject(s);
        String url = jb.getString("url");
        view.showUploadedPicture(url);
    }

    private void onUploadPictureError(Throwable throwable){
        Log.v("PoolCancelPresenter", "uploadJoinPicture fail");
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void submitCommentWithVoice(String orderUuid, String star, String comment, File voice) {
        Log.v("", "showEvaluatingDialog voice=" + (voice == null ? "" : voice.getPath()));
        // On success this only logs the reply, and the view receives no callback. Only an error
        // reaches the user, through showNetworkError2.
        Subscription s = orderRepository.comment(orderUuid, star, comment, voice).compose(RxUtil.applySchedulers())
                .subscribe((s1)->{
                    Log.v("", "showEvaluatingDialog onComment success s=" + s1);
                    if (voice != null) {
                        voice.getAbsolutePath();
                    }
                }, (throwable)->{
                    Log.v("", "showEvaluatingDialog onComment error");
                    showNetworkError2(throwable, R.string.network_error, view, userRepository);
                });

        subscriptions.add(s);
    }

}
