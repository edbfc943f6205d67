/*
 * Splits the user's vouchers into two lists held side by side; each getter returns the stored list
 * itself, and either list is null until its setter runs.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's vouchers: usable ones and used or expired ones (320004).
 */
public class VoucherGroups implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Voucher> availableList;
    private List<Voucher> unavailableList;

    public List<Voucher> getAvailableList() {
        return availableList;
    }

    /**
     * Stores the reference, so later changes to the caller's list show here.
     */
    public void setAvailableList(List<Voucher> availableList) {
        this.availableList = availableList;
    }

    public List<Voucher> getUnavailableList() {
        return unavailableList;
    }

    public void setUnavailableList(List<Voucher> unavailableList) {
        this.unavailableList = unavailableList;
    }
}
