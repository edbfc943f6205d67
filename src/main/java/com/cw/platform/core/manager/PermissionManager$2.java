package com.cw.platform.core.manager;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.permission.PermissionResult;
import com.cw.platform.common.util.permission.PermissionResultCallback;

import java.util.List;

/**
 * Same fields as PermissionManager$1. Only the number passed along with the results differs.
 */
final class PermissionManager$2 implements PermissionResultCallback {

    @Override
    public void onPermissionsResult(List<PermissionResult> results) {
        JniLib1561601075.cV(this, results, 1164);
    }

    final com.cw.platform.core.listener.Callback callback;

    PermissionManager$2(com.cw.platform.core.listener.Callback callback) {
        this.callback = callback;
    }
}
