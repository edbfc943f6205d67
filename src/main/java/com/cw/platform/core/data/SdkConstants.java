/*
 * Groups the SDK's shared values into nested holder classes: version numbers, float window values,
 * miscellaneous limits, cache key names, external storage paths, numeric codes and modes, function
 * call keys, debug file names and server addresses. Almost all are compile-time constants, which
 * javac copies into every class that reads them, so changing one needs its users recompiled. The
 * exception is StoragePaths: its ROOT_DIR is computed from Environment at run time, when
 * StoragePaths is first initialized, and every other path there is built by appending to it.
 * Several groups reuse the same small integers, so a value alone does not tell which group it
 * belongs to.
 */
package com.cw.platform.core.data;

import android.os.Environment;

/**
 * SDK常量类
 *
 */
public class SdkConstants {

    /**
     * 版本号.
     */
    public static final class VersionInfo {
        /**
         * SDK版本名
         */
        public static final String VERSION_NAME = "5.3.0";
        /**
         * sdk 发布版本
         */
        public static final int VERSION_CODE = 530;
        /**
         * sdk 发布子版本
         */
        public static final int SUB_VERSION_CODE = 230;
    }

    /**
     * 浮点常量
     */
    public static final class FloatConstants {
        /**
         * 浮点默认透明度
         */
        public static final float ALPHA = 0.8f;
        /**
         * 未设置值的常量
         */
        public static final int UNSET_1 = -1;
        /**
         * UNSET_1, UNSET_2 and UNSET_3 all equal -1, so a comparison against any one of them also
         * matches the other two.
         */
        public static final int UNSET_2 = -1;
        public static final int UNSET_3 = -1;

        /**
         * Consecutive values 0 to 5 with no meaning attached in this class; as compile-time int
         * constants they can serve as switch case labels.
         */
        public static final int FLOAT_STATE_0 = 0;
        public static final int FLOAT_STATE_1 = 1;
        public static final int FLOAT_STATE_2 = 2;
        public static final int FLOAT_STATE_3 = 3;
        public static final int FLOAT_STATE_4 = 4;
        public static final int FLOAT_STATE_5 = 5;

        /**
         * 悬浮窗位置
         */
        public static final String FLOAT_PLACE_X = "float_place_x";
        /**
         * The position keys are plain strings among int constants, so the same text must be used
         * wherever a position is written and read back.
         */
        public static final String FLOAT_PLACE_Y = "float_place_y";
        /**
         * Each delay carries its value in its name (3000, 6000), so changing a value without
         * renaming misleads readers; adding a new constant avoids that.
         */
        public static final int DELAY_3000 = 3000;
        public static final int DELAY_6000 = 6000;

        /**
         * FLOAT_ITEM_0 to FLOAT_ITEM_10 are eleven consecutive values that overlap FLOAT_STATE_0
         * to FLOAT_STATE_5 in the same class, so an int alone does not show whether it is an item
         * or a state.
         */
        public static final int FLOAT_ITEM_0 = 0;
        public static final int FLOAT_ITEM_1 = 1;
        public static final int FLOAT_ITEM_2 = 2;
        public static final int FLOAT_ITEM_3 = 3;
        public static final int FLOAT_ITEM_4 = 4;
        public static final int FLOAT_ITEM_5 = 5;
        public static final int FLOAT_ITEM_6 = 6;
        public static final int FLOAT_ITEM_7 = 7;
        public static final int FLOAT_ITEM_8 = 8;
        public static final int FLOAT_ITEM_9 = 9;
        public static final int FLOAT_ITEM_10 = 10;
    }

    /**
     * SDK杂项常量
     *
     */
    public static final class MiscConstants {
        /**
         * 浮点图标assets目录
         */
        public static final String FLOAT_ICONS_ASSET_DIR = "assets/ewanfloaticons/";
        /**
         * 分包ID文件名
         */
        public static final String PACKET_ID_FILE = "cw_packetid.txt";
        /**
         * 编码
         */
        public static final String CHARSET_NAME = "UTF-8";
        /**
         * http get请求
         */
        public static final String GET = "get";
        /**
         * RETRY_COUNT and MAX_RETRY_COUNT are both 3 but are separate constants, so either can
         * change without touching the other's users.
         */
        public static final int RETRY_COUNT = 3;
        public static final int MAX_RETRY_COUNT = 3;
        /**
         * LIMIT_100 and LIMIT_5 are bare numeric caps named after their value; a different cap
         * belongs in a new constant rather than a changed one.
         */
        public static final int LIMIT_100 = 100;
        /**
         * 存放初始化模式
         */
        public static final String INIT_SDK_MODE = "init_sdk_mode";
        /**
         * Given in seconds as the name says, so a caller needing milliseconds must convert it (60
         * becomes 60000).
         */
        public static final int TIMEOUT_SECONDS_60 = 60;
        public static final int LIMIT_5 = 5;
        /**
         * 默认名
         */
        public static final String DEFAULT_NAME = "cw";
        /**
         * 默认名前缀
         */
        public static final String DEFAULT_PREFIX = "cw";
    }

    /**
     * 缓存key
     */
    public static final class CacheKeys {
        /**
         * Like CORE_DATA, which DataManager uses with PrefsStore, these are key names for stored
         * data. Changing a string's text makes anything saved under the old text unreachable,
         * while renaming the Java field is harmless.
         */
        public static final String INIT_URL_FLAG = "init_url_flag";
        /**
         * SDK版本记录
         */
        public static final String SDK_VERSION_RECORD = "sdk_version_record";
        /**
         * The text joins its words without a separator, unlike most keys here; it has to be kept
         * exactly as written to find existing data.
         */
        public static final String INVALID_CODE = "invalidcode";
        /**
         * 插件安装失败次数
         */
        public static final String PLUGIN_INSTALL_FAIL_COUNT = "plugin_install_fail_count";
        /**
         * 插件初始化失败次数
         */
        public static final String PLUGIN_INIT_FAIL_COUNT = "plugin_init_fail_count";
        public static final String APP_PACKET_LIST_ID = "app_packet_list_id";
        public static final String PAY_NO_CALLBACK = "pay_no_callback";
        /**
         * 记录基础数据全局化GlobalData
         */
        public static final String CORE_DATA = "core_data";
        /**
         * 宿主数据
         */
        public static final String HOST_DATA = "host_data";
        public static final String LINKID = "linkid";
        public static final String ACTIVATION = "activation";
        public static final String APP_CLICK_STATE = "app_click_state";
        /**
         * ORDERNUM, CORE_DATA and HOST_DATA are the three keys DataManager.clearCache blanks; no
         * other key in this class is touched by that call.
         */
        public static final String ORDERNUM = "ordernum";
        public static final String USERNAME = "username";
        public static final String PASSWORD = "password";
        /**
         * REQUESTED_PERMISSIONS, FLOAT_READY and IS_OPEN_APP use capitalised or camel-case text
         * rather than the snake case of their neighbours, and a key lookup depends on that exact
         * case.
         */
        public static final String REQUESTED_PERMISSIONS = "RequestedPermissions";
        public static final String FLOAT_READY = "FloatReady";
        /**
         * 登录类型
         */
        public static final String USER_LOGIN_TYPE = "user_login_type";
        public static final String SMS_LOGIN_PHONE = "sms_login_phone";
        public static final String SMS_LOGIN_TOKEN = "sms_login_token";
        public static final String NOTICE_INIT_COUNT = "notice_init_count";
        public static final String NOTICE_LOGIN_COUNT = "notice_login_count";
        public static final String IS_OPEN_APP = "isOpenApp";
        /**
         * 强制sdk模式
         */
        public static final String FORCE_SDK_MODE = "force_sdk_mode";
        /**
         * 更新插件包路径
         */
        public static final String UPDATE_PLUGIN_PATH = "update_plugin_path";
    }

    /**
     * 存储外部资源路径
     */
    public static final class StoragePaths {

        /**
         * 存储外部资源路径
         */
        public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + "/changwan";

        /**
         * 下载目录
         */
        public static final String DOWN_DIR = ROOT_DIR + "/down";
        /**
         * 存储插件信息所在文件
         */
        public static final String PLUGIN_INFO_FILE = ROOT_DIR + "/plugin/ewantestplugininfo.txt";
        /**
         * 插件竖屏资源路径
         */
        public static final String PLUGIN_PORTRAIT_DIR = ROOT_DIR + "/plugin/portrait/";
        /**
         * 插件横屏资源路径
         */
        public static final String PLUGIN_LANDSCAPE_DIR = ROOT_DIR + "/plugin/landscape/";
        /**
         * 本地插件竖屏资源路径
         */
        public static final String LOCAL_PLUGIN_PORTRAIT_DIR = ROOT_DIR + "/localplugin/portrait/";
        /**
         * 本地插件横屏资源路径
         */
        public static final String LOCAL_PLUGIN_LANDSCAPE_DIR = ROOT_DIR + "/localplugin/landscape/";
        /**
         * 崩溃文件路径
         */
        public static final String CRASH_DIR = ROOT_DIR + "/crash/";
        /**
         * 网络请求日志保存路径
         */
        public static final String NETWORK_LOGS_DIR = ROOT_DIR + "/networklogs/";
        /**
         * 账号数据目录
         */
        public static final String DATA_DIR = ROOT_DIR + "/data";
        /**
         * 日志目录
         */
        public static final String LOG_DIR = ROOT_DIR + "/log/";
        /**
         * 待上传日志目录
         */
        public static final String PENDING_LOG_DIR = ROOT_DIR + "/pendinglog/";
    }

    /**
     * 错误码
     */
    public static final class ErrorCode {
        /**
         * These codes run 0 to 6 and are separate from the result codes in JniConstants such as
         * 1000 or 2001; this group attaches no text to them.
         */
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
    }

    /**
     * 收集玩家信息上报类型
     */
    public static final class CollectMode {
        /**
         * CollectMode, FloatMode and InitMode each hold only 1 and 2, so the same int is valid in
         * all three groups; the expected group has to be checked at each use.
         */
        public static final int MODE_1 = 1;
        public static final int MODE_2 = 2;
    }

    /**
     * 浮点模式
     */
    public static final class FloatMode {
        public static final int MODE_1 = 1;
        public static final int MODE_2 = 2;
    }

    /**
     * sdk初始化模式
     */
    public static final class InitMode {
        /**
         * No InitMode constant marks an unset mode, so an int field of this kind left at Java's
         * default holds 0, which matches neither value.
         */
        public static final int MODE_1 = 1;
        public static final int MODE_2 = 2;
    }

    /**
     * 插件模式.
     */
    public static final class PluginMode {
        /**
         * PluginMode holds three sub-ranges: A is 1 and 2, B is 0 through 6, and C is only 1.
         * MODE_A_1, MODE_B_1 and MODE_C_1 are all 1, so one switch cannot take case labels from
         * more than one sub-range when their values match, because javac rejects duplicate labels.
         */
        public static final int MODE_A_1 = 1;
        public static final int MODE_A_2 = 2;
        public static final int MODE_B_0 = 0;
        public static final int MODE_B_1 = 1;
        public static final int MODE_B_2 = 2;
        public static final int MODE_B_3 = 3;
        public static final int MODE_B_4 = 4;
        public static final int MODE_B_5 = 5;
        public static final int MODE_B_6 = 6;
        public static final int MODE_C_1 = 1;
    }

    /**
     * PayType2 repeats that pattern: TYPE_A_1 and TYPE_B_1 are both 1, and TYPE_A_2 equals
     * TYPE_B_2.
     */
    public static final class PayType2 {
        public static final int TYPE_A_1 = 1;
        public static final int TYPE_A_2 = 2;
        public static final int TYPE_B_0 = 0;
        public static final int TYPE_B_1 = 1;
        public static final int TYPE_B_2 = 2;
    }

    /**
     * 激活状态
     */
    public static final class ActivationState {
        /**
         * STATE_0 equals the int default, so an activation state field that was never assigned
         * reads as STATE_0.
         */
        public static final int STATE_0 = 0;
        public static final int STATE_1 = 1;
        public static final int STATE_2 = 2;
        public static final int STATE_3 = 3;
        public static final int STATE_4 = 4;
        public static final int STATE_5 = 5;
    }

    /**
     * 设备类型.
     */
    public static final class DeviceType {
        public static final int OTHER = 0;//其他类型
        public static final int PHONE = 1;//移动设备
    }

    /**
     * LoginType runs 0 to 4 and, like the groups above, each constant carries only its number;
     * USER_LOGIN_TYPE among the cache keys is the key name documented for a login type.
     */
    public static final class LoginType {
        public static final int TYPE_0 = 0;
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
        public static final int TYPE_4 = 4;
    }

    /**
     * sdk状态。
     */
    public static final class SdkStatus {
        /**
         * STATUS_0 is also the int default, so a status that was never set reads as STATUS_0.
         */
        public static final int STATUS_0 = 0;
        public static final int STATUS_1 = 1;
        public static final int STATUS_2 = 2;
    }

    /**
     * 标志key.
     */
    public static final class FlagKeys {
        /**
         * These flag keys are upper-case strings. SUPERSDK_SCREEN_ORIENTATION's value differs from
         * its field name, so searching by the value is needed when tracing where it is read.
         */
        public static final String FLOAT_HW_STATUS = "CW_FLOAT_HW_STATUS";
        public static final String REQUEST_INIT_PERMISSION = "REQUEST_INIT_PERMISSION";
        public static final String SHOW_INIT_LOADING = "SHOW_INIT_LOADING";
        public static final String CHECK_MSG_ASYNC = "CHECK_MSG_ASYNC";
        public static final String SUPERSDK_SCREEN_ORIENTATION = "EWAN_SUPERSDK_SCREENORIENTATION";
        public static final String REQUEST_READ_PHONE_STATE = "REQUEST_READ_PHONE_STATE";
    }

    /**
     * 插件类名.
     */
    public static final class PluginClassNames {
        /**
         * PACKAGE_NAME and PACKAGE_NAME_2 hold the same text, so comparing a name against either
         * gives the same result.
         */
        public static final String PACKAGE_NAME = "com.cw.platform.ewan";
        public static final String PACKAGE_NAME_2 = "com.cw.platform.ewan";
        /**
         * Fully qualified class names kept as strings: moving or renaming those classes does not
         * update them, and the compiler cannot flag the mismatch.
         */
        public static final String HOST_SERVICE_CLASS = "com.cw.platform.host.sdkmode.HostService";
        public static final String PLUGIN_SERVICE_CLASS = "com.cw.platform.core.plugin.CwPluginService";
        /**
         * ID_0 and ID_1 are plain ints stored beside the class names; nothing in this class ties
         * an id to a particular name.
         */
        public static final int ID_0 = 0;
        public static final int ID_1 = 1;
    }

    /**
     * 功能调用参数key
     */
    public static final class IntentKeys {
        //浮窗
        public static final String FUNC_INIT_FLOAT = "func_init_float";
        /**
         * Each FUNC_* value is distinct text, and any new one must be distinct too, or a reader of
         * the key could not tell two functions apart.
         */
        public static final String FUNC_IS_FLOAT_CAN_SHOW = "func_is_float_can_show";
        public static final String FUNC_GO_TO_USER_CENTER = "func_go_to_user_center";
        public static final String FUNC_EXIT = "func_exit";
        public static final String FUNC_UPDATE_MAIN_FLOAT = "func_update_main_float";
        public static final String FUNC_UPDATE_FLOAT_ITEM = "func_update_float_item";

        public static final String FUNC_INIT = "func_init";
        /**
         * The value of FUNC_INSTALL_APP is longer than its field name suggests, so searching by
         * field name and by value can give different results.
         */
        public static final String FUNC_INSTALL_APP = "func_install_ewan_app";
        public static final String FUNC_LOGIN = "func_login";
        public static final String FUNC_PAY = "func_pay";
        public static final String FUNC_COLLECT = "func_collect";
        public static final String FUNC_SWITCH_ACCOUNT = "func_switch_account";
        public static final String FUNC_DESTROY = "func_destroy";
        public static final String FUNC_FORCE_EXIT = "func_force_exit";
        public static final String FUNC_CHECK_PLUGIN_VERSION = "func_check_plugin_version";
        public static final String FUNC_SAVE_PLUGIN_INFO = "func_save_plugin_info";
        public static final String FUNC_SAVE_PLUGIN_UPDATE_INFO = "func_save_plugin_update_info";
        //result function
        public static final String RESULT_FUNCTION = "result_function";

        //浮窗点击
        public static final String FUNC_ON_FLOAT_CLICK = "func_on_float_click";
        public static final String FUNC_ON_FLOAT_ITEM_CLICK = "func_on_float_item_click";

        public static final String FUNC_HANDLE_FUNCTIONI = "func_handle_functioni";
        public static final String FUNC_REPORT_ERROR = "func_report_error";
        public static final String FUNC_STOP_HOST_SERVICE = "func_stop_host_service";
        public static final String FUNC_SWITCH_ACCOUNT_RESULT = "func_switch_account_result";
        public static final String FUNC_IS_ASSETS_APP_EXISTS = "func_is_assets_app_exists";

        /**
         * 参数值key
         */
        public static final String VALUE_INT = "value_int";
        /**
         * The VALUE_* names state a type (int, string, boolean, parcelable), with a numbered
         * suffix for a second or third slot of the same type.
         */
        public static final String VALUE_INT2 = "value_int2";
        public static final String VALUE_STRING = "value_string";
        public static final String VALUE_STRING2 = "value_string2";
        public static final String VALUE_STRING3 = "value_string3";
        public static final String VALUE_BOOLEAN = "value_boolean";
        public static final String VALUE_PARCELABLE = "value_parcelable";
        public static final String VALUE_PARCELABLE2 = "value_parcelable2";
        /**
         * FUNCTION and RESULT_FUNCTION are different strings, so one key cannot be read in place
         * of the other.
         */
        public static final String FUNCTION = "function";

        /**
         * 参数key
         */
        public static final String APP_VERSION_CODE = "AppVersionCode";
        /**
         * These keys use CamelCase text, unlike the snake-case FUNC_* and VALUE_* keys above, and
         * each spelling must be kept as written.
         */
        public static final String APP_VERSION_NAME = "AppVersionName";
        public static final String HOST_VERSION_CODE = "HostVersionCode";
        public static final String HOST_VERSION_NAME = "HostVersionName";
        public static final String HOST_SUB_VERSION_CODE = "HostSubVersionCode";
        public static final String HOST_PACKAGE_NAME = "HostPackageName";
        public static final String HOST_APP_NAME = "HostAppName";
        /**
         * APP_ID, SIGN_KEY, PACKET_ID, DEBUG_MODE and ORIENTATION match GlobalData's appId,
         * signKey, packetId, debugMode and screenOrientation fields by name.
         */
        public static final String APP_ID = "AppId";
        public static final String SIGN_KEY = "SignKey";
        public static final String PACKET_ID = "PacketId";
        public static final String DEBUG_MODE = "DebugMode";
        public static final String ORIENTATION = "Orientation";

        //玩家信息
        public static final String COLLECT_TYPE = "collect_type";
        public static final String COLLECT_SERVER_ID = "collect_server_id";
        public static final String COLLECT_ROLE_NAME = "collect_role_name";
        public static final String COLLECT_ROLE_LEVEL = "collect_role_level";
        public static final String COLLECT_EXTRA = "collect_extra";

        //支付
        public static final String PAY_PRICE = "pay_price";
        public static final String PAY_SERVER_ID = "pay_server_id";
        public static final String PAY_ORDER = "pay_order";
        public static final String PAY_DESC = "pay_desc";

        /**
         * RESULT_0 to RESULT_3 are ints inside a class that is otherwise mostly string keys.
         */
        public static final int RESULT_0 = 0;
        public static final int RESULT_1 = 1;
        public static final int RESULT_2 = 2;
        public static final int RESULT_3 = 3;

        /**
         * ARG_1 to ARG_4 start at 1, not 0, so they do not line up with RESULT_0 to RESULT_3 by
         * position.
         */
        public static final int ARG_1 = 1;
        public static final int ARG_2 = 2;
        public static final int ARG_3 = 3;
        public static final int ARG_4 = 4;

        /**
         * RESULT_1_ALT has the same value as RESULT_1, so the two cannot be told apart at run
         * time.
         */
        public static final int RESULT_1_ALT = 1;
    }

    /**
     * FloatPlacement runs 0 to 8, with OTHER at 0 and CENTER at 6; every other value carries only
     * its number.
     */
    public static final class FloatPlacement {
        public static final int OTHER = 0;
        public static final int PLACE_1 = 1;
        public static final int PLACE_2 = 2;
        public static final int PLACE_3 = 3;
        public static final int PLACE_4 = 4;
        public static final int PLACE_5 = 5;
        public static final int CENTER = 6;
        public static final int PLACE_7 = 7;
        public static final int PLACE_8 = 8;
    }

    /**
     * 调试标记文件名
     */
    public static final class DebugFileNames {
        /**
         * Each name begins with a slash so it can be appended directly to a directory path. The
         * HIDDEN_ variants put a dot after the slash, which hides the file in ordinary Unix-style
         * directory listings.
         */
        public static final String DEBUG_SYS = "/ewanDebug.sys";
        public static final String HIDDEN_DEBUG_SYS = "/.ewsysDebug";
        public static final String SYS_FILE = "/ewan.sys";
        public static final String HIDDEN_SYS = "/.ewsys";
    }

    /**
     * 服务器地址
     */
    public static final class ServerUrls {
        /**
         * 激活地址
         */
        public static final String ACTIVATION_DEV_HTTPS = "https://devsdk.platform.example/SdkActivation-Interface/activation";
        /**
         * Server addresses are fixed at compile time, and some come in both HTTPS and plain HTTP
         * forms; pointing at another server means editing these strings and rebuilding their
         * users.
         */
        public static final String ACTIVATION_TEST_HTTP = "http://test.sdk.testhost.example/SdkActivation-Interface/activation";
        /**
         * weplay地址
         */
        public static final String INIT_DEV_HTTPS = "https://devsdk.platform.example/SdkInit-Interface/weplay";
        public static final String INIT_DEV_HTTP = "http://dev.sdk.platform.example/SdkInit-Interface/weplay";
        public static final String ACTIVATION_DUO_HTTPS = "https://duoactivesdk.platform.example/activation";
        public static final String ACTIVATION_DUO_HTTP = "http://duoactivesdk.platform.example/activation";
        public static final String INIT_DUO_HTTPS = "https://duoinitsdk.platform.example/weplay";
        public static final String INIT_DUO_HTTP = "http://duoinitsdk.platform.example/weplay";
        public static final String INIT_DUO_ALT_HTTP = "http://duoinitsdk.althost.example/weplay";

        /**
         * URL_TYPE_0 to URL_TYPE_2 are plain ints; this class does not link any of them to one of
         * the addresses above.
         */
        public static final int URL_TYPE_0 = 0;
        public static final int URL_TYPE_1 = 1;
        public static final int URL_TYPE_2 = 2;
    }
}
