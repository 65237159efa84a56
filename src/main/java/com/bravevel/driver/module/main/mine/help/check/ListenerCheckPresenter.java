/*
 * Asks DutyRepository for the current duty status and maps the reply onto the view's three states.
 * "1" becomes true, any other reply false, and an error null.
 */
package com.bravevel.driver.module.main.mine.help.check;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

public class ListenerCheckPresenter extends BasePresenter implements ListenerCheckContract.Presenter {

    private ListenerCheckContract.View view;
    private UserRepository userRepository;
    private DutyRepository dutyRepository;

    @Inject
    public ListenerCheckPresenter(ListenerCheckContract.View view, UserRepository userRepository, DutyRepository dutyRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.dutyRepository = dutyRepository;
    }

    /**
     * 从服务端刷新听单状态，"1"为听单中
     */
    @Override
    public void checkDutyStatus() {
        // Any value other than "1", including null, shows as off duty because "1".equals(s) is
        // false. The loading indicator appears on subscribe and is hidden after either outcome.
        subscriptions.add(dutyRepository.reqDutyStatus(true)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(s -> view.showDutyStatus("1".equals(s)), this::onDutyStatusError));
    }

    private void onDutyStatusError(Throwable throwable) {
        // The duty row is marked unknown before the generic network error is shown, so it does not
        // keep the result of an earlier check.
        view.showDutyStatus(null);
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }
}
