package com.cw.platform.core.floatwindow;

import android.os.Parcel;
import android.os.Parcelable;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Pairs a resType code with any Parcelable payload; the payload's concrete class is recorded
 * inside the parcel.
 */
public class FloatResItem implements Parcelable {
    public int resType;
    public Parcelable data;

    public FloatResItem(int resType, Parcelable data) {
        this.resType = resType;
        this.data = data;
    }

    protected FloatResItem(Parcel in) {
        resType = in.readInt();
        // resType is read first, so it must be written first. The payload class is resolved with
        // this class's loader and must be visible to it.
        data = in.readParcelable(FloatResItem.class.getClassLoader());
    }

    public static final Creator<FloatResItem> CREATOR = new Creator<FloatResItem>() {
        @Override
        public FloatResItem createFromParcel(Parcel in) {
            return (FloatResItem) JniLib1561601075.cL(this, in, 1325);
        }

        @Override
        public FloatResItem[] newArray(int size) {
            return (FloatResItem[]) JniLib1561601075.cL(this, size, 1324);
        }
    };

    @Override
    public int describeContents() {
        return JniLib1561601075.cI(this, 1326);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JniLib1561601075.cV(this, dest, flags, 1328);
    }

    @Override
    public String toString() {
        return (String) JniLib1561601075.cL(this, 1327);
    }
}
