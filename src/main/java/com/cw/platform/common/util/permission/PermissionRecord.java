/*
 * Stores what has happened for one permission and converts it to and from the JSON object text
 * that PermissionHelper keeps in a SharedPreferences array. Only the name and the two flags are
 * stored, under the keys below.
 */
package com.cw.platform.common.util.permission;

import org.json.JSONException;
import org.json.JSONObject;


public class PermissionRecord {
    private static final String KEY_NAME = "Name";
    private static final String KEY_REQUESTED = "Requested";
    private static final String KEY_HAS_SHOW_RATIONALE = "HasShowRationale";

    private String permission; // 权限名称，String
    /**
     * Set true and saved just before the system dialog; a true value stops PermissionActivity from
     * showing the before-request tips again.
     */
    private boolean requested; // 已经申请
    private boolean hasShowRationale; // 已经显示过提示

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public boolean isRequested() {
        return requested;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    public boolean hasShowRationaleFlag() {
        return hasShowRationale;
    }

    public void setHasShowRationale(boolean hasShowRationale) {
        this.hasShowRationale = hasShowRationale;
    }

    public static PermissionRecord fromJson(String jsonStr) {
        // Null when the text is not a record's JSON.
        try {
            // optString and optBoolean do not throw, so only text that is not a JSON object fails
            // and returns null.
            JSONObject json = new JSONObject(jsonStr);
            PermissionRecord record = new PermissionRecord();
            record.setPermission(json.optString(KEY_NAME));
            record.setRequested(json.optBoolean(KEY_REQUESTED));
            record.setHasShowRationale(json.optBoolean(KEY_HAS_SHOW_RATIONALE));
            return record;
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJsonStr() {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_NAME, permission);
            json.put(KEY_REQUESTED, requested);
            json.put(KEY_HAS_SHOW_RATIONALE, hasShowRationale);
            return json.toString();
        } catch (JSONException e) {
            // Falls back to an empty object, which fromJson reads back as a record with name ""
            // and both flags false.
            return "{}";
        }
    }

    @Override
    public String toString() {
        return "PermissionRecord{permission=" + permission + ", requested=" + requested + ", hasShowRationale="
                + hasShowRationale + "}";
    }
}
