/*
 * Wraps Android system services for the SDK. It describes installed packages and APK archives,
 * launches, installs, uninstalls and stops apps, checks running and foreground processes, and
 * opens settings screens. init stores the application context in a static field, which
 * isDebuggable reads and reset clears, and on Android O and later it creates a notification
 * channel. Every other method takes a Context on each call and keeps no state. Lookups that return
 * InstalledApp convert PackageInfo through toInstalledApp, while the process checks scan
 * ActivityManager's running-process list by pid or by exact process name.
 */
package com.cw.platform.common.util;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.RequiresApi;

import com.cw.platform.core.provider.CwFileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /**
     * The application context that init keeps.
     */
    private static Context appContext;

    /**
     * Throws, so the class is reached only through its static methods.
     */
    private AppUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't fuck me...");
    }

    /**
     * A snapshot of one package built by toInstalledApp; its setters change only this object.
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
            return "InstalledApp{name=" + name + ", packageName=" + packageName + ", versionName=" + versionName
                    + ", versionCode=" + versionCode + ", onSdCard=" + onSdCard + ", userApp=" + userApp + "}";
        }
    }

    /**
     * Its public fields are filled by the constructor. appName and appIcon come from the archive
     * file rather than from an installed copy.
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

    public static String getCurrentProcessName(Context ctx) {
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this process by its pid in the running-process list, and returns null when no
        // entry matches.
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
            // The provider's content uri replaces the file uri, and the read-permission flag set
            // above lets the installer open it.
            Uri contentUri = CwFileProvider.getUri(context, file);
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {
            installIntent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        // NEW_TASK lets the intent start from a non-Activity context such as the application
        // context.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(installIntent);
    }

    public static List<InstalledApp> getInstalledApps(Context ctx) {
        List<InstalledApp> apps = new ArrayList<>();
        PackageManager pm = ctx.getPackageManager();
        // Flags 0 ask only for basic package fields. Each non-null entry becomes one InstalledApp,
        // with its label and icon loaded per package.
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        for (PackageInfo pi : packages) {
            if (pi != null) {
                apps.add(toInstalledApp(pm, pi));
            }
        }
        return apps;
    }

    public static void forceStopSelf(Context context) {
        String packageName = context.getPackageName();
        forceStopPackage(context, packageName);
    }

    private static int getPidByName(Context ctx, String packageName) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infoList = am.getRunningAppProcesses();
        // -1 means that no running process has exactly that name. If several entries match, the
        // last one's pid is returned.
        int pid = -1;

        if (infoList != null) {
            for (ActivityManager.RunningAppProcessInfo info : infoList) {
                // Process names must equal the package name exactly, so a process named
                // "pkg:remote" does not match "pkg".
                if (info.processName.equals(packageName)) {
                    pid = info.pid;
                }
            }
        }
        return pid;
    }

    /**
     * The application's label, e.g. the name shown under its launcher icon.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static void init(final Context context) {
        // Keeps the application context for isDebuggable and sets up the notification channel.
        appContext = context.getApplicationContext();
        // Notification channels exist only from Android O, so older releases skip that step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(appContext);
        }
    }

    public static boolean isDebuggable() {
        // False until init has been called.
        return appContext != null && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Drops the kept context; isDebuggable then answers false until init runs again.
     */
    public static void reset() {
        appContext = null;
    }

    private static InstalledApp toInstalledApp(final PackageManager pm, final PackageInfo packageInfo) {
        ApplicationInfo info = packageInfo.applicationInfo;
        // userApp is true when FLAG_SYSTEM is clear, and onSdCard is true when
        // FLAG_EXTERNAL_STORAGE is set. The label and icon are loaded through the PackageManager.
        return new InstalledApp(info.loadLabel(pm).toString(), info.loadIcon(pm), packageInfo.packageName,
                packageInfo.versionName, packageInfo.versionCode, (info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0,
                (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0);
    }

    public static void launchApp(final Context context, String packageName) {
        Intent intent = createLaunchIntent(context, packageName);
        // A package that has no launch intent, or is not installed, is simply not started and
        // raises no error.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, which never equals the main looper,
        // so it counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static ApkFileInfo getApkFileInfo(final Context context, String apkFilePath) {
        // Null when the file is not a readable APK. The source paths are set so that the label and
        // icon load from the archive.
        PackageManager pm = context.getPackageManager();
        // Flags 0 parse only the basic manifest fields of the archive.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkFilePath, 0);
        if (packageInfo == null) {
            return null;
        }
        ApplicationInfo info = packageInfo.applicationInfo;
        info.sourceDir = apkFilePath;
        info.publicSourceDir = apkFilePath;
        return new ApkFileInfo(apkFilePath, packageInfo.packageName, info.loadLabel(pm).toString(), packageInfo.versionCode,
                packageInfo.versionName, info.loadIcon(pm));
    }

    public static InstalledApp getInstalledApp(final Context context, String packageName) {
        // Null when the package is not installed.
        PackageManager pm = context.getPackageManager();
        try {
            return toInstalledApp(pm, pm.getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static Intent createLaunchIntent(final Context context, String packageName) {
        // Null when the package has no launcher entry point or is not installed; the flag is added
        // only to a real intent.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static boolean isAppInstalled(Context ctx, String packageName) {
        // Names that StringUtils.isEmpty rejects answer false without asking the PackageManager.
        if (StringUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, and the catch
            // maps that to false.
            return ctx.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppRunning(Context context, String packageName) {
        // An app counts as running only if a process named exactly like the package was found. An
        // app whose processes all have other names counts as not running.
        return getPidByName(context, packageName) != -1;
    }

    public static void uninstallApp(Context context, String packageName) {
        // ACTION_DELETE opens the system uninstall prompt; removal happens only if the user
        // confirms.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void clearAppData(Context ctx, String packageName) {
        // Clears the data by running the "pm clear" shell command with the package name appended,
        // not through a framework call.
        ShellUtils.runCommand("pm clear " + packageName, false);
    }

    public static void startService(Context ctx, String serviceName) {
        Intent intent = new Intent();
        // serviceName is resolved as a class in ctx's own package.
        intent.setClassName(ctx, serviceName);
        ctx.startService(intent);
    }

    public static void forceStopPackage(Context ctx, String packageName) {
        // Other packages' background processes are killed; a process of this app by that name is
        // ended directly.
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(packageName);
        int pid = getPidByName(ctx, packageName);
        if (pid != -1) {
            // The system refuses killProcess for a process that does not share the caller's uid.
            android.os.Process.killProcess(pid);
        }
    }

    public static void clearCache(Context context, String packageName) {
        try {
            // createPackageContext reaches the other package's cache directory. An unknown package
            // is logged, and nothing is deleted.
            FileUtils.deleteFile(context.createPackageContext(packageName, 0).getCacheDir().getAbsolutePath());
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.warnMessage(LogUtils.TAG, "clearCache: " + e);
        }
    }

    public static String getAppData(Context ctx) {
        return ctx.getApplicationInfo().dataDir;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createNotificationChannel(Context context) {
        // The channel is named after the app and keyed by its package name.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(context.getPackageName(), getAppName(context),
                NotificationManager.IMPORTANCE_DEFAULT));
    }

    public static InstalledApp getCurrentApp(Context ctx) {
        // Looks up this app's own package through the same path used for any other package.
        return getInstalledApp(ctx, ctx.getPackageName());
    }

    public static boolean isForeground(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Only this process's entry decides, and its importance must equal IMPORTANCE_FOREGROUND
        // exactly. A null list or no matching entry gives false.
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    public static void startAppDetailSettings(Context context, String packageName) {
        // Uri.fromParts builds "package:" followed by the name, which is the form the app-details
        // settings screen reads.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
