package com.cw.platform.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;


public class MetaDataUtils {

    /**
     * Declares Exception, so any caller of this method must handle a failed metadata lookup.
     */
    private static Bundle getMetaDataBundle(Context context)
            throws Exception {
        // Null when the application declares no meta-data.
        return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData;
    }

    /**
     * The typed getters return the caller's default when the key is missing or of another type.
     */
    public static boolean getBoolean(Context context, String key,
            boolean defVal) {
        Object value = getObject(context, key);
        return value instanceof Boolean ? (Boolean) value : defVal;
    }

    public static float getFloat(Context context, String key,
            float defVal) {
        // aapt stores a numeric meta-data value as Integer or Float, so any Number is accepted.
        Object value = getObject(context, key);
        return value instanceof Number ? ((Number) value).floatValue() : defVal;
    }

    public static int getInt(Context context, String key, int defVal) {
        Object value = getObject(context, key);
        return value instanceof Number ? ((Number) value).intValue() : defVal;
    }

    public static long getLong(Context context, String key, long defVal) {
        Object value = getObject(context, key);
        return value instanceof Number ? ((Number) value).longValue() : defVal;
    }

    public static String getString(Context context, String key) {
        // A numeric value comes back as its text, e.g. 1 as "1"; null when the key is missing.
        Object value = getObject(context, key);
        return value == null ? null : String.valueOf(value);
    }

    public static Object getObject(Context context, String key) {
        try {
            Bundle bundle = getMetaDataBundle(context);
            return bundle == null ? null : bundle.get(key);
        } catch (Exception e) {
            return null;
        }
    }

}
