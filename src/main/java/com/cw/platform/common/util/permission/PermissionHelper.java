/*
 * Checks runtime permissions, stores a small per-permission record in SharedPreferences, and
 * drives requests through PermissionActivity. One shared instance holds the callback of the single
 * request in flight: requestPermissionInternal stores it, and PermissionActivity answers through
 * onPermissionResult, which takes and clears it. A list is handled by asking for one missing
 * permission at a time on the UI thread and chaining to the next from each answer, gathering
 * PermissionResult entries until the list runs out. The record helpers read and rewrite one JSON
 * array string under a fixed preferences key.
 */
package com.cw.platform.common.util.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.support.v4.content.ContextCompat;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.support.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PermissionHelper {
    private static final String TAG = LogUtils.makeTag("PermissionHelper");

    /**
     * This is the preferences file for the records, opened through the application context by
     * getPrefs.
     */
    private static final String PREFS_NAME = "EwPermission";

    private static final String KEY_RECORDS = "PermissionRecords"; // 记录集合的JsonStr

    private static PermissionHelper instance;

    /**
     * Only one callback is pending at a time: a new request replaces it, and onPermissionResult
     * clears it before calling it.
     */
    private SinglePermissionCallback singleCallback;

    /**
     * A static bridge to the private list method, for other classes in this package.
     */
    static void requestPermissionsInternal(PermissionHelper helper, Context context, List permissions, List results,
                            PermissionResultCallback callback) {
        helper.requestPermissionsInternal(context, permissions, results, callback);
    }

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    private static SharedPreferences getPrefs(Context context) {
        Context app = context.getApplicationContext();
        return app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isDenied(Context context, String permission) {
        int permissionCheck = PackageManager.PERMISSION_DENIED; // -1
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            permissionCheck = ContextCompat.checkSelfPermission(context, permission);
        }
        return permissionCheck == PackageManager.PERMISSION_DENIED; // 失败
    }

    public static boolean isGranted(Context context, String permission) {
        // Starting at GRANTED makes every permission count as granted below API 23, where
        // permissions are given at install time.
        int permissionCheck = PackageManager.PERMISSION_GRANTED; // 0
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            permissionCheck = ContextCompat.checkSelfPermission(context, permission);
        }
        return permissionCheck == PackageManager.PERMISSION_GRANTED; // 成功
    }

    public void requestPermissions(Context context, List<PermissionInfo> permissions,
                                   PermissionResultCallback callback) {
        // A null or empty list answers null, not an empty list. Otherwise already granted
        // permissions become granted results, and the rest go to requestPermissionsInternal, which
        // checks every entry again and builds its own result list.
        if (permissions != null && permissions.isEmpty() == false) {
            List<PermissionInfo> resultInfos = new ArrayList<PermissionInfo>();
            List<PermissionResult> resultResults = new ArrayList<PermissionResult>();
            for (PermissionInfo info : permissions) {
                if (isGranted(context, info.getPermission())) {
                    PermissionResult result = new PermissionResult();
                    result.setPermission(info.getPermission());
                    result.setGranted(true);
                    if (!resultResults.contains(result)) {
                        resultResults.add(result);
                    }
                } else {
                    if (!resultInfos.contains(info)) {
                        resultInfos.add(info);
                    }
                }
            }
            // With nothing to ask, the callback gets only the granted results, on the calling
            // thread.
            if (resultInfos.isEmpty()) {
                if (callback != null) {
                    callback.onPermissionsResult(resultResults);
                }
            } else {
                requestPermissionsInternal(context, resultInfos, null, callback);
            }
        } else {
            if (callback != null) {
                callback.onPermissionsResult(null);
            }
        }
    }

    private void requestPermissionsInternal(final Context context, List<PermissionInfo> permissions,
                                            List<PermissionResult> results, final PermissionResultCallback callback) {
        // Each round re-checks the remaining entries, so one granted in the meantime is recorded
        // as granted without a dialog. For example, [CAMERA granted, STORAGE, LOCATION] gives
        // [CAMERA=true] and asks for STORAGE. Its answer is appended and the round repeats with
        // [LOCATION]. After that answer the callback gets three results in that order.
        if (permissions != null && permissions.isEmpty() == false) {
            final List<PermissionInfo> resultInfos = new ArrayList<PermissionInfo>();
            // The first round starts a fresh list; later rounds pass in the list built so far.
            if (results == null) {
                results = new ArrayList<PermissionResult>();
            }
            for (PermissionInfo info : permissions) {
                if (isGranted(context, info.getPermission())) {
                    PermissionResult result = new PermissionResult();
                    result.setPermission(info.getPermission());
                    result.setGranted(true);
                    if (!results.contains(result)) {
                        results.add(result);
                    }
                } else {
                    if (!resultInfos.contains(info)) {
                        resultInfos.add(info);
                    }
                }
            }
            if (resultInfos.isEmpty()) {
                if (callback != null) {
                    callback.onPermissionsResult(results);
                }
            } else {
                // This final copy lets the anonymous classes below capture the list.
                final List<PermissionResult> finalResultList = results;
                AppContextHolder.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The head is removed before asking, so resultInfos holds exactly the
                        // entries not yet asked when the answer comes back.
                        PermissionInfo info = resultInfos.remove(0);
                        requestPermission(context, info, new SinglePermissionCallback() {
                            @Override
                            public void onPermissionResult(String permission, boolean result) {
                                // Records this answer, then asks for the next entry; after the last one the whole list goes to
                                // the callback.
                                PermissionResult permissionResult = new PermissionResult();
                                permissionResult.setPermission(permission);
                                permissionResult.setGranted(result);
                                finalResultList.add(permissionResult);
                                if (resultInfos.isEmpty()) {
                                    if (callback != null) {
                                        callback.onPermissionsResult(finalResultList);
                                    }
                                } else {
                                    requestPermissionsInternal(context, resultInfos, finalResultList, callback);
                                }
                            }
                        });
                    }
                });
            }
        } else {
            if (callback != null) {
                callback.onPermissionsResult(null);
            }
        }
    }

    /**
     * 检查是否拥有外部存储写权限
     */
    public static boolean hasStoragePermission(Context context) {
        return isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 请求权限
     */
    public void requestPermission(Context context, PermissionInfo info, SinglePermissionCallback callback) {
        // This goes through the UI-thread path; a permission that is already granted is answered
        // synchronously on the caller's thread.
        requestPermissionInternal(context, info, callback, true);
    }

    public void onPermissionResult(String permission, boolean granted) {
        // PermissionActivity's answer goes to the callback of the request in progress, once.
        SinglePermissionCallback callback = singleCallback;
        singleCallback = null;
        if (callback != null) {
            callback.onPermissionResult(permission, granted);
        }
    }

    public static PermissionRecord getRecord(Context context, String permission) {
        // A record with both flags false when the permission has none saved yet.
        try {
            // Returns the first stored record whose name matches. permission must not be null,
            // because equals is called on it.
            JSONArray records = new JSONArray(getRecordsJson(context));
            for (int i = 0; i < records.length(); i++) {
                PermissionRecord record = PermissionRecord.fromJson(records.getString(i));
                if (record != null && permission.equals(record.getPermission())) {
                    return record;
                }
            }
        } catch (JSONException e) {
            LogUtils.warnMessage(TAG, "getRecord: " + e);
        }
        PermissionRecord record = new PermissionRecord();
        record.setPermission(permission);
        return record;
    }

    @SuppressLint("ApplySharedPref")
    public static void saveRecord(Context context, PermissionRecord record) {
        // The records are a JSON array of PermissionRecord.toJsonStr texts; a record replaces the one of
        // the same permission.
        JSONArray records;
        try {
            // Unreadable stored text starts over from an empty array, which drops all old records.
            records = new JSONArray(getRecordsJson(context));
        } catch (JSONException e) {
            records = new JSONArray();
        }
        JSONArray result = new JSONArray();
        for (int i = 0; i < records.length(); i++) {
            PermissionRecord old = PermissionRecord.fromJson(records.optString(i));
            // Every other parsable record is kept, and entries that fail to parse are dropped. For
            // example, stored [A, B] with B saved again becomes [A, B'], with the new record
            // always last.
            if (old != null && !record.getPermission().equals(old.getPermission())) {
                result.put(records.optString(i));
            }
        }
        result.put(record.toJsonStr());
        // commit writes synchronously, so a getRecord right after this sees the new state.
        getPrefs(context).edit().putString(KEY_RECORDS, result.toString()).commit();
    }

    private static String getRecordsJson(Context context) {
        // Falls back to an empty array when nothing has been saved yet.
        return getPrefs(context).getString(KEY_RECORDS, "[]");
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }

    static void requestSystemPermission(Activity activity, String permission, int requestCode) {
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            activity.requestPermissions(new String[] { permission }, requestCode);
        }
    }

    private void requestPermissionInternal(final Context context, final PermissionInfo info,
                                           SinglePermissionCallback callback, boolean runOnUIThread) {
        // A granted permission is answered at once; otherwise PermissionActivity asks and answers
        // through onPermissionResult.
        if (isGranted(context, info.getPermission())) {
            if (callback != null) {
                callback.onPermissionResult(info.getPermission(), true);
            }
            return;
        }
        // The callback is set before the runnable is posted, so the answer from PermissionActivity
        // finds it.
        singleCallback = callback;
        if (runOnUIThread) {
            // The runnable receives this helper, the context and the info.
            AppContextHolder.runOnUiThread(new PermissionRequestRunnable(this, context, info));
        } else {
            PermissionActivity.start(context, info);
        }
    }
}
