/*
 * Receives calls made from web page JavaScript by function name and turns each into a native
 * action, returning a string result to the page. handleJsCall is the entry point: it wraps
 * dispatchFunction so that any exception ends as a null result, and dispatchFunction routes each
 * name through a switch. Navigation names become an Intent to a companion app's SplashActivity
 * that carries one extra, whose key names the target screen. Getter names build JSON strings from
 * the GlobalData held by DataManager, and the rest parse a small JSON param to show a toast, copy
 * text, open the dialer or open a URI. Every companion-app path depends on findInstalledAppPackage
 * choosing an installed package from the comma-separated list in the init data.
 */
package com.cw.platform.core.webview;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.cw.platform.common.util.AppUtils;
import com.cw.platform.common.util.DeviceUtils;
import com.cw.platform.common.util.HashUtils;
import com.cw.platform.common.util.JsonUtil;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.NetworkUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.common.util.ToastUtil;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.GlobalData;
import com.cw.platform.core.manager.FloatCoreManager;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.view.DownloadAppDialog;

import java.util.List;

import org.json.JSONObject;

/**
 * JS调用Android的分发入口：按function名调用对应的本地实现，并返回结果字符串。
 */
public class JsToAndroidBridge {

    /** JS方法，用于更新sdk未读消息提示数 **/
    public static final String JS_UNREAD_MSG_FUNCTION = "setUnreadMsgCount";

    /** js方法：获取app是否安装 **/
    private static final String FUNC_GET_APP_STATUS = "getAppStatus";
    /** js方法：安装app **/
    private static final String FUNC_INSTALL_APP = "installApp";
    /** js方法：获取sdk版本名 **/
    private static final String FUNC_GET_SDK_VERSION_NAME = "getSdkVersionName";
    /** js方法：获取sdk用户信息 **/
    private static final String FUNC_GET_USER_INFO = "getUserInfo";
    /** js方法：获取SDK的包信息 **/
    private static final String FUNC_GET_PACKAGE_INFO = "getPackageInfo";
    /** js方法：获取设备相关信息 **/
    private static final String FUNC_GET_DEVICE_INFO = "getDeviceInfo";
    /** js方法：获取appId **/
    private static final String FUNC_GET_APP_ID = "getAppId";
    /** js方法：复制字符串到剪切板 **/
    private static final String FUNC_CLIP_TEXT = "clipText";
    /** js方法：弹出android Toast **/
    private static final String FUNC_TOAST = "toast";
    /** js方法：进行电话拨号 **/
    private static final String FUNC_CALL = "call";
    /** js方法：打开特定的scheme **/
    private static final String FUNC_SCHEME = "scheme";
    /** js方法：跳转到webActivity **/
    private static final String FUNC_JUMP_TO_WEB_ACTIVITY = "jumpToWebActivity";
    /** js方法：跳转到归档详情页面 **/
    private static final String FUNC_JUMP_TO_ARCHIVES_INFO_ACTIVITY = "jumpToArchivesInfoActivity";
    /** js方法：跳转到归档列表页面 **/
    private static final String FUNC_JUMP_TO_ARCHIVES_LIST_ACTIVITY = "jumpToArchivesListActivity";
    /** js方法：跳转到游戏详情页面 **/
    private static final String FUNC_JUMP_TO_GAME_INFO_ACTIVITY = "jumpToGameInfoActivity";
    /** js方法：跳转到游戏列表页面 **/
    private static final String FUNC_JUMP_TO_GAME_LIST_ACTIVITY = "jumpToGameListActivity";
    /** 话题页请求跳转的key **/
    private static final String FROM_SDK_KEY_TOPIC_ACTIVITY = "totopicactivityfromsdkkey";
    /** js方法：跳转到礼包详情页面，参数：giftpackID **/
    private static final String FUNC_JUMP_TO_GIFT_PACK_INFO_ACTIVITY = "jumpToGiftPackInfoActivity";
    /** js方法：跳转到礼包列表页面 **/
    private static final String FUNC_JUMP_TO_GIFT_PACK_LIST_ACTIVITY = "jumpToGiftPackListActivity";
    /** js方法：跳转到某个游戏的礼包列表页面 **/
    private static final String FUNC_JUMP_TO_GAME_GIFT_PACK_LIST_ACTIVITY = "jumpToGameGiftPackListActivity";
    /** js方法：SDK内容加入下载 **/
    private static final String FUNC_ADD_TO_DOWNLOAD = "addToDownload";
    /** js方法：跳转到游戏下载页面 **/
    private static final String FUNC_JUMP_TO_DOWNLOAD_ACTIVITY = "jumpToDownloadActivity";
    /** js方法：跳转到点卷详情页，参数：appID ticketID **/
    private static final String FUNC_JUMP_TO_TICKET_INFO_ACTIVITY = "jumpToTicketInfoActivity";
    /** js方法：跳转到点卷列表页，参数：curRegionCode **/
    private static final String FUNC_JUMP_TO_TICKET_LIST_ACTIVITY = "jumpToTicketListActivity";
    /** js方法：跳转支付选择页 **/
    private static final String FUNC_JUMP_TO_PAY_SELECTION_ACTIVITY = "jumpToPaySelectionActivity";
    /** js方法：跳转到钱包页 **/
    private static final String FUNC_JUMP_TO_WALLET_ACTIVITY = "jumpToWalletActivity";
    /** js方法：跳转支付页 **/
    private static final String FUNC_JUMP_TO_PAYMENT_ACTIVITY = "jumpToPaymentActivity";
    /** js方法：跳转到话题页 **/
    private static final String FUNC_JUMP_TO_TOPIC_ACTIVITY = "jumpToTopicActivity";

    /** SDK的WebAcitivty请求跳转的key **/
    private static final String KEY_TO_WEB_ACTIVITY = "towebactivityfromsdkkey";
    /** SDK的归档详情页请求跳转的key **/
    private static final String KEY_TO_ARCHIVES_INFO_ACTIVITY = "toarchivesinfofromsdkkey";
    /** SDK的归档列表页请求跳转的key **/
    private static final String KEY_TO_ARCHIVES_LIST_ACTIVITY = "toarchiveslistfromsdkkey";
    /** SDK的游戏详情页请求跳转的key **/
    private static final String KEY_TO_GAME_INFO_ACTIVITY = "togameinfofromsdkkey";
    /** SDK的游戏列表页请求跳转的key **/
    private static final String KEY_TO_GAME_LIST_ACTIVITY = "togamelistfromsdkkey";
    /** SDK的礼包详情页请求跳转的key **/
    private static final String KEY_TO_GIFT_PACK_INFO_ACTIVITY = "togiftpackinfofromsdkkey";
    /** SDK的礼包列表页请求跳转的key **/
    private static final String KEY_TO_GIFT_PACK_LIST_ACTIVITY = "togiftpacklistfromsdkkey";
    /** SDK的某游戏的礼包列表页请求跳转的key **/
    private static final String KEY_TO_GAME_GIFT_PACK_LIST_ACTIVITY = "togamegiftpacklistfromsdkkey";
    /** SDK的内容加入下载请求跳转的key **/
    private static final String KEY_TO_ADD_TO_DOWNLOAD = "toaddtodownloadfromsdkkey";
    /** SDK的游戏下载页面页请求跳转的key **/
    private static final String KEY_TO_DOWNLOAD_ACTIVITY = "todownloadactivityfromsdkkey";
    /** SDK的点卷列表页请求跳转的key **/
    private static final String KEY_TO_TICKET_LIST_ACTIVITY = "toticketlistfromsdkkey";
    /** SDK的点卷详情页请求跳转的key **/
    private static final String KEY_TO_TICKET_INFO_ACTIVITY = "toticketinfofromsdkkey";
    /** 钱包页请求跳转的key **/
    private static final String KEY_TO_WALLET_ACTIVITY = "towalletactivityfromsdkkey";
    /** 支付选择页请求跳转的key */
    private static final String KEY_TO_PAY_SELECTION_ACTIVITY = "topayselectionactivityfromsdkkey";
    /** 支付页请求跳转的key **/
    private static final String KEY_TO_PAYMENT_ACTIVITY = "topaymentactivityfromsdkkey";


    /**
     * Name under which WebViewHelper registers its WebViewClient with addJavascriptInterface; it
     * must stay equal to the literal used there, or pages calling this object by name find
     * nothing.
     */
    public static final String JS_INTERFACE_NAME = "SdkItemClickListener";

    private static final String TAG = LogUtils.makeTag("JS2Android");


    /**
     * Entry point for all JS calls. Any exception from dispatching is logged and swallowed,
     * including a null function name failing in startsWith. The caller therefore gets null both
     * for actions that have no result and for failures.
     */
    public static String handleJsCall(Activity activity, String function, String param, int fromWhere) {
        String result = null;
        try {
            // Any name shaped jumpToXxxActivity shows a short waiting toast before the jump is
            // tried, and the toast appears even when no companion app is installed and nothing
            // opens.
            if (function.startsWith("jumpTo") && function.endsWith("Activity")) {
                ToastUtil.showShort(activity, "\u52aa\u529b\u8df3\u8f6c\u4e2d\uff0c\u8bf7\u7a0d\u5019...");
            }
            result = dispatchFunction(activity, function, param, fromWhere);
        } catch (Exception e) {
            LogUtils.logInfo(TAG, "JS2Android \u51fa\u9519\u4e86...");
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Maps a JS function name to its action. Only getAppStatus, the getX cases and
     * setUnreadMsgCount can produce a non-null string; navigation and action cases leave result
     * null, and an unknown name falls to default and also yields null. fromWhere is used only by
     * installApp.
     */
    private static String dispatchFunction(Activity activity, String function, String param, final int fromWhere) {
        String result = null;

        LogUtils.warnMessage(TAG, "dispatchFunction: function = [" + function + "], param = [" + param + "], fromWhere = [" + fromWhere + "]");
        switch (function) {

            // Most jump cases forward the raw JS param string unchanged as the extra value; only
            // gift pack info and the two ticket cases reshape it first.
            case FUNC_JUMP_TO_WEB_ACTIVITY: {
                launchGameBoxWithExtra(activity, KEY_TO_WEB_ACTIVITY, param);
                break;
            }

            case FUNC_JUMP_TO_ARCHIVES_INFO_ACTIVITY: {
                launchGameBoxWithExtra(activity, KEY_TO_ARCHIVES_INFO_ACTIVITY, param);
                break;
            }

            case FUNC_JUMP_TO_ARCHIVES_LIST_ACTIVITY: {
                launchGameBoxWithExtra(activity, KEY_TO_ARCHIVES_LIST_ACTIVITY, param);
                break;
            }

            case FUNC_JUMP_TO_GAME_INFO_ACTIVITY: {
                launchGameBoxWithExtra(activity, KEY_TO_GAME_INFO_ACTIVITY, param);
                break;
            }

            case FUNC_JUMP_TO_GAME_LIST_ACTIVITY: {
                launchGameBoxWithExtra(activity, KEY_TO_GAME_LIST_ACTIVITY, param);
                break;
            }

            case FUNC_JUMP_TO_GIFT_PACK_INFO_ACTIVITY: {
                // Reduces {"giftpackID":12} to "12"; if param is not valid JSON the extra is null,
                // but the launch still happens.
                String giftPackId = getGiftPackId(param);
                launchGameBoxWithExtra(activity, KEY_TO_GIFT_PACK_INFO_ACTIVITY, giftPackId);
                break;
            }

            case FUNC_JUMP_TO_GIFT_PACK_LIST_ACTIVITY: {
                launchGameBoxWithExtra(activity, KEY_TO_GIFT_PACK_LIST_ACTIVITY, param);
                break;
            }

            case FUNC_JUMP_TO_GAME_GIFT_PACK_LIST_ACTIVITY: {
                launchGameBoxWithExtra(activity, KEY_TO_GAME_GIFT_PACK_LIST_ACTIVITY, param);
                break;
            }

            case FUNC_ADD_TO_DOWNLOAD: {
                launchGameBoxWithExtra(activity, KEY_TO_ADD_TO_DOWNLOAD, param);
                break;
            }

            case FUNC_JUMP_TO_DOWNLOAD_ACTIVITY: {
                launchGameBoxWithExtra(activity, KEY_TO_DOWNLOAD_ACTIVITY, param);
                break;
            }

            case FUNC_JUMP_TO_TICKET_INFO_ACTIVITY: {
                // Becomes "appID,ticketID", for example "3,7", or null when param cannot be
                // parsed.
                String parmas = getTicketIds(param);
                launchGameBoxWithExtra(activity, KEY_TO_TICKET_INFO_ACTIVITY, parmas);
                break;
            }

            case FUNC_JUMP_TO_TICKET_LIST_ACTIVITY: {
                // Only curRegionCode is forwarded; any other fields of the param are dropped.
                String ticketListRegionCode = getTicketListRegionCode(param);
                launchGameBoxWithExtra(activity, KEY_TO_TICKET_LIST_ACTIVITY, ticketListRegionCode);
                break;
            }

            case FUNC_JUMP_TO_PAY_SELECTION_ACTIVITY: {
                launchGameBoxWithExtra(activity, KEY_TO_PAY_SELECTION_ACTIVITY, param);
                break;
            }

            case FUNC_JUMP_TO_PAYMENT_ACTIVITY: {
                launchGameBoxWithExtra(activity, KEY_TO_PAYMENT_ACTIVITY, param);
                break;
            }

            case FUNC_JUMP_TO_WALLET_ACTIVITY: {
                launchGameBoxWithExtra(activity, KEY_TO_WALLET_ACTIVITY, param);
                break;
            }

            case FUNC_JUMP_TO_TOPIC_ACTIVITY: {
                // Uses FROM_SDK_KEY_TOPIC_ACTIVITY, which is declared among the FUNC_ constants
                // but plays the same extra-key role as the KEY_ constants.
                launchGameBoxWithExtra(activity, FROM_SDK_KEY_TOPIC_ACTIVITY, param);
                break;
            }

            case FUNC_GET_APP_STATUS: {
                result = getAppStatus(activity, param);
                break;
            }

            case FUNC_INSTALL_APP: {
                // param is ignored; fromWhere goes to the download dialog, with no dismiss
                // listener.
                showDownloadAppDialog(activity, fromWhere, null);
                break;
            }

            case FUNC_GET_SDK_VERSION_NAME: {
                // Same version literal as sdkVersionName in getPackageInfo and the version
                // argument to signParams in getUserInfo; changing one without the others makes the
                // reported values disagree.
                result = "5.3.0";
                break;
            }

            case FUNC_GET_USER_INFO: {
                result = getUserInfo(activity);
                break;
            }

            case FUNC_GET_PACKAGE_INFO: {
                result = getPackageInfo(activity);
                break;
            }

            case FUNC_GET_DEVICE_INFO: {
                result = getDeviceInfo(activity);
                break;
            }

            case FUNC_GET_APP_ID: {
                // Returned as plain text, not wrapped in JSON like the other getters.
                result = DataManager.getInstance().getGlobalData(activity).getAppId();
                break;
            }

            case FUNC_CLIP_TEXT: {
                result = copyTextToClipboard(activity, param);
                break;
            }

            case FUNC_TOAST: {
                result = showToastFromJs(activity, param);
                break;
            }

            case FUNC_CALL: {
                result = callPhone(activity, param);
                break;
            }

            case FUNC_SCHEME: {
                result = openScheme(activity, param);
                break;
            }

            case JS_UNREAD_MSG_FUNCTION: {
                // Echoes the param back unchanged, so the page receives exactly the string it
                // sent.
                result = passThroughParam(activity, param);
                break;
            }

            default: {
                break;
            }
        }

        return result;
    }


    /**
     * 获取点卷列表的地区码
     *
     * @param param
     * @return
     */
    private static String getTicketListRegionCode(String param) {
        String result = null;

        try {
            // Any parse failure is swallowed and yields null, which launchGameBoxWithExtra then
            // puts as the extra value.
            JSONObject jsonObject = new JSONObject(param);
            result = JsonUtil.getString(jsonObject, "curRegionCode");
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 获取礼包id
     *
     * @param param
     * @return
     */
    private static String getGiftPackId(String param) {
        String result = null;

        try {
            JSONObject jsonObject = new JSONObject(param);
            // The int is converted to text, so on success the extra is always a decimal string.
            int giftId = JsonUtil.getInt(jsonObject, "giftpackID");
            result = String.valueOf(giftId);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 获取appId和ticketId的数据，传递给游戏盒子
     *
     * @param param
     * @return
     */
    private static String getTicketIds(String param) {
        String result = null;

        try {
            JSONObject jsonObject = new JSONObject(param);
            int appId = JsonUtil.getInt(jsonObject, "appID");
            int ticketId = JsonUtil.getInt(jsonObject, "ticketID");
            // The order is appID then ticketID, separated by a comma with no spaces.
            result = appId + "," + ticketId;
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Starts the companion app's SplashActivity with one string extra: key tells it which screen
     * to open and param is that screen's argument. NEW_TASK lets this start from any Context, not
     * only an Activity, and CLEAR_TOP clears activities above an existing SplashActivity in that
     * task. If no listed package is installed, nothing happens and no error reaches JS.
     */
    private static void launchGameBoxWithExtra(Context activity, String key, String param) {
        final String appPackageName = findInstalledAppPackage(activity);
        if (!TextUtils.isEmpty(appPackageName)) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(key, param);
            // The activity class name is fixed; only the package varies with what
            // findInstalledAppPackage returns.
            intent.setComponent(new ComponentName(appPackageName, "com.cw.gamebox.ui.SplashActivity"));
            activity.startActivity(intent);
        }
    }

    /**
     * Returns the first installed package named in the init data's app package name, which may
     * hold one name or a comma-separated list. For "a,b" with only b installed, the loop checks a,
     * then b, and returns "b"; empty entries such as the middle one in "a,,b" are skipped. Returns
     * null when the value is empty or nothing listed is installed.
     */
    private static String findInstalledAppPackage(Context context) {
        String result = null;

        GlobalData globalData = DataManager.getInstance().getGlobalData(context);
        String appPackageNames = globalData.getInitData().getAppPackageName();
        if (!TextUtils.isEmpty(appPackageNames)) {
            // A value without a comma skips splitting and is checked whole in the else branch.
            if (appPackageNames.contains(",")) {
                String[] packagenames = appPackageNames.split(",");
                for (String name : packagenames) {
                    if (!TextUtils.isEmpty(name)
                            && AppUtils.isAppInstalled(context, name)) {
                        result = name;
                        break;
                    }
                }
            } else if (AppUtils.isAppInstalled(context, appPackageNames)) {
                result = appPackageNames;
            }
        }

        return result;
    }

    private static String passThroughParam(Context activity, String param) {
        return param;
    }

    /**
     * Reads "scheme" from the param and opens it with ACTION_VIEW on the UI thread. A parse
     * failure leaves scheme null, so nothing is opened. Always returns null, before the Runnable
     * has run.
     */
    private static String openScheme(final Context ctx, String param) {
        String scheme = null;

        try {
            JSONObject jsonObject = new JSONObject(param);
            scheme = JsonUtil.getString(jsonObject, "scheme");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!StringUtils.isEmpty(scheme)) {
            final String finalScheme = scheme;
            AppContextHolder.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalScheme));
                    // Starting an Intent that no activity can handle throws
                    // ActivityNotFoundException, so checking the resolver first turns an unknown
                    // scheme into a silent no-op.
                    if (canResolveIntent(ctx, intent)) {
                        ctx.startActivity(intent);
                    }
                }
            });
        }
        return null;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     * The number is appended as-is after "tel:", failures are only logged, and the result is
     * always null.
     */
    private static String callPhone(Context ctx, String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            String phone = JsonUtil.getString(jsonObject, "phone");

            AppContextHolder.launchIntent(ctx, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (Exception e) {
            LogUtils.debugWithThrowable(TAG, "call: ", e);
        }
        return null;
    }

    private static String showToastFromJs(Activity activity, String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            String toast = JsonUtil.getString(jsonObject, "toast");
            // Only a duration of exactly 1 passes true to showToast; 0 or any other number passes
            // false.
            int duration = JsonUtil.getInt(jsonObject, "duration");
            showToast(activity, toast, duration == 1);
        } catch (Exception e) {
            LogUtils.debugWithThrowable(TAG, "toast: ", e);
        }
        return null;
    }

    private static String copyTextToClipboard(Activity activity, String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            // Reads the label, text and toast fields; when label or text is empty,
            // copyLabelAndShowToast supplies a default.
            String clipText = JsonUtil.getString(jsonObject, "label");
            String content = JsonUtil.getString(jsonObject, "text");
            String toast = JsonUtil.getString(jsonObject, "toast");
            copyLabelAndShowToast(activity, clipText, content, toast);
        } catch (Exception e) {
            LogUtils.debugWithThrowable(TAG, "clipText: ", e);
        }
        return null;
    }

    private static String getDeviceInfo(Context ctx) {
        // Builds a JSON string holding the device id, manufacturer, model and network name. A
        // failure partway keeps the keys already put, so the page may receive a partial object.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("deviceNumber", DeviceUtils.getDeviceId(ctx));
            jsonObject.put("deviceMuf", DeviceUtils.getManufacturer());
            jsonObject.put("deviceType", DeviceUtils.getModel());
            jsonObject.put("deviceNetwork", getNetworkTypeName(ctx));
            jsonObject.put("deviceSystemID", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * 获取网络类型名称
     *
     * @param ctx
     * @return
     */
    private static String getNetworkTypeName(Context ctx) {
        String result = null;
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType(ctx);
        // Translates the NetworkUtils enum into short names: NETWORK_NO becomes "invalid", and any
        // value without its own case becomes "unknown".
        switch (networkType) {
            case NETWORK_2G: {
                result = "2g";
                break;
            }

            case NETWORK_3G: {
                result = "3g";
                break;
            }

            case NETWORK_4G: {
                result = "4g";
                break;
            }

            case NETWORK_NO: {
                result = "invalid";
                break;
            }

            case NETWORK_WIFI: {
                result = "wifi";
                break;
            }

            default: {
                result = "unknown";
                break;
            }
        }

        return result;
    }

    /**
     * Reports the app id, the packet id and SdkInfo's version code, version name and package name,
     * plus the fixed SDK values 530 and "5.3.0". As in getDeviceInfo, an exception keeps the keys
     * already added.
     */
    private static String getPackageInfo(Context ctx) {
        GlobalData globalData = DataManager.getInstance().getGlobalData(ctx);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", globalData.getAppId());
            jsonObject.put("packageId", globalData.getPacketId());
            jsonObject.put("packageVersionCode", globalData.getSdkInfo().getVersionCode());
            jsonObject.put("packageVersion", globalData.getSdkInfo().getVersionName());
            jsonObject.put("packageName", globalData.getSdkInfo().getPackageName());
            jsonObject.put("sdkVersionCode", 530);
            jsonObject.put("sdkVersionName", "5.3.0");
        } catch (Exception e) {
            LogUtils.debugWithThrowable(TAG, "getPackageInfo: ", e);
        }

        return jsonObject.toString();
    }

    private static String getUserInfo(Context ctx) {
        GlobalData globalData = DataManager.getInstance().getGlobalData(ctx);

        // Logged in means isLoginRequired is false, and every user-specific field below depends on
        // this flag.
        boolean isLogin = !AppContextHolder.isLoginRequired(ctx);

        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, putting a null value removes the key. So when the user is logged out,
            // userID, userName, userNickName, hasBinding, userPhoneNumber and signKey are absent
            // rather than null, while bbsId is present as 0.
            jsonObject.put("isLogin", isLogin ? 1 : 0);
            jsonObject.put("userID", isLogin ? globalData.getUserData().getUserId() : null);
            jsonObject.put("userName", isLogin ? globalData.getUserData().getUsername() : null);
            jsonObject.put("userNickName", isLogin ? globalData.getUserData().getNickName() : null);
            jsonObject.put("hasBinding", isLogin ? (globalData.getUserData().hasBinding() ? 1 : 0) : null);
            jsonObject.put("userPhoneNumber", isLogin ? globalData.getUserData().getPhone() : null);
            jsonObject.put("bbsId", isLogin ? globalData.getUserData().getBbsId() : 0);

            jsonObject.put("appId", globalData.getAppId());
            jsonObject.put("packetId", globalData.getPacketId());
            jsonObject.put("appName", globalData.getSdkInfo().getAppName());
            // signKey hashes userId, app key, username, packet id, SDK version and device id in
            // this exact order. username + "" turns a null username into the text "null" before
            // hashing. Anything that recomputes this key must use the same order and values.
            jsonObject.put("signKey", isLogin ? signParams(String.valueOf(globalData.getUserData().getUserId()),
                    globalData.getInitData().getAppKey(),
                    globalData.getUserData().getUsername() + "",
                    globalData.getPacketId(),
                    "5.3.0", DeviceUtils.getDeviceId(ctx))
                    : null);
        } catch (Exception e) {
            LogUtils.debugWithThrowable(TAG, "getUserInfo: ", e);
        }

        return jsonObject.toString();
    }

    /**
     * Reports whether a companion app is installed as the string "true" or "false" under
     * isInstalled, not as a JSON boolean; param is never read.
     */
    private static String getAppStatus(Activity activity, String param) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("isInstalled", isAppInstalled(activity) ? "true" : "false");
        } catch (Exception e) {
        }

        return jsonObject.toString();
    }

    /**
     * Asks PackageManager for activities matching the Intent with no flags, and is true when at
     * least one exists.
     */
    private static boolean canResolveIntent(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager
                .queryIntentActivities(intent, 0);
        return !list.isEmpty();
    }

    /**
     * Delegates to FloatCoreManager, with its boolean argument fixed to true.
     */
    private static void showDownloadAppDialog(Activity activity, int fromWhere, DownloadAppDialog.DismissListener dismissListener) {
        FloatCoreManager.getInstance().downloadApp(activity, fromWhere, true, dismissListener);
    }

    private static Boolean isAppInstalled(Activity activity) {
        // Returns false when no listed package is found; otherwise the found package is confirmed
        // once more with AppUtils.
        String packageName = findInstalledAppPackage(activity);
        if (TextUtils.isEmpty(packageName)) {
            return false;
        } else {
            return AppUtils.isAppInstalled(activity, packageName);
        }
    }

    /**
     * Does nothing when act is null. An empty label falls back to "ewlabel" and empty text to "",
     * so the clipboard is written even when the page sent neither. A toast shows only for
     * non-empty toast text, with the flag true.
     */
    private static void copyLabelAndShowToast(Activity act, String clipText, String content, String toast) {
        if (act != null) {
            StringUtils.copyToClipboard(act, StringUtils.isEmpty(clipText) ? "ewlabel" : clipText, StringUtils.isEmpty(content) ? "" : content);
            if (!StringUtils.isEmpty(toast)) {
                showToast(act, toast, true);
            }
        }
    }

    /**
     * The boolean is passed unchanged to ToastUtil.show, which decides what it means.
     */
    public static void showToast(Activity act, String msg, boolean duration) {
        ToastUtil.show(act, msg, duration);
    }


    // 签名：将各参数以 |*&^~| 连接后计算摘要
    public static String signParams(String... params) {
        // For example ("1","k") hashes "1|*&^~|k". The separator is added only once the builder is
        // non-empty, so a leading empty string adds none, and ("","b") hashes the same text as
        // ("b"). A null element is appended as "null", and a null array or a hash failure yields
        // "".
        String tokenPrefix = "";
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            for (String s : params) {
                if (sb.length() > 0) {
                    sb.append("|*&^~|");
                }
                sb.append(s);
            }
            try {
                tokenPrefix = HashUtils.hash(sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
                tokenPrefix = "";
            }
        }
        return tokenPrefix;
    }
}
