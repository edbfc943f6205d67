package com.cw.platform.core.callback;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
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
import com.cw.platform.core.support.TaskExecutor;

import java.util.Map;

/**
 * Every public method returns void and delivers its outcome only through the Callback; the
 * trailing integers 908 to 948 each appear once in this class.
 */
public class SdkApi {
    // ---------------------------------- 请求参数 Key ---------------------------------- //
    private static final String KEY_ERROR_MESSAGE = "errmsg";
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

    private static void runInBackground(Runnable task) {
        TaskExecutor.getInstance().execute(task);
    }

    // The method bodies below are dispatched through the native bridge by index.
    public static void fetchRecords(final Context context, final int id, final int num,
                                    final Callback<UpdateInfo> callback) {
        // Index 908. id and num are both int, so swapping them still compiles but hands the
        // bridged body the wrong values.
        JniLib1561601075.cV(context, id, num, callback, 908);
    }

    public static void fetchDetail(final Context context, final int id,
                                   final Callback<VoucherList> callback) {
        // Index 909; the result type is fixed by the Callback parameter, here VoucherList,
        // whatever the method name suggests.
        JniLib1561601075.cV(context, id, callback, 909);
    }

    public static void submitCode(final Context context, final int id, final String code,
                                  final Callback<Void> callback) {
        // Index 910; code is forwarded unchanged, since nothing in this method checks it.
        JniLib1561601075.cV(context, id, code, callback, 910);
    }

    public static void login(final Context context, final long id,
                             final String account, final String password,
                             final Callback<UserData> callback) {
        // Index 911. id is a long here, unlike the int ids above, so an int argument widens
        // silently.
        JniLib1561601075.cV(context, id, account, password, callback, 911);
    }

    public static void createOrder(final Context context, final long id,
                                   final String bundleId, final String type,
                                   final String username, final int amount,
                                   final Callback<AuthCode> callback) {
        // Index 912. Arguments are positional; bundleId, type and username are all Strings, so a
        // reorder compiles unnoticed.
        JniLib1561601075.cV(context, id, bundleId, type, username, amount, callback, 912);
    }

    public static void fetchConfig(final Context context,
                                   final Callback<ShareContent> callback) {
        JniLib1561601075.cV(context, callback, 913);
    }

    public static void reportEvent(final Context context, final GameRoleInfo info,
                                   final Callback<Void> callback) {
        JniLib1561601075.cV(context, info, callback, 914);
    }


    public static void queryBalance(Context context, PaymentInfo info, Callback<PaymentRequest> callback) {
        // Index 915. Unlike its neighbours the parameters are not final; nothing here captures
        // them, so that makes no difference.
        JniLib1561601075.cV(context, info, callback, 915);
    }

    public static void sendCode(final Context context, final String phone,
                                final Callback<Void> callback) {
        JniLib1561601075.cV(context, phone, callback, 916);
    }

    public static void submitInfo(final Context context, final String name, final String idCard,
                                  final int position, final Callback<Void> callback) {
        // Index 917. name and idCard are both Strings and must keep this order; position is the
        // only int.
        JniLib1561601075.cV(context, name, idCard, position, callback, 917);
    }

    public static void authenticate(final Context context, final String username, final String password,
                                    final Callback<UserData> callback) {
        // Index 918. loginWithPassword takes the same parameters under index 947; the index, not
        // the name, selects the body.
        JniLib1561601075.cV(context, username, password, callback, 918);
    }

    public static void changePassword(final Context context, final String username, final String oldPassword,
                                      final String newPassword, final Callback<Void> callback) {
        // Index 919. Three Strings in a row: oldPassword must stay before newPassword, or the call
        // compiles but inverts them.
        JniLib1561601075.cV(context, username, oldPassword, newPassword, callback, 919);
    }

    public static void resetPassword(final Context context, final String username, final String phone,
                                     final String pwd, final boolean flag, final Callback<Void> callback) {
        // Index 920; flag is a boolean forwarded as given.
        JniLib1561601075.cV(context, username, phone, pwd, flag, callback, 920);
    }

    public static void quickLogin(final Context context, final String linkId, final String sessionId,
                                  final boolean flag, final Callback<UserData> callback) {
        // Index 921. autoLogin takes identical parameters under index 928, so each must keep its
        // own index.
        JniLib1561601075.cV(context, linkId, sessionId, flag, callback, 921);
    }

    private static String getSessionKey(final Context context) {
        return (String) JniLib1561601075.cL(context, 922);
    }

    public static void updateStatus(final Context context, final int cid,
                                    final int type,
                                    final Callback<Void> callback) {
        // Index 923. cid and type are both int and can be swapped without a compile error.
        JniLib1561601075.cV(context, cid, type, callback, 923);
    }

    public static void fetchItem(final Context context, final int id,
                                 final Callback<DownloadInfo> callback) {
        JniLib1561601075.cV(context, id, callback, 924);
    }

    public static void logout(final Context context, final Callback<Void> callback) {
        JniLib1561601075.cV(context, callback, 925);
    }

    public static void bindPhone(Context context, String phone, String code, final Callback<Void> callback) {
        // Index 926; bindPhone and checkCode (937) share the phone, code parameter shape but not
        // their index.
        JniLib1561601075.cV(context, phone, code, callback, 926);
    }

    public static void verifyPhone(Context context, String phone, String code, String linkId, final Callback<Void> callback) {
        // Index 927; linkId follows code, and all three values are Strings.
        JniLib1561601075.cV(context, phone, code, linkId, callback, 927);
    }

    public static void autoLogin(final Context context, final String linkId,
                                 final String sessionId, final boolean flag,
                                 final Callback<UserData> callback) {
        JniLib1561601075.cV(context, linkId, sessionId, flag, callback, 928);
    }

    public static void fetchNotice(final Context context, final Callback<PayRecordList> callback) {
        // Index 929; the callback is typed PayRecordList regardless of the method name.
        JniLib1561601075.cV(context, callback, 929);
    }


    public static void checkUpdate(final Context context, final String type,
                                   final String cids, Callback<Void> callback) {
        // Index 930; callback is the one non-final parameter here, which has no effect on this
        // call.
        JniLib1561601075.cV(context, type, cids, callback, 930);
    }

    public static void fetchPayInfo(final Context context, final String account,
                                    final String id, final String origin,
                                    final Callback<EcoinInfo> callback) {
        // Index 931; account, id and origin are all Strings and passed in that order.
        JniLib1561601075.cV(context, account, id, origin, callback, 931);
    }

    private static Map<String, String> encodeParams(Context context, Map<String, String> params) {
        return (Map<String, String>) JniLib1561601075.cL(context, params, 932);
    }


    public static void fetchSettings(final Context context, final Callback<EcoinInfo> callback) {
        // Index 933; fetchSettings and fetchPayInfo both report an EcoinInfo.
        JniLib1561601075.cV(context, callback, 933);
    }

    public static void sendResetCode(final Context context, String phone,
                                     String bundleId, final Callback<Void> callback) {
        // Index 934; phone and bundleId are not final, which changes nothing since they are only
        // forwarded.
        JniLib1561601075.cV(context, phone, bundleId, callback, 934);
    }

    private static Map<String, String> decodeParams(Context context, Map<String, String> params) {
        return (Map<String, String>) JniLib1561601075.cL(context, params, 935);
    }

    public static void fetchAnnouncement(final Context context, final Callback<VoucherGroups> callback) {
        JniLib1561601075.cV(context, callback, 936);
    }

    public static void checkCode(final Context context, final String phone,
                                 final String code, final Callback<Void> callback) {
        JniLib1561601075.cV(context, phone, code, callback, 937);
    }

    public static void fetchGameList(final Context context,
                                     final Callback<VoucherSummary> callback) {
        // Index 938; shares the VoucherSummary result type with fetchGameData (939).
        JniLib1561601075.cV(context, callback, 938);
    }

    public static void fetchGameData(final Context context, final String id,
                                     final String type, final Callback<VoucherSummary> callback) {
        JniLib1561601075.cV(context, id, type, callback, 939);
    }

    public static void exitGame(final Context context, final Callback<Void> callback) {
        JniLib1561601075.cV(context, callback, 940);
    }

    public static void uploadLog(final Context context, final String bundleId,
                                 final String version, final Callback<Void> callback) {
        JniLib1561601075.cV(context, bundleId, version, callback, 941);
    }

    public static void fetchActivities(Context context, Callback<NoticeInfo> callback) {
        JniLib1561601075.cV(context, callback, 942);
    }


    public static void fetchCoupons(Context context, String username, String id, Callback<BirthdayInfo> callback) {
        // Index 943; username precedes id, and both are Strings.
        JniLib1561601075.cV(context, username, id, callback, 943);
    }

    public static void getCount(final Context context, final Callback<Integer> callback) {
        // Index 944; the count arrives boxed as an Integer through the callback.
        JniLib1561601075.cV(context, callback, 944);
    }

    public static void queryPayment(final Context context, final String account,
                                    final String id, final Callback<UserInfo> callback) {
        JniLib1561601075.cV(context, account, id, callback, 945);
    }

    public static void initialize(final Context context, final Callback<InitData> callback) {
        // Index 946; only context and callback are forwarded, and the result arrives as InitData.
        JniLib1561601075.cV(context, callback, 946);
    }

    public static void loginWithPassword(Context context, String username, String password, Callback<UserData> callback) {
        JniLib1561601075.cV(context, username, password, callback, 947);
    }

    public static void fetchPayList(final Context context, final Callback<PayListData> callback) {
        JniLib1561601075.cV(context, callback, 948);
    }
}
