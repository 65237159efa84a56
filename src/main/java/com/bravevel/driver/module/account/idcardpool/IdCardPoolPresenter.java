/*
 * Loads the driver's name and ID-card number from the server and submits a name and ID-card pair
 * for checking, reporting each outcome to the view. onStart takes the uuid of the locally stored
 * user and passes it to findDriverMsg. Both requests run through RxUtil.applySchedulers, and their
 * subscriptions go into the inherited subscriptions collection. Successes reach the view through
 * showDriverMsg or setTranslucentFlag, and both failure paths share showNetworkError2 with the
 * network_error string.
 */
package com.bravevel.driver.module.account.idcardpool;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravevel.driver.R;
import com.bravevel.driver.common.BasePresenter;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.utils.RxUtil;

import javax.inject.Inject;

public class IdCardPoolPresenter extends BasePresenter implements IdCardPoolContract.Presenter {

    private IdCardPoolContract.View view;

    UserRepository userRepository;

    @Inject
    public IdCardPoolPresenter(IdCardPoolContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void onStart() {
        // The uuid is read directly from the locally stored user record, so that record must exist
        // before this screen starts.
        findDriverMsg(userRepository.getUserInfoFromLocal().uuid);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void checkDriverIdCard(String driverName, String idCard) {
        Log.v("IdCardPresenter", "checkDriverIdCard driverName=" + driverName);
        subscriptions.add(userRepository.checkDriverIdCardPool(driverName, idCard).compose(RxUtil.applySchedulers()).subscribe(entity -> onCheckSuccess(entity), e -> onCheckError(e)));
    }

    /**
     * The response body is only logged; any successful response sets the view's translucent flag
     * to true.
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
    public void findDriverMsg(String driverUuid) {
        Log.v("IdCardPresenter", "findDriverMsg driverUuid=" + driverUuid);
        subscriptions.add(userRepository.findDriverMsgPool(driverUuid).compose(RxUtil.applySchedulers()).subscribe(str -> onFindDriverMsgSuccess(str), e -> onFindDriverMsgError(e)));
    }

    private void onFindDriverMsgSuccess(String str) {
        Log.v("IdCardPresenter", "findDriverMsg success");
        // The response is parsed as a JSON object. fastjson's getString returns null for an absent
        // key, and such nulls are passed to the view unchanged.
        JSONObject jsonObject = JSON.parseObject(str);
        String driverName = jsonObject.getString("driverName");
        String idCard = jsonObject.getString("idCard");
        view.showDriverMsg(driverName, idCard);
    }

    private void onFindDriverMsgError(Throwable e) {
        Log.v("IdCardPresenter", "findDriverMsg fail");
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

}
