/*
 * Holds the fields of an SMS code reply through plain getters and setters with no checks; a new
 * object has null strings and time 0 until the setters run.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

/**
 * Reply to an SMS code request (100015).
 */
public class AuthCode implements Serializable {
    /**
     * Kept at 1, so Java serialization can still read stored copies after compatible field
     * changes; changing it makes older copies unreadable.
     */
    private static final long serialVersionUID = 1L;
    private String phone;
    private String linkId; // passed back with 120029
    private int time; // seconds before a new code may be asked

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
