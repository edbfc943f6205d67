/*
 * Wraps one list of Voucher objects; the getter returns the stored list itself, which is null
 * until setVoucherList runs.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Vouchers usable for one pay amount (320005).
 */
public class VoucherList implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Voucher> voucherList;

    public List<Voucher> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<Voucher> voucherList) {
        this.voucherList = voucherList;
    }
}
