/*
 * Describes one offered plugin update: version code, download url, md5, size, whether it is forced
 * and a text body; the class stores these and makes no comparison itself.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

/**
 * Plugin update offered (400001); versionCode <= the running plugin's means none.
 */
public class UpdateInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * For example, with a running version of 12, an offer of 12 means none and 13 means an update;
     * no such comparison is made in this class.
     */
    private int versionCode;
    private String url;
    private String md5;
    /**
     * A long, so values above Integer.MAX_VALUE fit.
     */
    private long size;
    private boolean forceUpdate;
    private String content;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
