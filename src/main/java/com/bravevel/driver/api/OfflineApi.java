/*
 * One bodiless POST to a relative path, whose reply is parsed into a list of OpenCityEntity.
 */
package com.bravevel.driver.api;

import com.bravevel.driver.data.entity.OpenCityEntity;

import java.util.List;

import retrofit2.http.POST;

import rx.Observable;

public interface OfflineApi {

    /**
     * 获取开通城市列表
     */
    @POST("pass/common/auth/city/list")
    Observable<List<OpenCityEntity>> getOpenCities();
}
