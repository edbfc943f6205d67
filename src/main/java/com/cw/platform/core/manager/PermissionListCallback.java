/*
 * Bridge from the permission utility's result callback to a listener Callback. The result list,
 * possibly null, goes whole to PermissionManager.postResult together with the caller's callback,
 * with no filtering.
 */
package com.cw.platform.core.manager;

import com.cw.platform.common.util.permission.PermissionResult;
import com.cw.platform.common.util.permission.PermissionResultCallback;

import java.util.List;

/**
 * Keeps the caller's callback for when permission results arrive, and hands it the result list.
 */
final class PermissionListCallback implements PermissionResultCallback {

    @Override
    public void onPermissionsResult(List<PermissionResult> results) {
        PermissionManager.postResult(callback, results);
    }

    final com.cw.platform.core.listener.Callback callback;

    PermissionListCallback(com.cw.platform.core.listener.Callback callback) {
        this.callback = callback;
    }
}
