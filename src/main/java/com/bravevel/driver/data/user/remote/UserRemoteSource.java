/*
 * Serves the network side of UserSource by turning each supported call into one request on one of
 * five injected API interfaces, mostly passing the arguments through unchanged. Driver account,
 * wallet, message, contact and bank calls go to the driver API. Registration, captcha, upload,
 * vehicle-catalog and withdraw-rule calls go to the root API. Carpool wallet, payroll and feedback
 * calls go to the carpool driver API, and company, fleet and route lookups go to the root carpool
 * API. The only state shared between calls is a three-second cache of the user-info request, which
 * getUserInfo fills and refreshUserInfo clears.
 */
package com.bravevel.driver.data.user.remote;

import android.content.Context;

import com.bravevel.driver.api.DriverApi;
import com.bravevel.driver.api.DriverApiCarPool;
import com.bravevel.driver.api.ErrorLogApi;
import com.bravevel.driver.api.ExclusiveCarPoolApi;
import com.bravevel.driver.api.RootApi;
import com.bravevel.driver.api.RootCarpoolApi;
import com.bravevel.driver.config.CodeType;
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
import com.bravevel.driver.data.user.UserSource;
import com.bravevel.driver.module.main.mine.wallet.wages.BillPayrollEntity;
import com.bravevel.driver.module.vo.AddressVO;
import com.bravevel.network.RetrofitUtil;
import com.bravevel.utils.SP;
import com.bravevel.utils.security.EncryptionUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observable;

public class UserRemoteSource implements UserSource {

    /**
     * Main driver endpoint interface: account, bills, messages, contacts, invites and non-carpool
     * bank-card calls are forwarded to it.
     */
    private final DriverApi                 mDriverApi;
    private final Context                   mContext;
    /**
     * Used for the registration and application steps, image captcha, file uploads, brand and
     * model lookups, seat configuration and withdraw rules.
     */
    private final RootApi mRootApi;
    /**
     * Carpool-side endpoints: withdrawals, payroll bills, bank cards, police contact, driver
     * status and the suggestion/feedback calls.
     */
    private final DriverApiCarPool mDriverApiCarPool;
    /**
     * Only used for the company, fleet and route-configuration lookups.
     */
    private final RootCarpoolApi mRootCarpoolApi;
    /**
     * Used solely by errorLogUpload.
     */
    private final ErrorLogApi mErrorLogApi;
    /**
     * Millisecond time at which the cached user-info request was built; getUserInfo compares it
     * with the clock to decide whether the cache is still within its three-second window.
     */
    private       long                      mLastGetUserInfoStamp;
    /**
     * Cached shared user-info request; null until the first getUserInfo call and again after
     * refreshUserInfo.
     */
    private       Observable<DriverEntity>    mShareGetUserInfoObservable;
    private final ExclusiveCarPoolApi mExclusiveCarPoolApi;

    SP mSP;

    /**
     * Dagger supplies all eight collaborators through this constructor; each is stored once and
     * not reassigned anywhere in this class.
     */
    @Inject
    UserRemoteSource(DriverApi driverApi, RootApi rootApi, DriverApiCarPool driverApiCarPool, RootCarpoolApi rootCarpoolApi, ExclusiveCarPoolApi exclusiveCarPoolApi, ErrorLogApi errorLogApi, Context context, SP sp){
        mDriverApi = driverApi;
        mRootApi = rootApi;
        mDriverApiCarPool = driverApiCarPool;
        mRootCarpoolApi = rootCarpoolApi;
        mExclusiveCarPoolApi = exclusiveCarPoolApi;
        mContext = context;
        mErrorLogApi = errorLogApi;
        mSP = sp;
    }

    @Override public Observable<String> changeType(HashMap<String, String> params) {
        return null;
    }

    /**
     * The nonce is the current epoch time in milliseconds as a decimal string, and the same nonce
     * string is both fed into the signature and sent with the mobile, so the request carries every
     * input that went into the sign.
     */
    @Override
    public Observable<String> reqVerifyCode(String mobile) {
        String nonce = System.currentTimeMillis() + "";
        String sign = getClientSign(mobile, nonce);
        return mDriverApi.reqVerifyCode(mobile, nonce, sign);
    }

    @Override
    public Observable<DriverEntity> reqLogin(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<DriverEntity> reqLoginType(HashMap<String, String> params) {
        return null;
    }

    /**
     * Delegates with an empty map, so both logout overloads reach the same endpoint.
     */
    @Override
    public Observable<String> reqLogout() {
        return reqLogout(new HashMap<String, String>());
    }

    @Override
    public Observable<String> reqLogout(HashMap<String, String> params) {
        return mDriverApi.logout(params);
    }

    /**
     * Returns the cached Observable instead of building a new request while the cache is younger
     * than 3000 ms. Example: a request built at stamp 10000 is reused at 12500 (12500 - 3000 =
     * 9500, not > 10000) and at exactly 13000 (10000 is not > 10000), but a call at 13001 gives
     * 10001 > 10000 and builds a fresh one.
     */
    @Override
    public Observable<DriverEntity> getUserInfo() {
        // Reuse the shared request if it was started less than 3 seconds ago
        if(mShareGetUserInfoObservable == null || System.currentTimeMillis() - 3 * 1000
                > mLastGetUserInfoStamp) {
            // The stamp is taken when the request is built, so the window runs from creation, not
            // from subscription or from when a response arrives.
            mLastGetUserInfoStamp = System.currentTimeMillis();
            Observable<DriverEntity> share;
            // share() makes subscribers that are active at the same time receive one response;
            // once every subscriber has gone, a later subscriber to this same cached object starts
            // the HTTP call again, so the cache only merges overlapping calls.
            share = mDriverApi.getUserInfo().share();
            mShareGetUserInfoObservable = share;
        }
        return mShareGetUserInfoObservable;
    }

    /**
     * Goes through the same cache, so a call within three seconds of another gets the shared
     * request rather than a new one.
     */
    @Override
    public Observable<DriverEntity> getUserInfoFromRemote() {
        return getUserInfo();
    }

    @Override
    public DriverEntity getUserInfoFromLocal() {
        return null;
    }

    /**
     * Clearing the cache makes the next getUserInfo build a new request even inside the
     * three-second window, because the null check is tested before the time comparison.
     */
    @Override
    public void refreshUserInfo() {
        mShareGetUserInfoObservable = null;
    }

    @Override
    public void setUserInfo(DriverEntity driverEntity) {

    }

    @Override
    public boolean isLogin() {
        return false;
    }

    /**
     * The page number is passed through as given; no paging bounds are checked here.
     */
    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int page) {
        return mDriverApi.getWithdrawalRecords(page);
    }

    /**
     * All five filters are forwarded in the same order to the bills endpoint.
     */
    @Override
    public Observable<BillEntity> reqBills(int nowPage, int pageSize, String nowDate, String type,
            String accountType) {
        return mDriverApi.getBills(nowPage, pageSize, nowDate, type, accountType);
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return mDriverApi.getProblems();
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int page) {
        return mDriverApi.getFeedbacks(page);
    }

    @Override
    public Observable<String> addFeedback(String feedback) {
        return mDriverApi.addFeedback(feedback);
    }

    /**
     * Looks up one withdrawal record by its uuid.
     */
    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String uuid) {
        return mDriverApi.getWithdrawalDetails(uuid);
    }

    /**
     * The parameter map is sent as built by the caller; no keys are added or checked here.
     */
    @Override
    public Observable<String> withdrawal(HashMap<String, String> param) {
        return mDriverApi.withdrawal(param);
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String orderUuid, String content) {
        return mDriverApi.getAssessment(orderUuid, content);
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return mDriverApi.getEvaluates();
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int page) {
        return mDriverApi.getYesterdayEvaluates(page);
    }

    @Override
    public Observable<String> checkPwd(String pw) {
        return null;
    }

    @Override
    public Observable<String> resetPw(String newPw, String confPw) {
        return null;
    }

    /**
     * fromlen is handed to the messages endpoint unchanged.
     */
    @Override
    public Observable<List<MessageEntity>> getMsgList(int fromlen) {
        return mDriverApi.getMessages(fromlen);
    }

    @Override
    public Observable<String> deleteMsg() {
        return mDriverApi.deleteMessages();
    }

    @Override
    public Observable<String> validate(String token, String jigsaw) {
        return null;
    }

    /**
     * sendCode and verifyCode both pass CodeType.MODIFY, so a code sent here is verified under the
     * same type.
     */
    @Override
    public Observable<String> sendCode(String phone) {
        return mDriverApi.sendCode(phone, CodeType.MODIFY.getType());
    }

    @Override
    public Observable<String> verifyCode(String phone, String code) {
        return mDriverApi.verifyCode(phone, code, CodeType.MODIFY.getType());
    }

    /**
     * Does not touch the user-info cache, so a getUserInfo call within three seconds afterwards
     * can still return a request built before this login.
     */
    @Override
    public Observable<DriverEntity> checkAndLogin(HashMap<String, String> param) {
        return mDriverApi.checkAndLogin(param);
    }

    @Override
    public Observable<String> resetPwd(String smcode, String phone, String newpw, String oldpw) {
        return null;
    }

    @Override
    public void setTempDriverEntity(DriverEntity entity) {

    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return null;
    }

    /**
     * Fetches the home work summary from the driver API.
     */
    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return mDriverApi.getWorkInfo();
    }

    /**
     * Always passes the fixed argument 0; callers cannot choose another value.
     */
    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return mDriverApi.getCancelReasons(0);
    }

    /**
     * Same fixed argument 0 as reqCancelMsg, sent to the complaint-reasons endpoint.
     */
    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return mDriverApi.getComplainReasons(0);
    }

    @Override
    public String getLocalDriverUuid() {
        return null;
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        return null;
    }

    @Override
    public void saveProvince(String province) {

    }

    @Override
    public void saveCity(String city) {

    }

    @Override
    public String getProvince() {
        return null;
    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public String getCurDriverOrderUuid() {
        return null;
    }

    @Override
    public void saveCurDriverOrderUuid(String curDriverOrderUuid) {

    }

    @Override
    public boolean isReportPoolOrder() {
        return false;
    }

    @Override
    public void setReportPoolOrder(boolean reportPoolOrder) {

    }

    @Override
    public String getCurPassOrderUuid() {
        return null;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public void setStatus(int status) {

    }

    @Override
    public void setCurPassOrderUuid(String curPassOrderUuid) {

    }

    @Override
    public String getFleetUuid() {
        return null;
    }

    @Override
    public void setFleetUuid(String fleetUuid) {

    }

    @Override
    public String getCurCarpoolUuid() {
        return null;
    }

    @Override
    public void saveCurCarpoolUuid(String curCarpoolUuid) {

    }

    @Override
    public int getAuditStatus() {
        return 0;
    }

    @Override
    public void setAuditStatus(int auditStatus) {

    }

    @Override
    public boolean isHomePool() {
        return false;
    }

    @Override
    public void setHomePool(boolean homePool) {

    }

    @Override
    public boolean isPoolNewList() {
        return false;
    }

    @Override
    public void setPoolNewList(boolean poolNewList) {

    }

    @Override
    public void setNetworkStatus(boolean status) {

    }


    @Override
    public void setCurrentLocation(LocationEntity location) {

    }

    @Override
    public LocationEntity getCurrentLocation() {
        return null;
    }

    /**
     * Task list and task detail both come from the driver API; the detail is looked up by id.
     */
    @Override
    public Observable<List<TaskListEntity>> getTaskList() {
        return mDriverApi.getTaskList();
    }

    @Override
    public Observable<TaskDetailEntity> getTaskDetail(String id) {
        return mDriverApi.getTaskDetail(id);
    }

    // Upper-case MD5 signature of the mobile number, nonce and client key
    public static String getClientSign(String mobile, String nonce) {
        // The signed text is built as mobile=<mobile>&noncestr=<nonce>&key=<constant> in this
        // exact order, and the digest string from EncryptionUtil.md5 is upper-cased; any change to
        // key names, separators, order or case gives a different sign. Example: mobile 5551234 and
        // nonce 1234 give the text mobile=5551234&noncestr=1234&key= followed by the constant.
        String sign = "mobile=" + mobile;
        sign += "&noncestr=" + nonce;
        sign += "&key=CLIENT_SIGN_KEY";
        sign = EncryptionUtil.md5(sign).toUpperCase();
        return sign;
    }

    @Override
    public void setCancelMsgList(List<CancelReasonEntity> cancelMsgList) {

    }

    @Override
    public List<CancelReasonEntity> getCancelMsgList() {
        return null;
    }

    @Override
    public void setComplainMsgList(List<ComplainEntity> complainMsgList) {

    }

    @Override
    public List<ComplainEntity> getComplainMsgList() {
        return null;
    }

    @Override
    public void setDebugEmulator(boolean isEmulator) {

    }

    @Override
    public boolean getDebugEmulator() {
        return false;
    }

    @Override
    public void setFAQList(List<ProblemEntity> entityList) {

    }

    @Override
    public List<ProblemEntity> getFAQList() {
        return null;
    }

    /**
     * Cash-setting data comes from the driver API, not the carpool API.
     */
    @Override
    public Observable<CashSettingEntity> getCashSetting() {
        return mDriverApi.getCashSetting();
    }

    /**
     * The push-test map is forwarded unchanged.
     */
    @Override
    public Observable<String> testSystemPush(HashMap<String, String> map) {
        return mDriverApi.testSystemPush(map);
    }

    @Override
    public String getUserUuid() {
        return null;
    }

    @Override
    public Observable<UpgradeEntity> getUpgradeInfo(String phone) {
        return null;
    }

    @Override
    public void setIsDependDriver(int isDependDriver) {

    }

    @Override
    public boolean getIsDependDriver() {
        return false;
    }

    /**
     * Driver-API bank list; findAllBank and findAllBankPool hit separate endpoints on the driver
     * and carpool APIs.
     */
    @Override
    public Observable<List<BankEntity>> reqBankList() {
        return mDriverApi.getBankList();
    }

    @Override
    public List<BankEntity> getBankListFromLocal() {
        return null;
    }

    @Override
    public void setBankListToLocal(List<BankEntity> bankEntities) {

    }

    /**
     * Status check goes straight to the driver API with no arguments.
     */
    @Override
    public Observable<CheckStatusEntity> checkStatus() {
        return mDriverApi.checkStatus();
    }

    @Override
    public int getMileType() {
        return 0;
    }

    /**
     * The recording map is forwarded unchanged.
     */
    @Override
    public Observable<String> recording(HashMap<String, String> map) {
        return mDriverApi.recording(map);
    }

    @Override
    public SP getSP() {
        return null;
    }

    /**
     * Notice list, pay types, system config and the toggle config (via logBtn) are all fetched
     * from the driver API.
     */
    @Override
    public Observable<List<NoticeEntity>> getNoticeList() {
        return mDriverApi.getNoticeList();
    }

    @Override
    public void setLocalNoticeList(List<NoticeEntity> list) {

    }

    @Override
    public List<NoticeEntity> getLocalNoticeList() {
        return null;
    }

    @Override
    public Observable<List<PayTypeEntity>> getPayTypeList() {
        return mDriverApi.getPayTypeList();
    }

    @Override
    public List<PayTypeEntity> getLocalPayTypeList() {
        return null;
    }

    @Override
    public void setLocalPayTypeList(List<PayTypeEntity> list) {

    }

    @Override
    public Observable<SysConfigEntity> sysConfig() {
        return mDriverApi.getSysConfig();
    }

    @Override
    public Observable<ToggleConfigEntity> logBtn() {
        return mDriverApi.getToggleConfig();
    }

    @Override
    public void setToggleConfigEntity(ToggleConfigEntity configEntity) {

    }

    @Override
    public ToggleConfigEntity getToggleConfigEntity() {
        return null;
    }

    /**
     * Sends only the chosen car's uuid.
     */
    @Override
    public Observable<String> selectCar(String carUuid) {
        return mDriverApi.selectCar(carUuid);
    }

    @Override
    public boolean isReportAll() {
        return false;
    }

    @Override
    public void setReportAll(boolean isReportAll) {

    }

    @Override
    public boolean isOnSetting() {
        return false;
    }

    @Override
    public void setIsOnSetting(boolean isOnSetting) {

    }

    /**
     * Withdraw rules come from the root API rather than the driver API.
     */
    @Override
    public Observable<List<WithdrawRuleEntity>> withdrawRule() {
        return mRootApi.getWithdrawRules();
    }

    /**
     * Wallet bill, payroll list, payroll string and bill detail all go to the driver API with
     * their arguments in the order received.
     */
    @Override
    public Observable<String> getWalletBill(String uuid) {
        return mDriverApi.getWalletBill(uuid);
    }

    @Override
    public Observable<List<BillPayrollEntity>> getBillPayroll(String startTime, String endTime, String uuid, String nowPage, String pageSize) {
        return mDriverApi.getBillPayroll(startTime, endTime, uuid, nowPage, pageSize);
    }

    @Override
    public Observable<String> getBillPayrollStr(String startTime, String endTime, String uuid, String nowPage, String pageSize) {
        return mDriverApi.getBillPayrollStr(startTime, endTime, uuid, nowPage, pageSize);
    }

    @Override
    public Observable<String> getBillDetail(String uuid, String withdrawUuid) {
        return mDriverApi.getBillDetail(uuid, withdrawUuid);
    }

    /**
     * Withdrawable amount is read from the carpool API.
     */
    @Override
    public Observable<WalletPoolEntity> getWithdrawAmount() {
        return mDriverApiCarPool.getWithdrawAmount();
    }

    /**
     * Destination phone and service code are forwarded in this order.
     */
    @Override
    public Observable<SecretNumberEntity> getSecretPhone(String toPhone, int serviceCode) {
        return mDriverApi.getSecretNumber(toPhone,serviceCode);
    }

    @Override
    public void setCurJoinMsgEntity(JoinMsgEntity joinMsgEntity) {

    }

    @Override
    public JoinMsgEntity getCurJoinMsgEntity() {
        return null;
    }

    /**
     * This and checkVerifyCode use the root API's application flow: sendApplyCode sends the code,
     * loginApply checks mobile and code together.
     */
    @Override
    public Observable<String> reqVerifyCodeByPhone(String phone) {
        return mRootApi.sendApplyCode(phone);
    }

    @Override
    public Observable<String> checkVerifyCode(String mobile, String code) {
        return mRootApi.loginApply(mobile, code);
    }

    @Override
    public Observable<String> getRandomImg(String t) {
        return mRootApi.getImgCaptcha();
    }

    /**
     * Mobile-number check for the application flow, sent to the root API.
     */
    @Override
    public Observable<String> checkApplyMobile(String mobile) {
        return mRootApi.checkApplyMobile(mobile);
    }

    @Override
    public Observable<String> driverInviteRelation(String inviteCode) {
        return mDriverApi.driverInviteRelation(inviteCode);
    }

    /**
     * The ID card number and company uuid are checked together by the root API.
     */
    @Override
    public Observable<String> checkApplyIdCard(String idcardNo, String companyUuid) {
        return mRootApi.checkIdcardNum(idcardNo, companyUuid);
    }

    /**
     * All five arguments go to the root API's sendCode in the same order.
     */
    @Override
    public Observable<String> checkAndReqVerify(String mobile, String companyUuid, int type, String driverUuid, String captchaCode) {
        return mRootApi.sendCode(mobile,companyUuid,type,driverUuid,captchaCode);
    }

    /**
     * Form-map variant of the send-code call; the map is passed as built.
     */
    @Override
    public Observable<String> checkInviteCodeAndReqVerify(Map<String, Object> param) {
        return mRootApi.sendCodeForm(param);
    }

    /**
     * Company, mobile, SMS code and captcha code are sent together in one check.
     */
    @Override
    public Observable<String> checkJoinMobile(String companyUuid, String mobile, String code, String captchaCode) {
        return mRootApi.checkMobile(companyUuid, mobile, code, captchaCode);
    }

    /**
     * Sends the file at path as a multipart part named file, with the type in a separate map so
     * the server gets the same value that picked the part builder.
     */
    @Override
    public Observable<String> uploadPicture(String path, Integer type) {
        HashMap<String,Integer> map = new HashMap<>();
        map.put("type",type);
        // type must not be null, because comparing the Integer with 1 unboxes it. Only type 1 uses
        // the plain part builder; any other value, such as 0 or 2, is sent through the audio part
        // builder.
        if (type ==1 ){
            // The File is created from path without an existence check here; how a missing file
            // behaves depends on RetrofitUtil.
            MultipartBody.Part part = RetrofitUtil.getRequestPart("file",new File(path));
            return mRootApi.uploadFile(part,map);
        }else {
            MultipartBody.Part part = RetrofitUtil.getRequestPartAudio("file",new File(path));
            return mRootApi.uploadFile(part,map);
        }

    }

    /**
     * Form-map ID card check on the root API.
     */
    @Override
    public Observable<String> checkIdcardNum(Map<String,String> param) {
        return mRootApi.checkIdcardNumForm(param);
    }

    /**
     * Brand list, vehicle models and operate list all come from the root API.
     */
    @Override
    public Observable<String> getPrandList() {
        return mRootApi.getBrandList();
    }

    @Override
    public Observable<String> getVehicleModelList(Map<String,Object> paramMap) {
        return mRootApi.getVehicleModels(paramMap);
    }

    @Override
    public Observable<String> getOperateList(Map<String,Object> paramMap) {
        return mRootApi.getOperateList();
    }

    /**
     * The full application map is submitted to the root API in one call.
     */
    @Override
    public Observable<String> addDriverApplyInfo(Map<String,Object> paramMap) {
        return mRootApi.addApplyInfo(paramMap);
    }

    /**
     * Driver-API ID card check by card number and driver uuid; the carpool version is
     * checkDriverIdCardPool.
     */
    @Override
    public Observable<String> checkDriverIdCard(String idcardNo, String driverUuid) {
        return mDriverApi.checkDriverIdCard(idcardNo, driverUuid);
    }

    @Override
    public Observable<List<BankEntity>> findAllBank() {
        return mDriverApi.findAllBank();
    }

    /**
     * Resolves a bank name from a card number through the driver API.
     */
    @Override
    public Observable<String> getBankNameByNo(String bankCardId) {
        return mDriverApi.getBankNameByNo(bankCardId);
    }

    /**
     * Bank-card map forwarded unchanged to the driver API.
     */
    @Override
    public Observable<String> addDriverBankCard(Map<String, Object> paramMap) {
        return mDriverApi.addDriverBankCard(paramMap);
    }

    /**
     * Invite info and the paged invite list both come from the driver API.
     */
    @Override
    public Observable<InviteInfoEntity> reqInviteInfo() {
        return mDriverApi.getInviteInfo();
    }

    @Override
    public Observable<String> getInviteList(int page) {
        return mDriverApi.getInviteList(page);
    }

    /**
     * Cash records are paged by nowPage; addCashRecord sends the amount as a double.
     */
    @Override
    public Observable<String> getCashRecord(int nowPage) {
        return mDriverApi.getCashRecord(nowPage);
    }

    @Override
    public Observable<String> addCashRecord(double amount) {
        return mDriverApi.addCashRecord(amount);
    }

    @Override
    public Observable<CashBankEntity> getPayment() {
        return mDriverApi.getPayment();
    }

    /**
     * Account and bank name are sent in this order.
     */
    @Override
    public Observable<String> addPayment(String account, String bankName) {
        return mDriverApi.addPayment(account, bankName);
    }

    /**
     * Contact list, add, update and delete all go to the driver API; add and delete send the
     * caller's map unchanged.
     */
    @Override
    public Observable<List<LiaisonEntity>> getContactList() {
        return mDriverApi.getContactList();
    }

    @Override
    public Observable<String> contactAdd(HashMap<String, Object> map) {
        return mDriverApi.addContact(map);
    }

    /**
     * Update sends its four fields as separate arguments rather than a map.
     */
    @Override
    public Observable<String> contactUpdateStr(String phone, String name, int phoneType, String uuid) {
        return mDriverApi.updateContact(phone, name, phoneType, uuid);
    }

    @Override
    public Observable<String> contactDelete(HashMap<String, Object> map) {
        return mDriverApi.deleteContact(map);
    }

    /**
     * The location-sharing switch map is forwarded unchanged.
     */
    @Override
    public Observable<String> realTimeLocationSwitch(HashMap<String, Object> map) {
        return mDriverApi.realTimeLocationSwitch(map);
    }

    /**
     * Takes phone first and then phone type; setContactPoolPolice takes them in the reverse order,
     * and each forwards its arguments in its own order.
     */
    @Override
    public Observable<String> setContactPolice(String phone, String mobilePhoneType) {
        return mDriverApi.setContactPolice(phone, mobilePhoneType);
    }

    /**
     * Looks up driver details by phone; findDriverMsgPool looks them up by driver uuid instead.
     */
    @Override
    public Observable<String> findDriverMsg(String phone) {
        return mDriverApi.findDriverMsg(phone);
    }

    /**
     * Seat-count configuration comes from the root API.
     */
    @Override
    public Observable<String> getCarSeatNum() {
        return mRootApi.getSeatNumConfig();
    }

    /**
     * Companies, fleets and open routes come from the root carpool API; fleets and routes are each
     * looked up by the uuid given.
     */
    @Override
    public Observable<List<CompanyEntity>> getCompanys() {
        return mRootCarpoolApi.getCompanies();
    }

    @Override
    public Observable<List<FleetEntity>> getFleets(String uuid) {
        return mRootCarpoolApi.getFleets(uuid);
    }

    @Override
    public Observable<String> getOpenRoutes(String uuid) {
        return mRootCarpoolApi.getPathConfig(uuid);
    }

    /**
     * Carpool payment map forwarded unchanged.
     */
    @Override
    public Observable<String> addPoolPayment(HashMap<String,String> map) {
        return mDriverApiCarPool.addPayment(map);
    }

    /**
     * Withdraw list and income list are both paged by nowPage and pageSize.
     */
    @Override
    public Observable<String> getWithdrawList(int nowPage, int pageSize) {
        return mDriverApiCarPool.getWithdrawList(nowPage,pageSize);
    }

    @Override
    public Observable<String> getDriverAmountIn(int nowPage, int pageSize) {
        return mDriverApiCarPool.getDriverAmountIn(nowPage,pageSize);
    }

    /**
     * Carpool withdrawal sends only the amount.
     */
    @Override
    public Observable<String> doWithdraw(double amount) {
        return mDriverApiCarPool.doWithdraw(amount);
    }

    /**
     * The log map is forwarded as built by the caller.
     */
    @Override
    public Observable<String> errorLogUpload(HashMap<String, String> map) {
        return mErrorLogApi.uploadDoc(map);

    }

    /**
     * City code, latitude and longitude are forwarded in this order.
     */
    @Override
    public Observable<DriverStatusEntity> getDriverStatus(int cityCode, double latitude, double longitude){
        return mDriverApiCarPool.getDriverStatus(cityCode,latitude,longitude);
    }

    /**
     * Sends only the driver order uuid.
     */
    @Override
    public Observable<String> updatePath(String driverOrderUuid) {
        return mDriverApiCarPool.updatePath(driverOrderUuid);
    }

    @Override
    public Observable<String> setContactPoolPolice(String mobilePhoneType, String phone) {
        return mDriverApiCarPool.contactPolice(mobilePhoneType, phone);
    }

    /**
     * Carpool wallet page lookup by uuid.
     */
    @Override
    public Observable<String> getWalletBillPool(String uuid) {
        return mDriverApiCarPool.getWalletPage(uuid);
    }

    @Override
    public Observable<String> findDriverMsgPool(String driverUuid) {
        return mDriverApiCarPool.findDriverMsg(driverUuid);
    }

    /**
     * Carpool bank list, card-number lookup and card add mirror the driver-API versions on the
     * carpool API.
     */
    @Override
    public Observable<List<BankEntity>> findAllBankPool() {
        return mDriverApiCarPool.findAllBank();
    }

    @Override
    public Observable<String> getBankNameByNoPool(String bankCardId) {
        return mDriverApiCarPool.getBankNameByNo(bankCardId);
    }

    @Override
    public Observable<String> addDriverBankCardPool(Map<String, Object> paramMap) {
        return mDriverApiCarPool.addDriverBankCard(paramMap);
    }

    /**
     * Packs the five arguments into a map with keys nowPage, driverUuid, keyWord, startTime and
     * endTime; the numeric values are boxed, so startTime and endTime go in as Long.
     */
    @Override
    public Observable<List<BillPayrollEntity>> getBillPayrollStrPool(int nowPage, String driverUuid,
                                                                     long startTime, long endTime,
                                                                     int keyWord) {

        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("nowPage",nowPage);
        paramMap.put("driverUuid",driverUuid);
        paramMap.put("keyWord",keyWord);
        paramMap.put("startTime",startTime);
        paramMap.put("endTime",endTime);
        // The raw Map cast drops the map's generic type before it is handed to the carpool payroll
        // endpoint.
        return mDriverApiCarPool.getPayrollBills((Map) paramMap);
    }

    /**
     * Builds the same five-key map as getBillPayrollStrPool; only the endpoint and the returned
     * entity type differ.
     */
    @Override
    public Observable<List<BillPayrollPoolEntity>> getBillPayrollStrPoolStr(int nowPage, String driverUuid, long startTime, long endTime, int keyWord) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("nowPage",nowPage);
        paramMap.put("driverUuid",driverUuid);
        paramMap.put("keyWord",keyWord);
        paramMap.put("startTime",startTime);
        paramMap.put("endTime",endTime);
        return mDriverApiCarPool.getPayrollPoolBills((Map) paramMap);
    }

    /**
     * Bill type comes first, then the bill uuid.
     */
    @Override
    public Observable<String> getBillDetailPool(int billType, String billUuid) {
       return mDriverApiCarPool.getBillDetail(billType, billUuid);
    }

    /**
     * Carpool driver check by ID card number and driver uuid.
     */
    @Override
    public Observable<String> checkDriverIdCardPool(String idcardNo, String driverUuid) {
        return mDriverApiCarPool.checkDriver(idcardNo, driverUuid);
    }

    /**
     * Suggestion labels from the carpool API.
     */
    @Override
    public Observable<List<CoupleTagsEntity>> reqCoupleTags() {
        return mDriverApiCarPool.getSuggestLabels();
    }

    /**
     * Sends the feedback text with its classify value.
     */
    @Override
    public Observable<String> addCoupleBack(String content, int classify) {
        return mDriverApiCarPool.addSuggest(content,classify);
    }

    /**
     * Page size is fixed at 10; only nowPage comes from the caller.
     */
    @Override
    public Observable<List<CoupleHistoryEntity>> reqCoupleHistory(int nowPage) {
        return mDriverApiCarPool.getSuggestHistory(nowPage,10);
    }

}
