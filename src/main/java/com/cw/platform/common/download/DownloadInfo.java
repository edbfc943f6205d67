/*
 * Holds one download's source url, target directory and file name, which never change, plus the
 * byte counts FileDownloader updates as data arrives. The setters are package-private, so only
 * this package writes the counts.
 */
package com.cw.platform.common.download;

/**
 * State of one download made by FileDownloader: where it comes from, where it goes and how far it
 * is. getSaveDir and getPath both give the directory the file is saved in.
 */
public class DownloadInfo {
    private final String url;
    private final String saveDir;
    private final String fileName;
    /**
     * Stays 0 until the first block is read; fetch then stores the content length, which is -1
     * when it is unknown.
     */
    private long totalSize;
    private long downloadedSize;

    public DownloadInfo(String url, String saveDir, String fileName) {
        this.url = url;
        this.saveDir = saveDir;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public String getPath() {
        return saveDir;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * -1 while the server has not given the length.
     */
    public long getTotalSize() {
        return totalSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    /**
     * Percent done, 0 to 100; 0 while the total size is unknown.
     */
    public float getProgress() {
        // For example, 512 of 2048 bytes gives 25.0, and a total of -1 or 0 gives 0.
        return totalSize > 0 ? downloadedSize * 100f / totalSize : 0;
    }

    void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }
}
