/*
 * Holds one pay history entry as four Strings (status, amount, order number, date) and makes it
 * Parcelable so Android can pass it between components. writeToParcel writes the fields in a fixed
 * order and the Parcel constructor reads them back in that same order. The two must stay in step,
 * because a Parcel carries no field names.
 */
package com.cw.platform.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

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
        // Returning 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is status, amount, orderNum, date. A new field must be written and read at the
        // same position in both places, or every later field is read into the wrong slot.
        dest.writeString(status);
        dest.writeString(amount);
        dest.writeString(orderNum);
        dest.writeString(date);
    }

    /**
     * Android looks up this public static CREATOR. It uses createFromParcel to rebuild a record
     * and newArray to size typed arrays.
     */
    public static final Creator<PayRecord> CREATOR = new Creator<PayRecord>() {
        @Override
        public PayRecord createFromParcel(Parcel source) {
            return new PayRecord(source);
        }

        @Override
        public PayRecord[] newArray(int size) {
            return new PayRecord[size];
        }
    };

    protected PayRecord(Parcel in) {
        status = in.readString();
        amount = in.readString();
        orderNum = in.readString();
        date = in.readString();
    }

    /**
     * The empty constructor leaves all four fields null until the setters run. The parsers use it
     * this way.
     */
    public PayRecord() {
    }

    @Override
    public String toString() {
        return "PayRecord{status=" + status + ", amount=" + amount + ", orderNum=" + orderNum
                + ", date=" + date + "}";
    }

}
