/*
 * Starts a WeChat payment from a WxpayInfo. getInstance stores the context and recreates the
 * shared IWXAPI on every call, so pay uses the API from the most recent getInstance call. pay
 * registers the app id and checks that WeChat is installed and supports the API. It then either
 * sends a PayReq or posts PayEvent(2).
 */
package com.bravevel.driver.module.pay;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.bravevel.driver.data.entity.WxpayInfo;
import com.bravevel.driver.event.PayEvent;
import com.bravevel.utils.Logger;
import com.bravevel.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class WxPayUtils {


  private static WxPayUtils instance;
  private static IWXAPI wxApi;
  private static Context appContext;

  public static WxPayUtils getInstance(Context context) {
    appContext=context;
    wxApi = WXAPIFactory.createWXAPI(appContext, null);
    if (instance == null) {
      synchronized (WxPayUtils.class) {
        if (instance == null) {
          instance = new WxPayUtils();
        }
      }
    }
    return instance;

  }


  public void pay(WxpayInfo info) {
    // A null info returns after a debug log without posting any PayEvent.
    if (info==null){
      Logger.debug("WxPayUtils--传入的WxpayInfo为空");
      return;
    }
    wxApi.registerApp(info.getAppid()); // 将该app注册到微信
    boolean isPaySupported = wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI();
    // A missing or unsupported WeChat is reported like a failed payment: a toast plus PayEvent(2).
    if (!isPaySupported){
      ToastUtil.getInstance().show("未安装微信，请先安装微信");
      EventBus.getDefault().post(new PayEvent(2));
    }else {
      PayReq request = new PayReq(); //调起微信支付的对象
      request.appId = info.getAppid();
      request.partnerId = info.getPartnerid();
      request.prepayId = info.getPrepayid();
      // Each PayReq field copies the matching WxpayInfo getter; packageValue is the one taken from
      // getPkg.
      request.packageValue= info.getPkg();
      request.nonceStr = info.getNoncestr();
      request.timeStamp = info.getTimestamp();
      request.sign = info.getSign();
      wxApi.sendReq(request);
    }

  }

}
