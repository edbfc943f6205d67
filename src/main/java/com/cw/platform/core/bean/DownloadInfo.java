/*
 * Describes a downloadable package by url, package name, display name, size and md5, all set and
 * read through unchecked accessors.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

/**
 * Where a companion app is downloaded from (510001). Not common.download.DownloadInfo.
 */
public class DownloadInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String url;
    private String packageName;
    private String appName;
    /**
     * A long, so values above Integer.MAX_VALUE fit; it reads 0 until set.
     */
    private long size;
    /**
     * Stored as given; nothing here checks its length or compares it against a file.
     */
    private String md5;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
