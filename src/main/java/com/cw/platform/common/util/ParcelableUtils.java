package com.cw.platform.common.util;

import android.os.Parcelable;

import com.bangcle.andJni.JniLib1561601075;

public class ParcelableUtils {

    /**
     * get Parcelable
     */
    @SuppressWarnings("unchecked")
    public static <T> T readParcelableByKey(String data,
            Parcelable.Creator<T> creator) {
        // The cast is unchecked, so a mismatched creator fails only where the result is used as T.
        return (T) JniLib1561601075.cL(data, creator, 312);
    }

    /**
     * 将Parcelable转为 String
     */
    public static String serializeParcelable(Parcelable parcelable) {
        return (String) JniLib1561601075.cL(parcelable, 313);
    }
}
