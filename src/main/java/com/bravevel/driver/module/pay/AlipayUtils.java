/*
 * Runs an Alipay payment off the calling thread and reports the outcome. pay2 creates a
 * PayHandler, then a worker thread calls PayTask.pay, which returns only once a result string
 * exists, and sends that string to the handler. The handler parses it and posts PayEvent(1) or
 * PayEvent(2), or shows a pending toast.
 */
package com.bravevel.driver.module.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bravevel.driver.data.entity.PayResult;
import com.bravevel.driver.event.PayEvent;
import com.bravevel.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class AlipayUtils {
  private static AlipayUtils instance;

  public static AlipayUtils getInstance() {
    if (instance == null) {
      synchronized (AlipayUtils.class) {
        if (instance == null) {
          instance = new AlipayUtils();
        }
      }
    }
    return instance;
  }

  private static final int SDK_PAY_FLAG = 1;
  private static final int SDK_CHECK_FLAG = 2;

  public void pay2(final Context context, String payInfo) {
    startPay(context, payInfo);
  }

  private void startPay(final Context context, final String payInfo) {
    // The handler is created on the caller's thread, so that thread needs a Looper, and
    // handleMessage later runs there rather than on the payment thread.
    final PayHandler mHandler = new PayHandler();
    Runnable payRunnable = new Runnable() {
      @Override
      public void run() {
        AlipayUtils.doPay(context, payInfo, mHandler);
      }
    };
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  static void doPay(Context context, String payInfo, PayHandler mHandler) {
    // context must be an Activity, because it is cast for PayTask.
    PayTask alipay = new PayTask((Activity) context);
    String result = alipay.pay(payInfo, true);
    Message msg = new Message();
    msg.what = SDK_PAY_FLAG;
    msg.obj = result;
    mHandler.sendMessage(msg);
  }

  class PayHandler extends Handler {
    private PayHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          PayResult payResult = new PayResult((String) msg.obj);
          // Only resultStatus picks the branch. Any status other than 9000 or 8000, including
          // null, posts PayEvent(2).
          String resultInfo = payResult.getResultStatus();

          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultInfo, "9000")) {
            EventBus.getDefault().post(new PayEvent(1));
          } else if (TextUtils.equals(resultInfo, "8000")) {
            // 代表支付结果处理中
            ToastUtil.getInstance().show("支付结果确认中");
          } else {
            // 其他值就可以判断为支付失败
            EventBus.getDefault().post(new PayEvent(2));
          }
          break;
        }
        case SDK_CHECK_FLAG: {
          ToastUtil.getInstance().show("检查结果为：" + msg.obj);
          break;
        }
        default:
          break;
      }
    }
  }
}
