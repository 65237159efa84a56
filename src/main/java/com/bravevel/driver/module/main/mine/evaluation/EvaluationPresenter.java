/*
 * Loads the passenger evaluation summary from UserRepository, converts it to an EvaluationVO and
 * passes it to the view, with a loading indicator shown while the request runs.
 */
package com.bravevel.driver.module.main.mine.evaluation;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.EvaluationVO;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

public class EvaluationPresenter extends BasePresenter implements EvaluationContract.Presenter {

    UserRepository userRepository;
    EvaluationContract.View view;

    @Inject
    public EvaluationPresenter(UserRepository userRepository, EvaluationContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadEvaluation() {
        // The subscription goes into the inherited subscriptions collection. doAfterTerminate
        // hides the loading view after both success and error. Any error, including one thrown by
        // EvaluationVO.createFrom inside map, reaches showNetworkError2 with the generic network
        // message.
        subscriptions.add(userRepository.getEvaluates()
                .map(EvaluationVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(view::showEvaluation,
                        e -> showNetworkError2(e, R.string.network_error, view, userRepository)));
    }
}
