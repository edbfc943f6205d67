/*
 * Reads reply fields with fallback defaults and turns string maps into JSON text.
 */
package com.cw.platform.common.util;

import org.json.JSONObject;

import java.util.Map;

/**
 * Reads of reply fields that fall back to a default instead of throwing, and map to JSON text.
 */
public final class JsonUtil {

    private JsonUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 0 when the key is missing or not a number.
     */
    public static int getInt(JSONObject json, String key) {
        // optInt also converts numeric text, so "5" reads as 5, while other text gives 0.
        return json.optInt(key, 0);
    }

    /**
     * "" when the key is missing.
     */
    public static String getString(JSONObject json, String key) {
        // Values that are not strings come back as their text, for example 7 as "7".
        return json.optString(key, "");
    }

    /**
     * The map as one JSON object, e.g. {"a":"1"}.
     */
    public static String toJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }

    public static String toJsonString(Map<String, String> map) {
        // Gives exactly what toJson gives.
        return toJson(map);
    }
}
