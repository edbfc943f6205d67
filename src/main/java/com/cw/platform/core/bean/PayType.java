/*
 * Describes one payment route: a type id, a display name, a float rate and a partner code, kept
 * serializable with a fixed id. isValid accepts a route only when it is non-null, has a positive
 * type id and a non-empty name, and its partner value equals one of the TypeKind codes 1, 2, 21,
 * 22, 34, 35, 36 or 38. TypeKind and PartnerKind only hold int constants.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

public class PayType implements Serializable {
    private static final long serialVersionUID = 1L;
    private int typeId; // 支付流程ID
    private String name; // 支付类型名称
    private float rate;
    /**
     * isValid compares this value against the TypeKind constants listed in its switch.
     */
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
        return "PayType{typeId=" + typeId + ", name=" + name + ", rate=" + rate + ", partner=" + partner + "}";
    }

    /**
     * The checks run left to right and stop at the first failure, so a null pt never reaches
     * getTypeId. For example, typeId 3, name "A" and partner 21 gives true. The same route with
     * typeId 0, with an empty name, or with partner 0 gives false.
     */
    public static boolean isValid(PayType pt) {
        // A known pay route with an id and a name.
        if (pt == null || pt.getTypeId() <= 0 || pt.getName() == null || pt.getName().length() == 0) {
            return false;
        }
        // All listed cases fall through to the single return true. Any other partner value,
        // including NONE (0), reaches the default and returns false.
        switch (pt.getPartner()) {
            case TypeKind.TYPE_ONE:
            case TypeKind.TYPE_TWO:
            case TypeKind.TYPE_21:
            case TypeKind.TYPE_22:
            case TypeKind.TYPE_34:
            case TypeKind.TYPE_35:
            case TypeKind.TYPE_36:
            case TypeKind.TYPE_38:
                return true;
            default:
                return false;
        }
    }

    /**
     * 支付类型标识
     */
    public static class TypeKind {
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
        public static final int NONE = 0;
        public static final int PARTNER_ONE = 1;
        public static final int PARTNER_TWO = 2;
        public static final int PARTNER_THREE = 3;
    }

}
