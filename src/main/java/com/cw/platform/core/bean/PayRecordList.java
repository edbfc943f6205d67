/*
 * Holds two separate lists of PayRecord, charge records and consume records; each getter returns
 * the stored list itself, not a copy, so changes to it show in this object.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recharge and consume records (100017).
 */
public class PayRecordList implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * null until its setter runs, not an empty list.
     */
    private List<PayRecord> chargeRecords;
    private List<PayRecord> consumeRecords;

    public List<PayRecord> getChargeRecords() {
        return chargeRecords;
    }

    public void setChargeRecords(List<PayRecord> chargeRecords) {
        this.chargeRecords = chargeRecords;
    }

    public List<PayRecord> getConsumeRecords() {
        return consumeRecords;
    }

    public void setConsumeRecords(List<PayRecord> consumeRecords) {
        this.consumeRecords = consumeRecords;
    }
}
