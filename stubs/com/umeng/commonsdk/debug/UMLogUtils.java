package com.umeng.commonsdk.debug;

/**
 * Stand-in for Umeng's debug log helper (com.umeng.umsdk:common 9.5.6), whose served classes fail
 * the JVM's bytecode verifier (see com.umeng.analytics.MobclickAgent). makeUrl hands the text back
 * unchanged.
 */
public class UMLogUtils {

    public static String makeUrl(String text) {
        return text;
    }
}
