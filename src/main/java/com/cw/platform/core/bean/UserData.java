/*
 * Holds one logged-in user's ids, names, contact data, login tokens and flags in plain fields with
 * unchecked accessors; boolean fields read false and references null until set.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

/**
 * A logged-in user as the login and register replies give it (100002, 100003, 420002-420004).
 * Kept in GlobalData, so it is Serializable.
 */
public class UserData implements Serializable {
    /**
     * Kept at 1, so Java serialization can still read stored copies after compatible field
     * changes; changing it makes older copies unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A long user id, so values above Integer.MAX_VALUE fit; UserInfo uses the same type.
     */
    private long userId;
    private String username;
    private String nickName;
    private String phone;
    private boolean binding; // bound to a phone
    /**
     * An int, unlike userId; 0 until set.
     */
    private int bbsId;
    private String token; // auto-login token
    /**
     * A string separate from token; nothing here ties the two together.
     */
    private String sessionId;
    private boolean payPassword; // a pay password is set
    private boolean realNameRequired; // must verify the real name
    private boolean newUser;
    private String email;
    private String password; // kept locally, never parsed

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Boolean getters for binding and payPassword use a has prefix, while the others use is.
     */
    public boolean hasBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }

    public int getBbsId() {
        return bbsId;
    }

    public void setBbsId(int bbsId) {
        this.bbsId = bbsId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean hasPayPassword() {
        return payPassword;
    }

    public void setPayPassword(boolean payPassword) {
        this.payPassword = payPassword;
    }

    public boolean isRealNameRequired() {
        return realNameRequired;
    }

    public void setRealNameRequired(boolean realNameRequired) {
        this.realNameRequired = realNameRequired;
    }

    /**
     * false for any object whose setter was not called, so a default object never counts as new.
     */
    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Not transient, so the password is written out whenever this object is serialized.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
