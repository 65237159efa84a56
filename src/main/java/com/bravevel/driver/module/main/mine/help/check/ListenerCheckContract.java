/*
 * Only the server duty query goes through the presenter. The view gets a three-state result in
 * which null means the query failed, not a duty status.
 */
package com.bravevel.driver.module.main.mine.help.check;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

/**
 * 听单自检：页面检查网络、定位；Presenter 向服务端查询听单状态
 */
public interface ListenerCheckContract {
    interface View extends IBaseView<Presenter> {

        /**
         * @param onDuty true 听单中，false 未听单，null 查询失败
         */
        void showDutyStatus(Boolean onDuty);
    }

    interface Presenter extends IBasePresenter {

        void checkDutyStatus();
    }
}
