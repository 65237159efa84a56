package com.bravevel.driver.api;

import com.bravevel.driver.data.entity.AssessmentEntity;
import com.bravevel.driver.data.entity.BankEntity;
import com.bravevel.driver.data.entity.BillEntity;
import com.bravevel.driver.data.entity.CancelReasonEntity;
import com.bravevel.driver.data.entity.CashBankEntity;
import com.bravevel.driver.data.entity.CashSettingEntity;
import com.bravevel.driver.data.entity.CheckStatusEntity;
import com.bravevel.driver.data.entity.CommentEntity;
import com.bravevel.driver.data.entity.ComplainEntity;
import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.EvaluateEntity;
import com.bravevel.driver.data.entity.FeedBackEntity;
import com.bravevel.driver.data.entity.HomeEntity;
import com.bravevel.driver.data.entity.InviteInfoEntity;
import com.bravevel.driver.data.entity.LiaisonEntity;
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
import com.bravevel.driver.data.entity.WithdrawalDetailsEntity;
import com.bravevel.driver.data.entity.WithdrawaleRecordEntity;
import com.bravevel.driver.module.main.mine.wallet.wages.BillPayrollEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 司机端接口（专车、快车）。Built with ApiConfig.getDriverApiUrl(), the same base as
 * DriverApiCarPool, so a path that also stands in DriverApiCarPool is the same endpoint.
 */
public interface DriverApi {

    ///////////////////////////////////////////////////////////////////////////
    // 登录、账号
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 登录
     *
     * @param params mobile、password（Base64）、deviceType 及定位信息
     */
    @FormUrlEncoded
    @POST("login")
    Observable<DriverEntity> reqLogin(@FieldMap HashMap<String, String> params);

    /**
     * 按司机类型登录
     *
     * @param params mobile、password（Base64）、driverType、deviceType 及定位信息
     */
    @FormUrlEncoded
    @POST("loginType")
    Observable<DriverEntity> reqLoginType(@FieldMap HashMap<String, String> params);

    /**
     * 获取登录验证码
     *
     * @param mobile   手机号
     * @param noncestr 随机字符串
     * @param sign     签名
     */
    @FormUrlEncoded
    @POST("login/code/send")
    Observable<String> reqVerifyCode(@Field("mobile") String mobile, @Field("noncestr") String noncestr,
                                     @Field("sign") String sign);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("login/code")
    Observable<DriverEntity> checkAndLogin(@FieldMap HashMap<String, String> params);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("token/logout")
    Observable<String> logout(@FieldMap HashMap<String, String> params);

    /**
     * 切换司机类型
     *
     * @param params driverUuid、vehicleUuid、adcode 等
     */
    @FormUrlEncoded
    @POST("token/user/changeType")
    Observable<String> changeType(@FieldMap HashMap<String, String> params);

    /**
     * 司机获取用户信息
     */
    @POST("token/user/info/detail")
    Observable<DriverEntity> getUserInfo();

    /**
     * 校验原密码
     *
     * @param params password（Base64）
     */
    @FormUrlEncoded
    @POST("token/password/check")
    Observable<String> checkPwd(@FieldMap HashMap<String, String> params);

    /**
     * 修改密码
     *
     * @param params newPsw、oldPsw
     */
    @FormUrlEncoded
    @POST("token/password/update")
    Observable<String> resetPw(@FieldMap HashMap<String, String> params);

    /**
     * 忘记密码：校验手机号和身份证号
     */
    @FormUrlEncoded
    @POST("password/validate")
    Observable<String> validate(@Field("mobile") String mobile, @Field("idcard") String idcard);

    /**
     * 忘记密码：重置密码
     *
     * @param params mobile、identifyCode、idcard、password
     */
    @FormUrlEncoded
    @POST("password/reset")
    Observable<String> resetPwd(@FieldMap HashMap<String, String> params);

    /**
     * 发送验证码
     *
     * @param type 验证码类型 CodeType
     */
    @FormUrlEncoded
    @POST("token/code/send")
    Observable<String> sendCode(@Field("mobile") String mobile, @Field("type") int type);

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("token/code/check")
    Observable<String> verifyCode(@Field("mobile") String mobile, @Field("identifyCode") String identifyCode,
                                  @Field("type") int type);

    /**
     * 选择车辆
     */
    @FormUrlEncoded
    @POST("token/car/select")
    Observable<String> selectCar(@Field("carUuid") String carUuid);

    /**
     * 检查司机状态
     */
    @POST("token/user/checkStatus")
    Observable<CheckStatusEntity> checkStatus();

    /**
     * 上报设备信息
     */
    @FormUrlEncoded
    @POST("token/user/recording")
    Observable<String> recording(@FieldMap HashMap<String, String> params);

    /**
     * 获取版本更新信息
     *
     * @param params platform、versionNo、identify、adcode
     */
    @FormUrlEncoded
    @POST("upgrade/info")
    Observable<UpgradeEntity> getUpgradeInfo(@FieldMap HashMap<String, String> params);

    /**
     * 系统配置
     */
    @POST("token/sys/config")
    Observable<SysConfigEntity> getSysConfig();

    /**
     * 开关配置
     */
    @POST("token/sys/toggle")
    Observable<ToggleConfigEntity> getToggleConfig();

    /**
     * 测试系统推送
     */
    @FormUrlEncoded
    @POST("token/push/test")
    Observable<String> testSystemPush(@FieldMap HashMap<String, String> params);

    ///////////////////////////////////////////////////////////////////////////
    // 出车、收车
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 出车（上班）
     *
     * @param params isForce（"1" 强制出车）及定位信息
     */
    @FormUrlEncoded
    @POST("token/duty/on")
    Observable<String> onDuty(@FieldMap HashMap<String, String> params);

    /**
     * 收车（下班）
     */
    @FormUrlEncoded
    @POST("token/duty/off")
    Observable<String> offDuty(@FieldMap HashMap<String, String> params);

    /**
     * 听单状态，"1" 为听单中
     */
    @FormUrlEncoded
    @POST("token/duty/status")
    Observable<String> getDutyStatus(@FieldMap HashMap<String, String> params);

    /**
     * 上传行程分析数据（订单、导航记录）
     *
     * @param data JSON
     */
    @FormUrlEncoded
    @POST("token/analyze/upload")
    Observable<String> uploadAnalyzeData(@Field("data") String data);

    ///////////////////////////////////////////////////////////////////////////
    // 首页、消息、任务
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 首页工作信息
     */
    @POST("token/home/work")
    Observable<HomeEntity> getWorkInfo();

    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("token/message/list")
    Observable<List<MessageEntity>> getMessages(@Field("nowPage") int nowPage);

    /**
     * 清空消息
     */
    @POST("token/message/deleteAll")
    Observable<String> deleteMessages();

    /**
     * 公告列表
     */
    @POST("token/notice/list")
    Observable<List<NoticeEntity>> getNoticeList();

    /**
     * 任务列表
     */
    @POST("token/task/list")
    Observable<List<TaskListEntity>> getTaskList();

    /**
     * 任务详情
     */
    @FormUrlEncoded
    @POST("token/task/detail")
    Observable<TaskDetailEntity> getTaskDetail(@Field("taskUuid") String taskUuid);

    ///////////////////////////////////////////////////////////////////////////
    // 评价、投诉、取消原因
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 我的评价
     */
    @POST("token/evaluate/info")
    Observable<EvaluateEntity> getEvaluates();

    /**
     * 昨日评价
     */
    @FormUrlEncoded
    @POST("token/evaluate/yesterday")
    Observable<List<CommentEntity>> getYesterdayEvaluates(@Field("nowPage") int nowPage);

    /**
     * 考核统计
     */
    @FormUrlEncoded
    @POST("token/assessment")
    Observable<AssessmentEntity> getAssessment(@Field("time") String time, @Field("bizType") String bizType);

    /**
     * 取消原因
     */
    @FormUrlEncoded
    @POST("token/reason/cancel")
    Observable<List<CancelReasonEntity>> getCancelReasons(@Field("type") int type);

    /**
     * 投诉原因
     */
    @FormUrlEncoded
    @POST("token/reason/complain")
    Observable<List<ComplainEntity>> getComplainReasons(@Field("type") int type);

    /**
     * 获取隐私号码
     *
     * @param orderUuid 订单编号
     * @param keepTime  号码保留时长
     */
    @FormUrlEncoded
    @POST("token/secret/number")
    Observable<SecretNumberEntity> getSecretNumber(@Field("orderUuid") String orderUuid, @Field("keepTime") int keepTime);

    ///////////////////////////////////////////////////////////////////////////
    // 帮助、反馈
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 常见问题
     */
    @POST("token/problem/list")
    Observable<List<ProblemEntity>> getProblems();

    /**
     * 反馈列表
     */
    @FormUrlEncoded
    @POST("token/feedback/list")
    Observable<List<FeedBackEntity>> getFeedbacks(@Field("nowPage") int nowPage);

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("token/feedback/add")
    Observable<String> addFeedback(@Field("content") String content);

    ///////////////////////////////////////////////////////////////////////////
    // 钱包、账单、提现
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 账单列表
     */
    @FormUrlEncoded
    @POST("token/bill/list")
    Observable<BillEntity> getBills(@Field("nowPage") int nowPage, @Field("size") int size,
                                    @Field("nowDate") String nowDate, @Field("type") String type,
                                    @Field("accountType") String accountType);

    /**
     * 钱包首页
     */
    @FormUrlEncoded
    @POST("token/bill/walletPage")
    Observable<String> getWalletBill(@Field("driverUuid") String driverUuid);

    /**
     * 工资单
     */
    @FormUrlEncoded
    @POST("token/bill/payroll")
    Observable<List<BillPayrollEntity>> getBillPayroll(@Field("startTime") String startTime, @Field("endTime") String endTime,
                                                       @Field("driverUuid") String driverUuid, @Field("nowPage") String nowPage,
                                                       @Field("size") String size);

    /**
     * 工资单（原始 JSON）
     */
    @FormUrlEncoded
    @POST("token/bill/payroll")
    Observable<String> getBillPayrollStr(@Field("startTime") String startTime, @Field("endTime") String endTime,
                                         @Field("driverUuid") String driverUuid, @Field("nowPage") String nowPage,
                                         @Field("size") String size);

    /**
     * 账单明细
     */
    @FormUrlEncoded
    @POST("token/bill/billDetail")
    Observable<String> getBillDetail(@Field("nowPage") String nowPage, @Field("billDetailCode") String billDetailCode);

    /**
     * 提现设置
     */
    @POST("token/withdrawal/setting")
    Observable<CashSettingEntity> getCashSetting();

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("token/withdrawal/add")
    Observable<String> withdrawal(@FieldMap HashMap<String, String> params);

    /**
     * 提现记录
     */
    @FormUrlEncoded
    @POST("token/withdrawal/list")
    Observable<List<WithdrawaleRecordEntity>> getWithdrawalRecords(@Field("nowPage") int nowPage);

    /**
     * 提现详情
     */
    @FormUrlEncoded
    @POST("token/withdrawal/detail")
    Observable<WithdrawalDetailsEntity> getWithdrawalDetails(@Field("uuid") String uuid);

    /**
     * 银行列表
     */
    @POST("token/bank/list")
    Observable<List<BankEntity>> getBankList();

    /**
     * 所有银行
     */
    @POST("token/bill/findAllBank")
    Observable<List<BankEntity>> findAllBank();

    /**
     * 根据联行号查银行名称
     */
    @FormUrlEncoded
    @POST("token/bill/getBankNameByNo")
    Observable<String> getBankNameByNo(@Field("bankLineNumber") String bankLineNumber);

    /**
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("token/bill/addDriverBankCard")
    Observable<String> addDriverBankCard(@FieldMap Map<String, Object> params);

    /**
     * 校验身份证
     */
    @FormUrlEncoded
    @POST("token/bill/checkDriverIdCard")
    Observable<String> checkDriverIdCard(@Field("idcardNo") String idcardNo, @Field("driverUuid") String driverUuid);

    /**
     * 司机身份信息
     */
    @FormUrlEncoded
    @POST("token/bill/findDriverMsg")
    Observable<String> findDriverMsg(@Field("driverUuid") String driverUuid);

    /**
     * 支付方式
     */
    @POST("token/pay/type/list")
    Observable<List<PayTypeEntity>> getPayTypeList();

    ///////////////////////////////////////////////////////////////////////////
    // 邀请
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 邀请信息
     */
    @POST("token/invite/info")
    Observable<InviteInfoEntity> getInviteInfo();

    /**
     * 邀请记录
     */
    @FormUrlEncoded
    @POST("token/invite/list")
    Observable<String> getInviteList(@Field("nowPage") int nowPage);

    /**
     * 绑定邀请关系
     */
    @FormUrlEncoded
    @POST("token/invite/relation")
    Observable<String> driverInviteRelation(@Field("inviteCode") String inviteCode);

    /**
     * 奖励提现记录
     */
    @FormUrlEncoded
    @POST("token/invite/cash/list")
    Observable<String> getCashRecord(@Field("nowPage") int nowPage);

    /**
     * 奖励提现
     */
    @FormUrlEncoded
    @POST("token/invite/cash/add")
    Observable<String> addCashRecord(@Field("amount") double amount);

    /**
     * 奖励提现账号
     */
    @POST("token/invite/payment")
    Observable<CashBankEntity> getPayment();

    /**
     * 添加奖励提现账号
     */
    @FormUrlEncoded
    @POST("token/invite/payment/add")
    Observable<String> addPayment(@Field("account") String account, @Field("bankName") String bankName);

    ///////////////////////////////////////////////////////////////////////////
    // 安全中心
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 紧急联系人列表
     */
    @POST("token/user/contact/list")
    Observable<List<LiaisonEntity>> getContactList();

    /**
     * 添加紧急联系人
     *
     * @param params mobile（Base64）、name、tripNotice
     */
    @FormUrlEncoded
    @POST("token/user/contact/add")
    Observable<String> addContact(@FieldMap HashMap<String, Object> params);

    /**
     * 修改紧急联系人
     */
    @FormUrlEncoded
    @POST("token/user/contact/update")
    Observable<String> updateContact(@Field("mobile") String mobile, @Field("name") String name,
                                     @Field("tripNotice") int tripNotice, @Field("uuid") String uuid);

    /**
     * 删除紧急联系人
     *
     * @param params uuid
     */
    @FormUrlEncoded
    @POST("token/user/contact/delete")
    Observable<String> deleteContact(@FieldMap HashMap<String, Object> params);

    /**
     * 实时位置开关
     *
     * @param params status
     */
    @FormUrlEncoded
    @POST("token/user/location/switch")
    Observable<String> realTimeLocationSwitch(@FieldMap HashMap<String, Object> params);

    /**
     * 一键报警
     */
    @FormUrlEncoded
    @POST("token/user/contact/contactPolice")
    Observable<String> setContactPolice(@Field("orderUuid") String orderUuid, @Field("callAddress") String callAddress);
}
