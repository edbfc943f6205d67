/*
 * Static entry points that turn game and account actions into signed parameter maps and hand each
 * to a background runnable tied to one numeric command. Each public method fills a HashMap with
 * the protocol number and its own fields, then calls encodeParams on the calling thread, which
 * layers device, version, link and user data under those fields and appends the sign. The finished
 * map, the context and the caller's callback go into a request runnable that runInBackground
 * passes to the shared TaskExecutor. All calls read GlobalData and InitData through DataManager,
 * so whatever those hold at call time is what gets sent.
 */
package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.common.util.AppUtils;
import com.cw.platform.common.util.DeviceUtils;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.bean.PayListData;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.bean.ShareContent;
import com.cw.platform.core.bean.GameRoleInfo;
import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.bean.BirthdayInfo;
import com.cw.platform.core.bean.NoticeInfo;
import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.bean.PaymentInfo;
import com.cw.platform.core.bean.PayRecordList;
import com.cw.platform.core.bean.VoucherList;
import com.cw.platform.core.bean.UserInfo;
import com.cw.platform.core.bean.AuthCode;
import com.cw.platform.core.bean.VoucherSummary;
import com.cw.platform.core.bean.VoucherGroups;
import com.cw.platform.core.bean.UpdateInfo;
import com.cw.platform.core.bean.DownloadInfo;
import com.cw.platform.core.bean.SdkInfo;
import com.cw.platform.core.code.JniConstants;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.GlobalData;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.support.PrefsStore;
import com.cw.platform.core.support.TaskExecutor;
import com.cw.platform.core.webview.JsToAndroidBridge;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Every public method returns void and delivers its outcome only through the Callback; the
 * method names do not tell the command, so each body names the command it sends.
 */
public class SdkApi {
    // ---------------------------------- 请求参数 Key ---------------------------------- //
    private static final String KEY_ERROR_MESSAGE = "errmsg";
    /**
     * Parameter key strings: each value becomes a map key in the request, so changing a value
     * changes what is sent. Login-password commands use oldpassword/newpassword, while the
     * pay-password commands use oldpwd/newpwd.
     */
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_PASSWORD = "password";
    private static final String SERVER_ID = "serverid";
    private static final String ORDER_NUM = "ordernum";
    private static final String POSITION = "position";
    private static final String PHONE = "phone";
    private static final String VALIDATE_CODE = "validatecode";
    private static final String TYPE = "type";
    private static final String CIDS = "cids";
    private static final String USERNAME = "username";
    private static final String LINK_ID = "linkid";

    private static final String DEVICE_CODE = "devicecode";
    private static final String IMEI = "imei";
    private static final String IMSI = "imsi";
    private static final String MAC = "mac";
    private static final String SDK_VERSION_ID = "sdkversionid";
    private static final String PLUGIN_VC = "pluginvc";
    private static final String SDK_MODE = "sdkmode";
    private static final String HOST_VC = "hostvc";
    private static final String HOST_SUB_VC = "hostsubvc";
    private static final String CUR_VC = "curvc";
    private static final String CUR_SUB_VC = "cursubvc";
    private static final String PLAT = "plat";
    private static final String SUBJECT = "subject";
    private static final String GAME_BILL = "gamebill";
    private static final String CUSTOM_INFO = "custominfo";
    private static final String BILL = "bill";
    @Deprecated
    private static final String CARD_NO = "cardno";
    @Deprecated
    private static final String CARD_PWD = "cardpwd";
    private static final String PAY_BILL = "paybill";
    private static final String APP_SERVER_ID = "appserverid";
    private static final String APP_NAME = "appname";
    private static final String PACKET_NAME = "packetname";
    private static final String BL_CODE = "bl";
    private static final String VH_FLAG = "vhflag";
    private static final String CID = "cid";
    private static final String MSG_ID = "msgid";
    private static final String ERROR_TYPE = "errortype";
    @Deprecated
    private static final String USER_POINT = "userpoint";
    private static final String MODEL = "model";
    private static final String SYS_VERSION = "sysversion";
    private static final String APP_VERSION = "appversion";
    private static final String PACKET_ID = "packetid";
    private static final String APP_ID = "appid";
    private static final String PROTOCOL = "protocol";
    private static final String IOS_FLAG = "iosflag";
    private static final String SDK_FLAG = "sdkflag";
    private static final String SIGN = "sign";
    private static final String RESOLUTION = "resolution";
    private static final String USER_ID = "userid";
    private static final String OLD_PASSWORD = "oldpassword";
    private static final String OLD_PWD = "oldpwd";
    private static final String NEW_PASSWORD = "newpassword";
    private static final String NEW_PWD = "newpwd";
    private static final String FLAG = "flag";
    /**
     * logintoken is set only by quickLogin from its argument, while sessionid below comes only
     * from the stored user data inside encodeParams.
     */
    private static final String LOGIN_TOKEN = "logintoken";
    private static final String SESSION_ID = "sessionid";
    private static final String REAL_NAME = "realname";
    private static final String ID_CARD = "idcard";
    private static final String DATA_FLAG = "dataflag";
    private static final String ROLE_NAME = "rolename";
    private static final String LEVEL = "level";
    private static final String EXTEND = "extend";
    private static final String PAY_TYPE = "paytype";
    private static final String PAY_FLAG = "payflag";
    private static final String TAG = LogUtils.makeTag("SDKApi");


    private static Map<String, String> buildParams(Context context) {
        return encodeParams(context, null);
    }

    /**
     * Only hands the runnable to the shared TaskExecutor; the map was already built and signed on
     * the caller's thread, so later changes to GlobalData or InitData do not reach a request
     * already queued.
     */
    private static void runInBackground(Runnable task) {
        TaskExecutor.getInstance().execute(task);
    }

    // Each method below sends one command: it builds the params and runs the request in the
    // background.
    public static void fetchRecords(final Context context, final int id, final int num,
                                    final Callback<UpdateInfo> callback) {
        // 400001: plugin update check.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_400001));
        // id and num replace the common pluginvc and sdkmode values, because request params are
        // merged after them; e.g. a stored plugin version code 5 with id 7 sends pluginvc 7.
        params.put(PLUGIN_VC, String.valueOf(id));
        params.put(SDK_MODE, String.valueOf(num));
        runInBackground(new PluginUpdateRequest400001(context, callback, encodeParams(context, params)));
    }

    public static void fetchDetail(final Context context, final int id,
                                   final Callback<VoucherList> callback) {
        // 320005: vouchers usable for this amount (id).
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_320005));
        // id is the amount, sent in decimal as bill, e.g. 600 becomes "600".
        params.put(BILL, String.valueOf(id));
        runInBackground(new PayVoucherListRequest320005(context, callback, encodeParams(context, params)));
    }

    public static void submitCode(final Context context, final int id, final String code,
                                  final Callback<Void> callback) {
        // 400003: upload an error log (type id, text code).
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_400003));
        params.put(ERROR_TYPE, String.valueOf(id));
        params.put(KEY_ERROR_MESSAGE, code);
        runInBackground(new CommonRequest400003(context, callback, encodeParams(context, params)));
    }

    public static void login(final Context context, final long id,
                             final String account, final String password,
                             final Callback<UserData> callback) {
        // 420003: set account and password for a phone-registered user.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_420003));
        // id and account override the userid and username that encodeParams would copy from a
        // logged-in user, so the command names the given account even when another one is stored.
        params.put(USER_ID, String.valueOf(id));
        params.put(USERNAME, account);
        params.put(KEY_PASSWORD, password);
        runInBackground(new LoginRequest420003(context, callback, encodeParams(context, params)));
    }

    public static void createOrder(final Context context, final long id,
                                   final String bundleId, final String type,
                                   final String username, final int amount,
                                   final Callback<AuthCode> callback) {
        // 100015: send an SMS code (phone, user name, flag, purpose).
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_100015));
        // Arguments map by position, not by name: bundleId is sent as phone, type as username,
        // username as flag and amount, in decimal, as type.
        params.put(USER_ID, String.valueOf(id));
        params.put(PHONE, bundleId);
        params.put(USERNAME, type);
        params.put(FLAG, username);
        params.put(TYPE, String.valueOf(amount));
        runInBackground(new GetCodeRequest100015(context, callback, encodeParams(context, params)));
    }

    public static void fetchConfig(final Context context,
                                   final Callback<ShareContent> callback) {
        // 100001: device activation.
        Map<String, String> params = new HashMap<String, String>();
        // No fields of its own; the command number plus the common device, version and link params
        // make up the whole request.
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_100001));
        runInBackground(new ActivateRequest100001(context, callback, encodeParams(context, params)));
    }

    public static void reportEvent(final Context context, final GameRoleInfo info,
                                   final Callback<Void> callback) {
        // 400002: report the game role.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_400002));
        // info must be non-null, since its getters run here on the caller's thread before anything
        // is queued; the data type goes out as a decimal string.
        params.put(DATA_FLAG, String.valueOf(info.getDataType()));
        params.put(SERVER_ID, info.getServerId());
        params.put(ROLE_NAME, info.getRoleName());
        params.put(LEVEL, info.getRoleLevel());
        params.put(EXTEND, info.getExtra());
        runInBackground(new CommonRequest400002(context, callback, encodeParams(context, params)));
    }


    public static void queryBalance(Context context, PaymentInfo info, Callback<PaymentRequest> callback) {
        // 100011: create the order and get its pay data.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_100011));
        params.put(ORDER_NUM, info.getOrderNum());
        // bill and gamebill both carry the price, while paybill carries the separate pay amount
        // from getPayAmount().
        params.put(BILL, String.valueOf(info.getPrice()));
        params.put(PAY_BILL, String.valueOf(info.getPayAmount()));
        params.put(GAME_BILL, String.valueOf(info.getPrice()));
        params.put(SUBJECT, info.getDesc());
        params.put(CUSTOM_INFO, info.getOrder());
        // The same server id is sent under both appserverid and serverid.
        params.put(APP_SERVER_ID, info.getServerId());
        params.put(SERVER_ID, info.getServerId());
        // getPayType() must return non-null here; its type id becomes paytype and its partner
        // becomes payflag.
        params.put(PAY_TYPE, String.valueOf(info.getPayType().getTypeId()));
        params.put(PAY_FLAG, String.valueOf(info.getPayType().getPartner()));
        params.put(CID, info.getVoucherId());
        // Voucher flag: id "0" gives vhflag "0", any other id, e.g. "128", gives "1", and a null
        // id also gives "1" because "0".equals(null) is false.
        params.put(VH_FLAG, "0".equals(info.getVoucherId()) ? "0" : "1");
        params.put(BL_CODE, info.isEcoinCharge() ? "1" : "0");
        params.put(APP_NAME, AppUtils.getAppName(context));
        params.put(PACKET_NAME, context.getPackageName());
        // The PaymentInfo itself also goes to the runnable, which reads its order number a second
        // time when it runs on the executor.
        runInBackground(new PayRequest100011(context, info, callback, encodeParams(context, params)));
    }

    public static void sendCode(final Context context, final String phone,
                                final Callback<Void> callback) {
        // 300005: check the pay password (phone holds it).
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_300005));
        // The argument is sent under the password key; no phone field is added by this method.
        params.put(KEY_PASSWORD, phone);
        runInBackground(new CommonRequest300005(context, callback, encodeParams(context, params)));
    }

    public static void submitInfo(final Context context, final String name, final String idCard,
                                  final int position, final Callback<Void> callback) {
        // 330001: confirm an order paid in full by voucher (order, voucher id, amount).
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_330001));
        // name is sent as ordernum, idCard as cid and position, in decimal, as paybill.
        params.put(ORDER_NUM, name);
        params.put(CID, idCard);
        params.put(PAY_BILL, String.valueOf(position));
        runInBackground(new CommonRequest330001(context, callback, encodeParams(context, params)));
    }

    public static void authenticate(final Context context, final String username, final String password,
                                    final Callback<UserData> callback) {
        // 100002: register with account and password.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_100002));
        // username here replaces a stored user's username in the merged map, while the stored
        // userid and sessionid stay when a user is logged in.
        params.put(USERNAME, username);
        params.put(KEY_PASSWORD, password);
        runInBackground(new UserRegisterRequest100002(context, callback, encodeParams(context, params)));
    }

    public static void changePassword(final Context context, final String username, final String oldPassword,
                                      final String newPassword, final Callback<Void> callback) {
        // 100014: change the login password.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_100014));
        params.put(USERNAME, username);
        params.put(OLD_PASSWORD, oldPassword);
        params.put(NEW_PASSWORD, newPassword);
        runInBackground(new CommonRequest100014(context, callback, encodeParams(context, params)));
    }

    public static void resetPassword(final Context context, final String username, final String phone,
                                     final String pwd, final boolean flag, final Callback<Void> callback) {
        // 100016: set a new login password after the SMS check.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_100016));
        params.put(USERNAME, username);
        params.put(PHONE, phone);
        params.put(KEY_PASSWORD, pwd);
        // The boolean is sent as "1" for true and "0" for false.
        params.put(FLAG, flag ? "1" : "0");
        runInBackground(new CommonRequest100016(context, callback, encodeParams(context, params)));
    }

    public static void quickLogin(final Context context, final String linkId, final String sessionId,
                                  final boolean flag, final Callback<UserData> callback) {
        // 420004: token (quick) login (account or phone, token).
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_420004));
        // linkId is sent as username, not as linkid, so the common link id stays; sessionId goes
        // out as logintoken, leaving the stored sessionid untouched. flag is both sent as "1"/"0"
        // and given to the runnable for LoginApi.
        params.put(USERNAME, linkId);
        params.put(LOGIN_TOKEN, sessionId);
        params.put(FLAG, flag ? "1" : "0");
        runInBackground(new LoginRequest420004(context, flag, callback, encodeParams(context, params)));
    }

    /**
     * Re-reads the user data from GlobalData and gives an empty string when none is stored;
     * encodeParams calls it only after its own user-data check.
     */
    private static String getSessionKey(final Context context) {
        UserData userData = DataManager.getInstance().getGlobalData(context).getUserData();
        return userData == null ? "" : userData.getSessionId();
    }

    public static void updateStatus(final Context context, final int cid,
                                    final int type,
                                    final Callback<Void> callback) {
        // 400005: report a message read (message id, type).
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_400005));
        // cid is sent as msgid and type as type, both in decimal.
        params.put(MSG_ID, String.valueOf(cid));
        params.put(TYPE, String.valueOf(type));
        runInBackground(new CommonRequest400005(context, callback, encodeParams(context, params)));
    }

    public static void fetchItem(final Context context, final int id,
                                 final Callback<DownloadInfo> callback) {
        // 510001: companion app download info (where it is asked from).
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_510001));
        // id is sent as position, in decimal.
        params.put(POSITION, String.valueOf(id));
        runInBackground(new AppDownloadRequest510001(context, callback, encodeParams(context, params)));
    }

    public static void logout(final Context context, final Callback<Void> callback) {
        // 100013: logout.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_100013));
        // The user is named only by the common params: with no stored user, no userid, username or
        // sessionid are sent.
        runInBackground(new LogoutRequest100013(context, callback, encodeParams(context, params)));
    }

    public static void bindPhone(Context context, String phone, String code, final Callback<Void> callback) {
        // 100019: bind a phone.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_100019));
        // Carries no user id of its own; userid and sessionid come from encodeParams only when a
        // user is stored.
        params.put(PHONE, phone);
        params.put(VALIDATE_CODE, code);
        runInBackground(new CommonRequest100019(context, callback, encodeParams(context, params)));
    }

    public static void verifyPhone(Context context, String phone, String code, String linkId, final Callback<Void> callback) {
        // 120029: unbind a phone (link id of the code asked before).
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_120029));
        params.put(PHONE, phone);
        params.put(VALIDATE_CODE, code);
        // linkId replaces the link id encodeParams took from InitData or the preferences, since
        // request params are merged last.
        params.put(LINK_ID, linkId);
        runInBackground(new CommonRequest120029(context, callback, encodeParams(context, params)));
    }

    public static void autoLogin(final Context context, final String linkId,
                                 final String sessionId, final boolean flag,
                                 final Callback<UserData> callback) {
        // 100003: account and password login.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_100003));
        // linkId goes out as username and sessionId as password; flag is sent as "1"/"0" and is
        // also passed to the runnable for LoginApi.
        params.put(USERNAME, linkId);
        params.put(KEY_PASSWORD, sessionId);
        params.put(FLAG, flag ? "1" : "0");
        runInBackground(new LoginRequest100003(context, flag, callback, encodeParams(context, params)));
    }

    public static void fetchNotice(final Context context, final Callback<PayRecordList> callback) {
        // 100017: recharge and consume records.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_100017));
        runInBackground(new PayRecordRequest100017(context, callback, encodeParams(context, params)));
    }


    public static void checkUpdate(final Context context, final String type,
                                   final String cids, Callback<Void> callback) {
        // 300003: reset the pay password (code, new password).
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_300003));
        // type is sent as validatecode and cids as newpwd.
        params.put(VALIDATE_CODE, type);
        params.put(NEW_PWD, cids);
        runInBackground(new CommonRequest300003(context, callback, encodeParams(context, params)));
    }

    public static void fetchPayInfo(final Context context, final String account,
                                    final String id, final String origin,
                                    final Callback<EcoinInfo> callback) {
        // 300006: pay an order with coins (order, pay password, voucher id).
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_300006));
        // account is sent as ordernum, id as password and origin as cid.
        params.put(ORDER_NUM, account);
        params.put(KEY_PASSWORD, id);
        params.put(CID, origin);
        runInBackground(new EcoinBalanceRequest300006(context, callback, encodeParams(context, params)));
    }

    private static Map<String, String> encodeParams(Context context, Map<String, String> params) {
        // The params every request carries, then the user's when one is logged in, then the request's
        // own params (which win), then the sign.
        GlobalData globalData = DataManager.getInstance().getGlobalData(context);
        InitData initData = DataManager.getInstance().getInitData(context);
        SdkInfo sdkInfo = globalData.getSdkInfo();
        // LinkedHashMap keeps insertion order, and when putAll later replaces a key already
        // present, that key keeps its first position; only new request keys land at the end, in
        // the request HashMap's order.
        Map<String, String> result = new LinkedHashMap<String, String>();
        result.put(APP_ID, globalData.getAppId());
        result.put(PACKET_ID, globalData.getPacketId());
        // Device values are read again on every call on the calling thread; nothing here caches
        // them.
        result.put(DEVICE_CODE, DeviceUtils.getDeviceId(context));
        result.put(IMEI, DeviceUtils.getIMEI(context));
        result.put(IMSI, DeviceUtils.getIMSI(context));
        result.put(MAC, DeviceUtils.getMacAddress(context));
        result.put(SDK_VERSION_ID, String.valueOf(SdkConstants.VersionInfo.VERSION_CODE));
        result.put(CUR_VC, String.valueOf(SdkConstants.VersionInfo.VERSION_CODE));
        result.put(CUR_SUB_VC, String.valueOf(SdkConstants.VersionInfo.SUB_VERSION_CODE));
        // With no SdkInfo, host, host sub and plugin version codes fall back to 0 and the app
        // version to an empty string.
        result.put(HOST_VC, String.valueOf(sdkInfo == null ? 0 : sdkInfo.getHostVersionCode()));
        result.put(HOST_SUB_VC, String.valueOf(sdkInfo == null ? 0 : sdkInfo.getHostSubVersionCode()));
        result.put(PLUGIN_VC, String.valueOf(sdkInfo == null ? 0 : sdkInfo.getPluginVersionCode()));
        result.put(APP_VERSION, sdkInfo == null ? "" : sdkInfo.getAppVersionName());
        // A request's own sdkmode, as fetchRecords sends, replaces this default when the request
        // params are merged.
        result.put(SDK_MODE, String.valueOf(JniConstants.sdkModeDefault));
        result.put(PLAT, String.valueOf(SdkConstants.DeviceType.PHONE));
        result.put(IOS_FLAG, String.valueOf(0));
        result.put(SDK_FLAG, String.valueOf(initData.getSdkFlag()));
        result.put(MODEL, DeviceUtils.getModel());
        result.put(SYS_VERSION, DeviceUtils.getRelease());
        // Width comes first, then height, e.g. 1080 and 1920 give "1080x1920".
        result.put(RESOLUTION, DeviceUtils.getScreenWidth(context) + "x" + DeviceUtils.getScreenHeight(context));
        // Locale.toString gives forms such as "en_US" or just "en".
        result.put(KEY_LANGUAGE, Locale.getDefault().toString());
        String linkId = initData.getLinkId();
        // An empty link id from InitData falls back to the value cached in preferences, and to an
        // empty string when nothing is cached.
        if (StringUtils.isEmpty(linkId)) {
            linkId = PrefsStore.getInstance(context).getString(SdkConstants.CacheKeys.LINKID, "");
        }
        result.put(LINK_ID, linkId);
        UserData userData = globalData.getUserData();
        // User fields are added only when a user is stored; otherwise userid, username and
        // sessionid are absent unless the request supplies them.
        if (userData != null) {
            result.put(USER_ID, String.valueOf(userData.getUserId()));
            result.put(USERNAME, userData.getUsername());
            result.put(SESSION_ID, getSessionKey(context));
        }
        // A null map adds nothing, so the result holds only the common and user params plus the
        // sign.
        if (params != null) {
            result.putAll(params);
        }
        // The sign is computed last so it covers merged values: the protocol and any overridden
        // app id, packet id, device code or SDK version id feed it, together with the sign key
        // from GlobalData. A value put after this line is not covered by it.
        result.put(SIGN, JsToAndroidBridge.signParams(result.get(APP_ID), result.get(PACKET_ID), result.get(PROTOCOL),
                result.get(DEVICE_CODE), result.get(SDK_VERSION_ID), globalData.getSignKey()));
        return result;
    }


    public static void fetchSettings(final Context context, final Callback<EcoinInfo> callback) {
        // 300004: coin balance.
        Map<String, String> params = new HashMap<String, String>();
        // Only the protocol number is added; every other field comes from encodeParams and the
        // stored user.
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_300004));
        runInBackground(new EcoinBalanceRequest300004(context, callback, encodeParams(context, params)));
    }

    public static void sendResetCode(final Context context, String phone,
                                     String bundleId, final Callback<Void> callback) {
        // 300002: turn the pay password off (code, password).
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_300002));
        // phone is sent as validatecode and bundleId as password.
        params.put(VALIDATE_CODE, phone);
        params.put(KEY_PASSWORD, bundleId);
        runInBackground(new CommonRequest300002(context, callback, encodeParams(context, params)));
    }

    private static Map<String, String> decodeParams(Context context, Map<String, String> params) {
        // Undoes the URL-encoding of the values.
        Map<String, String> decoded = new HashMap<String, String>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {
                    decoded.put(entry.getKey(), URLDecoder.decode(entry.getValue(), SdkConstants.MiscConstants.CHARSET_NAME));
                } catch (Exception e) {
                    decoded.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return decoded;
    }

    public static void fetchAnnouncement(final Context context, final Callback<VoucherGroups> callback) {
        // 320004: my vouchers.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_320004));
        runInBackground(new VoucherListRequest320004(context, callback, encodeParams(context, params)));
    }

    public static void checkCode(final Context context, final String phone,
                                 final String code, final Callback<Void> callback) {
        // 100018: check an SMS code.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_100018));
        params.put(PHONE, phone);
        params.put(VALIDATE_CODE, code);
        runInBackground(new CommonRequest100018(context, callback, encodeParams(context, params)));
    }

    public static void fetchGameList(final Context context,
                                     final Callback<VoucherSummary> callback) {
        // 320003: voucher summary.
        Map<String, String> params = new HashMap<String, String>();
        // Only the protocol number is added; the answer goes through VoucherBalanceApi, the same
        // API that 320006 uses.
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_320003));
        runInBackground(new VoucherBalanceRequest320003(context, callback, encodeParams(context, params)));
    }

    public static void fetchGameData(final Context context, final String id,
                                     final String type, final Callback<VoucherSummary> callback) {
        // 320006: voucher check before paying (voucher id, amount).
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_320006));
        // id is sent as cid and type as bill; the runnable uses the same VoucherBalanceApi as
        // 320003, differing only in the command number.
        params.put(CID, id);
        params.put(BILL, type);
        runInBackground(new VoucherBalanceRequest320006(context, callback, encodeParams(context, params)));
    }

    public static void exitGame(final Context context, final Callback<Void> callback) {
        // 400006: exit report.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_400006));
        // Only the protocol number is added to the common params.
        runInBackground(new CommonRequest400006(context, callback, encodeParams(context, params)));
    }

    public static void uploadLog(final Context context, final String bundleId,
                                 final String version, final Callback<Void> callback) {
        // 300001: change the pay password (old, new).
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_300001));
        // bundleId is sent as oldpwd and version as newpwd.
        params.put(OLD_PWD, bundleId);
        params.put(NEW_PWD, version);
        runInBackground(new CommonRequest300001(context, callback, encodeParams(context, params)));
    }

    public static void fetchActivities(Context context, Callback<NoticeInfo> callback) {
        // 400004: the user's notice.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_400004));
        runInBackground(new MessageRequest400004(context, callback, encodeParams(context, params)));
    }


    public static void fetchCoupons(Context context, String username, String id, Callback<BirthdayInfo> callback) {
        // 400010: real-name verification (name, id card).
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_400010));
        // username is sent as realname and id as idcard.
        params.put(REAL_NAME, username);
        params.put(ID_CARD, id);
        runInBackground(new IdVerificationRequest400010(context, callback, encodeParams(context, params)));
    }

    public static void getCount(final Context context, final Callback<Integer> callback) {
        // 400007: unread message count.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_400007));
        runInBackground(new UnreadMessageCountRequest400007(context, callback, encodeParams(context, params)));
    }

    public static void queryPayment(final Context context, final String account,
                                    final String id, final Callback<UserInfo> callback) {
        // 420001: register with phone and SMS code.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_420001));
        // account is sent as phone and id as validatecode; the callback gets UserInfo, not the
        // UserData the login commands return.
        params.put(PHONE, account);
        params.put(VALIDATE_CODE, id);
        runInBackground(new RegisterRequest420001(context, callback, encodeParams(context, params)));
    }

    public static void initialize(final Context context, final Callback<InitData> callback) {
        // 400008: init.
        Map<String, String> params = new HashMap<String, String>();
        // encodeParams reads InitData for sdkflag and the link id here too, so the values sent are
        // whatever DataManager holds at call time.
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_400008));
        runInBackground(new InitRequest400008(context, callback, encodeParams(context, params)));
    }

    public static void loginWithPassword(Context context, String username, String password, Callback<UserData> callback) {
        // 420002: login with phone and SMS code.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_420002));
        // username is sent as phone and password as validatecode; the runnable passes a fixed
        // false flag to LoginApi.
        params.put(PHONE, username);
        params.put(VALIDATE_CODE, password);
        runInBackground(new LoginRequest420002(context, callback, encodeParams(context, params)));
    }

    public static void fetchPayList(final Context context, final Callback<PayListData> callback) {
        // 400009: pay type list.
        Map<String, String> params = new HashMap<String, String>();
        params.put(PROTOCOL, String.valueOf(UrlConfig.RESULT_400009));
        runInBackground(new PayListRequest400009(context, callback, encodeParams(context, params)));
    }
}
