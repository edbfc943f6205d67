/*
 * Receives the gathered results of a list request, or null when the list given was null or empty.
 */
package com.cw.platform.common.util.permission;

import java.util.List;

public interface PermissionResultCallback {
    void onPermissionsResult(List<PermissionResult> result);
}
