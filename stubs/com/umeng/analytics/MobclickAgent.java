package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Umeng's analytics agent (com.umeng.umsdk:common 9.5.6). The served classes fail
 * the JVM's bytecode verifier (VerifyError: "Expecting a stackmap frame"; they carry class-file
 * version 51 without stack map frames, built for dex only), so they cannot load under
 * Robolectric. Analytics is a reporting service and is not rebuilt: events and errors are written
 * to the log.
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    /**
     * Only logs the mode; the real agent switches between automatic and manual page-view
     * collection with it.
     */
    public static void setPageCollectionMode(PageMode mode) {
        Log.d(TAG, "page collection mode " + mode);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.d(TAG, "event " + eventId + " " + map);
    }

    public static void reportError(Context context, Throwable error) {
        Log.d(TAG, "error " + error);
    }
}
