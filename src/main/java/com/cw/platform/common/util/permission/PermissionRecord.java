package com.cw.platform.common.util.permission;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Per-permission flags, saved through PermissionHelper.saveRecord and looked up by permission name
 * through getRecord.
 */
public class PermissionRecord {
    private static final String KEY_NAME = "Name";
    private static final String KEY_REQUESTED = "Requested";
    private static final String KEY_HAS_SHOW_RATIONALE = "HasShowRationale";

    private String permission; // 权限名称，String
    private boolean requested; // 已经申请
    private boolean hasShowRationale; // 已经显示过提示

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public boolean isRequested() {
        return requested;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    /**
     * Getter for hasShowRationale; its name does not follow the setter's.
     */
    public boolean hasShowRationaleFlag() {
        return hasShowRationale;
    }

    public void setHasShowRationale(boolean hasShowRationale) {
        this.hasShowRationale = hasShowRationale;
    }

    public static PermissionRecord fromJson(String jsonStr) {
        return (PermissionRecord) JniLib1561601075.cL(jsonStr, 310);
    }

    public String toJsonStr() {
        return (String) JniLib1561601075.cL(this, 308);
    }

    @Override
    public String toString() {
        return (String) JniLib1561601075.cL(this, 309);
    }
}
