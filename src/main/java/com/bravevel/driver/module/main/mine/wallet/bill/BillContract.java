/*
 * The view receives a BillVO to display, and the presenter's loadBills takes the page number, date
 * type, start and end dates and type code, which BillActivity passes from its query fields on
 * every load.
 */
package com.bravevel.driver.module.main.mine.wallet.bill;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.module.vo.BillVO;

public interface BillContract {
    interface View extends IBaseView<Presenter> {
        void showBills(BillVO vo);
    }

    interface Presenter extends IBasePresenter {
        public void loadBills(int pageNum,int dateType,String startDate,String endDate,String type);
    }
}
