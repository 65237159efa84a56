/*
 * Dagger component for the offline city list fragment, combining its module with dependencies
 * exposed by the app component.
 */
package com.bravevel.driver.module.offline.dagger;

import com.bravevel.annotation.FragmentScrop;
import com.bravevel.driver.common.dagger.AppComponent;
import com.bravevel.driver.module.offline.OfflineListFragment;

import dagger.Component;

@FragmentScrop
@Component(modules = OfflineListModule.class, dependencies = AppComponent.class)
public interface OfflineListComponent {

    /**
     * Fills the fragment's injected fields, including its presenter.
     */
    void inject(OfflineListFragment fragment);

}
