/*
 * Ties the wages detail screen to its presenter: the presenter loads bill lines by bill code and
 * an order's detail by bill line, and the view shows whichever result arrives.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.module.vo.OrderVO;

import java.util.List;

public interface WagesDetailsContract {
    interface View extends IBaseView<Presenter> {
        void showBillDetails(List<BillDetailsEntity> billDetails);

        void showOrderDetail(OrderVO orderVO);
    }

    interface Presenter extends IBasePresenter {

        void loadBillDetails(String billCode);

        void loadOrderDetail(BillDetailsEntity entity);

    }

}
