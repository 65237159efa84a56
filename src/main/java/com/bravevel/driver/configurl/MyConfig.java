/*
 * Configuration holder filled by fastjson from the config JSON. Each page getter passes its stored
 * value through page, so callers get either an absolute address or the raw null or empty value,
 * while interval is returned untouched.
 */
package com.bravevel.driver.configurl;

import android.text.TextUtils;

import com.bravevel.driver.api.ApiConfig;

/**
 * 应用配置：各 H5 页面（协议、规则等）地址和位置上传间隔，由 ParseUtils 从配置 JSON 解析。
 * 页面地址写成相对路径时，按 ApiConfig 的服务端地址补全。
 */
public class MyConfig {

    private String userAgreement;//用户协议
    private String securityProtocol;//安全协议
    private String addBankCardAgreement;//绑定银行卡协议
    private String driverJoinAgreement;//司机加入协议
    private String driverAliCashOutRule;//提现规则
    private String driverInviteRule;//邀请提现规则
    private String driverInvite;//邀请页面
    private String priceRules;//计价规则
    private String solution;//网络受限说明
    private String faceCJ;//行程码
    /**
     * Only a getter exists; fastjson writes this and the other private fields directly when
     * ParseUtils parses the JSON.
     */
    private int interval;//位置上传间隔（毫秒）

    public String getUserAgreement() {
        return page(userAgreement);
    }

    public String getSecurityProtocol() {
        return page(securityProtocol);
    }

    public String getAddBankCardAgreement() {
        return page(addBankCardAgreement);
    }

    public String getDriverJoinAgreement() {
        return page(driverJoinAgreement);
    }

    public String getDriverAliCashOutRule() {
        return page(driverAliCashOutRule);
    }

    public String getDriverInviteRule() {
        return page(driverInviteRule);
    }

    public String getDriverInvite() {
        return page(driverInvite);
    }

    public String getPriceRules() {
        return page(priceRules);
    }

    public String getSolution() {
        return page(solution);
    }

    public String getFaceCJ() {
        return page(faceCJ);
    }

    public int getInterval() {
        return interval;
    }

    /**
     * Values starting with "http" (which includes https) and null or empty values are returned as
     * stored. Otherwise one leading slash is dropped and the rest is appended to
     * ApiConfig.getServer(), so "/h5/rule.html" and "h5/rule.html" both become getServer() +
     * "h5/rule.html".
     */
    private static String page(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return ApiConfig.getServer() + (url.startsWith("/") ? url.substring(1) : url);
    }
}
