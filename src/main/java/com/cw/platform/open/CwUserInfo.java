/*
 * Holds the user id, name and token handed to the game on login, built from the core's JSON by
 * fromJsonStr. toString prints all three fields, the token included.
 */
package com.cw.platform.open;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录成功后返回给游戏的用户信息
 */
public class CwUserInfo {

    private String userId;
    private String userName;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Reads the user JSON the core sends with a successful login: keys userid, username and token.
     * Missing keys stay empty; text that is not JSON gives null.
     */
    public static CwUserInfo fromJsonStr(String json) {
        try {
            // The text must be a JSON object at the top level; an array or a bare value also
            // throws and gives null. For example, {"userid":7} gives userId "7", because optString
            // turns a number into text.
            JSONObject obj = new JSONObject(json);
            CwUserInfo info = new CwUserInfo();
            info.setUserId(obj.optString("userid"));
            info.setUserName(obj.optString("username"));
            info.setToken(obj.optString("token"));
            return info;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "CwUserInfo{userId=" + userId + ", userName=" + userName + ", token=" + token + "}";
    }
}
