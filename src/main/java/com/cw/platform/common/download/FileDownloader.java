/*
 * Fetches a URL into a file on a new thread for each call and hands the results to the main thread
 * through one shared Handler. Both download methods lead into fetch, which streams the body to
 * disk and reports byte counts through an optional ProgressCallback. The simple form reports only
 * success, the file and the elapsed time. The detailed form puts the counts into a DownloadInfo
 * and throttles progress events. On an IOException the target file is deleted before the failure
 * is reported, so a failed download leaves no partial file.
 */
package com.cw.platform.common.download;

import android.os.Handler;
import android.os.Looper;

import com.cw.platform.common.util.FileUtils;
import com.cw.platform.common.util.IOUtils;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file over HTTP(S) with GET on a background thread into a directory. Results are
 * delivered on the main thread.
 */
public class FileDownloader {
    private static final String TAG = LogUtils.makeTag("FileDownloader");
    /**
     * The value is used for the connect timeout and for each read, so a stream that stalls fails
     * after 15 s without data.
     */
    private static final int TIMEOUT_MS = 15 * 1000;
    private static final int BUFFER_SIZE = 8 * 1024;
    /**
     * Progress events are sent at most this often.
     */
    private static final long PROGRESS_INTERVAL_MS = 500;

    /**
     * Outcome of download(url, dir, listener).
     */
    public interface DownloadListener {
        /**
         * @param isSuccess whether the whole file was saved
         * @param file the target file (dir plus the last path segment of the url), also on failure
         * @param time the milliseconds the download took
         */
        void onDownloaded(boolean isSuccess, File file, long time);
    }

    /**
     * Receives the bytes as they arrive; total is -1 when the server gives no length.
     */
    private interface ProgressCallback {
        void onProgress(long downloaded, long total);
    }

    /**
     * The handler is bound to the main looper, so every listener call runs on the main thread,
     * whatever thread started the download.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Saves url into dir under the last path segment of the url. A partly written file is deleted.
     */
    public static void download(final String url, final File dir, final DownloadListener listener) {
        // The target is fixed before the thread starts, so the listener receives this same File on
        // failure as well.
        final File file = new File(dir, getFileName(url));
        new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                boolean success;
                try {
                    fetch(url, file, null);
                    success = true;
                } catch (IOException e) {
                    LogUtils.warnMessage(TAG, "download failed: " + url + " " + e);
                    file.delete();
                    success = false;
                }
                // Copied into final locals so the posted Runnable can capture them.
                final boolean result = success;
                // The time covers connecting and writing, measured on the download thread.
                final long time = System.currentTimeMillis() - start;
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null listener is allowed here, and the download still runs.
                        if (listener != null) {
                            listener.onDownloaded(result, file, time);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Saves url into dir under fileName (the last path segment of the url when empty), reporting
     * start, progress (with the speed as text), completion or the error message to listener.
     */
    public static void download(String url, File dir, String fileName,
            final com.cw.platform.common.download.DownloadListener listener) {
        final String name = StringUtils.isEmpty(fileName) ? getFileName(url) : fileName;
        final DownloadInfo info = new DownloadInfo(url, dir.getAbsolutePath(), name);
        // info and file share the same name, so the path given in onDownloadComplete is this file.
        final File file = new File(dir, name);
        new Thread(new Runnable() {
            // lastTime is set when the Runnable is created, so the first speed interval includes
            // connecting.
            private long lastTime = System.currentTimeMillis();
            private long lastBytes;

            @Override
            public void run() {
                // Posted before fetch begins. Every event goes through MAIN_HANDLER from this one
                // thread, so start arrives first.
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadStart(info);
                    }
                });
                try {
                    fetch(info.getUrl(), file, new ProgressCallback() {
                        @Override
                        public void onProgress(long downloaded, long total) {
                            // The counts are stored for every block, but an event goes out only
                            // once 500 ms have passed since the last one.
                            info.setTotalSize(total);
                            info.setDownloadedSize(downloaded);
                            long now = System.currentTimeMillis();
                            if (now - lastTime >= PROGRESS_INTERVAL_MS) {
                                // Gives bytes per second over the interval; for example, 768 new
                                // bytes in 500 ms gives 768 * 1000 / 500 = 1536 before formatting.
                                final String speed = FileUtils.formatFileSize((downloaded - lastBytes) * 1000 / (now - lastTime)) + "/s";
                                // Both marks are reset so the next speed covers only the next
                                // interval.
                                lastTime = now;
                                lastBytes = downloaded;
                                // The posted event reads info when it runs, so its counts may be
                                // newer than the speed text.
                                MAIN_HANDLER.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloadProgress(info, speed);
                                    }
                                });
                            }
                        }
                    });
                    // Reached only when fetch returned without throwing, that is, when the stream
                    // reached its end.
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadComplete(info);
                        }
                    });
                } catch (final IOException e) {
                    LogUtils.warnMessage(TAG, "download failed: " + info.getUrl() + " " + e);
                    file.delete();
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null exception message into the text "null".
                            listener.onDownloadError(info, String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * GETs url into file; an HTTP status of 400 or more is an IOException.
     */
    private static void fetch(String url, File file, ProgressCallback callback) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = null;
        OutputStream out = null;
        try {
            // Timeouts and the method have to be set before getResponseCode opens the connection.
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("GET");
            int code = conn.getResponseCode();
            // Any code below 400 goes on to be saved as the body.
            if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                throw new IOException("HTTP " + code);
            }
            // The length is -1 when the server sends none, and it is passed to the callback
            // unchanged.
            long total = conn.getContentLength();
            File parent = file.getParentFile();
            // A missing parent directory is created first; if mkdirs reports failure, the download
            // stops with an IOException.
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            in = conn.getInputStream();
            // FileOutputStream truncates any existing file of this name.
            out = new FileOutputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            long downloaded = 0;
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
                downloaded += length;
                if (callback != null) {
                    // The callback is called once for every block read, on this thread, so callers
                    // must do their own throttling.
                    callback.onProgress(downloaded, total);
                }
            }
            out.flush();
        } finally {
            // Streams are closed and the connection released on success and failure alike; either
            // stream may still be null at this point.
            IOUtils.closeIO(in, out);
            conn.disconnect();
        }
    }

    /**
     * The last path segment of url without its query, e.g. "a.apk" for "http://h/d/a.apk?v=1".
     */
    private static String getFileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        // Without a '/', lastIndexOf gives -1, so the whole path is returned.
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
