/*
 * Warns the driver through a notification, vibration and sound that the app's network access is
 * limited. notifyIfLimited calls showNotification only when the network is available, a user is
 * logged in, the driver is on duty or has an ongoing order, and the app is in the foreground or
 * allowed to run in the background.
 */
package com.bravevel.driver.socket.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bravevel.driver.R;
import com.bravevel.driver.config.DutyStatus;
import com.bravevel.driver.configurl.MyConfig;
import com.bravevel.driver.configurl.ParseUtils;
import com.bravevel.driver.data.duty.DutyRepository;
import com.bravevel.driver.data.user.UserRepository;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.module.web.WebActivity;
import com.bravevel.driver.sound.SoundUtils;
import com.bravevel.driver.sound.VibratorUtil;
import com.bravevel.utils.BackgroundUtil;
import com.bravevel.utils.NetworkUtil;

public class NetLimitUtils {

    /**
     * A fixed ID makes each new warning replace the previous one instead of stacking.
     */
    public static final int NOTIFICATION_ID = 2001;

    public static void notifyIfLimited(Context context, UserRepository userRepository, DutyRepository dutyRepository) {
        if (NetworkUtil.isNetworkAvailable(context)) {//当前网络可连接，即不是开启了飞行模式这种情况
            if (userRepository.isLogin()) {//当前已登录
                if (dutyRepository.getIsOnDuty() == DutyStatus.ON_DUTY_INT || dutyRepository.getIsOrderOngoing()) {
                    if (!BackgroundUtil.isAppInBackground(context) || BackgroundUtil.isBackgroundRunningAllowed(context)) {
                        showNotification(context);
                    }
                }

            }
        }
    }

    public static void showNotification(Context context) {

        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(R.mipmap.app_ic_launcher);
        builder.setContentTitle("应用网络受限");
        builder.setContentText("点击打开应用");
        builder.setAutoCancel(true);
        MyConfig myConfig = ParseUtils.getInstance().getConfig();
        // Tapping opens the configured solution page in WebActivity, or MainActivity when the
        // config or its solution is missing; auto-cancel removes the notification on tap.
        Intent intent = myConfig == null || TextUtils.isEmpty(myConfig.getSolution()) ? new Intent(context, MainActivity.class) :
                WebActivity.createIntent(context, myConfig.getSolution(), "说明");
        PendingIntent pd = PendingIntent.getActivity(context, 0, intent, 0);
        builder.setContentIntent(pd);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = builder.build();
        manager.notify(NOTIFICATION_ID, n);
        // Vibration and sound run on every call, even when the notification is already showing.
        VibratorUtil.vibrateTimes(context, 4);
        SoundUtils.getInstance().playSound(R.raw.network_limit);
    }
}
