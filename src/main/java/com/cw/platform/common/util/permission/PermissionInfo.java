/*
 * Holds the settings for one permission request: the permission name, three optional dialog texts
 * and two flags. PermissionHelper reads the name to check grants, and PermissionActivity.start
 * copies every field into Intent extras.
 */
package com.cw.platform.common.util.permission;


public class PermissionInfo {
    private String permission;  // 权限，String
    /**
     * Shown only before the first system request for this permission, since the stored record is
     * marked requested afterwards.
     */
    private String beforeRequestTips; // 提示，String，未授权提示使用
    private String rationaleTips; // 提示，String，用户拒绝时提示使用
    private String missingTips; // 提示，String，用户拒绝并选择不再提示时使用
    /**
     * The two flags take effect only when the matching tip text is non-empty. forceRequest with
     * rationaleTips asks again after a plain refusal, and necessary with missingTips offers the
     * settings page after a permanent refusal.
     */
    private boolean necessary;  // 必须申请权限
    private boolean forceRequest; // 强制申请

    public PermissionInfo(String permission, String beforeRequestTips,
                          String rationaleTips, String missingTips,
                          boolean necessary, boolean forceRequest) {
        this.permission = permission;
        this.beforeRequestTips = beforeRequestTips;
        this.rationaleTips = rationaleTips;
        this.missingTips = missingTips;
        this.necessary = necessary;
        this.forceRequest = forceRequest;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getBeforeRequestTips() {
        return beforeRequestTips;
    }

    public void setBeforeRequestTips(String beforeRequestTips) {
        this.beforeRequestTips = beforeRequestTips;
    }

    public String getRationaleTips() {
        return rationaleTips;
    }

    public void setRationaleTips(String rationaleTips) {
        this.rationaleTips = rationaleTips;
    }

    public String getMissingTips() {
        return missingTips;
    }

    public void setMissingTips(String missingTips) {
        this.missingTips = missingTips;
    }

    public boolean isNecessary() {
        return necessary;
    }

    public void setNecessary(boolean necessary) {
        this.necessary = necessary;
    }

    public boolean isForceRequest() {
        return forceRequest;
    }

    public void setForceRequest(boolean forceRequest) {
        this.forceRequest = forceRequest;
    }

    @Override
    public String toString() {
        return "PermissionInfo{permission=" + permission + ", beforeRequestTips=" + beforeRequestTips + ", rationaleTips="
                + rationaleTips + ", missingTips=" + missingTips + ", necessary=" + necessary + ", forceRequest="
                + forceRequest + "}";
    }
}
