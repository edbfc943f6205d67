/*
 * Pairs an integer resource type with any Parcelable payload, so that different payload classes
 * can travel through a Parcel the same way. writeParcelable records the payload's class, and the
 * reading constructor resolves that class with this class's loader.
 */
package com.cw.platform.core.floatwindow;

import android.os.Parcel;
import android.os.Parcelable;


public class FloatResItem implements Parcelable {
    public int resType;
    public Parcelable data;

    public FloatResItem(int resType, Parcelable data) {
        this.resType = resType;
        this.data = data;
    }

    protected FloatResItem(Parcel in) {
        resType = in.readInt();
        // The payload class must be loadable from FloatResItem's class loader, or this read fails.
        // A null payload reads back as null.
        data = in.readParcelable(FloatResItem.class.getClassLoader());
    }

    public static final Creator<FloatResItem> CREATOR = new Creator<FloatResItem>() {
        @Override
        public FloatResItem createFromParcel(Parcel in) {
            return new FloatResItem(in);
        }

        @Override
        public FloatResItem[] newArray(int size) {
            return new FloatResItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resType);
        dest.writeParcelable(data, flags);
    }

    @Override
    public String toString() {
        return "FloatResItem{resType=" + resType + ", data=" + data + "}";
    }
}
