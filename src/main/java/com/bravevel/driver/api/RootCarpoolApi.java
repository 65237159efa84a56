/*
 * Company, fleet and path-configuration lookups on absolute /api/company paths. These ignore the
 * base URL's path and go to the host root.
 */
package com.bravevel.driver.api;

import com.bravevel.driver.data.entity.CompanyEntity;
import com.bravevel.driver.data.entity.FleetEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * getCompanies and getFleets parse typed lists, while getPathConfig returns a raw String.
 */
public interface RootCarpoolApi {

    /**
     * 获取企业列表
     */
    @POST("/api/company/getCompany")
    Observable<List<CompanyEntity>> getCompanies();

    /**
     * 获取车队列表
     *
     * @param companyUuid
     */
    @FormUrlEncoded
    @POST("/api/company/getFleet")
    Observable<List<FleetEntity>> getFleets(@Field("companyUuid") String companyUuid);

    /**
     * 获取车队的路径配置
     *
     * @param fleetId
     */
    @FormUrlEncoded
    @POST("/api/company/getPathConfig")
    Observable<String> getPathConfig(@Field("fleetId") String fleetId);
}
