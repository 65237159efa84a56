/*
 * Holds the driver's session data on the device in two tiers. Plain fields keep values for the
 * life of the object, and the injected SP store keeps those that must survive a restart: the
 * driver record, the carpool and passenger order ids, the last location, and the cached reason,
 * FAQ, bank and withdraw-rule lists. Most readers try the field first and fall back to SP. The
 * pass-order, carpool and pool-report getters instead read SP first and use the field only when SP
 * throws. Persisting setters write both tiers together. The address history is read from, and
 * pruned in, a LitePal table through DataSupport.
 */
package com.bravevel.driver.data.user.local;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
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
import com.bravevel.driver.module.vo.JoinVo;
import com.bravevel.network.RetrofitRequestTool;
import com.bravevel.utils.SP;
import com.bravevel.utils.TypeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.litepal.crud.DataSupport;

import rx.Observable;

public class UserLocalSource implements UserSource {

    /**
     * SP key for the join-message entity. setCurJoinMsgEntity writes it, and getCurJoinMsgEntity
     * reads it back whenever the in-memory copy is null.
     */
    private static final String LOCAT_JOIN_ENTITY = "LOCAT_JOIN_ENTITY";
    /**
     * 提现规则本地key
     */
    private static final String WITHDRAW_RULE = "WITHDRAW_RULE";
    /**
     * In-memory driver record. setUserInfo fills it, refreshUserInfo clears it, and getUserInfo,
     * getUserInfoFromLocal and getUserUuid consult it before anything else.
     */
    private DriverEntity mUserInfo;

    /**
     * Set once by the constructor. Every value this class persists goes through this store.
     */
    private SP mSP;

    /**
     * Marked with javax.inject so a dependency-injection container supplies the SP instance when
     * it builds this source.
     */
    @Inject
    public UserLocalSource(SP sp) {
        mSP = sp;
    }

    @Override
    public Observable<String> reqVerifyCode(String phoneNumber) {
        return null;
    }

    @Override
    public Observable<DriverEntity> reqLogin(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<DriverEntity> reqLoginType(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<String> changeType(HashMap<String, String> hashMap) {
        return null;
    }

    @Override
    public Observable<String> reqLogout() {
        // Passes null params, so both logout overloads end up in the same token-clearing path.
        return reqLogout(null);
    }

    @Override
    public Observable<String> reqLogout(HashMap<String, String> params) {
        // Only the cached token is cleared. The next isLogin call finds it empty and reloads it
        // through RetrofitRequestTool.getToken(mSP).
        token = null;
        return Observable.just(token);
    }

    /**
     * Reads only the memory field, so after refreshUserInfo it hands null to Observable.just even
     * when an SP copy exists.
     */
    @Override
    public Observable<DriverEntity> getUserInfo() {
        return Observable.just(mUserInfo);
    }

    @Override
    public Observable<DriverEntity> getUserInfoFromRemote() {
        return null;
    }

    @Override
    public DriverEntity getUserInfoFromLocal() {
        // Lookup order is memory, then the DRIVER_INFO_LOCAL key in SP. The SP result is not
        // copied back into mUserInfo, so after refreshUserInfo every call reads SP again. Null
        // comes back when neither tier holds a record.
        DriverEntity entity = mUserInfo;
        if (entity != null) {
            return entity;
        }
        entity = mSP.getObject("DRIVER_INFO_LOCAL", DriverEntity.class);
        return entity;
    }

    @Override
    public void refreshUserInfo() {
        // Only the memory copy is dropped. The DRIVER_INFO_LOCAL entry in SP stays, so
        // getUserInfoFromLocal still returns the last saved record.
        mUserInfo = null;
    }

    @Override
    public void setUserInfo(DriverEntity entity) {
        // entity must be non-null. The memory field and the SP record are written before
        // entity.mileType is read, so a null argument stores null in both and then throws on the
        // mileType access.
        mUserInfo = entity;
        mSP.put("DRIVER_INFO_LOCAL", entity);
        // Stores the mile type that getMileType reads back, with 1 passed to TypeUtil.getValue as
        // the default for the entity's mileType.
        mSP.put("MILE_TYPE", Integer.valueOf(TypeUtil.getValue(entity.mileType, 1)));
    }

    private boolean mIsDisconnect;

    /**
     * Token cache, filled lazily by isLogin and reset to null by reqLogout.
     */
    private String token;

    @Override
    public boolean isLogin() {
        // The token is reloaded only while the cache is empty. Once a non-empty value is cached,
        // later calls return true without touching SP until reqLogout clears it. If SP holds no
        // token, every call retries the lookup.
        if (TextUtils.isEmpty(token)) {
            token = RetrofitRequestTool.getToken(mSP);
        }
        return !TextUtils.isEmpty(token);
    }


    /**
     * Kept only in memory, so unlike the passenger order uuid it is lost when the process
     * restarts.
     */
    private String mCurDriverOrderUuid;

    @Override
    public String getCurDriverOrderUuid() {
        return mCurDriverOrderUuid;
    }

    @Override
    public void saveCurDriverOrderUuid(String curDriverOrderUuid) {
        mCurDriverOrderUuid = curDriverOrderUuid;
    }

    /**
     * Memory mirror of REPORT_PASS_ORDER_UUID. The getter returns it only when the SP read throws.
     */
    private String mCurPassOrderUuid;
    @Override
    public String getCurPassOrderUuid() {
        String uuid = mCurPassOrderUuid;
        try {
            // The SP value overrides the field on every successful read. Within one run,
            // setCurPassOrderUuid therefore has to write SP for its value to show up here.
            uuid = mSP.getString("REPORT_PASS_ORDER_UUID");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uuid;
    }


    /**
     * In memory only. It starts at 0 until setStatus is called.
     */
    private int status;

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void setCurPassOrderUuid(String uuid) {
        // SP is written before the field so the two tiers hold the same uuid for
        // getCurPassOrderUuid.
        mSP.putString("REPORT_PASS_ORDER_UUID", uuid);
        mCurPassOrderUuid = uuid;
    }

    /**
     * Fleet uuid kept in memory only, null until setFleetUuid runs.
     */
    private String fleetUuid;

    @Override
    public String getFleetUuid() {
        return fleetUuid;
    }

    @Override
    public void setFleetUuid(String fleetUuid) {
        this.fleetUuid = fleetUuid;
    }

    /**
     * Memory mirror of DRIVER_CAR_POOL_UUID. getCurCarpoolUuid falls back to it only if the SP
     * read throws.
     */
    private String carpoolUuid;

    @Override
    public String getCurCarpoolUuid() {
        String uuid = this.carpoolUuid;
        try {
            // As with the passenger order, the stored value wins over the field whenever SP can be
            // read.
            uuid = mSP.getString("DRIVER_CAR_POOL_UUID");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uuid;
    }

    @Override
    public void saveCurCarpoolUuid(String uuid) {
        // Both tiers are written so the value survives a restart and matches what
        // getCurCarpoolUuid reads.
        this.carpoolUuid = uuid;
        mSP.putString("DRIVER_CAR_POOL_UUID", uuid);
    }

    /**
     * Starts at -1 and is kept in memory only, so a fresh process reports -1 until setAuditStatus
     * runs.
     */
    private int auditStatus = -1;

    @Override
    public int getAuditStatus() {
        return auditStatus;
    }

    @Override
    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Both flags start true. The true default of the SP read in isReportPoolOrder matches this, so
     * the answer is the same before any setter has run.
     */
    private boolean isReportPoolOrder = true;
    private boolean isHomePool = true;
    @Override
    public boolean isReportPoolOrder() {
        boolean flag = isReportPoolOrder;
        try {
            // A missing key yields true. The field is returned only when the SP read throws.
            flag = mSP.getBoolean("DRIVER_POOL_ORDER_REPORT", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    public boolean isHomePool() {
        return isHomePool;
    }

    @Override
    public void setHomePool(boolean homePool) {
        isHomePool = homePool;
    }

    /**
     * Defaults to false and lives in memory only.
     */
    private boolean isPoolNewList = false;

    @Override
    public boolean isPoolNewList() {
        return isPoolNewList;
    }

    @Override
    public void setPoolNewList(boolean poolNewList) {
        isPoolNewList = poolNewList;
    }

    @Override
    public void setReportPoolOrder(boolean report) {
        this.isReportPoolOrder = report;
        // Stored boxed through the generic put so isReportPoolOrder can read it back with
        // getBoolean.
        mSP.put("DRIVER_POOL_ORDER_REPORT", Boolean.valueOf(report));
    }

    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int driverUuid) {
        return null;
    }

    @Override
    public Observable<BillEntity> reqBills(int position, int pageSize, String time, String time2, String payroll) {
        return null;
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return null;
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int page) {
        return null;
    }

    @Override
    public Observable<String> addFeedback(String feedBackInfo) {
        return null;
    }

    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String uuid) {
        return null;
    }

    @Override
    public Observable<String> withdrawal(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String orderUuid, String driverUuid) {
        return null;
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return null;
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int position) {
        return null;
    }

    @Override
    public Observable<String> checkPwd(String pwd) {
        return null;
    }

    @Override
    public Observable<String> resetPw(String oldPwd, String newPwd) {
        return null;
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int hasRide) {
        return null;
    }

    @Override
    public Observable<String> deleteMsg() {
        return null;
    }

    @Override
    public Observable<String> validate(String phone, String captcha) {
        return null;
    }

    @Override
    public Observable<String> sendCode(String mobile) {
        return null;
    }

    @Override
    public Observable<String> verifyCode(String mobile, String code) {
        return null;
    }

    @Override
    public Observable<DriverEntity> checkAndLogin(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<String> resetPwd(String newPwd, String confirmPwd, String smsCode, String mobile) {
        return null;
    }

    /**
     * A second driver record held apart from mUserInfo. It is never persisted and is not touched
     * by setUserInfo or refreshUserInfo.
     */
    private DriverEntity mTempDriverEntity;

    @Override
    public void setTempDriverEntity(DriverEntity entity) {
        mTempDriverEntity = entity;
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return mTempDriverEntity;
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return null;
    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return null;
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return null;
    }

    @Override
    public String getLocalDriverUuid() {
        // Same result as getUserUuid: the memory record's uuid, else the USER_UUID value in SP.
        return getUserUuid();
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        // Reads every saved AddressVO row through LitePal. Calling this getter also prunes the
        // table, as the loop below shows.
        List<AddressVO> list = DataSupport.findAll(AddressVO.class);
        int size = list.size();
        // 只保留最近的10条地址，删除多余的最早记录
        int overflow = size - 10;
        // Example: 13 rows give an overflow of 3, so the first three list entries are deleted from
        // the table and from the list, leaving 10. With 10 or fewer rows nothing is deleted.
        if (overflow > 0) {
            for (int i = 0; i < overflow; i++) {
                // Always index 0, because each pass shrinks the list. delete() removes the
                // database row and remove(0) keeps the returned list in step with the table.
                AddressVO addressVO = list.get(0);
                addressVO.delete();
                list.remove(0);
            }
        }
        // Reversing puts the entries that came last from findAll at the front of the result.
        Collections.reverse(list);
        return list;
    }

    /**
     * Province and city are kept in memory only and are null until their save methods run.
     */
    private String mProvince;
    @Override
    public void saveProvince(String province) {
        mProvince = province;
    }

    private String mCity;
    @Override
    public void saveCity(String city) {
        mCity = city;
    }

    @Override
    public String getProvince() {
        return mProvince;
    }

    @Override
    public String getCity() {
        return mCity;
    }

    @Override
    public void setNetworkStatus(boolean isDisconnect) {
        mIsDisconnect = isDisconnect;
    }

    /**
     * Package-private cache of the last location. getCurrentLocation fills it lazily from SP.
     */
    LocationEntity mCurrentLocation;

    @Override
    public void setCurrentLocation(LocationEntity entity) {
        mCurrentLocation = entity;
        // Stored as a JSON string made by fastjson. getCurrentLocation reads it back with
        // getObject into a LocationEntity.
        mSP.put("LOCATION", (Object) JSON.toJSONString(entity));
    }

    @Override
    public LocationEntity getCurrentLocation() {
        // This getter never returns null. An empty LocationEntity stands in when nothing is stored
        // or when anything in the try block throws.
        LocationEntity entity;
        try {
            entity = mCurrentLocation;
            if (entity == null) {
                entity = mSP.getObject("LOCATION", LocationEntity.class);
                // Caching the SP copy means later calls skip SP entirely, including the adcode
                // fill-in below.
                mCurrentLocation = entity;
            }
            if (entity == null) {
                entity = new LocationEntity();
            } else {
                if (TextUtils.isEmpty(entity.adcode)) {
                    // The adcode comes from the separate ADCODE key, with "0" as its default. It
                    // is written into the cached entity itself, so later calls see the filled
                    // value without reading SP again.
                    entity.adcode = mSP.getString("ADCODE", "0");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            entity = new LocationEntity();
        }
        return entity;
    }

    @Override
    public Observable<List<TaskListEntity>> getTaskList() {
        return null;
    }

    @Override
    public Observable<TaskDetailEntity> getTaskDetail(String uuid) {
        return null;
    }

    @Override
    public void setCancelMsgList(List<CancelReasonEntity> entities) {
        // A null list is stored as an empty string, which getCancelMsgList turns back into an
        // empty list rather than null.
        String content = "";
        if (entities != null) {
            content = JSON.toJSONString(entities);
        }
        mSP.putString(CANCEL_MSG_LIST, content);
    }

    private static final String CANCEL_MSG_LIST = "CANCEL_MSG_LIST";

    @Override
    public List<CancelReasonEntity> getCancelMsgList() {
        // The result is a new empty list when the key is missing or empty, or when fastjson fails
        // to parse the stored JSON.
        String json = mSP.getString(CANCEL_MSG_LIST, "");
        List<CancelReasonEntity> reasonEntityList;
        if (TextUtils.isEmpty(json)) {
            reasonEntityList = new ArrayList<>();
        } else {
            try {
                reasonEntityList = JSON.parseArray(json, CancelReasonEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
                reasonEntityList = new ArrayList<>();
            }
        }
        return reasonEntityList;
    }

    @Override
    public void setComplainMsgList(List<ComplainEntity> entities) {
        String content = "";
        if (entities != null) {
            content = JSON.toJSONString(entities);
        }
        // Same storage rule as the cancel list: null becomes an empty string under its own key.
        mSP.putString(COMPLAIN_MSG_LIST, content);
    }

    private static final String COMPLAIN_MSG_LIST = "COMPLAIN_MSG_LIST";

    @Override
    public List<ComplainEntity> getComplainMsgList() {
        // Mirrors getCancelMsgList: an empty value or a parse failure gives a new empty list.
        String json = mSP.getString(COMPLAIN_MSG_LIST, "");
        List<ComplainEntity> reasonEntityList;
        if (TextUtils.isEmpty(json)) {
            reasonEntityList = new ArrayList<>();
        } else {
            try {
                reasonEntityList = JSON.parseArray(json, ComplainEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
                reasonEntityList = new ArrayList<>();
            }
        }
        return reasonEntityList;
    }

    @Override
    public void setDebugEmulator(boolean debugEmulator) {

    }

    @Override
    public boolean getDebugEmulator() {
        return false;
    }

    /**
     * Lists are written with put and read back with getList plus the element class; the banklist and
     * withdraw rule keys follow the same pairing.
     */
    @Override
    public void setFAQList(List<ProblemEntity> list) {
        mSP.put("FAQList", list);
    }

    @Override
    public List<ProblemEntity> getFAQList() {
        // Reads back the list written by setFAQList, typed by passing ProblemEntity.class to
        // getList.
        return mSP.getList("FAQList", ProblemEntity.class);
    }

    @Override
    public Observable<CashSettingEntity> getCashSetting() {
        return null;
    }

    @Override
    public Observable<String> testSystemPush(HashMap<String, String> params) {
        return null;
    }

    @Override
    public String getUserUuid() {
        // The memory record wins. Otherwise the USER_UUID string in SP is used, and in both
        // branches the value goes through TypeUtil.getValue.
        DriverEntity entity = mUserInfo;
        if (entity == null) {
            return TypeUtil.getValue(mSP.getString("USER_UUID"));
        } else {
            return TypeUtil.getValue(entity.uuid);
        }
    }

    @Override
    public Observable<UpgradeEntity> getUpgradeInfo(String state) {
        return null;
    }

    @Override
    public void setIsDependDriver(int isDependDriver) {
        // Stored as an Integer under "depend". getIsDependDriver interprets that number.
        mSP.put("depend", Integer.valueOf(isDependDriver));
    }

    @Override
    public boolean getIsDependDriver() {
        // True only when the stored value is exactly 1. A missing key reads as 0 and gives false,
        // and a stored 2 also gives false.
        return mSP.getInt("depend", 0).intValue() == 1;
    }

    @Override
    public Observable<List<BankEntity>> reqBankList() {
        return null;
    }

    @Override
    public List<BankEntity> getBankListFromLocal() {
        return mSP.getList("banklist", BankEntity.class);
    }

    @Override
    public void setBankListToLocal(List<BankEntity> list) {
        // Written with the generic put and read back by getBankListFromLocal through getList with
        // BankEntity.class.
        mSP.put("banklist", list);
    }

    @Override
    public Observable<CheckStatusEntity> checkStatus() {
        return null;
    }

    @Override
    public int getMileType() {
        // Reads the value setUserInfo stores. A missing key yields 1.
        return mSP.getInt("MILE_TYPE", 1);
    }

    @Override
    public Observable<String> recording(HashMap<String, String> params) {
        return null;
    }
    @Override
    public SP getSP() {
    	return null;
}
    /**
     * Notice list kept in memory only. It stays null until setLocalNoticeList runs, and
     * getLocalNoticeList returns it as is.
     */
    private List<NoticeEntity> mNoticeList;

    @Override
    public Observable<List<NoticeEntity>> getNoticeList() {
        return null;
    }

    @Override
    public void setLocalNoticeList(List<NoticeEntity> list) {
        mNoticeList = list;
    }

    @Override
    public List<NoticeEntity> getLocalNoticeList() {
        return mNoticeList;
    }

    /**
     * Pay-type list held in memory only, null until setLocalPayTypeList is called.
     */
    private List<PayTypeEntity> mPayTypeList;

    @Override
    public Observable<List<PayTypeEntity>> getPayTypeList() {
        return null;
    }

    @Override
    public List<PayTypeEntity> getLocalPayTypeList() {
        return mPayTypeList;
    }

    @Override
    public void setLocalPayTypeList(List<PayTypeEntity> list) {
        mPayTypeList = list;
    }

    @Override
    public Observable<SysConfigEntity> sysConfig() {
        return null;
    }


    @Override
    public Observable<ToggleConfigEntity> logBtn() {
        return null;
    }

    /**
     * Toggle configuration kept only in memory, so it must be set again after a restart.
     */
    private ToggleConfigEntity mToggleConfigEntity;

    @Override
    public void setToggleConfigEntity(ToggleConfigEntity entity) {

        mToggleConfigEntity = entity;
    }

    @Override
    public ToggleConfigEntity getToggleConfigEntity() {
        return mToggleConfigEntity;
    }

    @Override
    public Observable<String> selectCar(String caruuid) {
        return null;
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

    @Override
    public Observable<List<WithdrawRuleEntity>> withdrawRule() {
        return null;
    }

    public List<WithdrawRuleEntity> getWithdrawRuleLocal() {
        return mSP.getList(WITHDRAW_RULE, WithdrawRuleEntity.class);
    }

    public void setWithdrawRuleLocal(List<WithdrawRuleEntity> list) {
        // Persists under WITHDRAW_RULE with the generic put. getWithdrawRuleLocal reads it back as
        // WithdrawRuleEntity elements.
        mSP.put(WITHDRAW_RULE, list);
    }

    @Override
    public Observable<String> getWalletBill(String month) {
        return null;
    }
    @Override
    public Observable<List<BillPayrollEntity>> getBillPayroll(String month, String status, String companyId, String driverUuid, String monthBill) {
        return null;
    }

    @Override
    public Observable<String> getBillPayrollStr(String month, String status, String companyId, String driverUuid, String monthBill) {
        return null;
    }

    @Override
    public Observable<String> getBillDetail(String uuid, String driverUuid) {
        return null;
    }

    @Override
    public Observable<WalletPoolEntity> getWithdrawAmount() {
        return null;
    }

    @Override
    public Observable<SecretNumberEntity> getSecretPhone(String orderUuid, int one) {
        return null;
    }

    @Override
    public Observable<String> reqVerifyCodeByPhone(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> checkVerifyCode(String orderUuid, String mobile) {
        return null;
    }

    JoinMsgEntity mCurJoinMsgEntity;
    @Override
    public void setCurJoinMsgEntity(JoinMsgEntity entity) {
        // Logs the entity as JSON with an empty tag before storing it.
        Log.v("","setCurJoinMsgEntity --set-- local getRandomImg entity = "+ JSON.toJSONString(entity));
        // The memory copy is set first, so getCurJoinMsgEntity returns this object without reading
        // SP for the rest of the process.
        curJoinEntity = entity;
        mSP.put(LOCAT_JOIN_ENTITY,entity);
    }

    /**
     * Memory copy of the join entity, backed by the LOCAT_JOIN_ENTITY key in SP.
     */
    private JoinMsgEntity curJoinEntity;
    @Override
    public JoinMsgEntity getCurJoinMsgEntity() {
        JoinMsgEntity entity = null;
        // A non-null memory copy is returned directly. Only when it is null does the getter go to
        // SP.
        if(curJoinEntity != null){
            entity = curJoinEntity;
        }else {
            try {
                // The SP result is not stored into curJoinEntity, so each call while the field is
                // null reads SP again.
                entity =  mSP.getObject(LOCAT_JOIN_ENTITY, JoinMsgEntity.class);
                // The JoinVo built here feeds only the log line below and is not returned.
                JoinVo joinVo = JoinVo.createFrom(entity);
                Log.v("","getCurJoinMsgEntity local getRandomImg entity = "+ JSON.toJSONString(entity) + ", vo="+
                JSON.toJSONString(joinVo));
            }catch (Exception ex){
                Log.v("","getCurJoinMsgEntity local getRandomImg ex ");
                // Any exception in the SP read, the JoinVo conversion or the logging makes the
                // getter return null rather than throw.
                entity = null;
            }
        }
        return entity;
    }

    @Override
    public Observable<String> getRandomImg(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> checkApplyMobile(String mobile) {
        return null;
    }

    @Override
    public Observable<String> driverInviteRelation(String invitationCode) {
        return null;
    }

    @Override
    public Observable<String> checkApplyIdCard(String idcardNum, String idcardType) {
        return null;
    }

    @Override
    public Observable<String> checkAndReqVerify(String mobile, String invitation, int type, String idcardNum, String idcardType) {
        return null;
    }

    @Override
    public Observable<String> checkInviteCodeAndReqVerify(Map<String, Object> params) {
        return null;
    }

    @Override
    public Observable<String> checkJoinMobile(String mobile, String captcha, String companyUuid, String invitation) {
        return null;
    }

    @Override
    public Observable<String> uploadPicture(String fileName, Integer pictureType) {
        return null;
    }

    @Override
    public Observable<String> checkIdcardNum(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<String> getPrandList() {
        return null;
    }


    @Override
    public Observable<String> getVehicleModelList(Map<String, Object> params) {
        return null;
    }

    @Override
    public Observable<String> getOperateList(Map<String, Object> map) {
        return null;
    }

    @Override
    public Observable<String> addDriverApplyInfo(Map<String, Object> map) {
        return null;
    }

    @Override
    public Observable<String> checkDriverIdCard(String idcardNum, String idcardType) {
        return null;
    }

    @Override
    public Observable<List<BankEntity>> findAllBank() {
        return null;
    }

    @Override
    public Observable<String> getBankNameByNo(String cardNo) {
        return null;
    }

    @Override
    public Observable<String> addDriverBankCard(Map<String, Object> params) {
        return null;
    }

    @Override
    public Observable<InviteInfoEntity> reqInviteInfo() {
        return null;
    }

    @Override
    public Observable<String> getInviteList(int page) {
        return null;
    }

    @Override
    public Observable<String> getCashRecord(int page) {
        return null;
    }

    @Override
    public Observable<String> addCashRecord(double vacate) {
        return null;
    }

    @Override
    public Observable<CashBankEntity> getPayment() {
        return null;
    }

    @Override
    public Observable<String> addPayment(String phoneNum, String bankRealName) {
        return null;
    }

    @Override
    public Observable<List<LiaisonEntity>> getContactList() {
        return null;
    }

    @Override
    public Observable<String> contactAdd(HashMap<String, Object> params) {
        return null;
    }

    @Override
    public Observable<String> contactUpdateStr(String mobile, String orderUuid, int priority, String uuid) {
        return null;
    }

    @Override
    public Observable<String> contactDelete(HashMap<String, Object> params) {
        return null;
    }

    @Override
    public Observable<String> realTimeLocationSwitch(HashMap<String, Object> params) {
        return null;
    }

    @Override
    public Observable<String> setContactPolice(String mobile, String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> findDriverMsg(String driverUuid) {
        return null;
    }

    @Override
    public Observable<String> getCarSeatNum() {
        return null;
    }

    @Override
    public Observable<List<CompanyEntity>> getCompanys() {
        return null;
    }

    @Override
    public Observable<List<FleetEntity>> getFleets(String companyUuid) {
        return null;
    }

    @Override
    public Observable<String> getOpenRoutes(String userUuid) {
        return null;
    }

    @Override
    public Observable<String> addPoolPayment(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<String> getWithdrawList(int page, int type) {
        return null;
    }

    @Override
    public Observable<String> getDriverAmountIn(int page, int type) {
        return null;
    }

    @Override
    public Observable<java.lang.String> doWithdraw(double amount) {
        return null;
    }

    @Override
    public Observable<String> errorLogUpload(HashMap<String, String> map) {
        return null;
    }

    @Override
    public Observable<DriverStatusEntity> getDriverStatus(int status, double mLongitude, double mLatitude) {
        return null;
    }

    @Override
    public Observable<String> updatePath(String latlngs) {
        return null;
    }

    @Override
    public Observable<String> setContactPoolPolice(String mobile, String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> getWalletBillPool(String month) {
        return null;
    }

    @Override
    public Observable<String> findDriverMsgPool(String driverUuid) {
        return null;
    }

    @Override
    public Observable<List<BankEntity>> findAllBankPool() {
        return null;
    }

    @Override
    public Observable<String> getBankNameByNoPool(String cardNo) {
        return null;
    }

    @Override
    public Observable<String> addDriverBankCardPool(Map<String, Object> params) {
        return null;
    }

    @Override
    public Observable<List<BillPayrollEntity>> getBillPayrollStrPool(int i, String driverUuid, long firstDayOfYear, long lastDayOfYear, int currentPage) {
        return null;
    }

    @Override
    public Observable<List<BillPayrollPoolEntity>> getBillPayrollStrPoolStr(int i, String driverUuid, long firstDayOfYear, long lastDayOfYear, int currentPage) {
        return null;
    }

    @Override
    public Observable<String> getBillDetailPool(int month, String billUuid) {
        return null;
    }

    @Override
    public Observable<String> checkDriverIdCardPool(String idcardType, String idcardNum) {
        return null;
    }

    @Override
    public Observable<List<CoupleTagsEntity>> reqCoupleTags() {
        return null;
    }

    @Override
    public Observable<String> addCoupleBack(String id, int score) {
        return null;
    }

    @Override
    public Observable<List<CoupleHistoryEntity>> reqCoupleHistory(int currentPage){
            return null;
        }
}
