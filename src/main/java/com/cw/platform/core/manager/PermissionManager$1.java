package com.cw.platform.core.manager;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.permission.PermissionResult;
import com.cw.platform.common.util.permission.PermissionResultCallback;

import java.util.List;

/**
 * Keeps the caller's callback for when permission results arrive. The result list itself goes to
 * native code with this object.
 */
final class PermissionManager$1 implements PermissionResultCallback {

    @Override
    public void onPermissionsResult(List<PermissionResult> results) {
        JniLib1561601075.cV(this, results, 1163);
    }

    final com.cw.platform.core.listener.Callback callback;

    PermissionManager$1(com.cw.platform.core.listener.Callback callback) {
        this.callback = callback;
    }
}
