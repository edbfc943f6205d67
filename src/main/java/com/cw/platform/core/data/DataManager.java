/*
 * Keeps one GlobalData for the whole process and persists it as a serialized object under the
 * CORE_DATA key in PrefsStore. Every getter runs through loadCache, which restores the object from
 * the store on first use or after it was dropped, and falls back to a fresh GlobalData when
 * nothing is stored. saveCache and flushCache write it back; clearCache and setCacheFlag set it to
 * null so the next read reloads. Two locks are used: the instance monitor on the synchronized
 * methods, and cacheLock around each store access and each change of globalData.
 */
package com.cw.platform.core.data;

import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.support.PrefsStore;

/**
 * 存储全局化参数DataManager
 *
 */
public class DataManager {
    private static final String TAG = LogUtils.makeTag("DataManager");
    private static DataManager instance;//单例对象
    /**
     * volatile, so the unlocked null test in loadCache and isCached sees assignments made inside
     * cacheLock.
     */
    private volatile GlobalData globalData;
    private final static byte[] cacheLock = new byte[]{};

    private DataManager() {
    }

    /**
     * 获取DataManager实例
     */
    public static DataManager getInstance() {
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner one stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * 加载缓存
     *
     * @param context 用于加载缓存
     */
    public void loadCache(Context context) {
        if (globalData == null) {
            synchronized (cacheLock) {
                LogUtils.logError(TAG, "checkCache restore");
                if (globalData == null) {
                    globalData = (GlobalData) PrefsStore.getInstance(context).getObject(
                            SdkConstants.CacheKeys.CORE_DATA);
                    // A fresh GlobalData is held only in memory; it reaches the store when
                    // saveCache or flushCache runs.
                    if (globalData == null) {
                        LogUtils.logError(TAG, "checkCache no data");
                        globalData = new GlobalData();
                    }
                }
            }
        }
    }

    /**
     * 保存缓存
     *
     * @param context 用于存储缓存
     */
    public synchronized void saveCache(Context context) {
        synchronized (cacheLock) {
            PrefsStore.getInstance(context).putSerializable(SdkConstants.CacheKeys.CORE_DATA, globalData);
        }
    }

    /**
     * 清除缓存
     *
     * @param context 用于操作缓存
     */
    public synchronized void clearCache(Context context) {
        LogUtils.warnMessage(TAG, "clear() called");
        synchronized (cacheLock) {
            PrefsStore.getInstance(context).putString(SdkConstants.CacheKeys.CORE_DATA, "");
            PrefsStore.getInstance(context).putString(SdkConstants.CacheKeys.HOST_DATA, "");
            PrefsStore.getInstance(context).putString(SdkConstants.CacheKeys.ORDERNUM, "");
            globalData = null;
        }
    }

    private GlobalData loadGlobalData(Context context) {
        loadCache(context);
        return globalData;
    }

    /**
     * 获取全局化数据
     */
    public synchronized GlobalData getGlobalData(Context context) {
        return loadGlobalData(context);
    }

    /**
     * 获取初始化数据
     */
    public synchronized InitData getInitData(Context context) {
        // Never null: before init an empty InitData stands in, without being stored.
        InitData initData = loadGlobalData(context).getInitData();
        return initData != null ? initData : new InitData();
    }

    /**
     * 获取用户数据
     */
    public synchronized UserData getUserData(Context context) {
        // Unlike getInitData, this returns null when no user has been set or restored.
        return loadGlobalData(context).getUserData();
    }

    public synchronized void flushCache(Context context) {
        // Skips the write when the data was dropped, so flushing right after clearCache or
        // setCacheFlag stores nothing.
        if (globalData != null) {
            saveCache(context);
        }
    }

    /**
     * Neither locks nor loads: a key present in the store counts as cached even before loadCache
     * has run.
     */
    public boolean isCached(Context context) {
        return globalData != null
                || PrefsStore.getInstance(context).containsKey(SdkConstants.CacheKeys.CORE_DATA);
    }

    public void setCacheFlag(Context context, boolean remove) {
        // true drops the stored data; false reloads the data from the store on the next read.
        if (remove) {
            clearCache(context);
        } else {
            synchronized (cacheLock) {
                globalData = null;
            }
        }
    }

}
