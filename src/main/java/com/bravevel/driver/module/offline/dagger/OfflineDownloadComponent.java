/*
 * Dagger component for the offline download fragment, combining its module with dependencies
 * exposed by the app component.
 */
package com.bravevel.driver.module.offline.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.offline.OfflineDownloadFragment;

import dagger.Component;

@FragmentScrop
@Component(modules = OfflineDownloadModule.class, dependencies = AppComponent.class)
public interface OfflineDownloadComponent {

    /**
     * Fills the fragment's injected fields, including its presenter.
     */
    void inject(OfflineDownloadFragment fragment);

}
