/*
 * Retrofit service with one POST to "login" that returns a String.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails;

import retrofit2.http.POST;

public interface WagesParam {
    @POST("login")
    String login();
}
