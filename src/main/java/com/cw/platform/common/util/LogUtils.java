package com.cw.platform.common.util;

import android.content.Context;
import android.util.Log;

import com.bangcle.andJni.JniLib1561601075;

public class LogUtils {
    
    public static final String TAG = LogUtils.class.getSimpleName();
    
    private static final String TAG_PREFIX = "Ew_";
    
    /**
     * 23 is the Android log tag limit enforced before API 26. With the 3-character prefix, 20
     * characters remain for the name.
     */
    private static final int MAX_TAG_LENGTH = 23;
    private static final int PREFIX_LENGTH = TAG_PREFIX.length();
    private static final boolean DEBUG = true;
    /**
     * All five formatted methods below log only while this flag is true, and it starts false.
     * String.format runs only in that case, so a bad format string fails only while logging is
     * enabled.
     */
    private static boolean debugEnabled = false;
    
    public static void verbose(String tag, String format, Object ... args) {
        if (debugEnabled) {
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
        JniLib1561601075.cV(context, 243);
    }
    
    private static boolean isDebuggable(Context context) {
        return JniLib1561601075.cZ(context, 244);
    }
    
    public static String getFullClassTag(Class clazz) {
        return (String) JniLib1561601075.cL(clazz, 246);
    }
    
    /**
     * This uses the simple name only, so classes with the same simple name in different packages
     * get the same tag.
     */
    public static String getClassTag(Class clazz) {
        return makeTag(clazz.getSimpleName());
    }
    
    public static String makeTag(String tag) {
        return (String) JniLib1561601075.cL(tag, 242);
    }

    public static void setEnabled(boolean enabled) {
        JniLib1561601075.cV(enabled, 251);
    }
    
    private static void setDebugMode(final boolean debug) {
        JniLib1561601075.cV(debug, 249);
    }
    
    public static void logInfo(String tag, String msg) {
        JniLib1561601075.cV(tag, msg, 252);
    }
    
    public static void logError(String tag, String msg) {
        JniLib1561601075.cV(tag, msg, 253);
    }
    
    public static void debugWithThrowable(String tag, String msg, Throwable t) {
        JniLib1561601075.cV(tag, msg, t, 245);
    }

    public static void infoWithThrowable(String tag, String msg, Throwable t) {
        JniLib1561601075.cV(tag, msg, t, 247);
    }

    public static void logVerbose(String tag, String msg) {
        JniLib1561601075.cV(tag, msg, 254);
    }
    
    public static void errorMessage(String tag, String f) {
        JniLib1561601075.cV(tag, f, 250);
    }
    
    public static void warnMessage(String tag, String f) {
        JniLib1561601075.cV(tag, f, 248);
    }
}
