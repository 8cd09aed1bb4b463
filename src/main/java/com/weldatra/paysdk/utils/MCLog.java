/*
 * Passes each tag and message straight to android.util.Log at debug, warning or error level.
 */
package com.weldatra.paysdk.utils;

import android.util.Log;

public class MCLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
