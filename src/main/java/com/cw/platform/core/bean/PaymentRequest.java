/*
 * Holds what a pay route needs for one order: order number, request url, method and parameters,
 * the result url, a title and the bill; the fields are only stored and returned.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

/**
 * Pay data of an order (100011): what the chosen pay route needs.
 */
public class PaymentRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orderNum;
    /**
     * One string, kept as given; nothing here splits or encodes it.
     */
    private String param;
    private String url;
    private String method; // get or post
    private String onResult; // url whose load means finished
    private String title;
    /**
     * An int amount, 0 until set.
     */
    private int bill;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returned exactly as set, so its letter case is whatever the setter received.
     */
    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getOnResult() {
        return onResult;
    }

    public void setOnResult(String onResult) {
        this.onResult = onResult;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBill() {
        return bill;
    }

    public void setBill(int bill) {
        this.bill = bill;
    }
}
