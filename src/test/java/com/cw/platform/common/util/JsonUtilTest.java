/*
 * Checks that JsonUtil reads present values, falls back to defaults for absent or unusable ones,
 * and turns a map into one JSON object.
 */
package com.cw.platform.common.util;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    @Test
    public void presentKeysAreRead() throws Exception {
        JSONObject json = new JSONObject("{\"type\":2,\"title\":\"t\",\"bill\":\"30\"}");
        assertEquals(2, JsonUtil.getInt(json, "type"));
        assertEquals("t", JsonUtil.getString(json, "title"));
        // The string "30" is read as the number 30.
        assertEquals(30, JsonUtil.getInt(json, "bill"));
    }

    @Test
    public void missingKeysGiveTheDefaults() throws Exception {
        JSONObject json = new JSONObject("{\"type\":\"x\"}");
        assertEquals(0, JsonUtil.getInt(json, "useflag"));
        // A present key whose value is not a number also gives 0 rather than an exception.
        assertEquals(0, JsonUtil.getInt(json, "type"));
        assertEquals("", JsonUtil.getString(json, "cid"));
    }

    @Test
    public void mapBecomesOneJsonObject() throws Exception {
        // LinkedHashMap keeps insertion order, so both conversions see the keys in the same order
        // and their strings can be compared directly.
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("a", "1");
        map.put("b", "x\"y");
        JSONObject json = new JSONObject(JsonUtil.toJsonString(map));
        assertEquals(2, json.length());
        assertEquals("x\"y", json.getString("b"));
        assertEquals(JsonUtil.toJson(map), JsonUtil.toJsonString(map));
    }
}
