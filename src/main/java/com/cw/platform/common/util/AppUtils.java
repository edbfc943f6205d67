package com.cw.platform.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.provider.CwFileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /**
     * Throws, so the class cannot be instantiated even through reflection.
     */
    private AppUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't fuck me...");
    }

    /**
     * Plain value holder. The constructor fills fields through the public setters, so a subclass
     * that overrides a setter also runs it during construction.
     */
    public static class InstalledApp {
        private String name;
        private Drawable icon;
        private String packageName;
        private String versionName;
        private int versionCode;
        private boolean onSdCard;
        private boolean userApp;

        public InstalledApp(String name, Drawable icon, String packagName, String versionName, int versionCode, boolean isSD,
                boolean isUserApp) {
            setName(name);
            setIcon(icon);
            setPackageName(packagName);
            setVersionName(versionName);
            setVersionCode(versionCode);
            setOnSdCard(isSD);
            setUserApp(isUserApp);
        }

        public Drawable getIcon() {
            return icon;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public boolean isOnSdCard() {
            return onSdCard;
        }

        public void setOnSdCard(boolean onSdCard) {
            this.onSdCard = onSdCard;
        }

        public boolean isUserApp() {
            return userApp;
        }

        public void setUserApp(boolean userApp) {
            this.userApp = userApp;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packagName) {
            this.packageName = packagName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        @Override
        public String toString() {
            return (String) JniLib1561601075.cL(this, 99);
        }
    }

    /**
     * The constructor takes versionCode before appVersion, unlike the field order; callers must
     * pass arguments in that order.
     */
    public static class ApkFileInfo {
        public String path;
        public String packageName;
        public String appName;
        public String appVersion;
        public int versionCode;
        public Drawable appIcon;

        public ApkFileInfo(String path, String packageName, String appName, int versionCode, String appVersion, Drawable appIcon) {
            this.path = path;
            this.packageName = packageName;
            this.appName = appName;
            this.versionCode = versionCode;
            this.appVersion = appVersion;
            this.appIcon = appIcon;
        }
    }

    /**
     * Matches this process's pid among the running processes. Returns null when no entry matches.
     */
    public static String getCurrentProcessName(Context ctx) {
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : procInfos) {
            if (appProcess.pid == android.os.Process.myPid()) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 安装apk
     */
    public static void installApk(Context context, File file) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // 版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // 7.0

            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The installer opens the APK through this content Uri. The read permission granted by
            // the flag set just above is what allows it.
            Uri contentUri = CwFileProvider.getFileUri(context, file);
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {
            installIntent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        // NEW_TASK is needed because context may not be an Activity. addFlags is used here because
        // setFlags would wipe the read grant set earlier, so this order must stay.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(installIntent);
    }

    /**
     * Flag 0 requests basic package info only. Null entries are skipped, and the result may be
     * empty. On Android 11 and later, package visibility rules limit what is listed.
     */
    public static List<InstalledApp> getInstalledApps(Context ctx) {
        List<InstalledApp> apps = new ArrayList<>();
        PackageManager pm = ctx.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        for (PackageInfo pi : packages) {
            if (pi != null) {
                apps.add(toInstalledApp(pm, pi));
            }
        }
        return apps;
    }

    /**
     * Hands this app's own package name to forceStopPackage.
     */
    public static void forceStopSelf(Context context) {
        String packageName = context.getPackageName();
        forceStopPackage(context, packageName);
    }

    /**
     * Returns -1 when the list is null or no process name matches. If several match, the last pid
     * wins. Only a process named exactly as the package matches, so processes with a ":" suffix
     * are not found.
     */
    private static int getPidByName(Context ctx, String packageName) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infoList = am.getRunningAppProcesses();
        int pid = -1;

        if (infoList != null) {
            for (ActivityManager.RunningAppProcessInfo info : infoList) {
                if (info.processName.equals(packageName)) {
                    pid = info.pid;
                }
            }
        }
        return pid;
    }

    public static void init(final Context context) {
        JniLib1561601075.cV(context, 101);
    }

    public static boolean isDebuggable() {
        return JniLib1561601075.cZ(102);
    }

    public static void reset() {
        JniLib1561601075.cV(103);
    }

    private static InstalledApp toInstalledApp(final PackageManager pm, final PackageInfo packageInfo) {
        return (InstalledApp) JniLib1561601075.cL(pm, packageInfo, 104);
    }

    public static void launchApp(final Context context, String packageName) {
        JniLib1561601075.cV(context, packageName, 105);
    }

    public static boolean isMainThread() {
        return JniLib1561601075.cZ(106);
    }

    public static ApkFileInfo getApkFileInfo(final Context context, String apkFilePath) {
        return (ApkFileInfo) JniLib1561601075.cL(context, apkFilePath, 107);
    }

    public static InstalledApp getInstalledApp(final Context context, String packageName) {
        return (InstalledApp) JniLib1561601075.cL(context, packageName, 108);
    }

    private static Intent createLaunchIntent(final Context context, String packageName) {
        return (Intent) JniLib1561601075.cL(context, packageName, 109);
    }

    public static boolean isAppInstalled(Context ctx, String packageName) {
        return JniLib1561601075.cZ(ctx, packageName, 110);
    }

    public static boolean isAppRunning(Context context, String packageName) {
        return JniLib1561601075.cZ(context, packageName, 111);
    }

    public static void uninstallApp(Context context, String packageName) {
        JniLib1561601075.cV(context, packageName, 112);
    }

    public static void clearAppData(Context ctx, String packageName) {
        JniLib1561601075.cV(ctx, packageName, 113);
    }

    public static void startService(Context ctx, String serviceName) {
        JniLib1561601075.cV(ctx, serviceName, 114);
    }

    public static void forceStopPackage(Context ctx, String packageName) {
        JniLib1561601075.cV(ctx, packageName, 115);
    }

    public static void clearCache(Context context, String packageName) {
        JniLib1561601075.cV(context, packageName, 116);
    }

    public static String getAppData(Context ctx) {
        return (String) JniLib1561601075.cL(ctx, 117);
    }

    /**
     * Notification channels exist only from API 26, so callers must check the SDK level before
     * calling.
     */
    @RequiresApi(api = 26)
    private static void createNotificationChannel(Context context) {
        JniLib1561601075.cV(context, 118);
    }

    public static InstalledApp getCurrentApp(Context ctx) {
        return (InstalledApp) JniLib1561601075.cL(ctx, 119);
    }

    public static boolean isForeground(Context ctx) {
        return JniLib1561601075.cZ(ctx, 120);
    }

    public void startAppDetailSettings(Context context, String packageName) {
        JniLib1561601075.cV(this, context, packageName, 100);
    }

}
