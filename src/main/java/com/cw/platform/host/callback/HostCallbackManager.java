/*
 * Receives results from the SDK core through BridgeListener.onResult and routes them by function
 * name. They go to the one listener stored for each kind, or to CwSdkInternal for force exit,
 * float updates and bundled-app installs. Each setter replaces the previous listener. A missing
 * listener mostly means the result is dropped, though a logout with no login listener replies with
 * a switch-account result instead. Replies in the other direction go through passResult to the
 * BridgeResult set with setResultCallback. intValue1 encodes outcomes: 1 success and 3 failure, 4
 * logout for login, and any other value cancel.
 */
package com.cw.platform.host.callback;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.floatwindow.FloatResItem;
import com.cw.platform.core.floatwindow.FloatWindowStatus;
import com.cw.platform.core.listener.BridgeListener;
import com.cw.platform.core.listener.BridgeResult;
import com.cw.platform.core.listener.Callback;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.open.CwExitListener;
import com.cw.platform.open.CwInitListener;
import com.cw.platform.open.CwLoginListener;
import com.cw.platform.open.CwPayListener;
import com.cw.platform.open.CwUserInfo;

/**
 * 宿主回调管理器，单例模式。
 *
 * <p>负责将回调到宿主的结果统一分发给注册的监听器，
 * 包括初始化、登录、支付、退出等结果回调。
 *
 * <p>通过 {@link #getInstance()} 获取单例实例。
 */
public class HostCallbackManager implements BridgeListener {

    private static HostCallbackManager instance;
    private static final String TAG = LogUtils.makeTag("HostCallbackManager");
    private CwInitListener initListener;
    private CwLoginListener loginListener;
    private CwPayListener payListener;
    private CwExitListener exitListener;
    private Callback<FloatResItem> floatCallback;
    private Callback<FloatWindowStatus> floatStatusCallback;
    /**
     * The outbound channel for passResult; until it is set, results are only logged as errors.
     */
    private BridgeResult resultCallback;

    private HostCallbackManager() {
    }

    public static HostCallbackManager getInstance() {
        if (instance == null) {
            synchronized (HostCallbackManager.class) {
                if (instance == null) {
                    instance = new HostCallbackManager();
                }
            }
        }
        return instance;
    }

    public void setResultCallback(BridgeResult resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setInitListener(CwInitListener initListener) {
        this.initListener = initListener;
    }

    public void setLoginListener(CwLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void setPayListener(CwPayListener payListener) {
        this.payListener = payListener;
    }

    public void setExitListener(CwExitListener exitListener) {
        this.exitListener = exitListener;
    }

    public void setFloatCallback(Callback<FloatResItem> callback) {
        this.floatCallback = callback;
    }

    public void setFloatStatusCallback(Callback<FloatWindowStatus> callback) {
        this.floatStatusCallback = callback;
    }

    /**
     * Package-private: used here and by CwSdkInternal to send a function name with int, boolean
     * and string values back. For example, installBundledApp sends FUNC_INSTALL_APP, 0, true, null
     * on success.
     */
    void passResult(String func, int intValue, boolean bValue, String strValue) {
        LogUtils.warnMessage(TAG, "passResult() called with: func = [" + func + "], intValue = [" + intValue
                + "], bValue = [" + bValue + "], strValue = [" + strValue + "]");
        if (resultCallback == null) {
            LogUtils.errorMessage(TAG, "passResult: mResultCallback = null");
        } else {
            resultCallback.onEvent(func, intValue, bValue, strValue);
        }
    }

    // 按 func 分发回调结果
    @Override
    public void onResult(final String func, final boolean result, final int intValue1, final int intValue2,
                  final String strValue1, final String strValue2, final String strValue3,
                  final Object data1, final Object data2) {
        LogUtils.warnMessage(TAG, "onResult() called with: func = [" + func + "]");
        // A null or empty func is ignored, as is any func that matches none of the branches.
        if (!StringUtils.isEmpty(func)) {
            if (SdkConstants.IntentKeys.FUNC_FORCE_EXIT.equals(func)) {
                // Force exit runs on a new thread, so the caller returns before CwSdkInternal
                // destroys the mode and the float.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CwSdkInternal.getInstance().forceExit(AppContextHolder.getContext());
                    }
                }).start();

            } else if (SdkConstants.IntentKeys.FUNC_INSTALL_APP
                    .equals(func)) {
                CwSdkInternal.getInstance().installBundledApp();

            } else if (SdkConstants.IntentKeys.FUNC_UPDATE_MAIN_FLOAT.equals(func)) {
                // Both float update funcs expect a FloatWindowStatus in data1. Any other type throws
                // ClassCastException.
                CwSdkInternal.getInstance().updateFloatStatus((FloatWindowStatus) data1);

            } else if (SdkConstants.IntentKeys.FUNC_UPDATE_FLOAT_ITEM.equals(func)) {
                CwSdkInternal.getInstance().updateFloatStatus((FloatWindowStatus) data1);

            } else if (SdkConstants.IntentKeys.FUNC_INIT.equals(func)) {
                // Init results carry success in result and the failure message in strValue1;
                // unlike the other branches, the status is not read from intValue1.
                if (initListener != null) {
                    if (result) {
                        // Called on the thread that delivered onResult, not posted to the UI
                        // thread.
                        initListener.onSuccess();
                    } else {
                        initListener.onFail(strValue1);
                    }
                }

            } else if (SdkConstants.IntentKeys.FUNC_LOGIN.equals(func)) {
                // For example, intValue1 1 parses strValue1 as JSON into CwUserInfo, 3 passes
                // strValue1 as the failure message, and 0 or 2 count as cancel.
                if (intValue1 == 1) {
                    if (loginListener != null) {
                        loginListener.onSuccess(CwUserInfo.fromJsonStr(strValue1));
                    }
                } else if (intValue1 == 3) {
                    if (loginListener != null) {
                        loginListener.onFail(strValue1);
                    }
                } else if (intValue1 == 4) {
                    // With no login listener, a logout is answered instead by sending a
                    // switch-account result back through passResult.
                    if (loginListener != null) {
                        loginListener.onLogout();
                    } else {
                        passResult(SdkConstants.IntentKeys.FUNC_SWITCH_ACCOUNT_RESULT, 0, true, null);
                    }
                } else {
                    if (loginListener != null) {
                        loginListener.onCancel();
                    }
                }
            } else if (SdkConstants.IntentKeys.FUNC_PAY.equals(func)) {
                // Pay uses the same codes without a message: 1 success, 3 failure, and any other
                // value, such as 2, cancel.
                if (payListener != null) {
                    if (intValue1 == 1) {
                        payListener.onSuccess();
                    } else if (intValue1 == 3) {
                        payListener.onFail();
                    } else {
                        payListener.onCancel();
                    }
                }
            } else if (SdkConstants.IntentKeys.FUNC_EXIT.equals(func)) {
                if (exitListener != null) {
                    // The exit listener runs on a new thread: intValue1 1 calls exitBySDK, and any
                    // other value calls exitByCp.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (intValue1 == 1) {
                                exitListener.exitBySDK();
                            } else {
                                exitListener.exitByCp();
                            }
                        }
                    }).start();
                }
            } else if (SdkConstants.IntentKeys.FUNC_INIT_FLOAT.equals(func)) {
                if (floatCallback != null) {
                    // data1 must be a FloatResItem here; another non-null type throws
                    // ClassCastException.
                    floatCallback.onResult((FloatResItem) data1);
                }
            } else if (SdkConstants.IntentKeys.FUNC_IS_FLOAT_CAN_SHOW
                    .equals(func)) {
                if (floatStatusCallback != null) {
                    // The same cast rule applies with FloatWindowStatus, and a null data1 is
                    // passed on as null.
                    floatStatusCallback.onResult((FloatWindowStatus) data1);
                }
            } else if (SdkConstants.IntentKeys.FUNC_IS_ASSETS_APP_EXISTS
                    .equals(func)) {
                // This is a query rather than a result: the host checks for a bundled APK and
                // answers through passResult with the same func and the answer in bValue.
                boolean assetsAppExists = AppContextHolder.hasBundledApk(AppContextHolder.getContext());
                passResult(SdkConstants.IntentKeys.FUNC_IS_ASSETS_APP_EXISTS, 0, assetsAppExists, null);
            }
        }
    }
}
