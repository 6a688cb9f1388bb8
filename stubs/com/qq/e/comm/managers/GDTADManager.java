// Stand-in for the GDT ad SDK (com.qq.e, not served): a plain stand-in of the ad service. No ad
// ever fills: each load ends, on the main thread, in its listener's no-ad call with an AdError.
// Only a test may set fillForTests; loads then deliver plain placeholder ads through the load,
// render, exposure and close calls in the listeners' order.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class GDTADManager {

    /** Set only by tests: loads deliver placeholder ads instead of no ad. */
    public static boolean fillForTests;

    private static final GDTADManager INSTANCE = new GDTADManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private boolean initialized;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only sets the flag and answers true, ignoring context and appId; the SDK sets itself up for
     * that app id.
     */
    public boolean initWith(Context context, String appId) {
        initialized = true;
        return true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The error of a load that no ad fills. */
    public static AdError noFill() {
        return new AdError(5004, "no ad fill");
    }

    /** Runs an ad's listener calls on the main thread, as the ad service answers. */
    public static void post(Runnable calls) {
        MAIN.post(calls);
    }
}
