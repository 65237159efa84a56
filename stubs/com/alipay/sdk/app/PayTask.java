// Stand-in for the Alipay SDK (not served): billing stand-in; no payment can be made, so every pay
// answers a failure (resultStatus 4000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The answer has Alipay's shape: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showLoading) {
        // orderInfo is ignored; Alipay's SDK runs the order.
        return "resultStatus={4000};memo={支付失败，本机没有支付宝服务};result={}";
    }
}
