/*
 * Declares a paired presenter and view contract as two nested interfaces, referenced as
 * JoinContract.Presenter and JoinContract.View. The view side is typed through
 * IBaseView<Presenter>, which ties any view to this presenter type. Both sides share a step number
 * as a plain int: the presenter declares setCurrentStep and getCurrentStep, and the view receives
 * showStep and showErrorAt with a step argument.
 */
package com.bravevel.driver.module.login.join;

import android.content.Context;

import com.bravevel.driver.common.impl.IBasePresenter;
import com.bravevel.driver.common.impl.IBaseView;
import com.bravevel.driver.data.entity.CompanyEntity;
import com.bravevel.driver.data.entity.FleetEntity;
import com.bravevel.driver.data.entity.JoinMsgEntity;
import com.bravevel.driver.data.entity.OpenRouteEntity;
import com.bravevel.driver.data.entity.OperateEntity;

import java.util.List;
import java.util.Map;

public interface JoinContract {

    /**
     * Implementations must also satisfy everything IBasePresenter declares.
     */
    interface Presenter extends IBasePresenter {

        void loadCompanies();

        void pauseCodeCountdown();

        void loadSeatCount();

        void submitCredentials(String country_code, String phone);

        void submitRegistration(String phone, String smsCode, String password);

        void finishJoin();

        void showDatePicker(Context context, int request, String caption, int source);

        void submitDriverInfo(String realName, String idcard, String idcardPath, String phone);

        void loadOperates();

        void selectOperateItem(long companyId, int flag);

        /**
         * The contract fixes no valid range for step, so the implementation decides which ints are
         * allowed.
         */
        void setCurrentStep(int step);

        void loadCaptchaImage();

        void setInviteCode(String invite_code);

        void checkApplyMobile(String company_name);

        void loadInviteRelation(String account);

        /**
         * setViewType and getViewType use the same JoinViewType type that View.showViewType
         * receives.
         */
        void setViewType(JoinViewType joinViewType);

        JoinViewType getViewType();

        /**
         * setJoinMsg and getJoinMsg are declared as a pair over JoinMsgEntity.
         */
        void setJoinMsg(JoinMsgEntity joinMsg);

        boolean checkCameraPermission();

        void loadOpenRoutes(String name);

        void uploadPicture(String city);

        void loadVehicleModels(String address);

        void loadFleets(String remark);

        /**
         * Because the map is Map<String,Object>, the compiler checks neither key names nor value
         * types.
         */
        void submitApplyInfo(Map<String,Object> paramsMap);

        void showPhotoSelector(boolean isLoading);

        void takePhoto();

        void loadBrands();

        void resumeCodeCountdown(int flag);

        void cancelJoin();

        int getCurrentStep();

        JoinMsgEntity getJoinMsg();
    }

    /**
     * Binding IBaseView to the nested Presenter lets a view hold this contract's presenter type.
     */
    interface View extends IBaseView<Presenter> {

        void showEmptyState();

        void hideEmptyState();

        void showStep(int step);

        void showErrorAt(String error, int step);

        void showOpenRoutes(List<OpenRouteEntity> openRouteList);

        void showWarning(String msg);

        void showBrandList(List<String> joinStepList);

        void highlightItem(int postion);

        void showFleets(List<FleetEntity> fleetList);

        void setRefreshing(boolean bl);

        void showCountdownSeconds(int seconds);

        void showTagList(List<String> iracfTagList);

        void showOperates(List<OperateEntity> operateList);

        void showCompanies(List<CompanyEntity> companyList);

        void setSubmitEnabled(boolean b);

        void setLoadingVisible(boolean isLoading);

        void showCompanyName(String companyName);

        void setNextEnabled(boolean next_step);

        void clearInputs();

        /**
         * Returning the concrete JoinFragment makes callers depend on that class, not only on this
         * interface.
         */
        JoinFragment getJoinFragment();

        void showViewType(JoinViewType joinViewType);

        void setAgreementChecked(boolean b);

        /**
         * The image comes in as raw bytes together with a separate path string.
         */
        void showImage(byte[] bytes, String path);

        void dismissDialog();

        void navigateBack();

        void showProgress(int count);
    }
}
