/*
 * Runs the system permission request for one permission and reports the answer back to
 * PermissionHelper. The request settings arrive as Intent extras from start, are kept in fields,
 * and are written back by onSaveInstanceState, so a recreated activity reads them the same way.
 * onCreate answers at once, shows an explanation first, or asks the system.
 * onRequestPermissionsResult then answers, asks again after a rationale dialog, or sends the user
 * to the app's settings page and answers from onActivityResult. Each of these answers goes through
 * showRecordResult, which hands it to the helper's pending callback and finishes the activity.
 */
package com.cw.platform.common.util.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.ResUtils;
import com.cw.platform.core.activity.BaseActivity;

/**
 * 权限申请的中间页面
 */
public class PermissionActivity extends BaseActivity {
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
     * These keys and the string keys above name both the Intent extras and the saved-state
     * entries, so restoreState can read from either bundle.
     */
    private static final String KEY_NECESSARY = "Necessary";
    private static final String KEY_FORCE_REQUEST = "ForceRequest";
    /**
     * Being true, a back press reports the current grant state and closes the page; onBackPressed
     * never calls super, so back does nothing else here.
     */
    private static final boolean allowSkip = true;
    /**
     * 请求码
     */
    private static final int REQUEST_CODE = 0x18;

    /**
     * The stored per-permission record. setCurrentPermission loads it, and requestPermissions
     * marks it requested before the system dialog, which keeps the before-request tips to the
     * first request ever made for that permission.
     */
    private PermissionRecord currentRecord;
    private String currentPermission;
    private String beforeRequestTips;
    private String rationaleTips;
    private String missingTips;
    /**
     * necessary picks the settings-page path after a permanent refusal, and forceRequest picks the
     * rationale path after a plain refusal; each also needs its tip text to be non-empty.
     */
    private boolean necessary;
    private boolean forceRequest;
    /**
     * In the code here this is only written through setShowingDialog.
     */
    private boolean showingDialog;

    /**
     * Static accessors let the dialog button listeners and other classes in this package reach
     * private members.
     */
    static String getCurrentPermission(PermissionActivity activity) {
        return activity.currentPermission;
    }

    static void setCurrentPermission(PermissionActivity activity, String permission) {
        activity.setCurrentPermission(permission);
    }

    static void showRecordResult(PermissionActivity activity, String permission, boolean granted) {
        activity.showRecordResult(permission, granted);
    }

    static boolean setShowingDialog(PermissionActivity activity, boolean showing) {
        activity.showingDialog = showing;
        return showing;
    }

    static PermissionRecord getCurrentRecord(PermissionActivity activity) {
        return activity.currentRecord;
    }

    static void requestPermissions(PermissionActivity activity) {
        activity.requestPermissions();
    }

    static void openAppSettings(PermissionActivity activity) {
        activity.openAppSettings();
    }

    /**
     * Package-private entry that takes a plain Context rather than an Activity; PermissionRequestRunnable
     * calls it with its captured context and info.
     */
    static void start(android.content.Context context, PermissionInfo permissionInfo) {
        // Each PermissionInfo field goes into its own extra, and restoreState reads it back under
        // the same key.
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(KEY_PERMISSION, permissionInfo.getPermission());
        intent.putExtra(KEY_BEFORE_REQUEST_TIPS, permissionInfo.getBeforeRequestTips());
        intent.putExtra(KEY_RATIONALE_TIPS, permissionInfo.getRationaleTips());
        intent.putExtra(KEY_MISSING_TIPS, permissionInfo.getMissingTips());
        intent.putExtra(KEY_NECESSARY, permissionInfo.isNecessary());
        intent.putExtra(KEY_FORCE_REQUEST, permissionInfo.isForceRequest());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start the extras must be present, because restoreState reads the bundle
        // without a null check; start always supplies them.
        restoreState(savedInstanceState != null ? savedInstanceState : getIntent().getExtras());
        if (savedInstanceState != null) {
            // Recreated while asking: the request in progress answers later.
            return;
        }
        // There are three cases. An already granted permission answers true and finishes with no
        // UI. When tips are set and the stored record is not yet requested, the explanation dialog
        // comes first. Otherwise the system dialog is asked for directly. For example, a second
        // launch for the same permission skips the tips, because requestPermissions saved
        // requested=true.
        if (isPermissionGranted(currentPermission)) {
            showRecordResult(currentPermission, true);
        } else if (!TextUtils.isEmpty(beforeRequestTips) && !currentRecord.isRequested()) {
            showBeforeRequestTips();
        } else {
            requestPermissions();
        }
    }

    private void setCurrentPermission(String permission) {
        currentPermission = permission;
        // The record comes from SharedPreferences through PermissionHelper; a permission with
        // nothing stored gets a fresh record with requested false.
        currentRecord = PermissionHelper.getRecord(this, permission);
    }

    private void restoreState(Bundle savedInstanceState) {
        beforeRequestTips = savedInstanceState.getString(KEY_BEFORE_REQUEST_TIPS);
        rationaleTips = savedInstanceState.getString(KEY_RATIONALE_TIPS);
        missingTips = savedInstanceState.getString(KEY_MISSING_TIPS);
        necessary = savedInstanceState.getBoolean(KEY_NECESSARY);
        forceRequest = savedInstanceState.getBoolean(KEY_FORCE_REQUEST);
        setCurrentPermission(savedInstanceState.getString(KEY_PERMISSION));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Back from the app's settings page: the permission's state there is the answer.
        if (requestCode == REQUEST_CODE) {
            showRecordResult(currentPermission, isPermissionGranted(currentPermission));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PERMISSION, currentPermission);
        outState.putString(KEY_BEFORE_REQUEST_TIPS, beforeRequestTips);
        outState.putString(KEY_RATIONALE_TIPS, rationaleTips);
        outState.putString(KEY_MISSING_TIPS, missingTips);
        outState.putBoolean(KEY_NECESSARY, necessary);
        outState.putBoolean(KEY_FORCE_REQUEST, forceRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving answers with the permission's current state.
        if (allowSkip) {
            showRecordResult(currentPermission, isPermissionGranted(currentPermission));
        }
    }

    private boolean isPermissionGranted(String permission) {
        // Below API 23 this is always true, so onCreate answers at once there and never reaches
        // requestSystemPermission, which does nothing on those versions.
        return PermissionHelper.isGranted(this, permission);
    }

    private boolean shouldShowRationale(String permission) {
        // This is true only when the user refused earlier without choosing not to be asked again;
        // after a refusal, false is treated as a permanent refusal.
        return PermissionHelper.shouldShowRequestPermissionRationale(this, permission);
    }

    private void showBeforeRequestTips() {
        // The dialog cannot be cancelled, so its one button is the only way out of it.
        setShowingDialog(this, true);
        new AlertDialog.Builder(this)
                .setTitle(ResUtils.getStringByName(this, "cw_permission_dialog_title"))
                .setMessage(beforeRequestTips)
                .setCancelable(false)
                .setPositiveButton(ResUtils.getStringByName(this, "cw_permission_dialog_request"), new BeforeRequestTipsListener(this))
                .show();
    }

    private void showRationaleTips() {
        // The dialog offers asking again or cancelling, and each button has its own listener
        // holding this activity.
        setShowingDialog(this, true);
        new AlertDialog.Builder(this)
                .setTitle(ResUtils.getStringByName(this, "cw_permission_dialog_title"))
                .setMessage(rationaleTips)
                .setCancelable(false)
                .setPositiveButton(ResUtils.getStringByName(this, "cw_permission_dialog_request"), new RationaleRequestListener(this))
                .setNegativeButton(ResUtils.getStringByName(this, "cw_cancel"), new RationaleCancelListener(this))
                .show();
    }

    private void showMissingTips() {
        // The user can open the settings page or cancel; the dialog itself cannot be dismissed.
        setShowingDialog(this, true);
        new AlertDialog.Builder(this)
                .setTitle(ResUtils.getStringByName(this, "cw_permission_dialog_title"))
                .setMessage(missingTips)
                .setCancelable(false)
                .setPositiveButton(ResUtils.getStringByName(this, "cw_permission_dialog_setting"), new OpenSettingsListener(this))
                .setNegativeButton(ResUtils.getStringByName(this, "cw_cancel"), new SettingsCancelListener(this))
                .show();
    }

    private void openAppSettings() {
        // This opens the settings page for this package. It is started for result so that
        // returning re-checks the grant state under REQUEST_CODE.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void requestPermissions() {
        // The record is marked and saved before asking, so the before-request tips are not shown
        // again even if the activity is killed during the system dialog.
        currentRecord.setRequested(true);
        PermissionHelper.saveRecord(this, currentRecord);
        // The answer arrives in onRequestPermissionsResult with this request code.
        PermissionHelper.requestSystemPermission(this, currentPermission, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty grantResults array, as when the request is interrupted, counts as not granted.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            showRecordResult(currentPermission, true);
        } else if (shouldShowRationale(currentPermission)) {
            // Refused once: a forced request explains and asks again.
            if (forceRequest && !TextUtils.isEmpty(rationaleTips)) {
                showRationaleTips();
            } else {
                showRecordResult(currentPermission, false);
            }
        } else {
            // Refused for good: a necessary permission points to the settings page.
            if (necessary && !TextUtils.isEmpty(missingTips)) {
                showMissingTips();
            } else {
                showRecordResult(currentPermission, false);
            }
        }
    }

    private void showRecordResult(String permission, boolean granted) {
        PermissionHelper.getInstance().onPermissionResult(permission, granted);
        // finish comes after the callback, so the callback runs while this activity is still
        // alive; because the helper clears its callback first, a second call here reaches nobody.
        finish();
    }
}
