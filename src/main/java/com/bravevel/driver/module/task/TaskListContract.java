/*
 * Pairs the task list view and presenter interfaces: the presenter's loadTasks fetches tasks and
 * hands the mapped list to the view's showTasks.
 */
package com.bravevel.driver.module.task;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.module.vo.TaskListVO;

import java.util.List;

public interface TaskListContract {

    interface View extends IBaseView<Presenter>{
        void showTasks(List<TaskListVO> vos);
    }

    interface Presenter extends IBasePresenter{
        void loadTasks();
    }

}
