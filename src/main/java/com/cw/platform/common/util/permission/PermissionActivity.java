package com.cw.platform.common.util.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.activity.BaseActivity;

/**
 * 权限申请的中间页面
 */
public class PermissionActivity extends BaseActivity {
    /**
     * Log tag built once per class through LogUtils.makeTag.
     */
    private static final String TAG = LogUtils.makeTag("PermissionActivity");

    /**
     * 权限，String
     */
    private static final String KEY_PERMISSION = "Permission";
    /**
     * 提示，String，未授权提示使用
     */
    private static final String KEY_BEFORE_REQUEST_TIPS = "BeforeRequestTips";
    /**
     * 提示，String，用户拒绝时提示使用
     */
    private static final String KEY_RATIONALE_TIPS = "RationaleTips";
    /**
     * 提示，String，用户拒绝并选择不再提示时使用
     */
    private static final String KEY_MISSING_TIPS = "MissingTips";
    /**
     * Boolean keys that go with the necessary and forceRequest fields below, like the string keys
     * above.
     */
    private static final String KEY_NECESSARY = "Necessary";
    private static final String KEY_FORCE_REQUEST = "ForceRequest";
    private static final boolean allowSkip = true;
    /**
     * 请求码
     */
    private static final int REQUEST_CODE = 0x18;

    /**
     * State for the permission being handled, mirroring the fields of one PermissionInfo.
     */
    private PermissionRecord currentRecord;
    private String currentPermission;
    private String beforeRequestTips;
    private String rationaleTips;
    private String missingTips;
    private boolean necessary;
    private boolean forceRequest;
    /**
     * In the code here this is only written through access$3200.
     */
    private boolean showingDialog;

    /**
     * Static accessors let PermissionActivity$1 to $5 and other classes in this package reach
     * private members.
     */
    static String access$2900(PermissionActivity activity) {
        return activity.currentPermission;
    }

    static void access$3000(PermissionActivity activity, String permission) {
        activity.setCurrentPermission(permission);
    }

    static void access$3100(PermissionActivity activity, String permission, boolean granted) {
        activity.showRecordResult(permission, granted);
    }

    /**
     * Stores the flag and returns the same value, so a caller can set and test it in one
     * expression.
     */
    static boolean access$3200(PermissionActivity activity, boolean showing) {
        activity.showingDialog = showing;
        return showing;
    }

    static PermissionRecord access$3300(PermissionActivity activity) {
        return activity.currentRecord;
    }

    static void access$3400(PermissionActivity activity) {
        activity.requestPermissions();
    }

    /**
     * Package-private entry that takes a plain Context rather than an Activity; PermissionHelper$1
     * calls it with its captured context and info.
     */
    static void start2(android.content.Context context, PermissionInfo permissionInfo) {
        JniLib1561601075.cV(context, permissionInfo, 287);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 282);
    }

    private void setCurrentPermission(String permission) {
        JniLib1561601075.cV(this, permission, 289);
    }

    private void restoreState(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 288);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        JniLib1561601075.cV(this, requestCode, resultCode, data, 280);
    }

    @Override
    protected void onResume() {
        JniLib1561601075.cV(this, 285);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 286);
    }

    @Override
    protected void onDestroy() {
        JniLib1561601075.cV(this, 283);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 281);
    }

    private boolean isPermissionGranted(String permission) {
        return JniLib1561601075.cZ(this, permission, 290);
    }

    private boolean shouldShowRationale(String permission) {
        return JniLib1561601075.cZ(this, permission, 291);
    }

    private void showBeforeRequestTips() {
        JniLib1561601075.cV(this, 292);
    }

    private void showRationaleTips() {
        JniLib1561601075.cV(this, 293);
    }

    private void showMissingTips() {
        JniLib1561601075.cV(this, 294);
    }

    private void openAppSettings() {
        JniLib1561601075.cV(this, 295);
    }

    private void requestPermissions() {
        JniLib1561601075.cV(this, 296);
    }

    /**
     * Receives the platform's per-permission results; permissions and grantResults are parallel
     * arrays.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        JniLib1561601075.cV(this, requestCode, permissions, grantResults, 284);
    }

    private void showRecordResult(String permission, boolean granted) {
        JniLib1561601075.cV(this, permission, granted, 297);
    }
}
