/*
 * Holds one app-wide driver-account repository that the injector builds from a local source, a
 * remote source, an SP key-value store and three API interfaces. Most calls forward to the remote
 * source or the local source. Some responses are also copied into the local source through
 * doOnNext, so nothing is cached until a caller subscribes and the server emits. Login requests
 * are built from the current location plus the caller's fields, and a successful login runs
 * loginSuccess to store the user, token and preferences and post a UserEvent; logout undoes this.
 * Screen, volume, account, last position and reporting flags live directly in mSP.
 */
package com.bravevel.driver.data.user;

import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.tencent.qcloud.timchat.TencentManager;
import com.bravevel.driver.api.DriverApi;
import com.bravevel.driver.api.DriverApiCarPool;
import com.bravevel.driver.api.ExclusiveCarPoolApi;
import com.bravevel.driver.config.LoginStatus;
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
import com.bravevel.driver.data.user.local.UserLocalSource;
import com.bravevel.driver.data.user.remote.UserRemoteSource;
import com.bravevel.driver.event.UserEvent;
import com.bravevel.driver.module.main.mine.wallet.wages.BillPayrollEntity;
import com.bravevel.driver.module.vo.AddressVO;
import com.bravevel.driver.socket.SocketEvent;
import com.bravevel.driver.socket.utils.InfoUtils;
import com.bravevel.driver.util.SysConfigUtils;
import com.bravevel.network.RequestParams;
import com.bravevel.network.RetrofitRequestTool;
import com.bravevel.utils.SP;
import com.bravevel.utils.TypeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@Singleton
public class UserRepository implements UserSource {

    /**
     * Keys for the values this class reads and writes directly in mSP; renaming one leaves values
     * already saved under the old key unread.
     */
    private static final String SCREEN_LIGHT = "screen_light";
    private final static String VOLUME_TYPE = "volume_type";
    private final static String IMMOBILIZATION_VOLUME_SIZE = "immobilization_volume_size";
    private final static String SYSTEM_VOLUME_SIZE = "system_volume_size";
    private final static String LOGIN_ACCOUNT = "login_account";
    private final static String REPORT_ALL = "report_all";
    /**
     * Persists user info, cached lists, order UUIDs and the current location; most getters and
     * setters below only forward to it.
     */
    private final UserLocalSource mLocalSource;
    /**
     * Carries most network calls; its results are returned as-is or cached into mLocalSource as a
     * side effect.
     */
    private final UserRemoteSource mRemoteSource;
    /**
     * Same store returned by getSP, so other code can read and write the keys used here.
     */
    private SP mSP;
    /**
     * Kept only in memory and shared through this singleton; set and read through setIsOnSetting
     * and isOnSetting.
     */
    private boolean mIsOnSetting;
    /**
     * Called directly instead of through mRemoteSource for login, login type, type change,
     * password checks and resets, validation and upgrade info, with params built in this class.
     */
    private DriverApi mDriverApi;
    private DriverApiCarPool mDriverApiCarPool;

    private ExclusiveCarPoolApi mExclusiveCarPoolApi;

    /**
     * All collaborators come from dependency injection; the constructor only stores them and makes
     * no calls.
     */
    @Inject
    public UserRepository(UserLocalSource localSource, UserRemoteSource remoteSource, SP sp,
                          DriverApi driverApi, DriverApiCarPool driverApiCarPool,ExclusiveCarPoolApi exclusiveCarPoolApi
    ) {
        this.mLocalSource = localSource;
        this.mRemoteSource = remoteSource;
        this.mSP = sp;
        mDriverApi = driverApi;
        mDriverApiCarPool = driverApiCarPool;
        mExclusiveCarPoolApi = exclusiveCarPoolApi;
    }

    @Override
    public Observable<String> reqVerifyCode(String mobile) {
        return mRemoteSource.reqVerifyCode(mobile);
    }

    /**
     * Starts from a builder that already holds the location fields, adds the caller's map, then
     * adds deviceType "1" last. For each emitted DriverEntity, a value other than
     * LoginStatus.IS_FIRST runs the full loginSuccess. A first login only stashes the entity as
     * the temp driver, so no token, UUID or UserEvent is written until a later step handles it.
     */
    @Override
    public Observable<DriverEntity> reqLogin(HashMap<String, String> info) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam(info);
        builder.putParam("deviceType", "1");
        return mDriverApi.reqLogin(builder.build())
                .doOnNext(info1 -> {
                    Log.v("", "getCashStr login uuid" + info1.uuid + ", isFirst=" + info1.isFirst);
                    if (info1.isFirst != LoginStatus.IS_FIRST) {
                        loginSuccess(info1);
                    } else {
                        mLocalSource.setTempDriverEntity(info1);
                    }
                });
    }

    /**
     * Adds driverUuid, vehicleUuid and adcode into the caller's own map, so the caller sees these
     * entries afterwards. It reads the location's adcode without a null check and uses a plain
     * builder, so lng and lat are not sent. The response is only logged.
     */
    @Override
    public Observable<String> changeType(HashMap<String, String> driver_exclusive_proto) {
        LocationEntity currentLocation = mLocalSource.getCurrentLocation();
        driver_exclusive_proto.put("driverUuid", getUserUuid());
        driver_exclusive_proto.put("vehicleUuid", InfoUtils.getInstance().getVehicleUuid());
        driver_exclusive_proto.put("adcode", currentLocation.adcode);
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam(driver_exclusive_proto);
        return mDriverApi.changeType(builder.build()).doOnNext(info -> {
            KLog.d("info.success == " + info);
        });
    }

    /**
     * Same flow as reqLogin, with the same location fields, deviceType and IS_FIRST split, but
     * sent to the reqLoginType endpoint.
     */
    @Override
    public Observable<DriverEntity> reqLoginType(HashMap<String, String> info) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam(info);
        builder.putParam("deviceType", "1");
        return mDriverApi.reqLoginType(builder.build())
                .doOnNext(info1 -> {
                    Log.v("", "getCashStr reqLoginType uuid" + info1.uuid + ", isFirst=" + info1.isFirst);
                    if (info1.isFirst != LoginStatus.IS_FIRST) {
                        loginSuccess(info1);
                    } else {
                        mLocalSource.setTempDriverEntity(info1);
                    }
                });
    }


    /**
     * Runs in this order: cache the user, store the depend flag (TypeUtil.getValue with 0 as the
     * fallback), save the token, turn the screen flag on, reset the fixed volume to 100, post
     * UserEvent(1), then write USER_UUID, DRIVER_POOL_ORDER_REPORT and LOGIN_DRIVER_TYPE, and
     * finally sign in to the Tencent IM. A listener that handles UserEvent(1) on the posting
     * thread runs before USER_UUID and LOGIN_DRIVER_TYPE are written.
     */
    private void loginSuccess(DriverEntity info) {
        mLocalSource.setUserInfo(info);
        mLocalSource.setIsDependDriver(TypeUtil.getValue(info.depend, 0));
        saveToken(info.token);
        setScreenStatue(true);
        // Every login sets this to 100 and logout sets it to 0, so an earlier choice does not
        // carry across sessions.
        setImmobilizationVolumeSize(100);
        EventBus.getDefault().post(new UserEvent(1));
        mSP.putString("USER_UUID", info.uuid);
        mSP.put("DRIVER_POOL_ORDER_REPORT", true);

        Log.v("UserRepository", "loginSuccess info.type=" + info.type);
        mSP.putString("LOGIN_DRIVER_TYPE", info.type);



        // Passes a null callback, so the IM login result is not reported back to this class.
        TencentManager.login(info.txIdentifier,info.txUserSig,null);


    }

    /**
     * Convenience overload that forwards null as the info map.
     */
    @Override
    public Observable<String> reqLogout() {
        return reqLogout(null);
    }

    /**
     * The request carries only the location fields from getParamsBuilder. Local logout runs in
     * both doOnNext and doOnError, so the device is signed out even when the server call fails,
     * but only once the returned Observable is subscribed.
     */
    @Override
    public Observable<String> reqLogout(HashMap<String, String> info) {
        RequestParams.Builder builder = getParamsBuilder();
        return mRemoteSource.reqLogout(builder.build())
                .doOnNext(s -> logout())
                .doOnError(throwable -> logout());
    }

    /**
     * Public so callers can sign out locally without a server call. It clears the local session,
     * token and cached pay types, resets the screen and volume keys, posts UserEvent(2) and
     * SocketEvent(2), blanks USER_UUID and signs out of the Tencent IM. LOGIN_ACCOUNT and
     * REPORT_ALL are left as they are.
     */
    public void logout() {
        mLocalSource.reqLogout();
        saveToken("");
        mLocalSource.setLocalPayTypeList(null);
        setScreenStatue(false);
        setVolumeType(false);
        setImmobilizationVolumeSize(0);
        setSystemVolumeSize(0);
        EventBus.getDefault().post(new UserEvent(2));
        EventBus.getDefault().post(new SocketEvent(2));
        mSP.putString("USER_UUID", "");
        TencentManager.logout();

    }


    /**
     * Hands the token to RetrofitRequestTool together with this class's SP store; logout calls it
     * with an empty string.
     */
    private void saveToken(String token) {
        RetrofitRequestTool.saveToken(mSP, token);
    }

    /**
     * When logged in, it concatenates the local then the remote Observable and keeps the first
     * non-null entity. A cached user therefore ends the stream before the remote call is
     * subscribed, while a null or empty local result falls through to the server, whose answer is
     * cached. When not logged in, it completes with no items.
     */
    @Override
    public Observable<DriverEntity> getUserInfo() {
        return isLogin() ? Observable.concat(mLocalSource.getUserInfo(), getUserInfoFromRemote())
                .takeFirst(info -> info != null) : Observable.empty();
    }

    /**
     * Every entity from the server is written to the local source before it reaches the
     * subscriber.
     */
    @Override
    public Observable<DriverEntity> getUserInfoFromRemote() {
        return mRemoteSource.getUserInfo()
                .doOnNext(mLocalSource::setUserInfo);
    }

    @Override
    public DriverEntity getUserInfoFromLocal() {
        return mLocalSource.getUserInfoFromLocal();
    }

    /**
     * Refreshes the remote source first, then the local source.
     */
    @Override
    public void refreshUserInfo() {
        mRemoteSource.refreshUserInfo();
        mLocalSource.refreshUserInfo();
    }

    @Override
    public void setUserInfo(DriverEntity info) {

    }

    /**
     * Login state is decided entirely by the local source.
     */
    @Override
    public boolean isLogin() {
        return mLocalSource.isLogin();
    }

    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int type) {

        return mRemoteSource.widthdrawalRecord(type);

    }

    @Override
    public Observable<BillEntity> reqBills(int pageIndex, int pageSize, String bizDateBegin, String bizDateEnd, String billType) {
        return mRemoteSource.reqBills(pageIndex, pageSize, bizDateBegin, bizDateEnd, billType);
    }

    /**
     * Caches the fetched list through setFAQList, so getFAQList returns it offline afterwards.
     */
    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return mRemoteSource.getProblems().doOnNext(mLocalSource::setFAQList);
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int page) {
        return mRemoteSource.getFeedbacks(page);
    }

    @Override
    public Observable<String> addFeedback(String content) {
        return mRemoteSource.addFeedback(content);
    }

    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String accountid) {
        return mRemoteSource.getWithdrawalInfo(accountid);
    }

    @Override
    public Observable<String> withdrawal(HashMap<String, String> params) {
        return mRemoteSource.withdrawal(params);
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String time, String bizType) {
        return mRemoteSource.reqAssessment(time, bizType);
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return mRemoteSource.getEvaluates();
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int page) {
        return mRemoteSource.getYesterdayEvaluates(page);
    }

    /**
     * Sends the password under "password", along with the location fields from getParamsBuilder.
     */
    @Override
    public Observable<String> checkPwd(String pwd) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam("password", pwd);
        return mDriverApi.checkPwd(builder.build());
    }

    /**
     * The server expects the keys newPsw and oldPsw, so both names must match the API.
     */
    @Override
    public Observable<String> resetPw(String newPw, String oldPw) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam("newPsw", newPw).putParam("oldPsw", oldPw);
        return mDriverApi.resetPw(builder.build());
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int page) {
        return mRemoteSource.getMsgList(page);
    }

    @Override
    public Observable<String> deleteMsg() {
        return mRemoteSource.deleteMsg();
    }

    /**
     * Goes straight to DriverApi with the raw arguments; no location fields are added.
     */
    @Override
    public Observable<String> validate(String mobile, String code) {
        return mDriverApi.validate(mobile, code);
    }

    @Override
    public Observable<String> sendCode(String mobile) {
        return mRemoteSource.sendCode(mobile);
    }

    @Override
    public Observable<String> verifyCode(String mobile, String code) {
        return mRemoteSource.verifyCode(mobile, code);
    }

    /**
     * Unlike reqLogin, this has no IS_FIRST check: every emitted entity runs loginSuccess.
     */
    @Override
    public Observable<DriverEntity> checkAndLogin(HashMap<String, String> info) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam(info);
        builder.putParam("deviceType", "1");
        return mRemoteSource.checkAndLogin(builder.build())
                .doOnNext(info1 -> loginSuccess(info1));
    }

    /**
     * Sends mobile, identifyCode, idcard and password alongside the location fields.
     */
    @Override
    public Observable<String> resetPwd(String mobile, String code, String idCard, String newPw) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam("mobile", mobile).putParam("identifyCode", code).putParam("idcard", idCard).putParam("password", newPw);
        return mDriverApi.resetPwd(builder.build());
    }

    /**
     * Holds the entity that reqLogin and reqLoginType store when the server marks the login as a
     * first login.
     */
    @Override
    public void setTempDriverEntity(DriverEntity info) {
        mLocalSource.setTempDriverEntity(info);
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return mLocalSource.getTempDriverEntity();
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return mRemoteSource.reqWorkInfo();
    }

    /**
     * Caches the cancel reasons so getCancelMsgList can return them without a network call.
     */
    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return mRemoteSource.reqCancelMsg().doOnNext(mLocalSource::setCancelMsgList);
    }

    /**
     * Caches the complaint reasons so getComplainMsgList can return them later.
     */
    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return mRemoteSource.reqComplainMsg().doOnNext(mLocalSource::setComplainMsgList);
    }

    /**
     * From here to getCurrentLocation the accessors forward to mLocalSource; storage and defaults
     * are decided there.
     */
    @Override
    public String getLocalDriverUuid() {
        return mLocalSource.getLocalDriverUuid();
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        return mLocalSource.getHistoryAddr();
    }

    @Override
    public void saveProvince(String s) {
        mLocalSource.saveProvince(s);
    }

    @Override
    public void saveCity(String s) {
        mLocalSource.saveCity(s);
    }

    @Override
    public String getProvince() {
        return mLocalSource.getProvince();
    }

    @Override
    public String getCity() {
        return mLocalSource.getCity();
    }

    @Override
    public String getCurDriverOrderUuid() {
        return mLocalSource.getCurDriverOrderUuid();
    }

    @Override
    public void saveCurDriverOrderUuid(String s) {
        mLocalSource.saveCurDriverOrderUuid(s);
    }

    @Override
    public boolean isReportPoolOrder() {
        return mLocalSource.isReportPoolOrder();
    }

    @Override
    public void setReportPoolOrder(boolean b) {
        mLocalSource.setReportPoolOrder(b);
    }

    @Override
    public String getCurPassOrderUuid() {
        return mLocalSource.getCurPassOrderUuid();
    }

    @Override
    public int getStatus() {
        return mLocalSource.getStatus();
    }

    @Override
    public void setStatus(int status) {
        mLocalSource.setStatus(status);
    }

    @Override
    public void setCurPassOrderUuid(String passengerOrderUuid) {
        mLocalSource.setCurPassOrderUuid(passengerOrderUuid);
    }

    @Override
    public String getFleetUuid() {
        return mLocalSource.getFleetUuid();
    }

    @Override
    public void setFleetUuid(String fleetUuid) {
        mLocalSource.setFleetUuid(fleetUuid);
    }

    @Override
    public String getCurCarpoolUuid() {
        return mLocalSource.getCurCarpoolUuid();
    }

    @Override
    public void saveCurCarpoolUuid(String uuid) {
        mLocalSource.saveCurCarpoolUuid(uuid);
    }

    @Override
    public int getAuditStatus() {
        return mLocalSource.getAuditStatus();
    }

    @Override
    public void setAuditStatus(int audit) {
        mLocalSource.setAuditStatus(audit);
    }

    @Override
    public boolean isHomePool() {
        return mLocalSource.isHomePool();
    }

    @Override
    public void setHomePool(boolean isHomePool) {
        mLocalSource.setHomePool(isHomePool);
    }

    @Override
    public boolean isPoolNewList() {
        return mLocalSource.isPoolNewList();
    }

    @Override
    public void setPoolNewList(boolean isPoolNewList) {
        mLocalSource.setPoolNewList(isPoolNewList);
    }

    @Override
    public void setNetworkStatus(boolean state) {
        mLocalSource.setNetworkStatus(state);
    }

    @Override
    public void setCurrentLocation(LocationEntity data) {
        mLocalSource.setCurrentLocation(data);
    }

    /**
     * May return null; getParamsBuilder and getUpgradeInfo check for that, and changeType does
     * not.
     */
    @Override
    public LocationEntity getCurrentLocation() {
        return mLocalSource.getCurrentLocation();
    }

    @Override
    public Observable<List<TaskListEntity>> getTaskList() {
        return mRemoteSource.getTaskList();
    }

    @Override
    public Observable<TaskDetailEntity> getTaskDetail(String uuid) {
        return mRemoteSource.getTaskDetail(uuid);
    }

    /**
     * Stored under SCREEN_LIGHT; loginSuccess writes true and logout writes false.
     */
    public void setScreenStatue(boolean screenStatue) {
        mSP.put(SCREEN_LIGHT, screenStatue);
    }

    public boolean getScreenStatue() {
        return mSP.getBoolean(SCREEN_LIGHT);
    }

    /**
     * Selects which volume getXFVolumeSize returns: true picks the fixed size, false picks the
     * system size. Logout resets it to false, and login does not touch it.
     */
    public void setVolumeType(boolean type) {
        mSP.put(VOLUME_TYPE, type);
    }

    public boolean isImmobilizationVolum() {
        return mSP.getBoolean(VOLUME_TYPE);
    }

    public void setImmobilizationVolumeSize(int size) {
        mSP.put(IMMOBILIZATION_VOLUME_SIZE, size);
    }

    public int getImmobilizationVolumeSize() {
        return mSP.getInt(IMMOBILIZATION_VOLUME_SIZE);
    }

    public void setSystemVolumeSize(int size) {
        mSP.put(SYSTEM_VOLUME_SIZE, size);
    }

    public int getSystemVolumeSize() {
        return mSP.getInt(SYSTEM_VOLUME_SIZE);
    }

    /**
     * Example: after logout then login, VOLUME_TYPE is false and SYSTEM_VOLUME_SIZE is 0, so the
     * result is 0 even though login set the fixed size to 100, until the system size or the volume
     * type is changed.
     */
    public int getXFVolumeSize() {
        return isImmobilizationVolum() ? getImmobilizationVolumeSize() : getSystemVolumeSize();
    }

    /**
     * Not cleared by logout, so the last account stays available across sessions.
     */
    public void saveAccount(String account) {
        mSP.putString(LOGIN_ACCOUNT, account);
    }

    public String getAccount() {
        return mSP.getString(LOGIN_ACCOUNT);
    }

    /**
     * Ignores null and any coordinate that is zero or negative. For example, (22.5, 113.9) is
     * saved, while (0, 0) and (-33.9, 151.2) are dropped and the last saved point is kept. Values
     * are stored as strings.
     */
    public void saveLatLng(LatLng latLng) {
        if (latLng == null || latLng.latitude <= 0 || latLng.longitude <= 0) {
            return;
        }
        mSP.putString("lat", String.valueOf(latLng.latitude));
        mSP.putString("lng", String.valueOf(latLng.longitude));
    }

    /**
     * Missing keys fall back to "0", and unparsable text becomes 0 through getDoubleValue; both
     * give null, so callers must handle a null position.
     */
    public LatLng getLatLng() {

        double lat = getDoubleValue(mSP.getString("lat", "0"));
        double lnt = getDoubleValue(mSP.getString("lng", "0"));

        if (lat <= 0 || lnt <= 0) {
            return null;
        }

        return new LatLng(lat, lnt);

    }

    /**
     * Any parse failure, including a null string, returns 0, which getLatLng treats as having no
     * position.
     */
    private double getDoubleValue(String string) {
        double value = 0;
        try {
            value = Double.valueOf(string);
        } catch (Exception e) {
            // unparsable values fall back to 0
        }

        return value;
    }

    @Override
    public void setCancelMsgList(List<CancelReasonEntity> cancelMsgList) {
        mLocalSource.setCancelMsgList(cancelMsgList);
    }

    @Override
    public List<CancelReasonEntity> getCancelMsgList() {
        return mLocalSource.getCancelMsgList();
    }

    @Override
    public void setComplainMsgList(List<ComplainEntity> complainMsgList) {
        mLocalSource.setComplainMsgList(complainMsgList);
    }

    @Override
    public List<ComplainEntity> getComplainMsgList() {
        return mLocalSource.getComplainMsgList();
    }

    @Override
    public void setDebugEmulator(boolean debug) {
        mLocalSource.setDebugEmulator(debug);
    }

    @Override
    public boolean getDebugEmulator() {
        return mLocalSource.getDebugEmulator();
    }

    @Override
    public void setFAQList(List<ProblemEntity> FAQList) {
        mLocalSource.setFAQList(FAQList);
    }

    @Override
    public List<ProblemEntity> getFAQList() {
        return mLocalSource.getFAQList();
    }

    @Override
    public Observable<CashSettingEntity> getCashSetting() {
        return mRemoteSource.getCashSetting();
    }

    @Override
    public Observable<String> testSystemPush(HashMap<String, String> params) {
        return mRemoteSource.testSystemPush(params);
    }

    /**
     * Read from the local source, not from the USER_UUID key that loginSuccess writes into mSP.
     */
    @Override
    public String getUserUuid() {
        return mLocalSource.getUserUuid();
    }

    /**
     * Builds a plain map rather than a RequestParams builder. It fixes platform, versionNo and
     * identify, and adds adcode only when a location is known; lng and lat are never sent.
     */
    @Override
    public Observable<UpgradeEntity> getUpgradeInfo(String versionNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", "android");
        map.put("versionNo", versionNo);
        map.put("identify", "2");
        LocationEntity currentLocation = mLocalSource.getCurrentLocation();
        if (currentLocation != null) {
            map.put("adcode", currentLocation.adcode);
        }
        return mDriverApi.getUpgradeInfo(map);
    }

    /**
     * Takes an int but the getter returns a boolean; the conversion happens in the local source.
     * loginSuccess also writes this value.
     */
    @Override
    public void setIsDependDriver(int isDependDriver) {
        mLocalSource.setIsDependDriver(isDependDriver);
    }

    @Override
    public boolean getIsDependDriver() {
        return mLocalSource.getIsDependDriver();
    }

    /**
     * Caches the server list through setBankListToLocal for later getBankListFromLocal reads.
     */
    @Override
    public Observable<List<BankEntity>> reqBankList() {
        return mRemoteSource.reqBankList().doOnNext(list -> setBankListToLocal(list));
    }

    @Override
    public List<BankEntity> getBankListFromLocal() {
        return mLocalSource.getBankListFromLocal();
    }


    @Override
    public void setBankListToLocal(List<BankEntity> list) {
        mLocalSource.setBankListToLocal(list);
    }

    @Override
    public Observable<CheckStatusEntity> checkStatus() {
        return mRemoteSource.checkStatus();
    }

    @Override
    public int getMileType() {
        return mLocalSource.getMileType();
    }

    /**
     * Built like a login request, with the location fields, the caller's map and deviceType "1",
     * but sent through the remote source.
     */
    @Override
    public Observable<String> recording(HashMap<String, String> map) {

        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam(map);
        builder.putParam("deviceType", "1");
        return mRemoteSource.recording(builder.build());
    }

    /**
     * Exposes the same store this class uses, so outside writes to keys such as SCREEN_LIGHT
     * change what the getters here return.
     */
    @Override
    public SP getSP() {
        return mSP;
    }

    /**
     * Each fetched notice list replaces the local copy that getLocalNoticeList returns.
     */
    @Override
    public Observable<List<NoticeEntity>> getNoticeList() {
        return mRemoteSource.getNoticeList().doOnNext(list1 -> setLocalNoticeList(list1));
    }

    @Override
    public void setLocalNoticeList(List<NoticeEntity> list) {
        mLocalSource.setLocalNoticeList(list);
    }

    @Override
    public List<NoticeEntity> getLocalNoticeList() {
        return mLocalSource.getLocalNoticeList();
    }


    /**
     * Caches pay types locally; logout clears this cache by setting null.
     */
    @Override
    public Observable<List<PayTypeEntity>> getPayTypeList() {
        return mRemoteSource.getPayTypeList().doOnNext(list1 -> setLocalPayTypeList(list1));
    }

    @Override
    public List<PayTypeEntity> getLocalPayTypeList() {
        return mLocalSource.getLocalPayTypeList();
    }


    @Override
    public void setLocalPayTypeList(List<PayTypeEntity> list) {
        mLocalSource.setLocalPayTypeList(list);
    }

    /**
     * Stores the config in the SysConfigUtils singleton instead of the local source.
     */
    @Override
    public Observable<SysConfigEntity> sysConfig() {
        return mRemoteSource.sysConfig().doOnNext(list1 -> SysConfigUtils.getInstance().setConfig(list1));
    }

    /**
     * Caches the toggle config so getToggleConfigEntity can return it without a request.
     */
    @Override
    public Observable<ToggleConfigEntity> logBtn() {
        return mRemoteSource.logBtn().doOnNext(list -> setToggleConfigEntity(list));
    }

    @Override
    public void setToggleConfigEntity(ToggleConfigEntity entity) {
        mLocalSource.setToggleConfigEntity(entity);
    }

    @Override
    public ToggleConfigEntity getToggleConfigEntity() {
        return mLocalSource.getToggleConfigEntity();
    }

    /**
     * After the server accepts the vehicle, the cached user's vehicleNo is updated and written
     * back. With no cached user, nothing local changes.
     */
    @Override
    public Observable<String> selectCar(String vehicleNo) {
        return mRemoteSource.selectCar(vehicleNo).doOnNext(info -> {
            DriverEntity entity = mLocalSource.getUserInfoFromLocal();
            if (entity != null) {
                entity.vehicleNo = vehicleNo;
                mLocalSource.setUserInfo(entity);
            }
        });
    }

    /**
     * Passes true as the fallback, so reporting counts as on until setReportAll stores false;
     * logout does not reset it.
     */
    @Override
    public boolean isReportAll() {
        return mSP.getBoolean(REPORT_ALL, true);
    }

    @Override
    public void setReportAll(boolean reportAll) {
        mSP.put(REPORT_ALL, reportAll);
    }


    @Override
    public boolean isOnSetting() {
        return mIsOnSetting;
    }

    @Override
    public void setIsOnSetting(boolean isOnSetting) {
        mIsOnSetting = isOnSetting;
    }

    /**
     * Caches withdrawal rules, which getWithdrawRuleFromLocal returns afterwards.
     */
    @Override
    public Observable<List<WithdrawRuleEntity>> withdrawRule() {
        return mRemoteSource.withdrawRule().doOnNext(mLocalSource::setWithdrawRuleLocal);
    }

    /**
     * A public helper outside UserSource, so callers need this concrete class to use it.
     */
    public List<WithdrawRuleEntity> getWithdrawRuleFromLocal() {
        return mLocalSource.getWithdrawRuleLocal();
    }

    /**
     * Returns adcode, lng and lat as strings when a location exists, and an empty map otherwise.
     */
    private HashMap<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        LocationEntity currentLocation = mLocalSource.getCurrentLocation();
        if (currentLocation != null) {
            map.put("adcode", currentLocation.adcode);
            map.put("lng", String.valueOf(currentLocation.lng));
            map.put("lat", String.valueOf(currentLocation.lat));
        }
        return map;
    }

    /**
     * Seeds a request with the current location; lng and lat go in as raw values, not strings.
     * With no location the builder starts empty, so requests go out without location fields.
     */
    private RequestParams.Builder getParamsBuilder() {
        RequestParams.Builder builder = new RequestParams.Builder();
        LocationEntity currentLocation = mLocalSource.getCurrentLocation();
        if (currentLocation != null) {
            builder.putParam("adcode", currentLocation.adcode);
            builder.putParam("lng", currentLocation.lng);
            builder.putParam("lat", currentLocation.lat);
        }
        return builder;
    }

    @Override
    public Observable<String> getWalletBill(String date) {
        return mRemoteSource.getWalletBill(date);
    }

    @Override
    public Observable<String> getBillPayrollStr(String paydate,String eventType, String phone, String identityCard, String name) {
        return mRemoteSource.getBillPayrollStr(paydate,eventType, phone, identityCard, name);
    }

    @Override
    public Observable<List<BillPayrollEntity>> getBillPayroll(String paydate,String eventType, String phone, String identityCard, String name) {
        return mRemoteSource.getBillPayroll(paydate,eventType, phone, identityCard, name);
    }


    @Override
    public Observable<String> getBillDetail(String uuid, String eventUuid) {
        return mRemoteSource.getBillDetail(uuid, eventUuid);
    }

    @Override
    public Observable<WalletPoolEntity> getWithdrawAmount() {
        return mRemoteSource.getWithdrawAmount();
    }


    @Override
    public Observable<SecretNumberEntity> getSecretPhone(String phone, int telType) {
        return mRemoteSource.getSecretPhone(phone, telType);
    }

    @Override
    public Observable<String> reqVerifyCodeByPhone(String mobile) {
        return mRemoteSource.reqVerifyCodeByPhone(mobile);
    }

    @Override
    public Observable<String> checkVerifyCode(String mobile, String identifyCode) {
        return mRemoteSource.checkVerifyCode(mobile, identifyCode);
    }

    @Override
    public void setCurJoinMsgEntity(JoinMsgEntity joinMsgEntity) {
        mLocalSource.setCurJoinMsgEntity(joinMsgEntity);
    }

    @Override
    public JoinMsgEntity getCurJoinMsgEntity() {
        return mLocalSource.getCurJoinMsgEntity();
    }

    @Override
    public Observable<String> getRandomImg(String mobile) {
        return mRemoteSource.getRandomImg(mobile);
    }

    @Override
    public Observable<String> checkApplyMobile(String mobile) {
        return mRemoteSource.checkApplyMobile(mobile);
    }

    @Override
    public Observable<String> driverInviteRelation(String inviteCode) {
        return mRemoteSource.driverInviteRelation(inviteCode);
    }

    @Override
    public Observable<String> checkApplyIdCard(String idCardNo, String code) {
        return mRemoteSource.checkApplyIdCard(idCardNo, code);
    }

    @Override
    public Observable<String> checkAndReqVerify(String code, String mobile, int isSecretary, String inviteCode, String registerSourceType) {

        return mRemoteSource.checkAndReqVerify(code, mobile, isSecretary, inviteCode, registerSourceType);

    }

    @Override
    public Observable<String> checkInviteCodeAndReqVerify(Map<String, Object> params) {

        return mRemoteSource.checkInviteCodeAndReqVerify(params);

    }

    @Override
    public Observable<String> checkJoinMobile(String code, String mobile, String registerSourceType, String driverUuid) {
        return mRemoteSource.checkJoinMobile(code, mobile, registerSourceType, driverUuid);
    }

    @Override
    public Observable<String> uploadPicture(String pictureId, Integer type) {
        return mRemoteSource.uploadPicture(pictureId, type);
    }

    @Override
    public Observable<String> checkIdcardNum(Map<String, String> params) {
        return mRemoteSource.checkIdcardNum(params);
    }

    @Override
    public Observable<String> getPrandList() {
        return mRemoteSource.getPrandList();
    }

    @Override
    public Observable<String> getVehicleModelList(Map<String, Object> params) {
        return mRemoteSource.getVehicleModelList(params);
    }

    @Override
    public Observable<String> getOperateList(Map<String, Object> params) {
        return mRemoteSource.getOperateList(params);
    }

    @Override
    public Observable<String> addDriverApplyInfo(Map<String, Object> params) {
        return mRemoteSource.addDriverApplyInfo(params);
    }

    @Override
    public Observable<String> checkDriverIdCard(String bankNo ,String mobile) {
        return mRemoteSource.checkDriverIdCard(bankNo,mobile);
    }

    @Override
    public Observable<List<BankEntity>> findAllBank() {
        return mRemoteSource.findAllBank();
    }

    @Override
    public Observable<String> getBankNameByNo(String bankNo) {
        return mRemoteSource.getBankNameByNo(bankNo);
    }

    @Override
    public Observable<String> addDriverBankCard(Map<String, Object> params) {
        return mRemoteSource.addDriverBankCard(params);
    }

    @Override
    public Observable<InviteInfoEntity> reqInviteInfo() {
        return mRemoteSource.reqInviteInfo();
    }

    @Override
    public Observable<String> getInviteList(int page) {
        return mRemoteSource.getInviteList(page);
    }

    @Override
    public Observable<String> getCashRecord(int page) {

        return mRemoteSource.getCashRecord(page);

    }

    @Override
    public Observable<String> addCashRecord(double value) {
        return mRemoteSource.addCashRecord(value);
    }

    @Override
    public Observable<CashBankEntity> getPayment() {
        return mRemoteSource.getPayment();
    }

    @Override
    public Observable<String> addPayment(String bankNo, String bankName) {
        return mRemoteSource.addPayment(bankNo, bankName);
    }

    @Override
    public Observable<List<LiaisonEntity>> getContactList() {
        return mRemoteSource.getContactList();
    }

    @Override
    public Observable<String> contactAdd(HashMap<String, Object> stringHashMap) {
        return mRemoteSource.contactAdd(stringHashMap);
    }

    @Override
    public Observable<String> contactUpdateStr(String uuid, String contactName, int isPolice, String contactPhone) {
        return mRemoteSource.contactUpdateStr(uuid, contactName, isPolice, contactPhone);
    }

    @Override
    public Observable<String> contactDelete(HashMap<String, Object> stringHashMap) {
        return mRemoteSource.contactDelete(stringHashMap);
    }

    @Override
    public Observable<String> realTimeLocationSwitch(HashMap<String, Object> stringHashMap) {
        return mRemoteSource.realTimeLocationSwitch(stringHashMap);
    }

    @Override
    public Observable<String> setContactPolice(String passengerOrderUuid, String uuids) {
        return mRemoteSource.setContactPolice(passengerOrderUuid, uuids);
    }

    @Override
    public Observable<String> findDriverMsg(String driverUuid) {
        return mRemoteSource.findDriverMsg(driverUuid);
    }

    @Override
    public Observable<String> getCarSeatNum() {
        return mRemoteSource.getCarSeatNum();
    }

    @Override
    public Observable<List<CompanyEntity>> getCompanys() {
        return mRemoteSource.getCompanys();
    }

    @Override
    public Observable<List<FleetEntity>> getFleets(String fleetUuid) {
        return mRemoteSource.getFleets(fleetUuid);
    }

    @Override
    public Observable<String> getOpenRoutes(String driverUuid) {
        return mRemoteSource.getOpenRoutes(driverUuid);
    }

    @Override
    public Observable<String> addPoolPayment(HashMap<String, String> params) {
        return mRemoteSource.addPoolPayment(params);
    }

    /**
     * Takes state then page, while getDriverAmountIn takes page then state; callers must keep each
     * order.
     */
    @Override
    public Observable<String> getWithdrawList(int state, int page) {
        return mRemoteSource.getWithdrawList(state,page);
    }

    @Override
    public Observable<String> getDriverAmountIn(int page, int state) {
        return mRemoteSource.getDriverAmountIn(page,state);
    }


    @Override
    public Observable<String> doWithdraw(double value) {
        return mRemoteSource.doWithdraw(value);
    }

    @Override
    public Observable<String> errorLogUpload(HashMap<String, String> params) {
        return mRemoteSource.errorLogUpload(params);
    }

    /**
     * Uses the lng and lat passed in, not the stored current location.
     */
    @Override
    public Observable<DriverStatusEntity> getDriverStatus(int driverState, double lng, double lat) {
        return mRemoteSource.getDriverStatus(driverState,lng,lat);
    }

    @Override
    public Observable<String> updatePath(String version) {
        return mRemoteSource.updatePath(version);
    }

    /**
     * The pool variants from here on forward to separate remote-source methods, not the ordinary
     * ones above.
     */
    @Override
    public Observable<String> setContactPoolPolice(String passengerOrderUuid, String carpoolUuid) {
        return mRemoteSource.setContactPoolPolice(passengerOrderUuid, carpoolUuid);
    }

    @Override
    public Observable<String> getWalletBillPool(String date) {
        return mRemoteSource.getWalletBillPool(date);
    }

    @Override
    public Observable<String> findDriverMsgPool(String driverUuid) {
        return mRemoteSource.findDriverMsgPool(driverUuid);
    }

    @Override
    public Observable<List<BankEntity>> findAllBankPool() {
        return mRemoteSource.findAllBankPool();
    }

    @Override
    public Observable<String> getBankNameByNoPool(String bankNo) {
        return mRemoteSource.getBankNameByNoPool(bankNo);
    }

    @Override
    public Observable<String> addDriverBankCardPool(Map<String, Object> params) {
        return mRemoteSource.addDriverBankCardPool(params);
    }

    /**
     * Returns BillPayrollEntity items, while getBillPayrollStrPoolStr with the same arguments
     * returns BillPayrollPoolEntity; the remote source decides how each is parsed.
     */
    @Override
    public Observable<List<BillPayrollEntity>> getBillPayrollStrPool(int eventType, String phone, long startTime, long endTime, int payroll) {
        return mRemoteSource.getBillPayrollStrPool(eventType, phone, startTime, endTime,payroll);
    }

    @Override
    public Observable<List<BillPayrollPoolEntity>> getBillPayrollStrPoolStr(int eventType, String phone, long startTime, long endTime, int payroll) {
        return mRemoteSource.getBillPayrollStrPoolStr(eventType, phone, startTime, endTime,payroll);
    }

    @Override
    public Observable<String> getBillDetailPool(int eventType, String eventUuid) {
        return mRemoteSource.getBillDetailPool(eventType, eventUuid);
    }

    @Override
    public Observable<String> checkDriverIdCardPool(String bankNo, String mobile) {
        return mRemoteSource.checkDriverIdCardPool(bankNo,mobile);
    }

    @Override
    public Observable<List<CoupleTagsEntity>> reqCoupleTags() {
        return mRemoteSource.reqCoupleTags();
    }

    /**
     * Forwards the record uuid and the integer tag id to the remote source unchanged.
     */
    @Override
    public Observable<String> addCoupleBack(String uuid, int tagUuid) {
        return mRemoteSource.addCoupleBack(uuid,tagUuid);
    }

    /**
     * Pure pass-through; the type filter is applied by the remote source and nothing is cached.
     */
    @Override
    public Observable<List<CoupleHistoryEntity>> reqCoupleHistory(int type) {
        return mRemoteSource.reqCoupleHistory(type);
    }
}
