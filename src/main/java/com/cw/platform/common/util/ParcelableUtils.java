package com.cw.platform.common.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;


public class ParcelableUtils {

    /**
     * get Parcelable
     */
    @SuppressWarnings("unchecked")
    public static <T> T deserializeParcelable(String data,
            Parcelable.Creator<T> creator) {
        // The cast is unchecked, so a mismatched creator fails only where the result is used as T.
        // data is the Base64 text of the marshalled Parcel that serializeParcelable writes.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        T result = creator.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    /**
     * 将Parcelable转为 String
     */
    public static String serializeParcelable(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
