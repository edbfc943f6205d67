/*
 * Fronts the host SDK. Callers go through this singleton, which keeps the host data and one
 * BaseSdkMode taken from SdkModeFactory with type 0. It forwards login, pay, data collection, user
 * center, exit and float-window requests to that mode. Results from the mode are reposted to the
 * UI thread with AppContextHolder.runOnUiThread before they reach the caller's listener. init
 * records and persists HostData, and getHostData reloads it from storage when the field is empty.
 * Float display follows the host Activity through onResume and onPause, and HostCallbackManager
 * calls the package-private methods for force exit, float updates and bundled-app copying.
 */
package com.cw.platform.host.callback;

import android.app.Activity;
import android.content.Context;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.floatwindow.FloatResItem;
import com.cw.platform.core.floatwindow.FloatWindowStatus;
import com.cw.platform.core.listener.Callback;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.support.AssetCopier;
import com.cw.platform.core.support.PrefsStore;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.host.data.HostData;
import com.cw.platform.host.floatwindow.FloatManager;
import com.cw.platform.host.sdkmode.BaseSdkMode;
import com.cw.platform.host.sdkmode.SdkModeFactory;
import com.cw.platform.open.CwExitListener;
import com.cw.platform.open.CwInitListener;
import com.cw.platform.open.CwLoginListener;
import com.cw.platform.open.CwPayListener;
import com.cw.platform.open.CwUserInfo;

/**
 * 宿主 SDK 的核心入口类，管理所有 SDK 生命周期操作。
 *
 * <p>单例模式，通过 {@link #getInstance()} 获取。
 *
 * <p>主要功能：
 *
 * <ul>
 *   <li>SDK 初始化（init）
 *   <li>用户登录/切换账号（login/switchAccount）
 *   <li>充值支付（pay）
 *   <li>数据收集（collectData）
 *   <li>退出应用（exit）
 *   <li>用户中心（go2UserCenter）
 *   <li>浮窗管理（float window）
 * </ul>
 */
public class CwSdkInternal {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile CwSdkInternal instance; // 单例实例
    private static final String TAG = LogUtils.makeTag("CwSdkInternal");
    /**
     * The callbacks built in init invoke the listener through this field.
     */
    private CwInitListener initListener;
    /**
     * Created by init or lazily by getSdkMode. Null means no mode exists yet, which exit and
     * onResume both check.
     */
    private BaseSdkMode sdkMode;
    /**
     * Set by saveHostData, or loaded from PrefsStore by getHostData.
     */
    private HostData hostData;

    private CwSdkInternal() {
    }

    /**
     * 获取 SDK 内部单例实例。
     *
     * @return CwSdkInternal 单例
     */
    public static CwSdkInternal getInstance() {
        // The first null check avoids locking once the instance exists. The second, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (CwSdkInternal.class) {
                if (instance == null) {
                    instance = new CwSdkInternal();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化 SDK。
     *
     * <p>初始化流程：
     *
     * <ol>
     *   <li>保存 HostData 到本地缓存
     *   <li>获取 SDK 模式实例
     *   <li>注册回调监听器
     *   <li>执行 SDK 模式初始化
     * </ol>
     *
     * @param ctx Context 对象
     * @param appId 应用 ID
     * @param signKey 签名密钥
     * @param packetId 渠道包 ID
     * @param debugMode 调试模式，0 表示开启调试
     * @param listener 初始化结果监听器
     */
    public void init(
            Context ctx,
            final String appId,
            final String signKey,
            String packetId,
            int debugMode,
            final CwInitListener listener) {
        // 清查数据缓存标志
        DataManager.getInstance().setCacheFlag(ctx, false);
        // Host data is built and stored before the mode starts, because the mode's init reads its
        // values from hostData rather than from the raw arguments. For example, a packet id found
        // by readPacketIdFile replaces the packetId argument, and the debug flag arrives already
        // inverted.
        saveHostData(ctx, appId, signKey, packetId, debugMode);
        initListener = listener;
        // Takes the type 0 mode from the factory and replaces the field, even if getSdkMode had
        // already set it.
        this.sdkMode = SdkModeFactory.getSdkModeInstance(0);
        this.sdkMode.init(
                ctx,
                this.hostData.getAppId(),
                this.hostData.getSignKey(),
                this.hostData.getPacketId(),
                this.hostData.isDebug(),
                this.hostData.getScreenOrientation(),
                new CwInitListener() {

                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            // Results are moved to the UI thread, and a null listener simply drops
                            // them.
                            AppContextHolder.runOnUiThread(
                                    new Runnable() {

                                        @Override
                                        public void run() {
                                            initListener.onSuccess();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFail(final String message) {
                        if (listener != null) {
                            AppContextHolder.runOnUiThread(
                                    new Runnable() {

                                        @Override
                                        public void run() {
                                            initListener.onFail(message);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Lazily takes the type 0 mode when a call arrives before init; the ctx argument is not used.
     */
    private BaseSdkMode getSdkMode(Context ctx) {
        if (sdkMode == null) {
            sdkMode = SdkModeFactory.getSdkModeInstance(0);
        }
        return sdkMode;
    }

    private void saveHostData(
            Context ctx, String appId, String signKey, String packetId, int debugMode) {
        hostData = new HostData();
        hostData.setAppId(appId);
        hostData.setSignKey(signKey);
        // A packet id read from a file via AppContextHolder takes priority. The packetId argument
        // is used only when StringUtils.isEmpty reports that file value empty.
        String pktId = AppContextHolder.readPacketIdFile(ctx);
        hostData.setPacketId(!StringUtils.isEmpty(pktId) ? pktId : packetId);
        // Records the configuration's orientation at init time, such as portrait or landscape, and
        // the mode receives it.
        hostData.setScreenOrientation(ctx.getResources().getConfiguration().orientation);
        // The flag is inverted: debugMode 0 turns debug on, and any other value, such as 1, turns
        // it off.
        hostData.setDebug(debugMode == 0);
        // Persisted under HOST_DATA so that getHostData can restore it when the in-memory field is
        // null, for example in the crash handler of a fresh process.
        PrefsStore.getInstance(ctx).putSerializable(SdkConstants.CacheKeys.HOST_DATA, hostData);
    }

    /**
     * 发起用户登录流程，登录结果在主线程回调。
     *
     * @param ctx Context 对象
     * @param listener 登录结果监听器
     */
    public void login(Context ctx, final CwLoginListener listener) {
        // getSdkMode creates the mode on demand here, so login reaches a mode even without a prior
        // init call.
        getSdkMode(ctx)
                .login(
                        ctx,
                        new CwLoginListener() {
                            @Override
                            public void onSuccess(final CwUserInfo userInfo) {
                                if (listener != null) {
                                    AppContextHolder.runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    listener.onSuccess(userInfo);
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (listener != null) {
                                    AppContextHolder.runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    listener.onCancel();
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onFail(final String message) {
                                if (listener != null) {
                                    AppContextHolder.runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    listener.onFail(message);
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onLogout() {
                                // The float window is torn down on logout whether or not a
                                // listener is present, on the thread that delivered the callback.
                                FloatManager.getInstance().destroy();
                                if (listener != null) {
                                    AppContextHolder.runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    listener.onLogout();
                                                }
                                            });
                                }
                            }
                        });
    }

    /** 切换账号。 */
    public void switchAccount(Context ctx) {
        getSdkMode(ctx).switchAccount(ctx);
    }

    /**
     * 上报游戏行为数据。
     *
     * @param ctx Context 对象
     * @param dataType 数据类型
     * @param serverID 区服 ID
     * @param roleName 角色名
     * @param roleLevel 角色等级
     * @param extra 扩展数据
     */
    public void collectData(
            Context ctx,
            int dataType,
            String serverID,
            String roleName,
            String roleLevel,
            String extra) {
        getSdkMode(ctx).collectData(ctx, dataType, serverID, roleName, roleLevel, extra);
    }

    /** 打开 SDK 用户中心页面。 */
    public void go2UserCenter(Context ctx) {
        getSdkMode(ctx).go2UserCenter(ctx);
    }

    /**
     * 发起充值支付。
     *
     * @param ctx Context 对象
     * @param price 金额
     * @param serverId 区服 ID
     * @param order 订单号
     * @param desc 商品描述
     * @param listener 支付结果监听器
     */
    public void pay(
            Context ctx,
            int price,
            String serverId,
            String order,
            String desc,
            final CwPayListener listener) {
        // The argument order changes here: the mode's pay takes serverId and order before price.
        getSdkMode(ctx)
                .pay(
                        ctx,
                        serverId,
                        order,
                        price,
                        desc,
                        new CwPayListener() {
                            @Override
                            public void onSuccess() {
                                if (listener != null) {
                                    AppContextHolder.runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    listener.onSuccess();
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (listener != null) {
                                    AppContextHolder.runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    listener.onCancel();
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onFail() {
                                if (listener != null) {
                                    AppContextHolder.runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    listener.onFail();
                                                }
                                            });
                                }
                            }
                        });
    }

    /**
     * 退出应用。
     *
     * @param ctx Context 对象
     * @param listener 退出事件监听
     */
    public void exit(Context ctx, final CwExitListener listener) {
        // With no mode created yet, exitByCp is called immediately on the caller's thread without
        // posting to the UI thread, and no mode is created.
        if (this.sdkMode == null) {
            if (listener != null) {
                listener.exitByCp();
            }
            return;
        }
        getSdkMode(ctx)
                .exit(
                        ctx,
                        new CwExitListener() {
                            // Both SDK-driven and game-driven exit results are posted to the UI
                            // thread, like the other listener wrappers.
                            @Override
                            public void exitBySDK() {
                                if (listener != null) {
                                    AppContextHolder.runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    listener.exitBySDK();
                                                }
                                            });
                                }
                            }

                            @Override
                            public void exitByCp() {
                                if (listener != null) {
                                    AppContextHolder.runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    listener.exitByCp();
                                                }
                                            });
                                }
                            }
                        });
    }

    /** 宿主 Activity 的 onResume 生命周期回调。 */
    public void onResume(Activity act) {
        // The float is shown only once a mode exists, so resuming an Activity before init or any
        // other mode call does nothing.
        if (this.sdkMode != null) {
            showFloat(act);
        }
    }

    /** 宿主 Activity 的 onPause 生命周期回调。 */
    public void onPause(Activity act) {
        // This hides unconditionally: FloatManager.hide is called even if no float was ever shown.
        hideFloat(act);
    }

    /** 销毁浮窗及 SDK 模式实例。 */
    public synchronized void destroy2(Context ctx) {
        // Synchronized with initFloat. The float manager is destroyed first, then the mode if one
        // exists. The sdkMode field is kept, so later calls reuse the same instance.
        FloatManager.getInstance().destroy();
        if (this.sdkMode != null) {
            this.sdkMode.destroy(ctx);
        }
    }

    /**
     * 初始化浮窗。
     *
     * @param ctx Context 对象
     * @param callback 浮窗项回调
     */
    public synchronized void initFloat(Context ctx, Callback<FloatResItem> callback) {
        // Hands the item callback to the mode, creating the mode on demand.
        getSdkMode(ctx).setFloatItemCallback(ctx, callback);
    }

    private void showFloat(final Activity act) {
        // The application context goes to the mode, while the Activity itself is captured for
        // show, so the float is attached to the resumed Activity.
        getSdkMode(act.getApplicationContext())
                .setFloatStatusCallback(
                        act.getApplicationContext(),
                        new Callback() {
                            @Override
                            public void onResult(Object object) {
                                // Objects arriving here are cast to FloatWindowStatus, and a null
                                // status shows nothing.
                                onStatus((FloatWindowStatus) object);
                            }

                            public void onStatus(FloatWindowStatus status) {
                                if (status != null) {
                                    FloatManager.getInstance().show(act, status);
                                }
                            }
                        });
    }

    /**
     * ctx is not used; hiding acts only on the float manager.
     */
    private void hideFloat(Context ctx) {
        FloatManager.getInstance().hide();
    }

    /**
     * HostCallbackManager calls this for both main-float and float-item updates, with the status
     * taken from the bridge data.
     */
    void updateFloatStatus(FloatWindowStatus status) {
        FloatManager.getInstance().updateStatus(status);
    }

    /** 手动显示浮窗入口 */
    public void startFloatEntry(Context ctx) {
        // Unlike onResume, which needs an existing mode, this creates the mode if needed and asks
        // it to show the float window.
        getSdkMode(ctx).showFloatWindow(ctx);
    }

    public void onFloatItemClick(Context ctx, int itemId) {
        getSdkMode(ctx).clickFloatItem(ctx, itemId);
    }

    /**
     * HostCallbackManager runs this on a background thread. destroy2 leaves the field set, so
     * getSdkMode returns that same instance for hideFloatWindow.
     */
    void forceExit(Context ctx) {
        destroy2(ctx);
        getSdkMode(ctx).hideFloatWindow(ctx);
    }

    /**
     * 获取 HostData 宿主数据模型。
     *
     * @return HostData 实例（可能为 null，如果尚未初始化）
     */
    public HostData getHostData() {
        // Reads the cached copy from PrefsStore only when the field is empty, and keeps it. The
        // result stays null if nothing was stored.
        if (hostData == null) {
            hostData =
                    (HostData)
                            PrefsStore.getInstance(AppContextHolder.getContext())
                                    .getObject(SdkConstants.CacheKeys.HOST_DATA);
        }
        return hostData;
    }

    /**
     * Copies bundled assets and reports the outcome through HostCallbackManager.passResult under
     * FUNC_INSTALL_APP, with bValue true on finish and false on error. The copy start event is
     * ignored.
     */
    void installBundledApp() {
        AssetCopier.getInstance()
                .startCopy(
                        AppContextHolder.getContext(),
                        new AssetCopier.CopyListener() {
                            @Override
                            public void onCopyStart() {}

                            @Override
                            public void onCopyFinish() {
                                HostCallbackManager.getInstance()
                                        .passResult(SdkConstants.IntentKeys.FUNC_INSTALL_APP, 0, true, null);
                            }

                            @Override
                            public void onCopyError() {
                                HostCallbackManager.getInstance()
                                        .passResult(SdkConstants.IntentKeys.FUNC_INSTALL_APP, 0, false, null);
                            }
                        });
    }
}
