package com.cw.platform.core.bean;

import com.bangcle.andJni.JniLib1561601075;

import java.io.Serializable;

public class PayType implements Serializable {
    private static final long serialVersionUID = 1L;
    private int typeId; // 支付流程ID
    private String name; // 支付类型名称
    /**
     * This is held as a float, so a decimal rate is approximate. Compare with a tolerance.
     */
    private float rate;
    private int partner;

    public int getPartner() {
        return partner;
    }

    public void setPartner(int partner) {
        this.partner = partner;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * @return 支付名称
     */
    public String getName() {
        return name;
    }

    /**
     * @param name 支付名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return 汇率
     */
    public float getRate() {
        return rate;
    }

    /**
     * @param rate 汇率
     */
    public void setRate(float rate) {
        this.rate = rate;
    }

    @Override
    public String toString() {
        return (String) JniLib1561601075.cL(this, 958);
    }

    public static boolean isValid(PayType pt) {
        return JniLib1561601075.cZ(pt, 959);
    }

    /**
     * 支付类型标识
     */
    public static class TypeKind {
        /**
         * NONE is 0, the int default, so a PayType whose typeId was never set reads as NONE.
         */
        public static final int NONE = 0;
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
        public static final int TYPE_21 = 21;
        public static final int TYPE_22 = 22;
        public static final int TYPE_34 = 34;
        public static final int TYPE_35 = 35;
        public static final int TYPE_36 = 36;
        public static final int TYPE_38 = 38;
    }

    /**
     * 合作方标识
     */
    public static class PartnerKind {
        /**
         * Likewise, partner reads as PartnerKind.NONE until setPartner is called.
         */
        public static final int NONE = 0;
        public static final int PARTNER_ONE = 1;
        public static final int PARTNER_TWO = 2;
        public static final int PARTNER_THREE = 3;
    }

}
