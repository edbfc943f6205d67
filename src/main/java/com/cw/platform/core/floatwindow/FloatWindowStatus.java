package com.cw.platform.core.floatwindow;

import android.os.Parcel;
import android.os.Parcelable;

import com.bangcle.andJni.JniLib1561601075;

import java.util.ArrayList;
import java.util.List;

/**
 * Flags and item ids that control whether float-window clicks are intercepted and which items get
 * a corner mark.
 */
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
        // Each boolean takes one byte, with nonzero meaning true, so the writer must emit one byte
        // per flag, in this order, before the list.
        interceptMainClick = in.readByte() != 0;
        mark = in.readByte() != 0;
        // The list comes back through Java serialization as a new ArrayList, or null if null was
        // written.
        markedItemIds = (ArrayList) in.readSerializable();
    }

    public static final Creator<FloatWindowStatus> CREATOR = new Creator<FloatWindowStatus>() {
        @Override
        public FloatWindowStatus createFromParcel(Parcel in) {
            return (FloatWindowStatus) JniLib1561601075.cL(this, in, 1334);
        }

        @Override
        public FloatWindowStatus[] newArray(int size) {
            return (FloatWindowStatus[]) JniLib1561601075.cL(this, size, 1333);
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
     * Returns the stored list itself, so a caller's edits change this status.
     */
    public List<Integer> getMarkedItemIds() {
        return markedItemIds;
    }

    public void setMarkedItemIds(ArrayList<Integer> markedItemIds) {
        this.markedItemIds = markedItemIds;
    }

    @Override
    public int describeContents() {
        return JniLib1561601075.cI(this, 1335);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JniLib1561601075.cV(this, dest, flags, 1337);
    }

    @Override
    public String toString() {
        return (String) JniLib1561601075.cL(this, 1336);
    }
}
