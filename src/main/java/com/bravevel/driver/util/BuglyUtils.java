/*
 * Configures Bugly's Beta upgrade module and then starts Bugly. checkForUpgrade triggers a manual
 * check afterwards.
 */
package com.bravevel.driver.util;

import android.app.Activity;
import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

public class BuglyUtils {

    public static void  initBugly(Context context,String appId, int iconRes,Class<? extends Activity> ...cls){
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        // Upgrade checks run every 300000 ms (5 minutes) and start 2000 ms after init.
        Beta.upgradeCheckPeriod = 5*60 * 1000;
        Beta.initDelay = 2 * 1000;
        Beta.largeIconId = iconRes;
        Beta.smallIconId = iconRes;
        // Adds each activity passed in to Beta.canShowUpgradeActs; when none are given, the list
        // is left untouched.
        if(cls.length>0){
            for (int i = 0; i < cls.length; i++) {
                Beta.canShowUpgradeActs.add(cls[i]);
            }
        }
        Bugly.init(context.getApplicationContext(), appId, false);
    }

    public static void checkForUpgrade(){
        Beta.checkUpgrade();
    }
}
