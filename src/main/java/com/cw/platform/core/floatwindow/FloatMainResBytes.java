package com.cw.platform.core.floatwindow;

import android.os.Parcel;
import android.os.Parcelable;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Parcelable wrapper around a single public byte array, which is stored without copying.
 */
public class FloatMainResBytes implements Parcelable {

    public byte[] data;

    public FloatMainResBytes(byte[] data) {
        this.data = data;
    }

    /**
     * createByteArray returns null when a null array was written, so data may be null after
     * unparcelling.
     */
    protected FloatMainResBytes(Parcel in) {
        data = in.createByteArray();
    }

    public static final Creator<FloatMainResBytes> CREATOR = new Creator<FloatMainResBytes>() {
        @Override
        public FloatMainResBytes createFromParcel(Parcel in) {
            return (FloatMainResBytes) JniLib1561601075.cL(this, in, 1321);
        }

        @Override
        public FloatMainResBytes[] newArray(int size) {
            return (FloatMainResBytes[]) JniLib1561601075.cL(this, size, 1320);
        }
    };

    @Override
    public int describeContents() {
        return JniLib1561601075.cI(this, 1322);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JniLib1561601075.cV(this, dest, flags, 1323);
    }
}
