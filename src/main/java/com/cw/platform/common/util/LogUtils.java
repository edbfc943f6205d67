/*
 * Wraps android.util.Log with a shared on/off switch and helpers that build tags. Most methods log
 * only while the static debugEnabled flag is set. The flag starts false and is changed by
 * initLogger, from the app's debuggable flag, or by setEnabled. logError, errorMessage and
 * warnMessage test the constant DEBUG instead, which is true, so they always log. makeTag,
 * getClassTag and getFullClassTag prefix tags and keep them within MAX_TAG_LENGTH.
 */
package com.cw.platform.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;


public class LogUtils {
    
    public static final String TAG = LogUtils.class.getSimpleName();
    
    private static final String TAG_PREFIX = "Ew_";
    
    /**
     * Tags built here are at most 23 characters in all, prefix included, leaving 20 for the name.
     */
    private static final int MAX_TAG_LENGTH = 23;
    private static final int PREFIX_LENGTH = TAG_PREFIX.length();
    private static final boolean DEBUG = true;
    /**
     * Static and shared by every caller, so one setEnabled call affects all gated logging.
     */
    private static boolean debugEnabled = false;
    
    public static void verbose(String tag, String format, Object ... args) {
        if (debugEnabled) {
            // String.format runs only while debugging is on, so a format string that does not
            // match its arguments throws only then.
            Log.v(tag, String.format(format, args));
        }
    }
    
    public static void debug(String tag, String format, Object ... args) {
        if (debugEnabled) {
            Log.d(tag, String.format(format, args));
        }
    }
    
    public static void info(String tag, String format, Object ... args) {
        if (debugEnabled) {
            Log.i(tag, String.format(format, args));
        }
    }
    
    public static void warn(String tag, String format, Object ... args) {
        if (debugEnabled) {
            Log.w(tag, String.format(format, args));
        }
    }
    
    public static void error(String tag, String format, Object ... args) {
        if (debugEnabled) {
            Log.e(tag, String.format(format, args));
        }
    }
    
    public static void initLogger(Context context) {
        // Logging follows the host app's debuggable flag.
        setDebugMode(isDebuggable(context));
    }
    
    private static boolean isDebuggable(Context context) {
        // FLAG_DEBUGGABLE reflects the debuggable attribute the app was built with.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
    
    public static String getFullClassTag(Class clazz) {
        // The full name is cut from the front when too long, so its class part stays.
        String name = clazz.getName();
        int max = MAX_TAG_LENGTH - PREFIX_LENGTH;
        // For example, "com.cw.platform.common.util.LogUtils" has 36 characters, so its last 20
        // are kept and the result is "Ew_common.util.LogUtils".
        return TAG_PREFIX + (name.length() > max ? name.substring(name.length() - max) : name);
    }
    
    public static String getClassTag(Class clazz) {
        return makeTag(clazz.getSimpleName());
    }
    
    public static String makeTag(String tag) {
        // Prefixed and cut to MAX_TAG_LENGTH in all.
        int max = MAX_TAG_LENGTH - PREFIX_LENGTH;
        // For example, "NinePatchChunk" has 14 characters, which fits within 20, and gives
        // "Ew_NinePatchChunk".
        return TAG_PREFIX + (tag.length() > max ? tag.substring(0, max) : tag);
    }

    public static void setEnabled(boolean enabled) {
        setDebugMode(enabled);
    }
    
    private static void setDebugMode(final boolean debug) {
        debugEnabled = debug;
    }
    
    public static void logInfo(String tag, String msg) {
        if (debugEnabled) {
            Log.i(tag, msg);
        }
    }
    
    public static void logError(String tag, String msg) {
        // DEBUG is a constant, so setEnabled has no effect here.
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }
    
    public static void debugWithThrowable(String tag, String msg, Throwable t) {
        if (debugEnabled) {
            Log.d(tag, msg, t);
        }
    }

    public static void infoWithThrowable(String tag, String msg, Throwable t) {
        if (debugEnabled) {
            Log.i(tag, msg, t);
        }
    }

    public static void logVerbose(String tag, String msg) {
        if (debugEnabled) {
            Log.v(tag, msg);
        }
    }
    
    public static void errorMessage(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }
    
    public static void warnMessage(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, msg);
        }
    }
}
