/*
 * Stores one voucher as received: an int type and state, and id, title, bill, balance, expiration
 * and description all as strings; no field is parsed or checked here.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

/**
 * One voucher. type 0 free, 1 fixed amount (bill), 2 discount (balance = percent paid, bill = the
 * most it takes off), other: balance is the amount.
 */
public class Voucher implements Serializable {
    private static final long serialVersionUID = 1L;
    private int type;
    private int state; // useflag
    private String voucherId;
    private String title;
    /**
     * A String, so any arithmetic on bill or balance needs parsing first, and a value that is not
     * a number fails there, not here.
     */
    private String bill;
    private String balance;
    /**
     * Kept as text; no date parsing or expiry check happens in this class.
     */
    private String expiration;
    private String desc;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A plain int, read back exactly as set; what each value means is not defined in this class.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
