package com.cw.platform.core.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cw.platform.common.util.AppUtils;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.MetaDataUtils;
import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.activity.AutoLoginActivity;
import com.cw.platform.core.activity.ExitActivity;
import com.cw.platform.core.activity.ForumActivity;
import com.cw.platform.core.activity.HelpActivity;
import com.cw.platform.core.activity.LoginActivity;
import com.cw.platform.core.activity.PayCenterActivity;
import com.cw.platform.core.activity.QueryVoucherActivity;
import com.cw.platform.core.activity.UpdateActivity;
import com.cw.platform.core.activity.UserCenterActivity;
import com.cw.platform.core.bean.GameRoleInfo;
import com.cw.platform.core.bean.ShareContent;
import com.cw.platform.core.bean.LoginCredentials;
import com.cw.platform.core.bean.SdkInfo;
import com.cw.platform.core.bean.UpdateInfo;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.SdkApi;
import com.cw.platform.core.code.JniConstants;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.GlobalData;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.data.StoragePaths;
import com.cw.platform.core.floatwindow.FloatResItem;
import com.cw.platform.core.listener.BridgeListener;
import com.cw.platform.core.listener.BridgeResult;
import com.cw.platform.core.listener.Callback;
import com.cw.platform.core.support.AccountDatabase;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.support.AssetCopier;
import com.cw.platform.core.support.LoadingManager;
import com.cw.platform.core.support.PrefsStore;
import com.cw.platform.core.support.TaskExecutor;
import com.cw.platform.core.view.DownloadAppDialog;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The core facade: the host's calls come in here, and the results go back to the host through
 * dispatchEvent.
 */
public class FloatCoreManager implements BridgeResult {
    private static final String TAG = LogUtils.makeTag("Core");

    private static FloatCoreManager instance;

    /**
     * These static helpers let other classes in this package reach private lifecycle and float
     * methods. Each one only forwards its arguments to the manager it is given, so a null manager
     * throws NullPointerException.
     */
    static void callOnStart(FloatCoreManager manager, Context context) {
        manager.onStart(context);
    }

    static void callRefreshFloat(FloatCoreManager manager, Context context, int callType) {
        manager.refreshFloat(context, callType);
    }

    static void callInitFloat(FloatCoreManager manager, FloatResItem res) {
        manager.initFloat(res);
    }

    static void callOnStop(FloatCoreManager manager, Context context) {
        manager.onStop(context);
    }

    static void callShowFloatItem(FloatCoreManager manager, Context context, int id) {
        manager.showFloatItem(context, id);
    }

    static void callOnPause(FloatCoreManager manager, Context context) {
        manager.onPause(context);
    }

    static void callHideFloatItem(FloatCoreManager manager, Context context, int id) {
        manager.hideFloatItem(context, id);
    }

    static void callShowUserCenter(FloatCoreManager manager, Context context) {
        manager.showUserCenter(context);
    }

    /**
     * The second null test runs under the class lock. A thread that waited on that lock sees the
     * manager already built and does not build another.
     */
    public static FloatCoreManager getInstance() {
        if (instance == null) {
            synchronized (FloatCoreManager.class) {
                if (instance == null) {
                    instance = new FloatCoreManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain a manager.
     */
    private FloatCoreManager() {
    }


    private Callback<Boolean> initCallback;
    private Callback<Boolean> updateCallback;
    private AssetCopier.CopyListener dataCallback;

    /**
     * Sends the resource item as data1 of the "func_init_float" event, with succ false, code 0 and
     * type 0. Every other slot is null.
     */
    private void initFloat(FloatResItem res) {
        dispatchEvent("func_init_float", false
                , 0
                , 0, null, null, null, res, null);
    }

    /**
     * Whatever setListener receives is stored as is, including null.
     */
    private BridgeListener listener;

    public void setListener(BridgeListener listener) {
        this.listener = listener;
    }


    /**
     * Set by init: the application context for the replies of the host.
     */
    private Context appContext;
    private volatile boolean paying;
    private volatile boolean downloading;
    private volatile boolean timersPaused;
    private volatile boolean assetsAppExists;

    /**
     * Core init: keeps the host values, asks for the init permissions when the meta-data flag
     * asks for them, then loads the init data. The answer goes to the host as func_init.
     */
    public void init(Context context, String appId, String signKey, String packetId, boolean debug,
                     int screenOrientation) {
        appContext = context.getApplicationContext();
        GlobalData globalData = DataManager.getInstance().getGlobalData(context);
        globalData.setAppId(appId);
        globalData.setSignKey(signKey);
        globalData.setPacketId(packetId);
        globalData.setDebugMode(debug);
        globalData.setScreenOrientation(screenOrientation);
        if (!globalData.isPluginMode()) {
            globalData.setSdkInfo(createSdkInfo(context));
        }
        // A new start is not logged in.
        globalData.setUserData(null);
        DataManager.getInstance().saveCache(context);
        if (MetaDataUtils.getBoolean(context, SdkConstants.FlagKeys.REQUEST_INIT_PERMISSION, false)) {
            PermissionManager.queryPermissions(context, new InitPermissionCallback(this, context));
        } else {
            onStart(context);
        }
    }

    /**
     * The game's package and versions; in-process the host part and the core are this SDK's build.
     */
    private SdkInfo createSdkInfo(Context context) {
        SdkInfo sdkInfo = new SdkInfo();
        sdkInfo.setHostPackageName(context.getPackageName());
        sdkInfo.setHostApplicationName(AppUtils.getAppName(context));
        sdkInfo.setHostVersionCode(SdkConstants.VersionInfo.VERSION_CODE);
        sdkInfo.setHostSubVersionCode(SdkConstants.VersionInfo.SUB_VERSION_CODE);
        sdkInfo.setHostVersionName(SdkConstants.VersionInfo.VERSION_NAME);
        sdkInfo.setPluginVersionCode(SdkConstants.VersionInfo.VERSION_CODE);
        sdkInfo.setAppVersionCode(AppContextHolder.getVersionCode(context));
        try {
            sdkInfo.setAppVersionName(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            LogUtils.debugWithThrowable(TAG, "createSdkInfo: ", e);
        }
        return sdkInfo;
    }

    /**
     * The update the init reply calls for: the update check (400001) gives the file, and a version
     * above the running one opens the update screen, forced when the init reply or the check says so.
     */
    void checkUpdate(final Context context) {
        final int versionCode = DataManager.getInstance().getGlobalData(context).getSdkInfo().getPluginVersionCode();
        SdkApi.fetchRecords(context, versionCode, JniConstants.sdkModeDefault,
                new com.cw.platform.core.callback.Callback<UpdateInfo>() {
            @Override
            public void onSuccess(final UpdateInfo info) {
                if (info == null || info.getVersionCode() <= versionCode || StringUtils.isEmpty(info.getUrl())) {
                    return;
                }
                final boolean force = info.isForceUpdate()
                        || DataManager.getInstance().getInitData(context).getUpdateFlag() == 2;
                final String path = new File(StoragePaths.DOWNLOAD_DIR,
                        Uri.parse(info.getUrl()).getLastPathSegment()).getAbsolutePath();
                AppContextHolder.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UpdateActivity.start(context, info.getSize(), info.getUrl(), force, path, false);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.errorMessage(TAG, "checkUpdate: " + code + ", " + msg);
            }
        });
    }

    /**
     * The host's answer to func_is_assets_app_exists: whether the game ships the app in its assets.
     */
    public boolean isAssetsAppExists() {
        return assetsAppExists;
    }

    /**
     * Login: the saved account logs in by itself, or the login page opens. The result goes to the
     * host as func_login.
     */
    public void login(Context context) {
        showLoginWindow(context);
    }

    /**
     * Pay: opens the pay centre for the game's order. The result goes to the host as func_pay.
     */
    public void pay(Context context, String serverId, String order, int price, String desc) {
        onPayStart();
        PayCenterActivity.start(context, price, serverId, order, desc);
    }

    /**
     * Exit: the SDK's exit dialog when the init data asks for it (it answers func_exit code 1),
     * otherwise the game exits by itself (code 0).
     */
    public void exit(Context context) {
        if (DataManager.getInstance().getInitData(context).getExitFlag()) {
            ExitActivity.launch(context);
        } else {
            dispatchEvent(SdkConstants.IntentKeys.FUNC_EXIT, true, 0, 0, null, null, null, null, null);
        }
    }

    /**
     * Lifecycle of the core: start loads the init data, resume and pause set the float flag, stop
     * writes the cached data.
     */
    private void onStart(Context context) {
        // The loading screen stays up while activation and init run, when the meta-data asks for it.
        if (MetaDataUtils.getBoolean(context, SdkConstants.FlagKeys.SHOW_INIT_LOADING, false)) {
            LoadingManager.getInstance().registerReceiver(context);
        }
        if (PrefsStore.getInstance(context).getBoolean(SdkConstants.CacheKeys.ACTIVATION, false)) {
            // Asks for the init data; InitResultCallback reports the result as func_init.
            InitManager.loadInitData(context, new InitResultCallback(this, context));
            return;
        }
        // Activation comes first, once per install (ActivateApi keeps the link id that init sends);
        // a failed one is tried again on the next start, and init goes on either way.
        InitManager.loadAccount(context, new com.cw.platform.core.callback.Callback<ShareContent>() {
            @Override
            public void onSuccess(ShareContent data) {
                InitManager.loadInitData(context, new InitResultCallback(FloatCoreManager.this, context));
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.errorMessage(TAG, "activation: " + code + ", " + msg);
                InitManager.loadInitData(context, new InitResultCallback(FloatCoreManager.this, context));
            }
        });
    }

    private void onResume(Context context) {
        DataManager.getInstance().getGlobalData(context).setMainFloatShown(true);
        refreshFloat(context, SdkConstants.FloatConstants.FLOAT_ITEM_0);
    }

    private void onPause(Context context) {
        DataManager.getInstance().getGlobalData(context).setMainFloatShown(false);
    }

    private void onStop(Context context) {
        DataManager.getInstance().flushCache(context);
    }

    /**
     * This and stopFloatService are package-private and final. FloatServiceTask calls them back
     * to back.
     */
    final void startFloatService(Context context) {
        AppUtils.startService(context, SdkConstants.PluginClassNames.HOST_SERVICE_CLASS);
    }

    final void stopFloatService(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, SdkConstants.PluginClassNames.HOST_SERVICE_CLASS);
        context.stopService(intent);
    }

    private void showLoginWindow(Context context) {
        // A saved account with a token logs in by itself unless auto-login is turned off;
        // otherwise the login page opens.
        GlobalData globalData = DataManager.getInstance().getGlobalData(context);
        List<LoginCredentials> accounts = new AccountDatabase(context).getAccounts();
        LoginCredentials last = accounts == null || accounts.isEmpty() ? null : accounts.get(0);
        if (!globalData.isDisableAutoLogin() && last != null && !StringUtils.isEmpty(last.getToken())) {
            AutoLoginActivity.start(context, last.getUsername(), last.getToken(), AutoLoginActivity.TYPE_TOKEN);
        } else {
            LoginActivity.launch(context);
        }
    }

    private void showUserCenter(Context context) {
        UserCenterActivity.launch(context);
    }

    private void checkBindState(Context context) {
        // A user without a bound phone is asked to bind one (the prompt may be skipped); then the
        // message notice the server has for the user, then the game hears of the login.
        SdkStatusManager.getInstance().showPageWithFlag(context, SdkConstants.SdkStatus.STATUS_1, false,
                new Callback<Void>() {
                    @Override
                    public void onResult(Void aVoid) {
                        MessageManager.getInstance().fetchMessages(context, new Callback<Void>() {
                            @Override
                            public void onResult(Void aVoid) {
                                sendLogin(context);
                            }
                        });
                    }
                });
    }

    /**
     * FloatStateTask calls this with its item id and with isWifiInit always
     * true.
     */
    final void updateFloatState(Context context, int itemId, boolean isWifiInit) {
        TaskExecutor.getInstance().execute(new FloatItemStatusTask(this, context, itemId));
    }

    private void recordEvent(Context context, String ewanName, String packageName
            , String creepyUA, boolean isActive, int adid) {
        reportEvent(context, packageName, ewanName, creepyUA, isActive, adid);
    }

    /**
     * The two data slots are generic so each event can carry its own payload type. In this
     * package, initFloat puts a FloatResItem in data1 and FloatItemStatusTask puts a
     * FloatWindowStatus there. Both leave data2 null.
     */
    public final <T, V> void dispatchEvent(String event, boolean succ, int code, int type
            , String url, String intentAction, String intentCategory
            , T data1, V data2) {
        // The one way from the core to the host: the event name and the eight values, in order.
        LogUtils.warnMessage(TAG, "dispatchEvent: " + event + ", succ = " + succ + ", code = " + code);
        if (listener == null) {
            LogUtils.errorMessage(TAG, "dispatchEvent: listener = null");
            return;
        }
        listener.onResult(event, succ, code, type, url, intentAction, intentCategory, data1, data2);
    }


    private void refreshFloat(Context context, int callType) {
        // Sends the main float status to the host.
        dispatchEvent(SdkConstants.IntentKeys.FUNC_UPDATE_MAIN_FLOAT, true, callType, 0, null, null, null,
                FloatResManager.getFloatStatus(context), null);
    }


    private void clearFloatCache() {
        FloatResManager.clearFloatRes();
    }

    private void showFloatItem(Context context, int id) {
        // Opens the page of a float item, then refreshes the item marks.
        switch (id) {
            case SdkConstants.FloatConstants.FLOAT_ITEM_0:
                // The main icon: the host opens the menu itself (the status does not intercept).
                break;
            case SdkConstants.FloatConstants.FLOAT_ITEM_1:
                UserCenterActivity.launchTab(context, UserCenterActivity.TAB_HOME);
                break;
            case SdkConstants.FloatConstants.FLOAT_ITEM_2:
                // Tab 1 of the centre is the message list.
                UserCenterActivity.launchTab(context, UserCenterActivity.TAB_ACCOUNT);
                break;
            case SdkConstants.FloatConstants.FLOAT_ITEM_3:
                UserCenterActivity.launchTab(context, UserCenterActivity.TAB_GIFT);
                break;
            case SdkConstants.FloatConstants.FLOAT_ITEM_4:
                ForumActivity.launch(context);
                break;
            case SdkConstants.FloatConstants.FLOAT_ITEM_5:
                HelpActivity.launch(context);
                break;
            case SdkConstants.FloatConstants.FLOAT_ITEM_6:
                QueryVoucherActivity.start(context);
                break;
            default:
                UserCenterActivity.launchTab(context, UserCenterActivity.TAB_HOME);
                break;
        }
        TaskExecutor.getInstance().execute(new FloatItemStatusTask(this, context, id));
    }

    private void hideFloatItem(Context context, int id) {
        TaskExecutor.getInstance().execute(new FloatItemStatusTask(this, context, id));
    }

    /**
     * The public entry points below keep no state in Java. Their arguments are forwarded
     * unchanged, nulls included.
     */
    public void saveToken(Context context, String token) {
        // Keeps the token with the logged-in account in the saved account list.
        UserData userData = DataManager.getInstance().getUserData(context);
        if (userData == null) {
            return;
        }
        LoginCredentials credentials = new LoginCredentials();
        credentials.setUsername(userData.getUsername());
        credentials.setToken(token);
        new AccountDatabase(context).saveAccount(credentials);
    }

    public void downloadApp(Activity activity, int appId, boolean isSilent
            , DownloadAppDialog.DismissListener listener) {
        DownloadAppManager.startDownload(activity, appId, isSilent, listener);
    }

    public void loadFloatRes(Context context, Callback<FloatResItem> callback) {
        // With a callback the items go to it; without, each goes to the host as func_init_float.
        FloatResManager.loadFloatRes(context, new FloatResLoadCallback(this, callback));
    }

    /**
     * @param packageName 包名
     * @param errorCode   错误code
     * @param errorMsg    错误信息
     */
    public void reportError(Context context, String packageName, String errorCode, int type, String errorMsg) {
        LogUtils.errorMessage(TAG, "reportError: " + packageName + ", " + errorCode + ", " + type + ", " + errorMsg);
    }

    /**
     * @param packageName 包名
     * @param floatType   浮点类型
     * @param intentUrl   intent 链接
     */
    public void reportEvent(Context context, String packageName, String floatType
            , String intentUrl, boolean needAlert, int urlType) {
        LogUtils.warnMessage(TAG, "reportEvent: " + packageName + ", " + floatType + ", " + intentUrl
                + ", " + needAlert + ", " + urlType);
    }

    public void setFloatVisible(Context context, boolean isVisible, int spreadCode) {
        DataManager.getInstance().getGlobalData(context).setMainFloatShown(isVisible);
        refreshFloat(context, spreadCode);
    }

    /**
     * Implements BridgeResult. The event name, code, needCallback flag and info are passed on
     * together.
     */
    @Override
    public void onEvent(String event, int code, boolean needCallback, String info) {
        // Replies from the host (HostCallbackManager.passResult).
        LogUtils.warnMessage(TAG, "onEvent: " + event + ", code = " + code + ", needCallback = " + needCallback
                + ", info = " + info);
        if (SdkConstants.IntentKeys.FUNC_IS_ASSETS_APP_EXISTS.equals(event)) {
            assetsAppExists = needCallback;
        }
    }

    public void onLogout(Context context){
        // Closes the server session (LogoutTask), then reports the logout.
        AppContextHolder.runOnUiThread(new LogoutTask(this, context));
    }

    public void onLogin(final Context context){
        // Sends the logged-in user to the game as func_login code 1 (keys userid, username, token),
        // after the real-name check when the user data calls for one, the bind prompt and the notice.
        UserData userData = DataManager.getInstance().getUserData(context);
        if (userData == null) {
            dispatchEvent(SdkConstants.IntentKeys.FUNC_LOGIN, false, 3, 0,
                    ResUtils.getString(context, "cw_error_not_login"), null, null, null, null);
            return;
        }
        if (userData.isRealNameRequired()) {
            SdkStatusManager.getInstance().showPageWithFlag(context, SdkConstants.SdkStatus.STATUS_2, true,
                    new Callback<Void>() {
                        @Override
                        public void onResult(Void aVoid) {
                            DataManager.getInstance().getUserData(context).setRealNameRequired(false);
                            onLogin(context);
                        }
                    });
            return;
        }
        checkBindState(context);
    }

    private void sendLogin(Context context) {
        UserData userData = DataManager.getInstance().getUserData(context);
        JSONObject json = new JSONObject();
        try {
            json.put("userid", String.valueOf(userData.getUserId()));
            json.put("username", userData.getUsername());
            json.put("token", userData.getToken());
        } catch (JSONException e) {
            LogUtils.debugWithThrowable(TAG, "onLogin: ", e);
        }
        dispatchEvent(SdkConstants.IntentKeys.FUNC_LOGIN, true, 1, 0, json.toString(), null, null, null, null);
    }

    public void onRegister(Context context){
        // A registered account is logged in.
        onLogin(context);
    }

    public void onSwitchPage(Context context){
        // The session is closed: the user data goes, the game hears of the logout (code 4) and the
        // login page opens for the next account.
        DataManager.getInstance().getGlobalData(context).setUserData(null);
        DataManager.getInstance().saveCache(context);
        dispatchEvent(SdkConstants.IntentKeys.FUNC_LOGIN, true, 4, 0, null, null, null, null, null);
        LoginActivity.launch(context);
    }

    public void onRefresh(Context context){
        refreshFloat(context, SdkConstants.FloatConstants.FLOAT_ITEM_0);
    }

    public void onInitDone(Context context){
        dispatchEvent(SdkConstants.IntentKeys.FUNC_INIT, true, 1, 0, null, null, null, null, null);
    }

    public void onShowFloat(Context context){
        // The float may show once a user is logged in; the host gets the status to show it with.
        if (DataManager.getInstance().getUserData(context) == null || !FloatResManager.isFloatEnabled()) {
            return;
        }
        onResume(context);
        dispatchEvent(SdkConstants.IntentKeys.FUNC_IS_FLOAT_CAN_SHOW, true, 0, 0, null, null, null,
                FloatResManager.getFloatStatus(context), null);
    }

    public void onHideFloat(Context context){
        onPause(context);
    }

    public void collectData(Context context, int dataType, String serverId, String roleName, String roleLevel, String extra){
        // Reports the game role (mode, server id, role name, role level, extra).
        GameRoleInfo info = new GameRoleInfo();
        info.setDataType(dataType);
        info.setServerId(serverId);
        info.setRoleName(roleName);
        info.setRoleLevel(roleLevel);
        info.setExtra(extra);
        AccountApi.reportEvent(context, info, new com.cw.platform.core.callback.Callback<Void>() {
            @Override
            public void onSuccess(Void data) {
                LogUtils.warnMessage(TAG, "collectData: done");
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.errorMessage(TAG, "collectData: " + code + ", " + msg);
            }
        });
    }

    public void destroy(Context context){
        onStop(context);
        clearFloatCache();
        resetState();
    }

    /**
     * Download and pay start/end set and clear their flags; onPayEnd also tells the game that the
     * pay succeeded. pauseTimers and resumeTimers do the same for the timers flag.
     */
    public void onDownloadStart(){
        downloading = true;
    }
    public void onDownloadEnd(){
        downloading = false;
    }

    public void onPayStart(){
        paying = true;
    }
    public void onPayEnd(){
        // The game pay has succeeded (func_pay code 1).
        paying = false;
        dispatchEvent(SdkConstants.IntentKeys.FUNC_PAY, true, 1, 0, null, null, null, null, null);
    }
    /**
     * A pay that ended unpaid (func_pay code 2 cancelled, 3 failed). Only the game's pay that
     * onPayStart began is answered, and once: a coin charge is not the game's pay.
     */
    public void onPayStopped(int code){
        if (paying) {
            paying = false;
            dispatchEvent(SdkConstants.IntentKeys.FUNC_PAY, false, code, 0, null, null, null, null, null);
        }
    }

    void resetState(){
        paying = false;
        downloading = false;
        timersPaused = false;
    }

    public void pauseTimers(){
        timersPaused = true;
    }
    public void resumeTimers(){
        timersPaused = false;
    }

    public void go2UserCenter(Context context){
        showUserCenter(context);
    }

    public void openFloatPage(Context context, int callType){
        showFloatItem(context, callType);
    }
    public void closeFloatPage(Context context, int callType){
        hideFloatItem(context, callType);
    }

    public void switchAccount(Context context){
        // Logs the current user out; the login page follows (onSwitchPage).
        onLogout(context);
    }
}
