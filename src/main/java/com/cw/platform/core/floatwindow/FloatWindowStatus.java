/*
 * Holds the floating window's click and mark settings: whether to intercept the main click,
 * whether marks are on, and the list of item ids to mark. Both booleans travel as one byte each,
 * and the id list travels as a Serializable. The Parcel constructor reads these three values in
 * the order writeToParcel writes them.
 */
package com.cw.platform.core.floatwindow;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.List;

public class FloatWindowStatus implements Parcelable {

    // 是否拦截悬浮窗点击事件
    private boolean interceptMainClick;
    // 是否添加角标
    private boolean mark;
    // 需要添加角标的itemId列表
    private ArrayList<Integer> markedItemIds;

    public FloatWindowStatus() {
    }

    protected FloatWindowStatus(Parcel in) {
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        interceptMainClick = in.readByte() != 0;
        mark = in.readByte() != 0;
        // readSerializable returns a plain Serializable, which is cast raw to ArrayList. A list
        // that was null when written comes back null.
        markedItemIds = (ArrayList) in.readSerializable();
    }

    public static final Creator<FloatWindowStatus> CREATOR = new Creator<FloatWindowStatus>() {
        @Override
        public FloatWindowStatus createFromParcel(Parcel in) {
            return new FloatWindowStatus(in);
        }

        @Override
        public FloatWindowStatus[] newArray(int size) {
            return new FloatWindowStatus[size];
        }
    };

    public boolean isInterceptMainClick() {
        return interceptMainClick;
    }

    public void setInterceptMainClick(boolean interceptMainClick) {
        this.interceptMainClick = interceptMainClick;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    /**
     * Returns the stored list itself, or null if none was set or parceled.
     */
    public List<Integer> getMarkedItemIds() {
        return markedItemIds;
    }

    public void setMarkedItemIds(ArrayList<Integer> markedItemIds) {
        this.markedItemIds = markedItemIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (interceptMainClick ? 1 : 0));
        dest.writeByte((byte) (mark ? 1 : 0));
        // Writes the whole ArrayList and its Integer elements using Java serialization inside the
        // Parcel.
        dest.writeSerializable(markedItemIds);
    }

    @Override
    public String toString() {
        return "FloatWindowStatus{interceptMainClick=" + interceptMainClick + ", mark=" + mark
                + ", markedItemIds=" + markedItemIds + "}";
    }
}
