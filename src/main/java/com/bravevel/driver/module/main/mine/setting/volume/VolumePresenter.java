/*
 * Passes every volume setting straight through to UserRepository, so all mode and level state
 * lives there rather than in this presenter. Each getter returns whatever the repository gives
 * back, and each setter writes its argument without checking it. Range rules, such as the minimum
 * level of 1, are enforced by VolumeActivity before it calls the setter.
 */
package com.bravevel.driver.module.main.mine.setting.volume;

import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;

import javax.inject.Inject;

public class VolumePresenter extends BasePresenter implements VolumeContract.Presenter {
    private VolumeContract.View view;
    private UserRepository userRepository;

    @Inject
    public VolumePresenter(UserRepository userRepository, VolumeContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void setVolumeType(boolean isImmobilizationVolume) {
        // true is passed for the immobilization mode and false for system mode, matching the two
        // click branches in VolumeActivity.
        userRepository.setVolumeType(isImmobilizationVolume);
    }

    @Override
    public boolean isImmobilizationVolume() {
        return userRepository.isImmobilizationVolum();
    }

    @Override
    public void setImmobilizationVolumeSize(int size) {
        userRepository.setImmobilizationVolumeSize(size);
    }

    @Override
    public int getImmobilizationVolumeSize() {
        return userRepository.getImmobilizationVolumeSize();
    }

    @Override
    public void setSystemVolumeSize(int size) {
        userRepository.setSystemVolumeSize(size);
    }

    @Override
    public int getSystemVolumeSize() {
        return userRepository.getSystemVolumeSize();
    }
}
