/*
 * Pairs an identity-check presenter, which takes a phone number and an ID number, with a view that
 * opens the code page for that pair.
 */
package com.bravevel.driver.module.account.identity;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

public interface IdentifyContract {

    interface Presenter extends IBasePresenter {
        void verifyIdentity(String phone, String id);
    }

    interface View extends IBaseView<Presenter> {
        void openCodePage(String phone, String id);
    }
}
