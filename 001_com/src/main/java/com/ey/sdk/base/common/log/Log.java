/*
 * Thin static wrappers over android.util.Log at debug, info, warn and error level. All of them
 * write under the fixed TAG except d(tag, msg), which takes the caller's tag.
 */
package com.ey.sdk.base.common.log;

/**
 * The SDK's log, written to android.util.Log under one tag unless a tag is given.
 */
public class Log {
    private static final String TAG = "EasySDK";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String msg) {
        android.util.Log.i(TAG, msg);
    }

    public static void w(String msg) {
        android.util.Log.w(TAG, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
