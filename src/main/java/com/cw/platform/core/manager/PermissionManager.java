/*
 * Builds requests for the phone-state and external-storage permissions and passes them to
 * PermissionHelper, with results reported to a listener. Each PermissionInfo carries three tip
 * strings looked up by resource name from a prefix and a short name. For example, the name
 * "external_storage" gives "cw_permission_tips_before_external_storage". checkPermission and
 * checkPermissionWithFlag report through PermissionGrantCallback, and queryPermissions reports
 * through PermissionListCallback. Other classes in the package reach notifyResult through
 * postResult; it posts a result to the UI thread unless the listener is null.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import android.Manifest;

import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.permission.PermissionHelper;
import com.cw.platform.common.util.permission.PermissionInfo;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.common.util.permission.PermissionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限控制中心
 */
public class PermissionManager {

    // 访问私有成员的辅助方法
    static void postResult(com.cw.platform.core.listener.Callback callback, Object data) {
        // Package-level bridge to the private generic notifyResult; the raw Callback type means
        // data is not type-checked against the listener.
        notifyResult(callback, data);
    }

    public static void checkPermission(Context context, boolean boolean1, boolean boolean2,
                                       com.cw.platform.core.listener.Callback<Boolean> callback) {
        // Same as checkPermissionWithFlag with flagFromClient false, so neither request is forced.
        checkPermissionWithFlag(context, boolean1, boolean2, false, callback);
    }

    private static <T> void notifyResult(com.cw.platform.core.listener.Callback<T> callback, T data) {
        if (null != callback) {
            AppContextHolder.runOnUiThread(new PermissionNotifyTask(callback, data));
        }
    }

    public static void checkPermissionWithFlag(Context context, boolean boolean1, boolean
            boolean2, boolean flagFromClient, com.cw.platform.core.listener.Callback<Boolean> callback) {
        // boolean1 asks for the phone state, boolean2 for external storage; flagFromClient makes the
        // request forced.
        List<PermissionInfo> permissions = new ArrayList<PermissionInfo>();
        // With both booleans false the list stays empty and is still handed to PermissionHelper,
        // which decides how an empty request is answered.
        if (boolean1) {
            permissions.add(createInfo(context, Manifest.permission.READ_PHONE_STATE, "read_phone_state", flagFromClient));
        }
        if (boolean2) {
            permissions.add(createInfo(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, "external_storage", flagFromClient));
        }
        PermissionHelper.getInstance().requestPermissions(context, permissions, new PermissionGrantCallback(callback));
    }

    public static void queryPermissions(Context context,
                                        com.cw.platform.core.listener.Callback<List<PermissionResult>> callback) {
        List<PermissionInfo> permissions = new ArrayList<PermissionInfo>();
        // Both permissions are asked for, neither is forced, and the outcome for each comes back
        // as a list through PermissionListCallback.
        permissions.add(createInfo(context, Manifest.permission.READ_PHONE_STATE, "read_phone_state", false));
        permissions.add(createInfo(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, "external_storage", false));
        PermissionHelper.getInstance().requestPermissions(context, permissions, new PermissionListCallback(callback));
    }

    private static PermissionInfo createInfo(Context context, String permission, String name, boolean force) {
        // The force value fills both of the last two PermissionInfo arguments; the three resource
        // names join the before, rational and missing prefixes to the name.
        return new PermissionInfo(permission,
                ResUtils.getStringByName(context, "cw_permission_tips_before_" + name),
                ResUtils.getStringByName(context, "cw_permission_tips_rational_" + name),
                ResUtils.getStringByName(context, "cw_permission_tips_missing_" + name), force, force);
    }
}
