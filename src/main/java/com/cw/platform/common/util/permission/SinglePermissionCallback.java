/*
 * Receives one permission's answer, either directly from PermissionHelper or from
 * PermissionActivity's result.
 */
package com.cw.platform.common.util.permission;

public interface SinglePermissionCallback {
    void onPermissionResult(String permission, boolean result);
}
