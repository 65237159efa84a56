/*
 * Pairs the presenter and view interfaces of the address-selection screen. The presenter receives
 * search, city and history requests plus item clicks, and answers through the view's methods for
 * the city label, the result list and finishing.
 */
package com.bravevel.driver.module.selectaddress;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.config.AddressType;
import com.bravevel.driver.module.vo.AddressPoolVO;

import java.util.List;

public interface SelectAddressContract {

    interface Presenter extends IBasePresenter {
        // 查询输入的地址
        void searchAddress(String keyword, String city);
        // 初始化城市
        void initCity(String city, String adcode);

        void loadCityAddresses(String city, boolean userCityBtn);

        public void locateCurrentCity();

        public void searchVoiceAddress(String address, boolean isVoice);

        void queryOriginHistory(String city);

        void queryDestinationHistory(String city);

        void saveAddressHistory(AddressPoolVO item);

        void onAddressItemClick(AddressType mAddressType, AddressPoolVO item);
    }

    interface View extends IBaseView<Presenter> {

        /**
         * The fragment's implementation updates the input view's city label and then loads history
         * or a voice address according to its address type.
         */
        void setCity(String city,boolean displayDialog);

        void showAddressList(List<AddressPoolVO> addresses);

        void clearAddressList();

        void showAddressDetail(AddressPoolVO address);

        void showEmptyHint();

        void finishWithAddress(AddressPoolVO address);

        AddressType getAddressType();

        void onAddressSelected(AddressPoolVO item);
    }

}
