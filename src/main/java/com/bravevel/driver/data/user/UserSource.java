/*
 * Declares the operations on the driver's account data: network-style calls that return RxJava
 * Observables, plus synchronous getters and setters for state kept by the implementation. Many
 * results arrive as Observable<String>, which leaves parsing to the caller; others are typed
 * entities. Several kinds of data come as a pair of a local getter/setter and a remote fetch. The
 * interface does not say whether a fetch updates the local copy; that is up to the implementation.
 * Many calls also come in a plain and a Pool-suffixed variant with separate signatures.
 */
package com.bravevel.driver.data.user;

import com.bravevel.driver.data.entity.AssessmentEntity;
import com.bravevel.driver.data.entity.BankEntity;
import com.bravevel.driver.data.entity.BillEntity;
import com.bravevel.driver.data.entity.BillPayrollPoolEntity;
import com.bravevel.driver.data.entity.CancelReasonEntity;
import com.bravevel.driver.data.entity.CashBankEntity;
import com.bravevel.driver.data.entity.CashSettingEntity;
import com.bravevel.driver.data.entity.CheckStatusEntity;
import com.bravevel.driver.data.entity.CommentEntity;
import com.bravevel.driver.data.entity.CompanyEntity;
import com.bravevel.driver.data.entity.ComplainEntity;
import com.bravevel.driver.data.entity.CoupleHistoryEntity;
import com.bravevel.driver.data.entity.CoupleTagsEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.DriverStatusEntity;
import com.bravevel.driver.data.entity.EvaluateEntity;
import com.bravevel.driver.data.entity.FeedBackEntity;
import com.bravevel.driver.data.entity.FleetEntity;
import com.bravevel.driver.data.entity.HomeEntity;
import com.bravevel.driver.data.entity.InviteInfoEntity;
import com.bravevel.driver.data.entity.JoinMsgEntity;
import com.bravevel.driver.data.entity.LiaisonEntity;
import com.bravevel.driver.data.entity.LocationEntity;
import com.bravevel.driver.data.entity.MessageEntity;
import com.bravevel.driver.data.entity.NoticeEntity;
import com.bravevel.driver.data.entity.PayTypeEntity;
import com.bravevel.driver.data.entity.ProblemEntity;
import com.bravevel.driver.data.entity.SecretNumberEntity;
import com.bravevel.driver.data.entity.SysConfigEntity;
import com.bravevel.driver.data.entity.TaskDetailEntity;
import com.bravevel.driver.data.entity.TaskListEntity;
import com.bravevel.driver.data.entity.ToggleConfigEntity;
import com.bravevel.driver.data.entity.UpgradeEntity;
import com.bravevel.driver.data.entity.WalletPoolEntity;
import com.bravevel.driver.data.entity.WithdrawRuleEntity;
import com.bravevel.driver.data.entity.WithdrawalDetailsEntity;
import com.bravevel.driver.data.entity.WithdrawaleRecordEntity;
import com.bravevel.driver.module.main.mine.wallet.wages.BillPayrollEntity;
import com.bravevel.driver.module.vo.AddressVO;
import com.bravevel.utils.SP;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;

import rx.Observable;

public interface UserSource {

    /**
     * Hands out the SP instance itself rather than a value read from it.
     */
    SP getSP();

    /**
     * Write-only here: no matching getter is declared, so any effect of the flag stays inside the
     * implementation.
     */
    void setNetworkStatus(boolean netStatus);

    /**
     * Answered synchronously, unlike validate, which takes a token and a user uuid and answers
     * through an Observable.
     */
    boolean isLogin();

    Observable<String> validate(String accessToken, String userUuid);

    /**
     * checkAndLogin, reqLogin and reqLoginType all take a String-to-String form map and emit a
     * DriverEntity. Their signatures are identical, so the expected keys are defined only by the
     * implementation.
     */
    Observable<DriverEntity> checkAndLogin(HashMap<String, String> formMap);

    boolean isPoolNewList();

    Observable<String> sendCode(String mobile);

    /**
     * Takes four Strings in the order mobile, verifyCode, newMobile, applyCode. All four share one
     * type, so swapping two of them still compiles.
     */
    Observable<String> checkJoinMobile(String mobile, String verifyCode, String newMobile, String applyCode);

    Observable<String> verifyCode(String mobile, String verifyCode);

    boolean isReportAll();

    boolean isReportPoolOrder();

    Observable<String> updatePath(String fileName);

    Observable<String> realTimeLocationSwitch(HashMap<String, Object> paramsMap);

    Observable<String> findDriverMsgPool(String idCard);

    Observable<String> getCarSeatNum();

    Observable<String> checkIdcardNum(Map<String, String> formMap);

    Observable<String> findDriverMsg(String idCard);

    /**
     * Argument order is idCard then phoneName, the reverse of checkDriverIdCardPool, which takes
     * name then idCard.
     */
    Observable<String> checkDriverIdCard(String idCard, String phoneName);

    Observable<String> addDriverApplyInfo(Map<String, Object> formMap);

    Observable<String> getVehicleModelList(Map<String, Object> formMap);

    Observable<String> checkApplyMobile(String mobile);

    Observable<String> checkApplyIdCard(String idCard, String name);

    Observable<String> checkAndReqVerify(String mobile, String code, int type, String name, String idCard);

    Observable<String> reqVerifyCode(String mobile);

    Observable<String> resetPwd(String newPwd, String confirmPwd, String accessToken, String mobile);

    Observable<String> checkPwd(String newPwd);

    /**
     * One of two reqLogout overloads; the other takes a String-to-String map.
     */
    Observable<String> reqLogout();

    /**
     * Local copy of the cancel reasons. reqCancelMsg fetches a list of the same type, and the
     * interface does not link the two.
     */
    List<CancelReasonEntity> getCancelMsgList();

    void setCancelMsgList(List<CancelReasonEntity> cancelReasonEntityList);

    /**
     * A DriverEntity slot separate from the user info returned by getUserInfoFromLocal and set by
     * setUserInfo.
     */
    DriverEntity getTempDriverEntity();

    void setTempDriverEntity(DriverEntity driverEntity);

    Observable<String> selectCar(String carUuid);

    Observable<String> getBillDetailPool(int typeAppStr, String typeStr);

    Observable<String> getRandomImg(String auditStatus);

    Observable<String> changeType(HashMap<String, String> paramsMap);

    Observable<String> driverInviteRelation(String invitationCode);

    Observable<String> deleteMsg();

    Observable<String> getCashRecord(int page);

    Observable<CashSettingEntity> getCashSetting();

    /**
     * This flag and the pairs around isOnSetting, isHomePool, isPoolNewList, isReportAll and
     * isReportPoolOrder return plain values rather than Observables.
     */
    void setDebugEmulator(boolean debugEmulator);

    boolean getDebugEmulator();

    Observable<List<PayTypeEntity>> getPayTypeList();

    void setIsOnSetting(boolean isOnSetting);

    boolean isOnSetting();

    List<NoticeEntity> getLocalNoticeList();

    void setLocalNoticeList(List<NoticeEntity> noticeEntityList);

    Observable<String> getPrandList();

    Observable<List<NoticeEntity>> getNoticeList();

    /**
     * Local ToggleConfigEntity. logBtn emits the same type remotely, and the interface does not
     * say whether that result is stored here.
     */
    ToggleConfigEntity getToggleConfigEntity();

    void setToggleConfigEntity(ToggleConfigEntity toggleConfigEntity);

    Observable<ToggleConfigEntity> logBtn();

    Observable<CashBankEntity> getPayment();

    Observable<String> testSystemPush(HashMap<String, String> paramsMap);

    Observable<String> addFeedback(String feedbackInfo);

    Observable<List<FeedBackEntity>> getFeedbacks(int page);

    List<ProblemEntity> getFAQList();

    void setFAQList(List<ProblemEntity> problemEntityList);

    Observable<List<ProblemEntity>> getProblems();

    String getFleetUuid();

    void setFleetUuid(String fleetUuid);

    Observable<List<FleetEntity>> getFleets(String selectCityCode);

    /**
     * Takes an int but is read back as a boolean through getIsDependDriver, so the int-to-boolean
     * mapping lives in the implementation.
     */
    void setIsDependDriver(int isDependDriver);

    boolean getIsDependDriver();

    Observable<CheckStatusEntity> checkStatus();

    /**
     * findAllBankPool, findAllBank and reqBankList all emit List<BankEntity>. setBankListToLocal
     * and getBankListFromLocal hold a local list of the same type.
     */
    Observable<List<BankEntity>> findAllBankPool();

    /**
     * The withdrawable amount is passed as a String here, while addCashRecord and doWithdraw take
     * a double.
     */
    Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String withdrawableAmount);

    Observable<String> getInviteList(int page);

    Observable<String> getDriverAmountIn(int billType, int tabPosition);

    Observable<WalletPoolEntity> getWithdrawAmount();

    Observable<String> getWalletBillPool(String selectCode);

    Observable<String> addDriverBankCardPool(Map<String, Object> formMap);

    Observable<String> getWithdrawList(int selectStatus, int mPage);

    Observable<String> addPoolPayment(HashMap<String, String> paramsMap);

    Observable<List<CompanyEntity>> getCompanys();

    /**
     * getLocalDriverUuid and getUserUuid both return a uuid String; the interface does not state
     * whether they match.
     */
    String getLocalDriverUuid();

    Observable<String> getOperateList(Map<String, Object> formMap);

    Observable<String> getOpenRoutes(String driverUuid);

    Observable<String> addCoupleBack(String coupleUuid, int operate);

    Observable<List<CoupleTagsEntity>> reqCoupleTags();

    Observable<List<CoupleHistoryEntity>> reqCoupleHistory(int mPage);

    Observable<EvaluateEntity> getEvaluates();

    Observable<List<CommentEntity>> getYesterdayEvaluates(int page);

    Observable<List<BankEntity>> reqBankList();

    Observable<SysConfigEntity> sysConfig();

    Observable<String> checkVerifyCode(String newMobile, String verifyCode);

    Observable<String> setContactPolice(String name, String mobile);

    Observable<String> setContactPoolPolice(String contactName, String contactMobile);

    Observable<List<LiaisonEntity>> getContactList();

    Observable<String> recording(HashMap<String, String> paramsMap);

    Observable<String> withdrawal(HashMap<String, String> paramsMap);

    Observable<List<WithdrawRuleEntity>> withdrawRule();

    Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int page);

    void setBankListToLocal(List<BankEntity> bankList);

    Observable<InviteInfoEntity> reqInviteInfo();

    Observable<List<BankEntity>> findAllBank();

    Observable<BillEntity> reqBills(int tableStatus, int mPage, String startDate, String endDate, String billType);

    Observable<DriverEntity> getUserInfo();

    DriverEntity getUserInfoFromLocal();

    Observable<DriverEntity> getUserInfoFromRemote();

    List<ComplainEntity> getComplainMsgList();

    void setComplainMsgList(List<ComplainEntity> complainEntityList);

    Observable<String> addCashRecord(double amount);

    Observable<List<MessageEntity>> getMsgList(int page);

    Observable<UpgradeEntity> getUpgradeInfo(String type);

    Observable<List<ComplainEntity>> reqComplainMsg();

    Observable<DriverEntity> reqLogin(HashMap<String, String> formMap);

    Observable<DriverEntity> reqLoginType(HashMap<String, String> formMap);

    /**
     * setStatus/getStatus and setAuditStatus/getAuditStatus hold plain ints; getMileType has no
     * setter here.
     */
    void setStatus(int status);

    void setUserInfo(DriverEntity driver);

    /**
     * Returns void, so it hands no DriverEntity back; getUserInfoFromRemote and getUserInfo return
     * one as an Observable.
     */
    void refreshUserInfo();

    int getAuditStatus();

    void setAuditStatus(int auditStatus);

    int getMileType();

    /**
     * Takes the status together with a latitude and longitude and emits a DriverStatusEntity
     * rather than a raw String.
     */
    Observable<DriverStatusEntity> getDriverStatus(int status, double lat, double lng);

    Observable<HomeEntity> reqWorkInfo();

    /**
     * saveCurCarpoolUuid, saveCurDriverOrderUuid and setCurPassOrderUuid each store their own
     * uuid, and each has a separate getter.
     */
    void saveCurCarpoolUuid(String currentOrderUuid);

    String getCurCarpoolUuid();

    List<PayTypeEntity> getLocalPayTypeList();

    void setLocalPayTypeList(List<PayTypeEntity> payTypeEntityList);

    JoinMsgEntity getCurJoinMsgEntity();

    void setCurJoinMsgEntity(JoinMsgEntity joinMsgEntity);

    String getUserUuid();

    Observable<TaskDetailEntity> getTaskDetail(String travelId);

    Observable<List<TaskListEntity>> getTaskList();

    void setHomePool(boolean isPool);

    boolean isHomePool();

    Observable<String> uploadPicture(String fileName, Integer type);

    Observable<String> addDriverBankCard(@FieldMap Map<String, Object> formMap);

    Observable<String> getWalletBill(String selectCode);

    Observable<String> checkInviteCodeAndReqVerify(Map<String, Object> formMap);

    List<BankEntity> getBankListFromLocal();

    String getCurDriverOrderUuid();

    void saveCurDriverOrderUuid(String currentOrderUuid);

    Observable<String> getBankNameByNoPool(String bankCardNo);

    Observable<String> checkDriverIdCardPool(String name, String idCard);

    void setReportAll(boolean isReportAll);

    void setReportPoolOrder(boolean isReportPoolOrder);

    void setPoolNewList(boolean isNewList);

    Observable<String> reqLogout(HashMap<String, String> paramsMap);

    void setCurrentLocation(LocationEntity locationEntity);

    LocationEntity getCurrentLocation();

    void setCurPassOrderUuid(String passOrderUuid);

    String getCurPassOrderUuid();

    String getCity();

    void saveCity(String city);

    String getProvince();

    void saveProvince(String province);

    int getStatus();

    Observable<String> errorLogUpload(HashMap<String, String> paramsMap);

    Observable<String> getBankNameByNo(String bankCardNo);

    /**
     * getBillPayrollStrPool and getBillPayrollStrPoolStr take identical parameters but emit lists
     * of different entity types, so callers choose by the element type they need.
     */
    Observable<List<BillPayrollEntity>> getBillPayrollStrPool(int type, String orderUUID, long startMonth, long endMonth, int currentPage);

    /**
     * Paging values such as currentPageNo and pageSize are Strings here, unlike the int page
     * parameters elsewhere. getBillPayroll takes monthNo in the slot where this method takes
     * tabNo.
     */
    Observable<String> getBillPayrollStr(String orderUUID,String lastOrderUUID,String currentPageNo,String tabNo,String pageSize);

    Observable<List<BillPayrollPoolEntity>> getBillPayrollStrPoolStr(int type, String orderUUID, long startMonth, long endMonth, int currentPage);

    Observable<List<BillPayrollEntity>> getBillPayroll(String orderUUID,String lastOrderUUID,String currentPageNo,String monthNo,String pageSize);

    /**
     * Synchronous list of AddressVO, with no setter declared here.
     */
    List<AddressVO> getHistoryAddr();

    Observable<String> doWithdraw(double amount);

    Observable<AssessmentEntity> reqAssessment(String itemUuid, String areaCode);

    Observable<List<CancelReasonEntity>> reqCancelMsg();

    Observable<String> resetPw(String newPwd, String code);

    Observable<SecretNumberEntity> getSecretPhone(String orderUuid, int source);

    Observable<String> addPayment(String orderUUID, String tabNo);

    Observable<String> contactDelete(HashMap<String, Object> formMap);

    Observable<String> contactAdd(HashMap<String, Object> formMap);

    /**
     * Mixes types: currentPageNo is an int here, while getBillPayrollStr takes it as a String.
     */
    Observable<String> contactUpdateStr(String newMobile, String lastMobile, int currentPageNo, String monthNo);

    Observable<String> reqVerifyCodeByPhone(String planNo);

    /**
     * Takes the same orderUUID and tabNo pair as addPayment.
     */
    Observable<String> getBillDetail(String orderUUID, String tabNo);
}
