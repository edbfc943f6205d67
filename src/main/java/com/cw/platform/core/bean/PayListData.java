package com.cw.platform.core.bean;

import com.bangcle.andJni.JniLib1561601075;

import java.io.Serializable;
import java.util.List;

public class PayListData implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<PayType> payTypes;

    /**
     * The getter and setter are both synchronized on this instance, so on one object a get never
     * runs during a set.
     */
    public synchronized List<PayType> getPayTypes() {
        return (List<PayType>) JniLib1561601075.cL(this, 950);
    }

    public synchronized void setPayTypes(List<PayType> payTypes) {
        JniLib1561601075.cV(this, payTypes, 951);
    }

    @Override
    public String toString() {
        return (String) JniLib1561601075.cL(this, 952);
    }

}
