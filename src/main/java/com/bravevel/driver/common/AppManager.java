/*
 * Process-wide singleton list of open Activities. Each method locks on the instance, so adds,
 * removes and the final close-all never interleave.
 */
package com.bravevel.driver.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理：BaseActivity 创建时加入、销毁时移除，退出登录时一起关闭
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // The contains check keeps each Activity in the list at most once, even if it is added
        // twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭栈中所有 Activity
     */
    public synchronized void finishAllActivities() {
        // Loops over a copy so the loop is not disturbed if the list changes while it runs.
        // Activities that are already finishing are skipped and then cleared along with the rest.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
