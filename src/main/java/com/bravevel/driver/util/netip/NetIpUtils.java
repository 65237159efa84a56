/*
 * Polls the device's IPv4 address once a minute on a background Timer thread and logs each change,
 * so network switches show up in the log. One instance per process holds the application context,
 * the timer and the last seen address. start and stop are synchronized and do nothing when
 * repeated, and stop lets a later start create a fresh timer. The first check runs immediately and
 * logs the change from null to the current address.
 */
package com.bravevel.driver.util.netip;

import android.content.Context;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时检查本机网络IP，IP变化（切换网络）时记录日志
 */
public class NetIpUtils {

    private static final String TAG = "NetIpUtils";
    /**
     * 检查间隔：60秒
     */
    private static final long PERIOD = 60 * 1000;

    /**
     * Created lazily in the synchronized getInstance; the context from the first call decides
     * which application context is kept.
     */
    private static NetIpUtils instance;

    private Context context;
    private Timer timer;
    private String lastIp;

    private NetIpUtils(Context context) {
        // Keeping the application context stops a passed-in activity from being held for the life
        // of the singleton.
        this.context = context.getApplicationContext();
    }

    public static synchronized NetIpUtils getInstance(Context context) {
        if (instance == null) {
            instance = new NetIpUtils(context);
        }
        return instance;
    }

    /**
     * 已在运行时不重复启动
     */
    public synchronized void start() {
        if (timer != null) {
            return;
        }
        // A cancelled Timer can't be rescheduled, which is why stop clears the field and start
        // builds a new one.
        timer = new Timer(TAG);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                checkIp();
            }
        }, 0, PERIOD);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void checkIp() {
        String ip = getLocalIpAddress();
        // A null result (no network) is not recorded, so losing the address and regaining the same
        // one logs nothing.
        if (ip != null && !ip.equals(lastIp)) {
            Log.v(TAG, context.getPackageName() + " net ip changed: " + lastIp + " -> " + ip);
            lastIp = ip;
        }
    }

    /**
     * 第一个非回环的IPv4地址，没有网络时为null
     */
    private static String getLocalIpAddress() {
        try {
            // Returns the first match in interface enumeration order, so with several networks up,
            // that order decides which address is reported. If getNetworkInterfaces returns null,
            // Collections.list throws and the catch returns null.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.v(TAG, "getLocalIpAddress error " + e.getMessage());
        }
        return null;
    }
}
