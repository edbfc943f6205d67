/*
 * Holds the four fields of a phone register reply, id, username, phone and token, with plain
 * accessors; it is narrower than UserData and carries no flags or session id.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

/**
 * A user made by a phone register (420001).
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A long, matching UserData.userId, so the id can be copied across without narrowing.
     */
    private long userId;
    private String username;
    private String phone;
    private String token;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
