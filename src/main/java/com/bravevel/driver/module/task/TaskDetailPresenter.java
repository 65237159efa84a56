/*
 * Loads one task's details for the detail screen. loadTaskDetail stores the id and calls
 * fetchDetail, which requests the task from UserRepository, converts it to a TaskDetailVO, and
 * shows either the result or a network error. A loading indicator is visible from subscription
 * until the request ends. The subscription is added to BasePresenter's subscriptions, so its
 * lifetime follows that collection.
 */
package com.bravevel.driver.module.task;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.TaskDetailVO;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

public class TaskDetailPresenter extends BasePresenter implements TaskDetailContract.Presenter {

    /**
     * fetchDetail reads this field, so it fetches whichever id loadTaskDetail set last. Before any
     * such call, it passes null.
     */
    String taskId;

    TaskDetailContract.View view;

    UserRepository repository;

    @Inject
    public TaskDetailPresenter(TaskDetailContract.View view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadTaskDetail(String taskId) {
        this.taskId = taskId;
        fetchDetail();
    }

    @Override
    public void fetchDetail() {
        // RxUtil.applySchedulers decides the threads. doOnSubscribe shows the loader, and
        // doAfterTerminate hides it after either success or error.
        subscriptions.add(repository.getTaskDetail(taskId)
                .map(vo -> TaskDetailVO.createFrom(vo))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(vo -> showDetail(vo),
                        err -> showError(err)));
    }

    final void showLoading() {
        view.showLoadingView(true);
    }

    final void hideLoading() {
        view.hideLoadingView();
    }

    private void showDetail(TaskDetailVO vo){
        view.showTaskDetail(vo);
    }

    private void showError(Throwable err) {
        // Error display is delegated to BasePresenter, which also receives the view and the
        // repository.
        showNetworkError2(err, R.string.network_error, view, repository);
    }
}
