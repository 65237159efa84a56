/*
 * Retrofit calls that post a field map to the relative path doc and send cancel reasons to an
 * absolute path. Because that path starts with a slash, it ignores the base URL's path.
 */
package com.bravevel.driver.api;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ErrorLogApi {

    @FormUrlEncoded
    @POST("doc")
    rx.Observable<String> uploadDoc(@FieldMap HashMap<String, String> params);

    /**
     * The map entries go to the query string, and only the file part forms the multipart body.
     */
    @Multipart
    @POST("/api/driver/token/intercity/add/cancelReason")
    Observable<String> uploadCancelReasonAttachment(@QueryMap HashMap<String, Object> params,
                                                    @Part MultipartBody.Part multipartBody);

    @FormUrlEncoded
    @POST("/api/driver/token/intercity/add/cancelReason")
    Observable<String> submitCancelReason(@FieldMap HashMap<String, Object> params);
}
