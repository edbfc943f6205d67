/*
 * Wraps a single byte array so that it can travel through a Parcel as a Parcelable, for example as
 * the payload of a FloatResItem.
 */
package com.cw.platform.core.floatwindow;

import android.os.Parcel;
import android.os.Parcelable;


public class FloatMainResBytes implements Parcelable {

    /**
     * Public and mutable. A null array round-trips as null, because createByteArray mirrors
     * writeByteArray.
     */
    public byte[] data;

    public FloatMainResBytes(byte[] data) {
        this.data = data;
    }

    protected FloatMainResBytes(Parcel in) {
        data = in.createByteArray();
    }

    public static final Creator<FloatMainResBytes> CREATOR = new Creator<FloatMainResBytes>() {
        @Override
        public FloatMainResBytes createFromParcel(Parcel in) {
            return new FloatMainResBytes(in);
        }

        @Override
        public FloatMainResBytes[] newArray(int size) {
            return new FloatMainResBytes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
    }
}
