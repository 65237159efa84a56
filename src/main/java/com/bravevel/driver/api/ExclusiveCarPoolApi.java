/*
 * A bodiless user-detail call and a form-map login to loginType, with the same path and signature
 * as DriverApiCarPool.login, so the base URL decides which server answers. Both parse a
 * DriverEntity.
 */
package com.bravevel.driver.api;

import com.bravevel.driver.data.entity.DriverEntity;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ExclusiveCarPoolApi {

    /**
     * 司机获取用户信息
     */
    @POST("token/user/info/detail")
    Observable<DriverEntity> getUserInfoDetail();

    /**
     * 获取登录的节点(查询该用户是否存在)
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("loginType")
    Observable<DriverEntity> login(@FieldMap HashMap<String, String> params);
}
