/*
 * Registration and shared open-service calls: withdrawal rules, verification codes, mobile and ID
 * checks, file upload, captcha image, brand, model and operation lists, application submission and
 * seat configuration. Every path is relative, under admin/ or open/common/, so it resolves beneath
 * the base URL's path. Two pairs share an endpoint: sendCode and sendCodeForm, and checkIdcardNum
 * and checkIdcardNumForm. In each pair, one method takes fixed fields and the other takes a
 * caller-built map. In sendCode, a null role or String field is left out of the form rather than
 * sent empty. uploadFile puts its Integer map in the query string, so an entry k→3 adds k=3 to the
 * URL. Only getWithdrawRules returns a typed list; all the others return raw Strings.
 */
package com.bravevel.driver.api;

import com.bravevel.driver.data.entity.WithdrawRuleEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 不经过网关的接口
 */
public interface RootApi {

    /**
     * 获取提现规则类型
     */
    @POST("admin/h5/driver/WithdrawRule")
    Observable<List<WithdrawRuleEntity>> getWithdrawRules();

    /**
     * 申请，区域经理登录，发送验证码
     */
    @FormUrlEncoded
    @POST("admin/driver/apply/send")
    Observable<String> sendApplyCode(@Field("mobile") String mobile);

    /**
     * 申请，区域经理登录，获取token
     *
     * @param mobile
     * @param code
     */
    @FormUrlEncoded
    @POST("admin/driver/apply/login")
    Observable<String> loginApply(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     * @param type   验证码类型
     * @param role   身份
     */
    @FormUrlEncoded
    @POST("open/common/sendCode")
    Observable<String> sendCode(@Field("mobile") String mobile, @Field("type") String type,
                                @Field("role") Integer role, @Field("imgCode") String imgCode,
                                @Field("uuid") String uuid);

    /**
     * 验证手机号
     *
     * @param mobile       手机号
     * @param type         验证码类型
     * @param identifyCode 唯一识别码
     * @param inviteCode   邀请码
     */
    @FormUrlEncoded
    @POST("open/common/checkMobile")
    Observable<String> checkMobile(@Field("mobile") String mobile, @Field("type") String type, @Field("identifyCode") String identifyCode,
                                   @Field("inviteCode") String inviteCode);

    /**
     * 发送验证码，form表单
     *
     * @param params 手机号，验证码
     */
    @FormUrlEncoded
    @POST("open/common/sendCode")
    Observable<String> sendCodeForm(@FieldMap Map<String, Object> params);

    /**
     * 上传文件
     *
     * @param file
     * @param params 文件业务类型
     */
    @Multipart
    @POST("open/common/file/upload")
    Observable<String> uploadFile(@Part MultipartBody.Part file, @QueryMap Map<String, Integer> params);

    /**
     * 获取图片验证码
     */
    @POST("open/common/imgCaptcha")
    Observable<String> getImgCaptcha();

    /**
     * 验证手机号是否可用
     *
     * @param mobile
     */
    @FormUrlEncoded
    @POST("admin/driver/apply/mobile/check")
    Observable<String> checkApplyMobile(@Field("mobile") String mobile);

    /**
     * 验证身份证号是否可用
     *
     * @param name
     * @param idcardNum
     */
    @FormUrlEncoded
    @POST("admin/driver/apply/idcardNum/check")
    Observable<String> checkIdcardNum(@Field("name") String name, @Field("idcardNum") String idcardNum);

    @FormUrlEncoded
    @POST("admin/driver/apply/idcardNum/check")
    Observable<String> checkIdcardNumForm(@FieldMap Map<String, String> params);

    /**
     * 获取品牌列表
     */
    @POST("admin/driver/apply/brandList")
    Observable<String> getBrandList();

    /**
     * 获取车型列表
     */
    @FormUrlEncoded
    @POST("admin/driver/apply/vehicleModel/list")
    Observable<String> getVehicleModels(@FieldMap Map<String, Object> params);

    /**
     * 获取营运类型列表
     */
    @POST("admin/driver/apply/operateList")
    Observable<String> getOperateList();

    /**
     * 提交注册信息
     */
    @FormUrlEncoded
    @POST("admin/driver/apply/info/add")
    Observable<String> addApplyInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取车辆配置数据
     */
    @POST("admin/driver/apply/config/getSeatNum")
    Observable<String> getSeatNumConfig();
}
