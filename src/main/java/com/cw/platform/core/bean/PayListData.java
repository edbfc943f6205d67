/*
 * Wraps the list of pay types in a serializable holder whose getter and setter are synchronized on
 * the instance, so a list set on one thread is seen by a later get on another thread. The getter
 * hands back the stored list object itself, which is null until set.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;
import java.util.List;

public class PayListData implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<PayType> payTypes;

    public synchronized List<PayType> getPayTypes() {
        return payTypes;
    }

    public synchronized void setPayTypes(List<PayType> payTypes) {
        this.payTypes = payTypes;
    }

    @Override
    public String toString() {
        return "PayListData{payTypes=" + payTypes + "}";
    }

}
