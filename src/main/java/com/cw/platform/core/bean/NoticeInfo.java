/*
 * Stores one notice, a show flag, title, url and a show count; getters return the fields and
 * setters replace them without checks.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

/**
 * The user's notice (400004).
 */
public class NoticeInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private int noticeFlag; // 1 = show
    private String noticeTitle;
    private String noticeUrl;
    /**
     * An int that starts at 0; nothing here increments or caps it.
     */
    private int showCount;

    /**
     * Reads 0 on a new object, not 1, so the flag has to be set before it says show.
     */
    public int getNoticeFlag() {
        return noticeFlag;
    }

    public void setNoticeFlag(int noticeFlag) {
        this.noticeFlag = noticeFlag;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }
}
