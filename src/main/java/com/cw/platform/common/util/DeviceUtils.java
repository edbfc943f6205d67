/*
 * Reads device, build, screen, network and telephony facts from the Android platform and returns
 * them as strings or numbers. No state is kept between calls. getDeviceInfo gathers many of them
 * into one ordered map, drawing on AppUtils, SystemPropertyUtils and this class's own getIMEI,
 * getIMSI, getMacAddress and getDeviceId. getIMEI, getIMSI and getMacAddress catch any exception
 * and return an empty string, while the SIM and network getters check for a missing service
 * instead. getDeviceId builds on getIMEI and falls back to getAndroidId.
 */
package com.cw.platform.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;


import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 设备相关工具类
 */
public class DeviceUtils {

    /**
     * 获取 SDK 版本
     *
     * @return sdk 版本
     */
    public static String getSdkVersion() {
        // SDK_INT as decimal text, e.g. API level 30 gives "30".
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    public static String getModel() {
        // Manufacturer and model joined by a single space, both read from Build.
        return getManufacturer() + " " + android.os.Build.MODEL;
    }

    /**
     * 获取手机生产厂商
     *
     * @return 手机生产厂商
     */
    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    /**
     * 获取Android操作系统版本
     *
     * @return Android操作系统版本
     */
    public static String getRelease() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取 IP 地址
     *
     * @return IP地址
     */
    public static String getIpAddress() {
        // Interfaces and their addresses are walked in the order the platform lists them, and the
        // first address that is not loopback wins. It may be IPv4 or IPv6, depending on which
        // comes first.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // warnMessage is gated by the constant DEBUG and not by LogUtils' runtime switch.
            LogUtils.warnMessage("TAG", e.toString());
        }
        // Reached when no interface has a non-loopback address, or when listing them failed.
        return "";
    }

    public static Map<String, String> getDeviceInfo(Context context) {
        // LinkedHashMap keeps the keys in the order they are put, so the map iterates in the order
        // written below.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("AppName", AppUtils.getAppName(context));
        map.put("PackageName", context.getPackageName());
        map.put("Process", AppUtils.getCurrentProcessName(context));
        // A new formatter is built on each call, using the default time zone and a 24-hour clock.
        map.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            map.put("AppVersionCode", String.valueOf(packageInfo.versionCode));
            map.put("AppVersionName", packageInfo.versionName);
        } catch (Exception e) {
            map.put("AppVersionCode", "-1");
            map.put("AppVersionName", "unknown");
        }
        map.put("hostversioncode", String.valueOf(530));
        map.put("hostversionname", "5.3.0");
        // Each system property key is also used as the map key, and each is read with "unknown" as
        // its second argument.
        map.put("ro.product.device", SystemPropertyUtils.get("ro.product.device", "unknown"));
        map.put("ro.build.version.release", SystemPropertyUtils.get("ro.build.version.release", "unknown"));
        map.put("ro.build.version.sdk", SystemPropertyUtils.get("ro.build.version.sdk", "unknown"));
        // getDeviceId calls getIMEI again, so the IMEI is read twice while the map is built.
        map.put("IMEI", getIMEI(context));
        map.put("IMSI", getIMSI(context));
        map.put("MacAddress", getMacAddress(context));
        map.put("DeviceID", getDeviceId(context));
        map.put("Board", SystemPropertyUtils.get("ro.product.board", "unknown"));
        map.put("gsm.version.baseband", SystemPropertyUtils.get("gsm.version.baseband", "unknown"));
        map.put("ro.bootloader", SystemPropertyUtils.get("ro.bootloader", "unknown"));
        map.put("ro.product.brand", SystemPropertyUtils.get("ro.product.brand", "unknown"));
        map.put("ro.product.cpu.abi", SystemPropertyUtils.get("ro.product.cpu.abi", "unknown"));
        map.put("ro.product.cpu.abi2", SystemPropertyUtils.get("ro.product.cpu.abi2", "unknown"));
        map.put("ro.product.cpu.abilist", SystemPropertyUtils.get("ro.product.cpu.abilist", "unknown"));
        map.put("ro.product.cpu.abilist32", SystemPropertyUtils.get("ro.product.cpu.abilist32", "unknown"));
        map.put("ro.product.cpu.abilist64", SystemPropertyUtils.get("ro.product.cpu.abilist64", "unknown"));
        map.put("ro.build.display.id", SystemPropertyUtils.get("ro.build.display.id", "unknown"));
        map.put("ro.build.fingerprint", SystemPropertyUtils.get("ro.build.fingerprint", "unknown"));
        map.put("ro.hardware", SystemPropertyUtils.get("ro.hardware", "unknown"));
        map.put("ro.build.host", SystemPropertyUtils.get("ro.build.host", "unknown"));
        map.put("ro.build.id", SystemPropertyUtils.get("ro.build.id", "unknown"));
        map.put("ro.product.manufacturer", SystemPropertyUtils.get("ro.product.manufacturer", "unknown"));
        map.put("ro.product.model", SystemPropertyUtils.get("ro.product.model", "unknown"));
        map.put("ro.product.name", SystemPropertyUtils.get("ro.product.name", "unknown"));
        map.put("ro.product.locale", SystemPropertyUtils.get("ro.product.locale", "unknown"));
        map.put("ro.board.platform", SystemPropertyUtils.get("ro.board.platform", "unknown"));
        map.put("ro.build.tags", SystemPropertyUtils.get("ro.build.tags", "unknown"));
        map.put("ro.build.type", SystemPropertyUtils.get("ro.build.type", "unknown"));
        map.put("ro.build.user", SystemPropertyUtils.get("ro.build.user", "unknown"));
        map.put("ro.build.version.codename", SystemPropertyUtils.get("ro.build.version.codename", "unknown"));
        map.put("ro.build.version.incremental", SystemPropertyUtils.get("ro.build.version.incremental", "unknown"));
        return map;
    }

    /**
     * The IMEI where the device gives it, else the Android id.
     */
    public static String getDeviceId(Context context) {
        String deviceId = getIMEI(context);
        // An empty IMEI, including the "" that getIMEI returns on failure, moves the read to the
        // Android id. That id may itself be null, and is then returned as it is.
        if (StringUtils.isEmpty(deviceId)) {
            deviceId = getAndroidId(context);
        }
        return deviceId;
    }

    public static String getMacAddress(Context context) {
        // Empty when the Wi-Fi service is missing or refuses the read.
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        // Settings.Secure.getString returns null when the setting is absent.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getScreenWidth(Context context) {
        // The three display values come from this context's resources, so they follow its current
        // configuration.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static String getSimOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM operator string is MCC followed by MNC. It is empty when no telephony service is
        // available.
        return telephonyManager == null ? "" : telephonyManager.getSimOperator();
    }

    public static int getNetworkType(Context context) {
        // The ConnectivityManager type of the active network (TYPE_WIFI, TYPE_MOBILE, ...), -1 when
        // there is none.
        NetworkInfo info = getActiveNetworkInfo(context);
        return info == null ? -1 : info.getType();
    }

    @SuppressWarnings({ "unused" })
    private static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // True only when an active network exists and reports itself connected.
        return info != null && info.isConnected();
    }

    public static String getSimCountryIso(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Empty when there is no telephony service. Otherwise it is the SIM's ISO country code,
        // such as "us".
        return telephonyManager == null ? "" : telephonyManager.getSimCountryIso();
    }

    public static Boolean isRooted(Context context) {
        // True when an su binary is present in one of the usual system paths.
        return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
    }

    public static ActivityInfo getLauncherActivity(Context context) {
        // The query is limited to this app's own package and to its MAIN/LAUNCHER entry points.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        // The first activity in the order that queryIntentActivities gives is returned. The result
        // is null when there is no match.
        return infos == null || infos.isEmpty() ? null : infos.get(0).activityInfo;
    }

    public static String getBuildBoard() {
        return Build.BOARD;
    }

    public static String getBuildHost() {
        return Build.HOST;
    }

    public static String getIMEI(Context context) {
        // Empty when the telephony service is missing or the permission is refused.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null service or a refused read throws, and the catch turns it into "".
            return telephonyManager.getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIMSI(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Follows the same pattern as getIMEI: any exception, including a missing service,
            // yields "".
            return telephonyManager.getSubscriberId();
        } catch (Exception e) {
            return "";
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null both when there is no connectivity service and when no network is active, and both
        // network getters treat null the same way.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

}
