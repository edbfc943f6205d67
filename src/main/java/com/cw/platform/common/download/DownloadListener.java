/*
 * Receives the events of one download: start first, then throttled progress, then either
 * completion or an error. They arrive in this order because FileDownloader posts them from one
 * thread to one main-thread handler.
 */
package com.cw.platform.common.download;

/**
 * Events of a download started with FileDownloader.download(url, dir, fileName, listener), all
 * delivered on the main thread.
 */
public interface DownloadListener {
    void onDownloadStart(DownloadInfo info);

    /**
     * progress is the current speed as text, e.g. "1.50KB/s"; the percent done is
     * info.getProgress().
     */
    void onDownloadProgress(DownloadInfo info, String progress);

    /**
     * The file is complete at info.getSaveDir() + File.separator + info.getFileName().
     */
    void onDownloadComplete(DownloadInfo info);

    void onDownloadError(DownloadInfo info, String error);
}
