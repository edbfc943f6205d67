/*
 * Bundles nine image byte arrays for the floating window and moves them through a Parcel.
 * Instances start empty and are filled through setters, and any array left unset is written and
 * read back as null. The arrays are positional in the Parcel with no tags, so the read order in
 * the Parcel constructor must match writeToParcel line for line. Swapping two lines in only one of
 * them would silently swap two images, not fail.
 */
package com.cw.platform.core.floatwindow;

import android.os.Parcel;
import android.os.Parcelable;


public class FloatWindowRes implements Parcelable {

    // 悬浮窗正常状态下图片数据
    private byte[] normalBmpBytes;

    // 悬浮窗正常状态下图片红点数据
    private byte[] normalRedPointBmpBytes;

    // 悬浮窗吸附状态下左侧显示图片数据
    private byte[] smallLeftBmpBytes;

    // 悬浮窗吸附状态下右侧显示图片数据
    private byte[] smallRightBmpBytes;

    // 悬浮窗吸附状态下左侧显示图片红点数据
    private byte[] smallLeftRedPointBmpBytes;

    // 悬浮窗吸附状态下右侧显示图片红点数据
    private byte[] smallRightRedPointBmpBytes;

    // 悬浮窗悬浮状态下窗口左侧背景图片
    private byte[] menuLeftBackgroundBmpBytes;

    // 悬浮窗悬浮状态下窗口右侧背景图片
    private byte[] menuRightBackgroundBmpBytes;

    // 红点
    private byte[] redPointBmpBytes;

    /**
     * Leaves all nine arrays null until their setters are called.
     */
    public FloatWindowRes() {
    }

    /**
     * Reads the same nine arrays in the same order that writeToParcel writes them. The first read
     * is the normal image and the last is the standalone red point.
     */
    protected FloatWindowRes(Parcel in) {
        normalBmpBytes = in.createByteArray();
        normalRedPointBmpBytes = in.createByteArray();
        smallLeftBmpBytes = in.createByteArray();
        smallRightBmpBytes = in.createByteArray();
        smallLeftRedPointBmpBytes = in.createByteArray();
        smallRightRedPointBmpBytes = in.createByteArray();
        menuLeftBackgroundBmpBytes = in.createByteArray();
        menuRightBackgroundBmpBytes = in.createByteArray();
        redPointBmpBytes = in.createByteArray();
    }

    /**
     * Android calls createFromParcel with a Parcel positioned at data written by writeToParcel.
     */
    public static final Creator<FloatWindowRes> CREATOR = new Creator<FloatWindowRes>() {
        @Override
        public FloatWindowRes createFromParcel(Parcel in) {
            return new FloatWindowRes(in);
        }

        @Override
        public FloatWindowRes[] newArray(int size) {
            return new FloatWindowRes[size];
        }
    };

    /**
     * Each getter returns the stored array itself, not a copy, and each setter keeps the caller's
     * array, so changes on either side are shared.
     */
    public byte[] getNormalBmpBytes() {
        return normalBmpBytes;
    }

    public void setNormalBmpBytes(byte[] normalBmpBytes) {
        this.normalBmpBytes = normalBmpBytes;
    }

    public byte[] getNormalRedPointBmpBytes() {
        return normalRedPointBmpBytes;
    }

    public void setNormalRedPointBmpBytes(byte[] normalRedPointBmpBytes) {
        this.normalRedPointBmpBytes = normalRedPointBmpBytes;
    }

    public byte[] getSmallLeftBmpBytes() {
        return smallLeftBmpBytes;
    }

    public void setSmallLeftBmpBytes(byte[] smallLeftBmpBytes) {
        this.smallLeftBmpBytes = smallLeftBmpBytes;
    }

    public byte[] getSmallRightBmpBytes() {
        return smallRightBmpBytes;
    }

    public void setSmallRightBmpBytes(byte[] smallRightBmpBytes) {
        this.smallRightBmpBytes = smallRightBmpBytes;
    }

    public byte[] getSmallLeftRedPointBmpBytes() {
        return smallLeftRedPointBmpBytes;
    }

    public void setSmallLeftRedPointBmpBytes(byte[] smallLeftRedPointBmpBytes) {
        this.smallLeftRedPointBmpBytes = smallLeftRedPointBmpBytes;
    }

    public byte[] getSmallRightRedPointBmpBytes() {
        return smallRightRedPointBmpBytes;
    }

    public void setSmallRightRedPointBmpBytes(byte[] smallRightRedPointBmpBytes) {
        this.smallRightRedPointBmpBytes = smallRightRedPointBmpBytes;
    }

    public byte[] getMenuLeftBackgroundBmpBytes() {
        return menuLeftBackgroundBmpBytes;
    }

    public void setMenuLeftBackgroundBmpBytes(byte[] menuLeftBackgroundBmpBytes) {
        this.menuLeftBackgroundBmpBytes = menuLeftBackgroundBmpBytes;
    }

    public byte[] getMenuRightBackgroundBmpBytes() {
        return menuRightBackgroundBmpBytes;
    }

    public void setMenuRightBackgroundBmpBytes(byte[] menuRightBackgroundBmpBytes) {
        this.menuRightBackgroundBmpBytes = menuRightBackgroundBmpBytes;
    }

    public byte[] getRedPointBmpBytes() {
        return redPointBmpBytes;
    }

    public void setRedPointBmpBytes(byte[] redPointBmpBytes) {
        this.redPointBmpBytes = redPointBmpBytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format that the Parcel constructor depends on. A new field has to be
     * added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(normalBmpBytes);
        dest.writeByteArray(normalRedPointBmpBytes);
        dest.writeByteArray(smallLeftBmpBytes);
        dest.writeByteArray(smallRightBmpBytes);
        dest.writeByteArray(smallLeftRedPointBmpBytes);
        dest.writeByteArray(smallRightRedPointBmpBytes);
        dest.writeByteArray(menuLeftBackgroundBmpBytes);
        dest.writeByteArray(menuRightBackgroundBmpBytes);
        dest.writeByteArray(redPointBmpBytes);
    }
}
