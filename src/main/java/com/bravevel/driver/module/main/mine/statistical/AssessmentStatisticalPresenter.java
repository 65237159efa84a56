/*
 * Loads one day's assessment for the logged-in driver and hands it to the view as an
 * AssessmentStatisticalVO.
 */
package com.bravevel.driver.module.main.mine.statistical;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.AssessmentStatisticalVO;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

public class AssessmentStatisticalPresenter extends BasePresenter implements AssessmentStatisticalContract.Presenter {

    UserRepository userRepository;
    AssessmentStatisticalContract.View view;

    @Inject
    public AssessmentStatisticalPresenter(UserRepository userRepository, AssessmentStatisticalContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadAssessment(String date) {
        // 业务类型取当前司机的业务
        DriverEntity driver = userRepository.getUserInfoFromLocal();
        // No local driver or no busiType gives an empty string; otherwise the String.valueOf text
        // of busiType is sent.
        String bizType = driver == null || driver.busiType == null ? "" : String.valueOf(driver.busiType);
        // The loading view is shown on subscribe and hidden after either success or error; the
        // subscription is kept in subscriptions, which belongs to BasePresenter, alongside the
        // presenter's other requests.
        subscriptions.add(userRepository.reqAssessment(date, bizType)
                .map(AssessmentStatisticalVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(vo -> view.showAssessment(date, vo),
                        e -> showNetworkError2(e, R.string.network_error, view, userRepository)));
    }
}
