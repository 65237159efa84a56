/*
 * Loads the tag list and submits a remark with a tag id through UserRepository. Each request is an
 * Rx stream composed with RxUtil.applySchedulers and added to the inherited subscriptions. Both
 * show the loading view on subscribe and hide it after the stream terminates, whether it succeeds
 * or fails. onStart starts the tag load, and results and failures are passed to the view.
 */
package com.bravevel.driver.module.mainpool.minepool.couple;

import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class CoupleBackPresenter extends BasePresenter implements CoupleBackContract.Presenter {
    UserRepository userRepository;
    private CoupleBackContract.View view;

    @Inject
    public CoupleBackPresenter(CoupleBackContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each onStart, so the tags are fetched again every time the fragment resumes.
        reqCoupleTags();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void reqCoupleTags() {
        Log.v("CoupleBackPresenter", "reqCoupleTags");
        // The request is added to subscriptions. onTagsRequestDone clears the loading view, and
        // errors go through showNetworkError2.
        subscriptions.add(
                userRepository.reqCoupleTags()
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> showTagsLoading())
                        .doAfterTerminate(() -> onTagsRequestDone())
                        .subscribe(o -> onReqTagsSuccess((List) o)
                                , o -> onReqTagsError(o)));
    }

    final void showTagsLoading() {
        view.showLoadingView(false);
    }

    final void onTagsRequestDone() {
        view.hideLoadingView();
    }

    /**
     * The raw list is handed to the view unchecked, so it is assumed to hold CoupleTagsEntity
     * items.
     */
    private void onReqTagsSuccess(List list) {
        Log.v("CoupleBackPresenter", "reqCoupleTags success ");
        view.showCoupleTags(list);
    }

    final void onReqTagsError(Throwable error) {
        Log.v("CoupleBackPresenter", "reqCoupleTags fail");
        // network_error is the message resource passed along with the error, the view and the
        // repository.
        showNetworkError2(error, R.string.network_error, view, userRepository);
    }

    @Override
    public void addCoupleBack(String remark, int tagId) {
        Log.v("CoupleBackPresenter", "addCoupleBack ");
        subscriptions.add(
                userRepository.addCoupleBack(remark, tagId)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> showSubmitLoading())
                        .doAfterTerminate(() -> onSubmitDone())
                        .subscribe(result -> onSubmitSuccess(result)
                                , error -> onSubmitError(error)));
    }

    final void showSubmitLoading() {
        view.showLoadingView(false);
    }

    final void onSubmitDone() {
        view.hideLoadingView();
    }

    /**
     * The returned string is only logged; the view is told just true.
     */
    private void onSubmitSuccess(String result) {
        Log.v("CoupleBackPresenter", "addCoupleBack success str=" + result);
        view.showSubmitResult(true);
    }

    private void onSubmitError(Throwable error) {
        Log.v("CoupleBackPresenter", "addCoupleBack fail");
        // The view gets the failure result before showNetworkError2 handles the error.
        view.showSubmitResult(false);
        showNetworkError2(error, R.string.network_error, view, userRepository);
    }
}
