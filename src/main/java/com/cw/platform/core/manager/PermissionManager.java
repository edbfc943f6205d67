package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.permission.PermissionResult;

import java.util.List;

/**
 * 权限控制中心
 */
public class PermissionManager {

    // 访问私有成员的辅助方法
    static void access$2900(com.cw.platform.core.listener.Callback callback, Object data) {
        // Lets the inner classes reach the private notifyResult. Because data is Object, its type
        // is not checked against the callback here.
        notifyResult(callback, data);
    }

    public static void checkPermission(Context context, boolean boolean1, boolean boolean2,
                                       com.cw.platform.core.listener.Callback<Boolean> callback) {
        // boolean1 and boolean2 pass through unchanged. checkPermissionWithFlag adds
        // flagFromClient before the callback.
        JniLib1561601075.cV(context, boolean1, boolean2, callback, 1165);
    }

    private static <T> void notifyResult(com.cw.platform.core.listener.Callback<T> callback, T data) {
        // Generic so that the result type matches the callback's type parameter at call sites.
        JniLib1561601075.cV(callback, data, 1167);
    }

    public static void checkPermissionWithFlag(Context context, boolean boolean1, boolean
            boolean2, boolean flagFromClient, com.cw.platform.core.listener.Callback<Boolean> callback) {
        JniLib1561601075.cV(context, boolean1, boolean2, flagFromClient, callback, 1166);
    }

    public static void queryPermissions(Context context,
                                        com.cw.platform.core.listener.Callback<List<PermissionResult>> callback) {
        JniLib1561601075.cV(context, callback, 1168);
    }
}
