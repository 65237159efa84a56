/*
 * Loads the current driver's stored name and ID number when the presenter starts, and checks a
 * name and ID pair on request, reporting both to an IdCardContract.View. Both requests go through
 * UserRepository and run on the schedulers from RxUtil.applySchedulers. Their subscriptions are
 * kept in the subscriptions container inherited from BasePresenter. A passed check calls
 * setTranslucentFlag(true) on the view, and either failure goes to showNetworkError2 with the
 * network_error string.
 */
package com.bravevel.driver.module.account.idcard;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

public class IdCardPresenter extends BasePresenter implements IdCardContract.Presenter {

    UserRepository userRepository;
    IdCardContract.View view;

    @Inject
    public IdCardPresenter(IdCardContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        // Each start fetches again using the uuid of the locally stored user, so
        // getUserInfoFromLocal must return a non-null user or this line throws.
        verifyIdCard(userRepository.getUserInfoFromLocal().uuid);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void verifyIdCardWithName(String driverName, String idCard) {
        Log.v("IdCardPresenter", "checkDriverIdCard driverName=" + driverName + ", idCard=" + idCard);
        subscriptions.add(
                userRepository.checkDriverIdCardPool(driverName, idCard)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(entity -> onCheckSuccess(entity), entity -> onCheckError(entity)));
    }

    /**
     * Any emitted string counts as success: its content is only logged, and the view is told to
     * proceed with true.
     */
    final void onCheckSuccess(String entity) {
        Log.v("IdCardPresenter", "checkDriverIdCard success entity=" + entity);
        view.setTranslucentFlag(true);
    }

    private void onCheckError(Throwable e) {
        Log.v("IdCardPresenter", "checkDriverIdCard fail");
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }


    @Override
    public void verifyIdCard(String driverUuid) {
        Log.v("IdCardPresenter", "findDriverMsg driverUuid=" + driverUuid);
        subscriptions.add(
                userRepository.findDriverMsgPool(driverUuid)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(entity -> onFindDriverMsgSuccess(entity), entity -> onFindDriverMsgError(entity)));
    }

    private void onFindDriverMsgSuccess(String str) {
        Log.v("IdCardPresenter", "findDriverMsg success str=" + str);
        // The response is parsed as a JSON object, and a missing driverName or idCard key comes
        // back from getString as null and is passed to the view that way.
        JSONObject object = JSON.parseObject(str);
        String driverName = object.getString("driverName");
        String idCard = object.getString("idCard");

        view.showIdCardInfo(driverName,idCard);
    }

    private void onFindDriverMsgError(Throwable e) {
        Log.v("IdCardPresenter", "findDriverMsg fail");
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
}
