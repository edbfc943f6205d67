/*
 * Holds one saved account's name, password, token and type as plain fields, read and written
 * through getters and setters.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

/**
 * An account saved on the device (AccountDatabase): name, password, auto-login token.
 */
public class LoginCredentials implements Serializable {
    private static final long serialVersionUID = 1L;
    private String username;
    /**
     * Not transient, so it is serialized along with the other fields whenever the object is.
     */
    private String password;
    private String token;
    /**
     * Defaults to 0 until setType runs.
     */
    private int type; // AccountDatabase.TYPE_REUSE / TYPE_NEW

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
