/*
 * Pairs the invite code view and presenter types; neither adds anything to its base interface, and
 * the view is typed to this Presenter.
 */
package com.bravevel.driver.module.main.mine.invite.invitecode;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

public interface InviteCodeContract {

    interface View extends IBaseView<Presenter>{

    }

    interface Presenter extends IBasePresenter{

    }
}
