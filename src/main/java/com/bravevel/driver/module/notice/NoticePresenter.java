/*
 * Loads the notice list from the user repository and hands the view only the titles. The
 * repository observable runs on the schedulers RxUtil applies. Each emitted list is flattened into
 * single notices, and each notice is mapped to its title. toList then collects those titles back
 * into one list before the view sees it. The subscription is added to the inherited subscriptions
 * set, so its lifetime follows whatever BasePresenter does with that set.
 */
package com.bravevel.driver.module.notice;

import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.entity.NoticeEntity;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Func1;

public class NoticePresenter extends BasePresenter implements NoticeContract.Presenter {
    NoticeContract.View view;
    UserRepository userRepository;

    @Inject
    public NoticePresenter(NoticeContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadNotices() {
        // toList waits for completion, so the view gets one call only after the repository
        // observable completes. If it emits several lists, their titles are merged into that one
        // call; for example, lists [A, B] then [C] give [A, B, C].
        subscriptions.add(userRepository.getNoticeList()
                .compose(RxUtil.<List<NoticeEntity>>applySchedulers())
                .flatMapIterable(new Func1<List<NoticeEntity>, Iterable<NoticeEntity>>() {
                    @Override
                    public Iterable<NoticeEntity> call(List<NoticeEntity> notices) {
                        return notices;
                    }
                })
                .map(new Func1<NoticeEntity, String>() {
                    @Override
                    public String call(NoticeEntity notices) {
                        return notices.getTitle();
                    }
                })
                .toList()
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> o) {
                        showNotices(o);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure goes here instead of to showNotices, so the view gets no list
                        // on that run.
                        handleError(throwable);
                    }
                }));
    }

    private void showNotices(List<String> list) {
        view.showNotices(list);
    }

    private void handleError(Throwable throwable) {
        // Errors are ignored.
    }
}
