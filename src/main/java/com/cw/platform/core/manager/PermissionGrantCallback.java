/*
 * Receives permission results and reduces them to one flag, which it hands to the caller through
 * PermissionManager.postResult.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.permission.PermissionResult;
import com.cw.platform.common.util.permission.PermissionResultCallback;

import java.util.List;

/**
 * Same fields as PermissionListCallback, but it hands on one Boolean: whether all were granted.
 */
final class PermissionGrantCallback implements PermissionResultCallback {

    @Override
    public void onPermissionsResult(List<PermissionResult> results) {
        // The answer is true only when every requested permission was granted.
        boolean granted = true;
        // A null list and an empty list both count as all granted. For example, null gives true,
        // while [granted, denied] gives true && true, then true && false, which is false.
        if (null != results) {
            for (PermissionResult result : results) {
                // Once granted is false, && skips isGranted for the remaining items and the result
                // stays false.
                granted = granted && result.isGranted();
            }
        }
        PermissionManager.postResult(callback, granted);
    }

    final com.cw.platform.core.listener.Callback callback;

    PermissionGrantCallback(com.cw.platform.core.listener.Callback callback) {
        this.callback = callback;
    }
}
