/*
 * Catches uncaught exceptions for the whole process once init installs it, and keeps the handler
 * that was there before. On a crash it starts a toast thread, puts app, package, plugin-mode and
 * device values into the shared crashInfo map, then adds the message and stack traces. When
 * external storage is mounted, it writes the map as JSON to a per-package log directory. It then
 * waits three seconds and hands the crash to the previous handler.
 */
package com.cw.platform.core.plugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import com.cw.platform.common.util.DeviceUtils;
import com.cw.platform.common.util.JsonUtil;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.SdkInfo;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.GlobalData;
import com.cw.platform.core.data.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * SDK全局异常捕捉类
 */
@SuppressLint("SimpleDateFormat")
public class PluginCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = LogUtils
            .makeTag("PluginCrashHandler");

    /**
     * mContext and defaultHandler are set by init. saveCrashLog depends on mContext being set
     * before a crash is handled.
     */
    private Context mContext;

    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Created eagerly when the class loads; getInstance returns it.
     */
    private static PluginCrashHandler instance = new PluginCrashHandler();

    /**
     * Builds a hyphen-separated stamp from year to second for the log file name.
     */
    private DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * A LinkedHashMap keeps insertion order, so the JSON lists the host and device values before
     * Cause and Detail. Because the map is reused, keys written again replace their old values.
     */
    private Map<String, String> crashInfo = new LinkedHashMap<String, String>();

    private PluginCrashHandler() {

    }

    // Writes the crash details to external storage and returns the log file name.
    private String saveCrashLog(final Throwable ex) {
        crashInfo.put("Cause", ex.getLocalizedMessage());
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // Walks the cause chain and appends each nested cause's own trace after the top trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        crashInfo.put("Detail", result);
        try {
            long timestamp = System.currentTimeMillis();
            String time = timeFormat.format(new Date());

            // The file name adds the millisecond count to the formatted time, so two crashes in
            // the same second get different names.
            String fileName = "Error-" + time + "-" + timestamp + ".log";
            SdkInfo sdkInfo = DataManager.getInstance().getGlobalData(mContext)
                    .getSdkInfo();
            // Logs are filed under the host package when SdkInfo has one, and under this context's
            // package otherwise.
            String packageName = sdkInfo == null ? mContext.getPackageName()
                    : StringUtils.isEmpty(sdkInfo.getHostPackageName()) ? mContext
                            .getPackageName() : sdkInfo.getHostPackageName();
            // When storage is not mounted nothing is written, but the file name is still returned.
            // null comes back only when an exception is caught.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                String logPath = StoragePaths.LOG_DIR + packageName + "/";
                File fileLogPath = new File(logPath);
                if (!fileLogPath.exists()) {
                    fileLogPath.mkdirs();
                }
                // try-with-resources closes the stream even when the write fails.
                try (FileOutputStream fos = new FileOutputStream(logPath + fileName)) {
                    fos.write(JsonUtil.toJson(crashInfo).getBytes());
                }
            }
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private boolean isHandled(Throwable ex) {
        // A null throwable is not handled. Otherwise a toast tells of the crash and the log is
        // written.
        if (ex == null) {
            return false;
        }
        // The toast thread gets this handler, which gives access to the context through
        // getContext.
        new CrashToastThread(this).start();
        // The map is built before saveCrashLog, so the crash keys come after the host and device
        // keys.
        buildCrashInfo(mContext, crashInfo);
        saveCrashLog(ex);
        return true;
    }

    public void init(Context ctx) {
        mContext = ctx;
        // The previous handler is kept so uncaughtException can pass the crash on to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private Map<String, String> buildCrashInfo(Context ctx,
            Map<String, String> extra) {
        // The host values and the device info go in before the crash itself.
        if (extra == null) {
            // A new map is made only for a null argument. isHandled always passes the shared
            // field.
            extra = new LinkedHashMap<String, String>();
        }
        GlobalData globalData = DataManager.getInstance().getGlobalData(ctx);
        extra.put("AppID", String.valueOf(globalData.getAppId()));
        extra.put("PackedID", String.valueOf(globalData.getPacketId()));
        extra.put("isPlugin", String.valueOf(globalData.isPluginMode()));
        extra.putAll(DeviceUtils.getDeviceInfo(ctx));
        return extra;
    }

    /**
     * The runtime invokes this on the thread that threw.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // After a handled crash the toast gets three seconds before the previous handler takes it.
        if (isHandled(ex)) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                LogUtils.debugWithThrowable(TAG, "uncaughtException: ", e);
            }
        }
        // When there was no previous handler, this handler is the last step for the crash.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    Context getContext() {
        return mContext;
    }

    public static PluginCrashHandler getInstance() {
        return instance;
    }
}
