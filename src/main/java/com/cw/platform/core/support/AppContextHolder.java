/*
 * Keeps a static application Context and main-thread Handler, and offers SDK-wide helpers built on
 * them. onPlatformStart should run first: it fills both fields, and without it getContext returns
 * null and isPlatformReady is false. Activity launches go through runOnUiThread, which creates the
 * Handler itself if it is still missing. The status queries read GlobalData or InitData from
 * DataManager on each call, so they reflect whatever that cache currently holds. Other helpers
 * check installed packages, bundled assets and running services, and start the plugin service when
 * it is not running.
 */
package com.cw.platform.core.support;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.cw.platform.common.util.AppUtils;
import com.cw.platform.common.util.NetworkUtils;
import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.common.util.ToastUtil;
import com.cw.platform.core.activity.BaseActivity;
import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.GlobalData;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.listener.Callback;
import com.cw.platform.core.manager.DownloadAppManager;
import com.cw.platform.core.view.DownloadAppDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 应用上下文存储工具类。
 *
 */
public class AppContextHolder {

    /**
     * Set only by onPlatformStart. It stays null until then and is not cleared by onPlatformStop.
     */
    private static Context appContext;
    /**
     * Bound to the main looper. It is created by onPlatformStart or lazily by runOnUiThread, and
     * onPlatformStop empties its queue but keeps the object.
     */
    private static Handler uiHandler;

    /**
     * 判断配置的应用包名（以逗号分隔）中是否有已安装的应用
     */
    public static Boolean isTargetAppInstalled(Context context) {
        String regtype = DataManager.getInstance().getInitData(context).getAppPackageName();
        if (StringUtils.isEmpty(regtype)) {
            return false;
        }
        // The configured value is a comma-separated list, so "a,b" becomes ["a","b"]. A value
        // whose first entry is empty, such as ",b", is treated like no list at all.
        String[] packets = regtype.split("\\,");
        if (StringUtils.isEmpty(packets[0])) {
            return false;
        }
        // Returns at the first installed package, so list order only decides how soon the loop
        // stops.
        for (String packet : packets) {
            if (AppUtils.isAppInstalled(context, packet)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断 assets 目录中是否内置了安装包
     */
    public static boolean hasBundledApk(Context context) {
        AssetManager am = context.getAssets();
        // 匹配安装包
        try {
            // Only the "ewansdk" asset folder is searched, and the file name must match exactly,
            // case included. An IOException is printed and the method reports false.
            String[] list = am.list("ewansdk");
            if (list == null || list.length == 0)
                return false;
            for (String name : list) {
                if ("EWanApp.apk".equals(name))
                    return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Compares only the class name of each running service, not its package. An empty service list
     * returns false.
     */
    private static boolean isServiceRunning(Context context, String serviceClass) {
        boolean isRunning = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = manager.getRunningServices(Integer.MAX_VALUE);
        if (runningService.size() > 0) {
            for (int i = 0; i < runningService.size(); i++) {
                if (runningService.get(i).service.getClassName().equals(serviceClass)) {
                    isRunning = true;
                    break;
                }
            }
        } else {
            return false;
        }
        return isRunning;
    }

    /**
     * For each service that matches the intent, hands the callback a copy of the intent with an
     * explicit component. With no match the callback is never called.
     */
    private static void resolveServiceIntents(Context context, Intent intent, Callback<Intent> callback) {
        // 获得服务的解析信息
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            // 获取到service服务所在应用的包名
            String pkg = resolveInfo.serviceInfo.packageName;
            // 获取到要开启的service的完整类名
            String cls = resolveInfo.serviceInfo.name;
            // 创建组件
            ComponentName componentName = new ComponentName(pkg, cls);
            // Copying keeps the caller's intent unchanged and gives each match its own component.
            Intent runIntent = new Intent(intent);
            runIntent.setComponent(componentName);
            if (callback != null) {
                callback.onResult(runIntent);
            }
        }
    }

    /**
     * 启动 Activity 。
     *
     * @param cls Activity 类。
     */
    public static void launchActivity(Context context, Class<?> cls) {
        // Starts without FLAG_ACTIVITY_NEW_TASK, so the context is expected to be able to start
        // activities on its own.
        launchActivityWithFlag(context, cls, false);
    }

    /**
     * 启动 Activity 。
     *
     * @param intent Intent 对象。
     */
    public static void launchIntent(Context context, Intent intent) {
        launchIntentWithFlag(context, intent, false);
    }

    /**
     * 从assets目录读取包id文件
     */
    public static String readPacketIdFile(Context context) {
        // Concatenates lines with no separator, so a file holding "12" and "34" on two lines gives
        // "1234". A missing file or read error gives "". The try-with-resources closes the reader.
        try (InputStreamReader file = new InputStreamReader(context.getResources().getAssets()
                    .open("cw_packetid.txt"))) {
            BufferedReader bufr = new BufferedReader(file);
            String line = "";
            String packetid = "";
            while ((line = bufr.readLine()) != null) {
                packetid += line;
            }
            return packetid;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isActivityAlive(final Activity context) {
        // isDestroyed exists only from API 17, so older devices are checked with isFinishing
        // alone.
        return (context != null && !context.isFinishing()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !context.isDestroyed()));
    }

    public static void showMessage(final Context context, final String message) {
        ToastUtil.showShort(context, message);
    }

    public static void showDownloadDialog(final Activity context, final int type, final boolean ngAuth,
                                          final DownloadAppDialog.DismissListener dismissListener) {
        DownloadAppManager.startDownload(context, type, ngAuth, dismissListener);
    }

    /**
     * Adds the flag to the caller's own intent object, which therefore keeps the flag after this
     * call.
     */
    public static void launchIntentWithFlag(Context context, Intent intent, boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        runOnUiThread(new LaunchIntentTask(context, intent));
    }

    public static void launchActivityWithFlag(Context context, Class<?> cls, boolean newTask) {
        Intent intent = new Intent(context, cls);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        runOnUiThread(new LaunchActivityTask(context, intent));
    }

    public static void showAlertDialog(BaseActivity activity, final String message) {
        new AlertDialog.Builder(activity)
                .setTitle(ResUtils.getString(activity, "cw_tips"))
                .setMessage(message)
                .setPositiveButton(ResUtils.getString(activity, "cw_sure"), new DownloadLinkClickListener(activity, message))
                .setNegativeButton(ResUtils.getString(activity, "cw_cancel"), new DismissClickListener())
                .show();
    }

    public static boolean isPlatformReady(Context context) {
        // True only after onPlatformStart has stored the context and init data is present in
        // GlobalData.
        return appContext != null && isSdkInitialized(context);
    }

    public static void initPlatform(Context context) {
        // Starts the core plugin service unless it already runs.
        if (!isServiceRunning(context, SdkConstants.PluginClassNames.PLUGIN_SERVICE_CLASS)) {
            Intent intent = new Intent();
            intent.setClassName(context, SdkConstants.PluginClassNames.PLUGIN_SERVICE_CLASS);
            resolveServiceIntents(context, intent, new ServiceStartCallback(context));
        }
    }

    public static boolean isLoginRequired(Context context) {
        // A null user record means nobody is logged in, so login is required.
        return DataManager.getInstance().getGlobalData(context).getUserData() == null;
    }

    public static boolean isPaymentEnabled(Context context) {
        return DataManager.getInstance().getGlobalData(context).getPayListData() != null;
    }

    public static String getChannelId(Context context) {
        return DataManager.getInstance().getGlobalData(context).getPacketId();
    }

    public static int getVersionCode(Context context) {
        try {
            // Returns 0 if the app's own package cannot be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isSdkInitialized(Context context) {
        return DataManager.getInstance().getGlobalData(context).getInitData() != null;
    }

    public static boolean isDebugMode(Context context) {
        return DataManager.getInstance().getGlobalData(context).isDebugMode();
    }

    public static boolean isNetworkEnabled(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isUpdateAvailable(Context context) {
        InitData initData = DataManager.getInstance().getInitData(context);
        // Both parts are needed: a non-zero flag with an empty URL, such as flag 1 and "", gives
        // false.
        return initData.getUpdateFlag() != 0 && !StringUtils.isEmpty(initData.getUpdateUrl());
    }

    public static boolean isLogEnabled(Context context) {
        return DataManager.getInstance().getInitData(context).getLogFlag();
    }

    public static boolean isSandboxMode(Context context) {
        // Reports the same value as isDebugMode.
        return isDebugMode(context);
    }

    public static void onPlatformStart(Context context) {
        // Keeps the application context so that an Activity passed in is not held by the static
        // field.
        appContext = context.getApplicationContext();
        // A new Handler on every call means onPlatformStop can only remove posts made through the
        // latest one.
        uiHandler = new Handler(Looper.getMainLooper());
    }

    public static void onPlatformStop(Context context) {
        if (uiHandler != null) {
            // A null token removes every pending callback and message on this handler.
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    public static Context getContext() {
        return appContext;

    }

    public static Handler getUiHandler() {
        return uiHandler;

    }

    public static void saveCredentials(Context context, String usn, String psw) {
        // PrefsStore stores both values ByteCodec-encoded rather than as plain text.
        PrefsStore.getInstance(context).putString(SdkConstants.CacheKeys.USERNAME, usn);
        PrefsStore.getInstance(context).putString(SdkConstants.CacheKeys.PASSWORD, psw);
    }

    public static void setSilentMode(Context context, boolean enableOnClick) {
        GlobalData globalData = DataManager.getInstance().getGlobalData(context);
        // Inverts the argument, so enableOnClick true stores false for the float mark. saveCache
        // then persists the change.
        globalData.setRemoveFloatMark(!enableOnClick);
        DataManager.getInstance().saveCache(context);
    }

    public static void runOnUiThread(Runnable runnable) {
        // Runs at once on the main thread; from any other thread it is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // Covers calls made before onPlatformStart.
            if (uiHandler == null) {
                uiHandler = new Handler(Looper.getMainLooper());
            }
            uiHandler.post(runnable);
        }
    }
}
