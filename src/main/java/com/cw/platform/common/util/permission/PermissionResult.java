/*
 * Pairs one permission name with whether it was granted. PermissionHelper builds one for each
 * answered or already granted permission and hands lists of them to PermissionResultCallback.
 */
package com.cw.platform.common.util.permission;


public class PermissionResult {
    private String permission;  // 权限，String
    private boolean granted;    // 授权结果

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }

    @Override
    public String toString() {
        return "PermissionResult{permission=" + permission + ", granted=" + granted + "}";
    }
}
