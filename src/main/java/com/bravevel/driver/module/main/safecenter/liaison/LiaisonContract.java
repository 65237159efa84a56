/*
 * Pairs the liaison view with its presenter. The presenter keeps a contact list, a selected
 * contact and a current LiaisonViewType. The view can switch screens, replace or append contacts,
 * and toggle its progress and empty states.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.module.vo.LiaisonVO;

import java.util.List;

public interface LiaisonContract {
    interface View extends IBaseView<Presenter> {

        void showViewType(LiaisonViewType viewType);

        void showContacts(List<LiaisonVO> contacts);

        void appendContacts(List<LiaisonVO> contacts);

        void showProgress(boolean show);

        void showEmpty(boolean show);
    }

    interface Presenter extends IBasePresenter {

        void setViewType(LiaisonViewType viewType);

        void addContact(LiaisonVO vo);

        void updateContact(LiaisonVO vo);

        LiaisonViewType getViewType();

        void selectContact(LiaisonVO vo);

        List<LiaisonVO> getContacts();

        void deleteContact(LiaisonVO vo);

        /**
         * Takes a contact and returns a LiaisonVO in its place.
         */
        LiaisonVO resolveContact(LiaisonVO contact);

        void loadContacts();

        LiaisonVO getSelectedContact();

        void cancelEdit();
    }
}
