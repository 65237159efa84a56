/*
 * Reads the notice list from the repository's local store and passes it straight to the view on
 * the calling thread, with no scheduling or filtering.
 */
package com.bravevel.driver.module.notice.list;

import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.NoticeEntity;
import com.bravevel.driver.data.user.UserRepository;

import java.util.List;

import javax.inject.Inject;

public class NoticeListPresenter extends BasePresenter implements NoticeListContract.Presenter {
    NoticeListContract.View view;
    UserRepository userRepository;

    @Inject
    public NoticeListPresenter(NoticeListContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadNotices() {
        //获取本地数据
        List<NoticeEntity> list = userRepository.getLocalNoticeList();
        // This runs synchronously, so the view's adapter must exist before loadNotices is called.
        // Whatever the repository returns is handed on unchanged.
        view.showNotices(list);
    }
}
