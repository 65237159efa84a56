/*
 * Declares both sides of the settings screen: the View receives driver status, upgrade info, pool
 * orders and remind outcomes, and the Presenter, linked through IBaseView<Presenter>, handles
 * logout, upgrade checks and settings reads and writes for it.
 */
package com.bravevel.driver.module.main.mine.setting;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.DriverStatusEntity;
import com.bravevel.driver.data.entity.PoolOrderListEntity;
import com.bravevel.driver.data.entity.UpgradeEntity;

import java.util.List;

public interface SettingContract {
	interface View extends IBaseView<Presenter> {

		void showDriverStatus(DriverStatusEntity driverStatus);

		void showUpgrade(UpgradeEntity data);

        void showPoolOrders(List<PoolOrderListEntity> list);

        void showRemindResult(String s);

        void onLogout();

        void showNoData();

        void showRemindError();
	}

	interface Presenter extends IBasePresenter {

		void logout();

		void setScreenStatus(boolean isScreenOn);

		boolean isScreenOn();

		void checkUpgrade(String versionNo);

		DriverEntity getUserInfo();

		boolean isReportAll();

		void setOnSetting(boolean statue);

		/**
		 * Takes the area adcode with a latitude and longitude; remindSetting uses the same three
		 * values.
		 */
		void loadDriverStatus(int adcode,double lat,double lng);

        void remindSetting(int adcode,double lat,double lng);

		void loadDriverOrder(String driverOrderuuid);

        int getPoolStatus2();
	}
}
