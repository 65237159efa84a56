/*
 * Loads the task list from UserRepository and pushes it to the view. loadTasks builds one Rx chain
 * whose subscription is kept in subscriptions from BasePresenter. The small final helpers route
 * the loading, result and error callbacks to the view, which arrives with the repository through
 * the injected constructor.
 */
package com.bravevel.driver.module.task;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.vo.TaskListVO;
import com.bravevel.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class TaskListPresenter extends BasePresenter implements TaskListContract.Presenter{

    TaskListContract.View view;

    UserRepository userRepository;

    @Inject
    public TaskListPresenter(TaskListContract.View view, UserRepository userRepository){
        this.view = view;
        this.userRepository = userRepository;

    }

    /**
     * toList gathers every item into one list, so showTasks runs once with the full result, or
     * with an empty list when the repository emits an empty collection; loading is shown on
     * subscribe and hidden after either success or error.
     */
    @Override
    public void loadTasks(){
        // emit each task, map it to a view object and collect the results back into a list
        subscriptions.add(userRepository.getTaskList()
                .flatMapIterable(it -> it)
                .map(it -> TaskListVO.createFrom(it))
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(list -> showTaskList(list), e -> showError(e)));
    }

    final void showLoading(){
        view.showLoadingView(true);
    }


    final void hideLoading(){
        view.hideLoadingView();
    }

    final void showTaskList(List<TaskListVO> vos){
        view.showTasks(vos);
    }

    final void showError(Throwable e){
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

}
