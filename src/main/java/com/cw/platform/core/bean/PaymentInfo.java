/*
 * Carries one payment through the pay centre as plain fields: the order number and the game's
 * order string, the asked price and the amount left to pay, server, description, chosen PayType,
 * voucher id and whether it is a coin charge.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

/**
 * One payment of the pay centre: the game's order, the chosen pay type and voucher.
 */
public class PaymentInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orderNum;
    private int price; // the price the game asked
    /**
     * For example, a price of 100 with a voucher taking off 30 would give 70 here; this class only
     * stores the value and never computes it from price.
     */
    private int payAmount; // left to pay after the voucher
    private String serverId;
    private String order; // the game's own order string
    private String desc;
    /**
     * null until setPayType runs.
     */
    private PayType payType;
    private String voucherId; // "0" for none
    private boolean ecoinCharge; // a coin charge, not a game order

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public String getVoucherId() {
        return voucherId;
    }

    /**
     * Nothing converts null to "0"; an unset voucherId stays null.
     */
    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public boolean isEcoinCharge() {
        return ecoinCharge;
    }

    public void setEcoinCharge(boolean ecoinCharge) {
        this.ecoinCharge = ecoinCharge;
    }
}
