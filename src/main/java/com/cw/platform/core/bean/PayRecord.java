package com.cw.platform.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bangcle.andJni.JniLib1561601075;

public class PayRecord implements Parcelable {
    private String status;
    private String amount;
    private String orderNum;
    private String date;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return JniLib1561601075.cI(this, 955);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JniLib1561601075.cV(this, dest, flags, 957);
    }

    /**
     * Android finds the creator through this public static field named CREATOR. Renaming it breaks
     * unparceling.
     */
    public static final Creator<PayRecord> CREATOR = new Creator<PayRecord>() {
        @Override
        public PayRecord createFromParcel(Parcel source) {
            return (PayRecord) JniLib1561601075.cL(this, source, 954);
        }

        @Override
        public PayRecord[] newArray(int size) {
            return (PayRecord[]) JniLib1561601075.cL(this, size, 953);
        }
    };

    /**
     * Fields are read in the order status, amount, orderNum, date. writeToParcel must write them
     * in that same order, or values land in the wrong fields.
     */
    protected PayRecord(Parcel in) {
        status = in.readString();
        amount = in.readString();
        orderNum = in.readString();
        date = in.readString();
    }

    /**
     * The parsers use this constructor. All four fields stay null until set.
     */
    public PayRecord() {
    }

    @Override
    public String toString() {
        return (String) JniLib1561601075.cL(this, 956);
    }

}
