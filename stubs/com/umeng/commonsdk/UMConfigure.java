package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's SDK set-up (com.umeng.umsdk:common 9.5.6), whose served classes fail the
 * JVM's bytecode verifier (see com.umeng.analytics.MobclickAgent). init only logs its arguments.
 */
public class UMConfigure {

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init " + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }
}
