/*
 * Defines the roles for the volume screen. The view adds nothing to its base interface, while the
 * presenter exposes the saved mode and a getter and setter pair for each of the two volume levels.
 */
package com.bravevel.driver.module.main.mine.setting.volume;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;

public interface VolumeContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        void setVolumeType(boolean isImmobilizationVolume);

        boolean isImmobilizationVolume();

        void setImmobilizationVolumeSize(int size);

        int getImmobilizationVolumeSize();

        void setSystemVolumeSize(int size);

        int getSystemVolumeSize();
    }
}
