/*
 * Pairs the invite screen's view and presenter: the presenter's loadInviteInfo fetches data and
 * hands it back through the view's showInviteInfo.
 */
package com.bravevel.driver.module.main.mine.invite;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.InviteInfoEntity;

public interface InviteContract {
    interface View extends IBaseView<Presenter> {

        void showInviteInfo(InviteInfoEntity entity);
    }

    interface Presenter extends IBasePresenter {
        void loadInviteInfo();
    }
}
