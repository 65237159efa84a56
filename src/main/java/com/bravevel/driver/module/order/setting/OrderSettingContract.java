/*
 * Defines the view and presenter pair for the order-listening setting. The presenter reads and
 * saves the remind type, and the view shows the chosen type and reacts to a successful save.
 */
package com.bravevel.driver.module.order.setting;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

/**
 * 功能:听单设置（只听实时单 / 只听预约单）
 */
public interface OrderSettingContract {

    interface View extends IBaseView<Presenter> {

        // 显示当前的听单类型，见RemindType
        void showRemindType(int remindType);

        // 保存成功
        void onSettingSaved();
    }

    interface Presenter extends IBasePresenter {

        // 当前的听单类型
        int getRemindType();

        // 保存听单类型
        void saveSetting(int remindType);
    }
}
