/*
 * Loads a paged cash record list in one of two modes, driver amount or withdrawals, and gives each
 * page to the view as a new list or an appended one. loadData picks the mode and fetches page 1;
 * reload fetches the next page of whichever mode loadData last set. Each request shows the view's
 * loading state on subscribe, hides it when the stream ends, and adds its subscription to the base
 * class's subscriptions. The view type and the selected entity are plain state that the view sets
 * and reads back.
 */
package com.bravevel.driver.module.mainpool.walletpool.cashlist;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.CashListEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class CashListPresenter extends BasePresenter implements CashListContract.Presenter {

    /**
     * Next page to request. Both modes share it, and each first page that loads sets it to 2, so
     * later reloads ask for 2, 3, 4 and so on.
     */
    private int page = 1;
    /**
     * True selects driver-amount requests and false selects withdrawal requests; only loadData
     * sets it and reload reads it, so a reload before any loadData uses driver amount.
     */
    private boolean driverAmountMode = true;
    /**
     * Holds CASH_LIST until switchViewType changes it; onStart sends it to the view again.
     */
    private CashListViewType viewType = CashListViewType.CASH_LIST;
    private CashListContract.View view;
    private CashListEntity cashListEntity;
    private UserRepository userRepository;

    @Inject
    public CashListPresenter(CashListContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sends the stored type again so the view matches the presenter's state each time it
        // starts.
        switchViewType(viewType);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void switchViewType(CashListViewType cashListViewType) {
        viewType = cashListViewType;
        view.showViewType(cashListViewType);
    }

    @Override
    public CashListViewType getViewType() {
        return viewType;
    }

    /**
     * Sets the mode before loading so a later reload continues the same list; the reply to the
     * first page resets the page counter, not this method.
     */
    @Override
    public void loadData(boolean isIn) {
        driverAmountMode = isIn;
        if (driverAmountMode) {
            loadDriverAmountFirstPage();
        } else {
            loadWithdrawFirstPage();
        }
    }

    /**
     * Asks for the current page rather than a fixed number: after loadData(true) succeeds page is
     * 2, a reload asks for page 2, and on success page becomes 3. A failed reload leaves page as
     * it was, so the next reload asks for the same page again.
     */
    @Override
    public void reload() {
        if (driverAmountMode) {
            loadDriverAmountNextPage();
        } else {
            loadWithdrawNextPage();
        }
    }

    /**
     * Stores the entity as given, null included, for getSelectedEntity to return later.
     */
    @Override
    public void selectEntity(CashListEntity cashListEntity) {
        this.cashListEntity = cashListEntity;
    }

    @Override
    public CashListEntity getSelectedEntity() {
        return cashListEntity;
    }

    /**
     * Asks for page 1 with 10 rows; a reply then sets page to 2 for the next reload.
     */
    private void loadDriverAmountFirstPage() {
        // doOnNext runs before the subscriber, so page is already 2 when the list reaches the
        // view; doAfterTerminate hides the loading view after either success or error.
        subscriptions.add(userRepository.getDriverAmountIn(1, 10)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showFirstPageLoading)
                .doAfterTerminate(this::hideFirstPageLoading)
                .doOnNext((o) -> resetPageToSecond())
                .subscribe((o) -> onDriverAmountFirstPage((String) o),
                        (o) -> onDriverAmountFirstPageError((Throwable) o))
        );
    }

    void showFirstPageLoading() {
        view.showLoadingView(false);
    }

    void hideFirstPageLoading() {
        view.hideLoadingView();
    }

    void resetPageToSecond() {
        page = 2;
    }

    /**
     * Reads the reply as a JSON object, takes its list field as text and parses that text into
     * entities; the true flag marks the driver-amount mode, as false marks withdrawals in the
     * other handlers.
     */
    private void onDriverAmountFirstPage(String result) {
        List<CashListEntity> list = JSON.parseArray(JSON.parseObject(result).getString("list"), CashListEntity.class);

        view.showList(list, true);
    }

    private void onDriverAmountFirstPageError(Throwable t) {
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }

    private void loadDriverAmountNextPage() {
        subscriptions.add(userRepository.getDriverAmountIn(page, 10)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showNextPageLoading)
                .doAfterTerminate(this::hideNextPageLoading)
                .doOnNext((o) -> incrementPage())
                .subscribe((o) -> onDriverAmountNextPage((String) o),
                        (o) -> onDriverAmountNextPageError((Throwable) o))
        );
    }

    void showNextPageLoading() {
        view.showLoadingView(false);
    }

    void hideNextPageLoading() {
        view.hideLoadingView();
    }

    /**
     * Runs only when a reply arrives, so an error never moves the page forward.
     */
    void incrementPage() {
        page++;
    }

    /**
     * Appends instead of replacing, so the view keeps the rows of earlier pages.
     */
    private void onDriverAmountNextPage(String result) {
        List<CashListEntity> list = JSON.parseArray(JSON.parseObject(result).getString("list"), CashListEntity.class);

        view.appendList(list, true);
    }

    private void onDriverAmountNextPageError(Throwable t) {
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }

    /**
     * Same flow as the driver-amount first page but against the withdrawal list; success also sets
     * the shared page to 2.
     */
    private void loadWithdrawFirstPage() {
        subscriptions.add(userRepository.getWithdrawList(1, 10)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showWithdrawFirstPageLoading)
                .doAfterTerminate(this::hideWithdrawFirstPageLoading)
                .doOnNext((o) -> resetWithdrawPageToSecond())
                .subscribe((o) -> onWithdrawFirstPage((String) o),
                        (o) -> onWithdrawFirstPageError((Throwable) o))
        );
    }

    void showWithdrawFirstPageLoading() {
        view.showLoadingView(false);
    }

    void hideWithdrawFirstPageLoading() {
        view.hideLoadingView();
    }

    void resetWithdrawPageToSecond() {
        page = 2;
    }

    private void onWithdrawFirstPage(String result) {
        List<CashListEntity> list = JSON.parseArray(JSON.parseObject(result).getString("list"), CashListEntity.class);

        view.showList(list, false);
    }

    private void onWithdrawFirstPageError(Throwable t) {
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }

    private void loadWithdrawNextPage() {
        subscriptions.add(userRepository.getWithdrawList(page, 10)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showWithdrawNextPageLoading)
                .doAfterTerminate(this::hideWithdrawNextPageLoading)
                .doOnNext((o) -> incrementWithdrawPage())
                .subscribe((o) -> onWithdrawNextPage((String) o),
                        (o) -> onWithdrawNextPageError((Throwable) o))
        );
    }

    void showWithdrawNextPageLoading() {
        view.showLoadingView(false);
    }

    void hideWithdrawNextPageLoading() {
        view.hideLoadingView();
    }

    void incrementWithdrawPage() {
        page++;
    }

    /**
     * Same parsing as the other handlers, appended with the withdrawal flag false.
     */
    private void onWithdrawNextPage(String result) {
        List<CashListEntity> list = JSON.parseArray(JSON.parseObject(result).getString("list"), CashListEntity.class);

        view.appendList(list, false);
    }

    private void onWithdrawNextPageError(Throwable t) {
        showNetworkError2(t, R.string.network_error, view, userRepository);
    }
}
