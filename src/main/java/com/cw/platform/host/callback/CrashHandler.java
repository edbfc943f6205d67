/*
 * Catches uncaught exceptions for the whole process. init saves the previous default handler and
 * installs this singleton in its place. On a crash, uncaughtException logs the throwable and shows
 * a tip toast on a helper thread. It then collects host and device fields into the shared mInfo
 * map and, when storage permission is granted and external storage is mounted, writes them with
 * the stack trace as JSON to a log file. Finally it waits three seconds and forwards the crash to
 * the saved handler. init needs a Context, which the toast, the permission check and the file path
 * all use.
 */
package com.cw.platform.host.callback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.cw.platform.common.util.DeviceUtils;
import com.cw.platform.common.util.JsonUtil;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.permission.PermissionHelper;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.host.data.HostData;

import java.io.File;
import java.lang.Thread.UncaughtExceptionHandler;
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
 * 全局异常捕获处理类。
 *
 * <p>当应用抛出未被捕获的异常时，记录设备信息、异常堆栈并写入 SD 卡，
 * 再交给系统默认处理器继续处理。
 *
 * <p>单例模式，通过 {@link #getInstance()} 获取。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 用于格式化日期,作为日志文件名的一部分
     */
    private DateFormat mDateFormat;

    /**
     * 错误堆栈信息
     */
    private Map<String, String> mInfo = new LinkedHashMap<String, String>();

    /**
     * 系统默认的UncaughtException处理类
     */
    private UncaughtExceptionHandler mDefaultHandler;
    /**
     * CrashHandler实例
     */
    private static CrashHandler INSTANCE = new CrashHandler();
    private static final String TAG = LogUtils.makeTag("CrashHandler");
    /**
     * 程序的Context对象
     */
    private Context mContext;

    /**
     * 保证只有一个CrashHandler实例
     */
    private CrashHandler() {
    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化,注册Context对象, 获取系统默认的UncaughtException处理器,
     * 设置该CrashHandler为程序的默认处理器
     *
     * @param ctx 上下文
     */
    public void init(Context ctx) {
        LogUtils.logInfo(TAG, "init");
        mContext = ctx;
        // The old handler is captured before it is replaced, so the crash can still be passed on
        // to the platform's handler afterwards.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "crash:\n", ex);
        // handleException returns false only for a null throwable, so any non-null one goes to the
        // else branch.
        if (!handleException(ex) && mDefaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            // Sleep一会，给Toast显示留出时间，再交给系统默认的异常处理器
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Log.e(TAG, "error : ", e);
            }
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 自定义错误处理,收集错误信息并保存日志文件.
     *
     * @param ex 未捕获的异常
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // 使用Toast来显示崩溃提示
        new Thread() {
            @Override
            public void run() {
                try {
                    // Toast 显示需要出现在一个线程的消息队列中
                    Looper.prepare();
                    Toast.makeText(mContext, ResUtils.getStringByName(mContext, "cw_crash_tip"),
                            Toast.LENGTH_LONG).show();
                    // Looper.loop then blocks this helper thread to process the toast's messages
                    // while the crashing thread sleeps.
                    Looper.loop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        // 收集设备参数信息
        collectDeviceInfo(mContext, mInfo);
        // 保存日志文件
        saveCrashLog(ex);
        return true;
    }

    /**
     * 收集设备参数信息
     *
     * @param ctx 上下文
     */
    private Map<String, String> collectDeviceInfo(Context ctx, Map<String, String> map) {
        if (map == null) {
            map = new LinkedHashMap<String, String>();
        }
        // getHostData falls back to the copy stored in PrefsStore, so host fields are available
        // even when init has not run in this process.
        HostData info = CwSdkInternal.getInstance().getHostData();
        // Without host data, the placeholder values "0", "0" and "false" are written, so the
        // report still has these keys.
        map.put("AppID", info == null ? "0" : info.getAppId());
        map.put("PackedID", info == null ? "0" : info.getPacketId());
        map.put("isPlugin", info == null ? "false" : String.valueOf(info.isPluginMode()));
        // Device fields are added after the host fields. LinkedHashMap keeps this insertion order
        // in the JSON output, and a device key equal to a host key would overwrite it.
        map.putAll(DeviceUtils.getDeviceInfo(ctx));
        return map;
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex 未捕获的异常
     * @return 返回文件名称
     */
    @SuppressLint("SimpleDateFormat")
    private String saveCrashLog(Throwable ex) {
        // Without storage permission nothing is written and null is returned; handleException
        // ignores the return value either way.
        boolean hasStoragePermission = PermissionHelper.hasStoragePermission(mContext);
        if (!hasStoragePermission) {
            return null;
        }
        mInfo.put("Cause", ex.getLocalizedMessage());
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        // Each cause in the chain is printed separately after the top-level trace, and that trace
        // already lists the causes in its Caused by sections.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        mInfo.put("Detail", result);
        try {
            long timestamp = System.currentTimeMillis();
            // The format is created lazily on the first crash. File names join the formatted local
            // time and the millisecond timestamp, in the shape Error-<time>-<millis>.log.
            if (mDateFormat == null) {
                mDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            }
            String time = mDateFormat.format(new Date());
            String fileName = "Error-" + time + "-" + timestamp + ".log";
            String state = Environment.getExternalStorageState();
            // The file goes under LOG_DIR plus the package name, and the folder is created first
            // if it is missing.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                String path = SdkConstants.StoragePaths.LOG_DIR + mContext.getPackageName() + "/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                try (FileOutputStream fos = new FileOutputStream(path + fileName)) {
                    fos.write(JsonUtil.toJsonString(mInfo).getBytes());
                }
            }
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
