/*
 * Holds three plain int values, count, balance and payBill, shared by two kinds of reply; fields a
 * reply does not set keep their default of 0.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

/**
 * Usable vouchers of the user (320003), or what is left to pay with a voucher (320006).
 */
public class VoucherSummary implements Serializable {
    private static final long serialVersionUID = 1L;
    private int count;
    private int balance;
    private int payBill;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * An int, so no fractional amount can be stored.
     */
    public int getPayBill() {
        return payBill;
    }

    public void setPayBill(int payBill) {
        this.payBill = payBill;
    }
}
