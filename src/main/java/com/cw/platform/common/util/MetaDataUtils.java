package com.cw.platform.common.util;

import android.content.Context;
import android.os.Bundle;

import com.bangcle.andJni.JniLib1561601075;

public class MetaDataUtils {

    /**
     * Declares Exception, so any caller of this method must handle a failed metadata lookup.
     */
    private static Bundle getMetaDataBundle(Context context)
            throws Exception {
        return (Bundle) JniLib1561601075.cL(context, 255);
    }

    /**
     * The typed getters pass the caller's default through to the native call along with the key.
     */
    public static boolean getBoolean(Context context, String key,
            boolean defVal) {
        return JniLib1561601075.cZ(context, key, defVal, 256);
    }

    public static float getFloat(Context context, String key,
            float defVal) {
        return JniLib1561601075.cF(context, key, defVal, 257);
    }

    public static int getInt(Context context, String key, int defVal) {
        return JniLib1561601075.cI(context, key, defVal, 258);
    }

    public static long getLong(Context context, String key, long defVal) {
        return JniLib1561601075.cJ(context, key, defVal, 259);
    }

    public static String getString(Context context, String key) {
        return (String) JniLib1561601075.cL(context, key, 260);
    }

    public static Object getObject(Context context, String key) {
        return JniLib1561601075.cL(context, key, 261);
    }

}
