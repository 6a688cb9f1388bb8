// Stand-in for the GDT ad SDK (com.qq.e, not served): a plain stand-in of the ad service; see
// com.qq.e.comm.managers.GDTADManager.
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {
    public static void e(String message) {
        Log.e("gdt_ad_mob", message);
    }
}
