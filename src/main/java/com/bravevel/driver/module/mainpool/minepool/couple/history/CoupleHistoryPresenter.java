/*
 * Loads a paged couple history into the view. refresh asks the repository for page 1 and hands the
 * result to showHistory, while loadMore asks for the page in startNow and hands it to
 * showMoreHistory. Both run the reqCoupleHistory stream on the schedulers RxUtil applies, show the
 * loading view on subscribe and hide it once the stream ends. Errors from either path go to
 * showNetworkError2 with the network_error string. onStart calls refresh, so after the first
 * successful load startNow is 2.
 */
package com.bravevel.driver.module.mainpool.minepool.couple.history;

import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class CoupleHistoryPresenter extends BasePresenter implements CoupleHistoryContract.Presenter{

    private CoupleHistoryContract.View view;
    private UserRepository userRepository;

    // page to request next
    private int startNow;

    /**
     * Dagger builds this through CoupleHistoryPresenter_Factory, which passes the view and
     * repository from its providers.
     */
    @Inject
    public CoupleHistoryPresenter(CoupleHistoryContract.View view,
                                  UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads from page 1, so returning to the screen discards how far loadMore had
        // paged.
        refresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void refresh() {
        // Set before the request so a refresh starts from page 1 however far loadMore had
        // advanced.
        startNow = 1;
        Log.v("CoupleHistoryPresenter", "refresh");
        // The subscription joins the inherited subscriptions collection rather than being kept in
        // a field here.
        subscriptions.add(userRepository
                .reqCoupleHistory(startNow)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showRefreshLoading())
                .doAfterTerminate(() -> onRefreshTerminated())
                .subscribe(
                        coupleHistories -> onRefreshSuccess((List)coupleHistories),
                        throwable -> onRefreshError(throwable)
                ));
    }

    void showRefreshLoading() {
        view.showLoadingView(false);
    }

    void onRefreshTerminated() {
        view.hideLoadingView();
    }

    private void onRefreshSuccess(List list) {
        Log.v("CoupleHistoryPresenter", "refresh success ");
        // Page 1 has loaded, so the next loadMore must ask for page 2. After an error it asks for
        // page 1 again.
        startNow=2;
        view.showHistory(list);
    }

    private void onRefreshError(Throwable throwable) {
        Log.v("CoupleHistoryPresenter", "refresh fail");
        showNetworkError2(throwable,
                R.string.network_error,
                view,
                userRepository);
    }

    @Override
    public void loadMore() {
        Log.v("CoupleHistoryPresenter", "loadMore startNow=" + startNow);
        // Reads startNow when the call is made, so two calls made before either succeeds both
        // request the same page.
        subscriptions.add(userRepository.reqCoupleHistory(startNow)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(
                        ()->showLoadMoreLoading()
                )
                .doAfterTerminate(
                        ()->onLoadMoreTerminated()
                )
                .subscribe(
                        history->onLoadMoreSuccess((List)history),
                        throwable->onLoadMoreError(throwable)
                ));
    }

    void showLoadMoreLoading() {
        // Shows the same loading view that refresh uses, so only one indicator is shown for both
        // paths.
        view.showLoadingView(false);
    }

    void onLoadMoreTerminated() {
        view.hideLoadingView();
    }

    private void onLoadMoreSuccess(List couplehistories){
        Log.v("CoupleHistoryPresenter", "loadMore success");
        // Advances by one per loaded page, e.g. page 2 then 3, so a page that fails is asked for again.
        ++startNow;
        view.showMoreHistory(couplehistories);
    }

    /**
     * Takes the same error route as refresh, and startNow stays unchanged.
     */
    private void onLoadMoreError(Throwable throwable) {
        Log.v("CoupleHistoryPresenter", "loadMore fail");
        showNetworkError2(throwable,
                R.string.network_error,
                view,
                userRepository);
    }
}
