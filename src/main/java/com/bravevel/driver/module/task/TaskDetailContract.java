/*
 * Pairs the task-detail presenter and view interfaces. The presenter loads a task by id and can
 * fetch it again, and the view receives the resulting TaskDetailVO.
 */
package com.bravevel.driver.module.task;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.module.vo.TaskDetailVO;

public interface TaskDetailContract {
    interface Presenter extends IBasePresenter {
        void loadTaskDetail(String taskId);
        void fetchDetail();
    }

    interface View extends IBaseView<Presenter> {
        void showTaskDetail(TaskDetailVO vo);
    }
}
