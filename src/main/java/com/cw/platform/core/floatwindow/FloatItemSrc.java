/*
 * Carries one item's id, text size, text color, width, name and image bytes through an Android
 * Parcel. The Parcel constructor reads the six fields in exactly the order writeToParcel writes
 * them, so the two must always change together. CREATOR is the hook Android uses to rebuild
 * instances from a Parcel.
 */
package com.cw.platform.core.floatwindow;

import android.os.Parcel;
import android.os.Parcelable;


public class FloatItemSrc implements Parcelable {

    private int itemId;
    private int textSize;
    private int textColor;
    private int itemWidth;
    private String name;
    private byte[] bitmapBytes;

    public FloatItemSrc(int itemId, int textSize, int textColor, int itemWidth, String name, byte[] bitmapBytes) {
        this.itemId = itemId;
        this.textSize = textSize;
        this.textColor = textColor;
        this.itemWidth = itemWidth;
        this.name = name;
        this.bitmapBytes = bitmapBytes;
    }

    protected FloatItemSrc(Parcel in) {
        itemId = in.readInt();
        textSize = in.readInt();
        textColor = in.readInt();
        itemWidth = in.readInt();
        name = in.readString();
        // A null array written by writeByteArray reads back as null here, so bitmapBytes can be
        // null after unparcelling.
        bitmapBytes = in.createByteArray();
    }

    public static final Creator<FloatItemSrc> CREATOR = new Creator<FloatItemSrc>() {
        @Override
        public FloatItemSrc createFromParcel(Parcel in) {
            return new FloatItemSrc(in);
        }

        @Override
        public FloatItemSrc[] newArray(int size) {
            return new FloatItemSrc[size];
        }
    };

    public int getItemId() {
        return itemId;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the field's own array, so a caller that edits it changes this object's contents too.
     */
    public byte[] getBitmapBytes() {
        return bitmapBytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemId);
        dest.writeInt(textSize);
        dest.writeInt(textColor);
        dest.writeInt(itemWidth);
        dest.writeString(name);
        dest.writeByteArray(bitmapBytes);
    }
}
