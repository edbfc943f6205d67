/*
 * Holds one coin reply in plain fields: an int balance and bill, the order number and pay time as
 * strings, and a flag for whether a pay password exists; nothing is validated or derived.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

/**
 * Coin (ecoin) balance, with the last charge paid (300004) or the order paid with coins (300006).
 */
public class EcoinInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A whole-number int amount, 0 until set.
     */
    private int balance;
    private String orderNum;
    private int bill;
    private boolean payPassword; // a pay password is set
    private String payTime;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getBill() {
        return bill;
    }

    public void setBill(int bill) {
        this.bill = bill;
    }

    /**
     * Named with a has prefix rather than get or is; it returns false for an object whose setter
     * was never called.
     */
    public boolean hasPayPassword() {
        return payPassword;
    }

    public void setPayPassword(boolean payPassword) {
        this.payPassword = payPassword;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
