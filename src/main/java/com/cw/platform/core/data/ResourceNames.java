/*
 * Holds the names of resources as compile-time String constants, with one nested holder class for
 * each kind: layouts, view ids, strings, styles, animations, drawables and colors. Each value is a
 * resource's name text, not a numeric id, and nothing in these classes turns a name into an id.
 * Almost every value is cw_ followed by the constant's name in lower snake case, and the few
 * values that differ are noted where they occur. No state changes and no call order applies,
 * because every field is static final and fixed by its initialiser.
 */
package com.cw.platform.core.data;

/**
 * 资源名类
 */
public class ResourceNames {

    /**
     * Names of layout resources. Every value here is cw_ followed by the constant name, split
     * before each capital letter or digit and lower-cased; for example fragmentFindPayPswStep1
     * gives cw_fragment_find_pay_psw_step_1. Where a heading has more than one constant, the
     * activity name comes first and the fragment names after it extend its stem, as
     * activityFindPsw is followed by fragmentFindPswMain, Change and Other.
     */
    public static final class Layouts {
        /**
         * Each field is a static final String set from a literal, which makes it a compile-time
         * constant. Java copies the text into every class that reads it, so a changed value
         * reaches a reading class only after that class is compiled again.
         */
        public static final String dialog = "cw_dialog";
        /**
         * The text here is cw_loading, while Styles.styleLoading is cw_style_loading. The two
         * names sit in different holder classes and their text differs as well, so neither can
         * stand in for the other.
         */
        public static final String loading = "cw_loading";
        public static final String inputErrorAlert = "cw_input_error_alert";
        public static final String accountListItem = "cw_account_list_item";

        /**
         * accountList and accountListItem share the account_list stem with ViewIds.accountListTv,
         * accountListDeleteIv and accountListLv. A search for account_list therefore finds the
         * layouts and those ids together.
         */
        public static final String accountList = "cw_account_list";
        /* 登录登录 */
        public static final String activityLogin = "cw_activity_login";
        /**
         * The two login fragments differ only in their last segment, by_account against by_phone.
         * In ViewIds the account form's names start with login_, while the phone form's names
         * start with phone_login_, so searching for the layout name alone will not reach the phone
         * ids.
         */
        public static final String fragmentLoginByAccount = "cw_fragment_login_by_account";
        public static final String fragmentLoginByPhone = "cw_fragment_login_by_phone";

        /* 注册登录 */
        public static final String activityRegister = "cw_activity_register";
        /**
         * The register fragments repeat the login pair with by_phone and by_account. Their ids
         * split the same way: register_ and phone_register_ names sit near the phone form, and
         * account_register_ names belong with the account form.
         */
        public static final String fragmentRegisterByPhone = "cw_fragment_register_by_phone";
        public static final String fragmentRegisterByAccount = "cw_fragment_register_by_account";

        /* 自动登录设置 */
        public static final String activityAutoLogin = "cw_activity_auto_login";

        /* 忘记密码 */
        public static final String activityFindPsw = "cw_activity_find_psw";
        /**
         * These three names add main, change and other to the find_psw stem. ViewIds has
         * findPswChange and findPswOther groups with matching segments, while the ids nearest to
         * the main fragment use the bare findPsw prefix with no main segment.
         */
        public static final String fragmentFindPswMain = "cw_fragment_find_psw_main";
        public static final String fragmentFindPswChange = "cw_fragment_find_psw_change";
        public static final String fragmentFindPswOther = "cw_fragment_find_psw_other";

        /* 强制更新 */
        public static final String activityUpdate = "cw_activity_update";

        /* 客户端公告 */
        public static final String activityNotice = "cw_activity_notice";
        /**
         * The notice fragments end in normal, predownload and message. ViewIds gives each suffix
         * its own webview, progress bar, back button and close button, and adds a refresh button
         * for predownload only and a tips button for message only.
         */
        public static final String fragmentNoticeNormal = "cw_fragment_notice_normal";
        public static final String fragmentNoticePredownload = "cw_fragment_notice_predownload";
        public static final String fragmentNoticeMessage = "cw_fragment_notice_message";

        /* 用户实名认证 */
        public static final String activityVerifyId = "cw_activity_verify_id";

        /* 强制安装应用 */
        public static final String activityForceInstallApp = "cw_activity_force_install_app";

        /* 用户服务中心 */
        public static final String activityCenter = "cw_activity_center";
        /**
         * The ids that match the webview fragment by name are centerWebWebview and
         * centerWebProgressBar. They use center_web, not center_webview, so a search needs the
         * shorter stem to find them.
         */
        public static final String fragmentCenterAccount = "cw_fragment_center_account";
        public static final String fragmentCenterWebview = "cw_fragment_center_webview";

        /* 游戏公告 */
        public static final String activityCommonWeb = "cw_activity_common_web";
        /**
         * fragmentCommonWebview ends in webview while its activity ends in web. The nearest ids by
         * name are commonWebContainer and the generic webWebview and webProgressBar, none of which
         * carry common_webview.
         */
        public static final String fragmentCommonWebview = "cw_fragment_common_webview";

        /* 论坛 */
        public static final String activityForum = "cw_activity_forum";

        /* 帮助中心 */
        public static final String activityHelp = "cw_activity_help";

        /* 用户设置密码 */
        public static final String activitySetPsw = "cw_activity_set_psw";

        /* 手机绑定 */
        public static final String activityBindPhone = "cw_activity_bind_phone";

        /* 游币充值记录 */
        public static final String activityQueryPay = "cw_activity_query_pay";
        /**
         * fragmentQueryRecord and the row layout queryItem come after activityQueryPay, yet
         * neither of them contains pay. Their ids are queryRecordLv and the queryItem group of
         * four Tv names in ViewIds.
         */
        public static final String fragmentQueryRecord = "cw_fragment_query_record";
        public static final String queryItem = "cw_query_item";

        /* 账户中心 - 优惠券 */
        public static final String activityQueryVoucher = "cw_activity_query_voucher";
        /**
         * fragmentQueryNoRecord sits in the voucher group but has no voucher segment.
         * itemVoucherList puts item first, whereas queryItem and payVoucherListItem put it last,
         * so a search for list rows has to try both orders.
         */
        public static final String fragmentQueryNoRecord = "cw_fragment_query_no_record";
        public static final String fragmentQueryVoucher = "cw_fragment_query_voucher";
        public static final String itemVoucherList = "cw_item_voucher_list";

        /* 账户中心 - 绑定手机 */
        public static final String activityBindCenter = "cw_activity_bind_center";
        /**
         * fragmentBindCenter and fragmentBoundCenter differ by a single vowel. ViewIds keeps
         * separate bindCenter and boundCenter groups to match them, and the two must not be
         * confused when one is edited.
         */
        public static final String fragmentBindCenter = "cw_fragment_bind_center";
        public static final String fragmentBoundCenter = "cw_fragment_bound_center";

        /* 账户中心 - 解绑手机 */
        public static final String activityUnbind = "cw_activity_unbind";
        /**
         * fragmentUnbindSuccess has one id that matches it by name, unbindSuccessBtn. Strings also
         * has unbindSuccessBtnText. None of the other unbind ids contains a success segment.
         */
        public static final String fragmentUnbind = "cw_fragment_unbind";
        public static final String fragmentUnbindSuccess = "cw_fragment_unbind_success";

        /* 账户中心 - 更改游戏登录密码和快捷支付密码 */
        public static final String activityChangePassword = "cw_activity_change_password";
        /**
         * Four pay-password fragments follow change_pay_psw with the suffixes disabled, disabling,
         * enabled and enabling. ViewIds has one changePayPsw group for each of the four. The login
         * side has just fragmentChangeLoginPsw, which pairs with the changeLoginPsw ids.
         */
        public static final String fragmentChangeLoginPsw = "cw_fragment_change_login_psw";
        public static final String fragmentChangePayPswDisabled = "cw_fragment_change_pay_psw_disabled";
        public static final String fragmentChangePayPswDisabling = "cw_fragment_change_pay_psw_disabling";
        public static final String fragmentChangePayPswEnabled = "cw_fragment_change_pay_psw_enabled";
        public static final String fragmentChangePayPswEnabling = "cw_fragment_change_pay_psw_enabling";

        /* 充值结束页面 */
        public static final String activityPayFinish = "cw_activity_pay_finish";

        /* 忘记快捷支付密码 */
        public static final String activityFindPayPsw = "cw_activity_find_pay_psw";
        /**
         * The digit at the end of each step name becomes its own segment in the value:
         * fragmentFindPayPswStep2 gives cw_fragment_find_pay_psw_step_2, not step2. A further step
         * keeps the pattern only if its digit is split off in the same way.
         */
        public static final String fragmentFindPayPswStep1 = "cw_fragment_find_pay_psw_step_1";
        public static final String fragmentFindPayPswStep2 = "cw_fragment_find_pay_psw_step_2";
        public static final String fragmentFindPayPswStep3 = "cw_fragment_find_pay_psw_step_3";

        /* 充值页面优惠券列表 */
        public static final String voucherListDialog = "cw_voucher_list_dialog";
        /**
         * The row here is pay_voucher_list_item, but the ids it pairs with by name begin
         * voucher_list with no pay, such as voucherListSelectedIv and voucherListDescTv. The
         * dialog's own ids, such as voucherListLv and voucherListOkBtn, also begin voucher_list.
         */
        public static final String payVoucherListItem = "cw_pay_voucher_list_item";

        //充值相关界面
        public static final String activityPay = "cw_activity_pay";
        /**
         * payTypeListItem and payTypeListItemLand differ only by the Land suffix. ViewIds holds
         * one payType group, with payTypeLogoIv, payTypeNameTv and payTypeArrowIv, and no Land
         * variant of any of them.
         */
        public static final String payTypeListItem = "cw_pay_type_list_item";
        public static final String payTypeListItemLand = "cw_pay_type_list_item_land";
        /**
         * fragmentPayNormal and fragmentPayEpay match the payCenterNormal and payCenterEpay id
         * groups by stem. Those ids add a center segment that the layout names lack, so a search
         * on pay_normal or pay_epay misses them.
         */
        public static final String fragmentPayNormal = "cw_fragment_pay_normal";
        public static final String fragmentPayEpay = "cw_fragment_pay_epay";
        /**
         * The ecoin_charge stem here is shared unchanged by the ecoinCharge id group in ViewIds
         * and by Strings.ecoinCharge and ecoinChargeDesc.
         */
        public static final String fragmentEcoinCharge = "cw_fragment_ecoin_charge";
        public static final String activityCheckPayPsw = "cw_activity_check_pay_psw";
        /**
         * dialogDownloadApp puts dialog first, while its ids in ViewIds start with downloadDialog,
         * putting download first. A search on either order alone finds only one side.
         */
        public static final String dialogDownloadApp = "cw_dialog_download_app";

        /* SDK初始化Loading */
        public static final String activityLoading = "cw_activity_loading";

        /**
         * navigationItem has no heading of its own. The nearest ids by name are navigationBar and
         * the tab group: tabIv, tabTv and tabRedPoint.
         */
        public static final String navigationItem = "cw_navigation_item";
    }


    /**
     * Names of view ids. Every value follows the same cw_ plus lower snake case rule as Layouts,
     * with no exceptions, so a new constant's value can be worked out from its name. Each name
     * keeps its short widget suffix, such as Tv, Et, Btn, Iv, Bar or Bg, as the last segment of
     * its value.
     */
    public static final class ViewIds {
        /**
         * titleBarTitleTv is declared here, but its siblings titleBarLeftBtn and titleBarRightBtn
         * come later. The account center has a separate trio under centerTitleBar, and the two
         * trios have different values.
         */
        public static final String titleBarTitleTv = "cw_title_bar_title_tv";

        /**手机快捷登录流程**/
        public static final String phoneLoginGetCodeBar = "cw_phone_login_get_code_bar";
        /**
         * The phone quick-login ids are split into two places. The code bar, code field and two
         * buttons are declared here, and phoneLoginBackBtn and phoneLoginPhoneEt appear further
         * down.
         */
        public static final String phoneLoginCodeEt = "cw_phone_login_code_et";
        public static final String phoneLoginGetCodeBtn = "cw_phone_login_get_code_btn";

        public static final String phoneLoginBtn = "cw_phone_login_btn";

        /* 注册登录 */
        public static final String registerContainer = "cw_register_container";
        /**
         * registerContainer, registerVersionTv and the two registerGotoLogin names carry no phone
         * or account segment. The account form has its own accountRegisterVersionTv and
         * accountRegisterGotoLogin pair.
         */
        public static final String registerVersionTv = "cw_register_version_tv";
        public static final String registerGotoLoginBtn = "cw_register_goto_login_btn";
        public static final String registerGotoLoginIv = "cw_register_goto_login_iv";

        /**
         * The phone registration widgets use two prefixes. The input and code widgets and the Ua
         * trio start with register_, while the submit button and the back, logo and Ua bars start
         * with phone_register_.
         */
        public static final String registerPhoneEt = "cw_register_phone_et";
        public static final String registerGetCodeBar = "cw_register_get_code_bar";
        public static final String registerCodeEt = "cw_register_code_et";
        public static final String registerGetCodeBtn = "cw_register_get_code_btn";
        public static final String phoneRegisterBtn = "cw_phone_register_btn";
        public static final String registerPhoneUaCb = "cw_register_phone_ua_cb";
        public static final String registerPhoneUaTv = "cw_register_phone_ua_tv";
        public static final String registerPhoneUaBtn = "cw_register_phone_ua_btn";

        /**
         * goToAccountRegisterBtn and goToPhoneRegisterBtn write go_to as two segments, while
         * loginGotoRegisterBtn and gotoPhoneLoginBtn write goto as one. The two spellings give
         * different values and cannot stand in for each other.
         */
        public static final String goToAccountRegisterBtn = "cw_go_to_account_register_btn";

        public static final String phoneRegisterBackBtn = "cw_phone_register_back_btn";
        public static final String phoneRegisterLogoBar = "cw_phone_register_logo_bar";
        public static final String phoneRegisterUaBar = "cw_phone_register_ua_bar";

        /**
         * The account registration form keeps every one of its ids under a single accountRegister
         * prefix, unlike the phone form beside it, which uses two prefixes.
         */
        public static final String accountRegisterBackBtn = "cw_account_register_back_btn";
        public static final String accountRegisterAccountBar = "cw_account_register_account_bar";
        public static final String accountRegisterAccountEt = "cw_account_register_account_et";
        public static final String accountRegisterDeleteIv = "cw_account_register_delete_iv";
        public static final String accountRegisterPswBar = "cw_account_register_psw_bar";
        public static final String accountRegisterPswEt = "cw_account_register_psw_et";
        public static final String accountRegisterBtn = "cw_account_register_btn";
        public static final String accountRegisterUaCb = "cw_account_register_ua_cb";
        public static final String accountRegisterUaTv = "cw_account_register_ua_tv";
        public static final String accountRegisterUaBtn = "cw_account_register_ua_btn";
        public static final String accountRegisterLogoBar = "cw_account_register_logo_bar";
        public static final String accountRegisterGotoLoginBtn = "cw_account_register_goto_login_btn";
        public static final String accountRegisterGotoLoginIv = "cw_account_register_goto_login_iv";
        public static final String accountRegisterVersionTv = "cw_account_register_version_tv";
        public static final String accountRegisterUaBar = "cw_account_register_ua_bar";
        /**
         * goToPhoneRegisterBtn has no account segment, even though it is declared among the
         * account registration ids.
         */
        public static final String goToPhoneRegisterBtn = "cw_go_to_phone_register_btn";

        /* 登录界面默认控件ID */
        public static final String titleBarLeftBtn = "cw_title_bar_left_btn";
        public static final String titleBarRightBtn = "cw_title_bar_right_btn";

        /**
         * These four ids share the dialog stem with Layouts.dialog and Styles.styleDialog. The
         * download dialog's ids form a separate downloadDialog group, so these names do not cover
         * it.
         */
        public static final String dialogTitle = "cw_dialog_title";
        public static final String dialogMessage = "cw_dialog_message";
        public static final String dialogLeftBtn = "cw_dialog_left_btn";
        public static final String dialogRightBtn = "cw_dialog_right_btn";

        /**
         * loadingTipTv matches Layouts.loading by stem. inputErrorTv matches
         * Layouts.inputErrorAlert only in its input_error part.
         */
        public static final String loadingTipTv = "cw_loading_tip_tv";
        public static final String inputErrorTv = "cw_input_error_tv";

        /**
         * These three names extend the account_list stem of Layouts.accountList and
         * accountListItem, one segment each.
         */
        public static final String accountListTv = "cw_account_list_tv";
        public static final String accountListDeleteIv = "cw_account_list_delete_iv";
        public static final String accountListLv = "cw_account_list_lv";

        /* 登录 */
        public static final String loginContainer = "cw_login_container";
        /**
         * The login ids mostly start with login_. forgetPasswordIv, forgetPasswordBtn and the two
         * gotoPhoneLogin names have no login_ prefix, although they are declared in the same
         * group.
         */
        public static final String loginVersionTv = "cw_login_version_tv";
        public static final String loginGotoRegisterBtn = "cw_login_goto_register_btn";
        public static final String loginGotoRegisterIv = "cw_login_goto_register_iv";
        public static final String loginAccountBar = "cw_login_account_bar";
        public static final String loginAccountEt = "cw_login_account_et";
        public static final String loginAccountListIv = "cw_login_account_list_iv";
        public static final String loginPasswordEt = "cw_login_password_et";
        public static final String loginBtn = "cw_login_btn";
        /**
         * forgetPassword spells the word in full, whereas the findPsw ids and Strings.findPswTitle
         * shorten it to psw. The two spellings give different values.
         */
        public static final String forgetPasswordIv = "cw_forget_password_iv";
        public static final String forgetPasswordBtn = "cw_forget_password_btn";
        public static final String gotoPhoneLoginBtn = "cw_goto_phone_login_btn";
        public static final String gotoPhoneLoginIv = "cw_goto_phone_login_iv";

        /* 手机快捷登录 */
        public static final String phoneLoginBackBtn = "cw_phone_login_back_btn";
        /**
         * phoneLoginBackBtn and phoneLoginPhoneEt finish the phone_login group that begins near
         * the top of ViewIds.
         */
        public static final String phoneLoginPhoneEt = "cw_phone_login_phone_et";

        /* 忘记密码 */
        public static final String findPswContainer = "cw_find_psw_container";
        /**
         * The main find-password screen's ids use the bare findPsw prefix. Its verify and other
         * buttons are the only names here without a further sub-prefix.
         */
        public static final String findPswBackBtn = "cw_find_psw_back_btn";
        public static final String findPswPhoneEt = "cw_find_psw_phone_et";
        public static final String findPswCodeBar = "cw_find_psw_code_bar";
        public static final String findPswCodeEt = "cw_find_psw_code_et";
        public static final String findPswGetCodeBtn = "cw_find_psw_get_code_btn";
        public static final String findPswVerifyBtn = "cw_find_psw_verify_btn";
        public static final String findPswOtherBtn = "cw_find_psw_other_btn";
        /**
         * The findPswChange names add change after find_psw, matching
         * Layouts.fragmentFindPswChange. They hold the new and confirm fields and their own back
         * and submit buttons.
         */
        public static final String findPswChangeBackBtn = "cw_find_psw_change_back_btn";
        public static final String findPswChangeNewEt = "cw_find_psw_change_new_et";
        public static final String findPswChangeConfirmEt = "cw_find_psw_change_confirm_et";
        public static final String findPswChangeSubmitBtn = "cw_find_psw_change_submit_btn";
        /**
         * The findPswOther names match Layouts.fragmentFindPswOther. Each of call and way has a Tv
         * and Btn pair, and appeal has a Btn only.
         */
        public static final String findPswOtherBackBtn = "cw_find_psw_other_back_btn";
        public static final String findPswOtherAppealBtn = "cw_find_psw_other_appeal_btn";
        public static final String findPswOtherCallTv = "cw_find_psw_other_call_tv";
        public static final String findPswOtherCallBtn = "cw_find_psw_other_call_btn";
        public static final String findPswOtherWayTv = "cw_find_psw_other_way_tv";
        public static final String findPswOtherWayBtn = "cw_find_psw_other_way_btn";

        /* 强制更新 */
        public static final String updateDownloadSizeBg = "cw_update_download_size_bg";
        /**
         * The update buttons are named by side, left and right, not by action. Strings.updateLater
         * and updateRightNow are the texts whose names refer to update actions.
         */
        public static final String updateDownloadSizeTv = "cw_update_download_size_tv";
        public static final String updateContentTitleTv = "cw_update_content_title_tv";
        public static final String updateContentTv = "cw_update_content_tv";
        public static final String updateProgressBg = "cw_update_progress_bg";
        public static final String updateDownloadTipTv = "cw_update_download_tip_tv";
        public static final String updateDownloadProgressBar = "cw_update_download_progress_bar";
        public static final String updateBreakPointTipBg = "cw_update_break_point_tip_bg";
        public static final String updateLeftBtn = "cw_update_left_btn";
        public static final String updateRightBtn = "cw_update_right_btn";

        /* 客户端公告 */
        public static final String noticeContainer = "cw_notice_container";
        /**
         * Each notice suffix gets its own webview and progress bar value, so the three notice
         * fragments never share a view id name.
         */
        public static final String noticeNormalWebview = "cw_notice_normal_webview";
        public static final String noticeNormalProgressBar = "cw_notice_normal_progress_bar";
        public static final String noticeNormalBackBtn = "cw_notice_normal_back_btn";
        public static final String noticeNormalCloseBtn = "cw_notice_normal_close_btn";
        public static final String noticePredownloadWebview = "cw_notice_predownload_webview";
        public static final String noticePredownloadProgressBar = "cw_notice_predownload_progress_bar";
        public static final String noticePredownloadBackBtn = "cw_notice_predownload_back_btn";
        public static final String noticePredownloadRefreshBtn = "cw_notice_predownload_refresh_btn";
        public static final String noticePredownloadCloseBtn = "cw_notice_predownload_close_btn";
        public static final String noticeMessageWebview = "cw_notice_message_webview";
        public static final String noticeMessageProgressBar = "cw_notice_message_progress_bar";
        public static final String noticeMessageTipsBtn = "cw_notice_message_tips_btn";
        public static final String noticeMessageBackBtn = "cw_notice_message_back_btn";
        public static final String noticeMessageCloseBtn = "cw_notice_message_close_btn";


        /* 用户服务中心 */
        public static final String centerAppTv = "cw_center_app_tv";
        /**
         * centerAppTv and centerAppRedPoint are declared here, apart from centerAppBg, which
         * closes the account-center group further down. centerSdkVersion is one of four SdkVersion
         * ids, each with its own screen prefix.
         */
        public static final String centerAppRedPoint = "cw_center_app_red_point";
        public static final String centerSdkVersion = "cw_center_sdk_version";

        /* 用户实名认证 */
        public static final String verifyIdMainBg = "cw_verify_id_main_bg";
        /**
         * verifyIdNameEt and verifyIdEt are the two input ids. Strings has inputErrorNameEmpty and
         * inputErrorIdEmpty with matching words, and verifySuccess.
         */
        public static final String verifyIdCloseBtn = "cw_verify_id_close_btn";
        public static final String verifyIdNameEt = "cw_verify_id_name_et";
        public static final String verifyIdEt = "cw_verify_id_et";
        public static final String verifyIdSubmitBtn = "cw_verify_id_submit_btn";

        /* 强制安装应用 */
        public static final String forceInstallBtn = "cw_force_install_btn";

        /**
         * webWebview and webProgressBar have no screen prefix, unlike centerWebWebview and the
         * notice webviews, which each carry one.
         */
        public static final String webWebview = "cw_web_webview";
        public static final String webProgressBar = "cw_web_progress_bar";

        /* 账户中心标题栏 */
        public static final String centerTitleBarLeftBtn = "cw_center_title_bar_left_btn";
        /**
         * The account-center title bar uses the same Left, Title and Right layout of names as the
         * plain titleBar trio. A center_ prefix is added before title_bar in each value.
         */
        public static final String centerTitleBarTitleTv = "cw_center_title_bar_title_tv";
        public static final String centerTitleBarRightBtn = "cw_center_title_bar_right_btn";

        /* 账户中心网页 */
        public static final String centerWebWebview = "cw_center_web_webview";
        public static final String centerWebProgressBar = "cw_center_web_progress_bar";

        /* 论坛、帮助中心、游戏公告容器 */
        public static final String forumContainer = "cw_forum_container";
        /**
         * forumContainer and helpContainer are the only ids whose stems match activityForum and
         * activityHelp. Layouts lists no fragment for either of those two activities.
         */
        public static final String helpContainer = "cw_help_container";
        public static final String commonWebContainer = "cw_common_web_container";

        /* 用户设置密码 */
        public static final String setPswAccountEt = "cw_set_psw_account_et";
        /**
         * setPswAccountEt, setPswAccountBtn, setPswShowPasswordCb and setPswSubmitBtn use psw,
         * while setPasswordBg and setPasswordEt spell the word out. This one group therefore spans
         * two prefixes.
         */
        public static final String setPswAccountBtn = "cw_set_psw_account_btn";
        public static final String setPasswordBg = "cw_set_password_bg";
        public static final String setPasswordEt = "cw_set_password_et";
        public static final String setPswShowPasswordCb = "cw_set_psw_show_password_cb";
        public static final String setPswSubmitBtn = "cw_set_psw_submit_btn";

        /* 账户中心主界面 */
        public static final String centerContainer = "cw_center_container";
        /**
         * navigationBar has no center prefix, although it is declared in the account-center group.
         */
        public static final String navigationBar = "cw_navigation_bar";
        public static final String centerAccountCloseBtn = "cw_center_account_close_btn";
        public static final String centerAccountNameTv = "cw_center_account_name_tv";
        public static final String centerAccountPhoneTv = "cw_center_account_phone_tv";
        public static final String centerAccountBindBtn = "cw_center_account_bind_btn";
        public static final String centerAccountSwitchBtn = "cw_center_account_switch_btn";
        /**
         * centerVerifyIdBtn, centerVerifyIdIv and centerVerifyIdTv have no account segment. The
         * drawables with related names, Drawables.centerAccountVerifyId and
         * centerAccountVerifiedId, do have one.
         */
        public static final String centerVerifyIdBtn = "cw_center_verify_id_btn";
        public static final String centerVerifyIdIv = "cw_center_verify_id_iv";
        public static final String centerVerifyIdTv = "cw_center_verify_id_tv";
        public static final String centerChangePswBtn = "cw_center_change_psw_btn";
        public static final String centerQueryRecordsBtn = "cw_center_query_records_btn";
        /**
         * The ecoin and voucher parts each have a Bg id. The ecoin part adds a charge button and a
         * balance text, and the voucher part adds its own button and text.
         */
        public static final String centerEcoinBg = "cw_center_ecoin_bg";
        public static final String centerChargeBtn = "cw_center_charge_btn";
        public static final String centerEcoinBalanceTv = "cw_center_ecoin_balance_tv";
        public static final String centerVoucherBg = "cw_center_voucher_bg";
        public static final String centerVoucherBtn = "cw_center_voucher_btn";
        public static final String centerVoucherTv = "cw_center_voucher_tv";
        public static final String centerAppBg = "cw_center_app_bg";

        /* 账户中心-解绑绑定 */
        public static final String boundCenterUnbindBtn = "cw_bound_center_unbind_btn";
        /**
         * boundCenterUnbindBtn and boundCenterPhoneTv are declared here, while
         * boundCenterAccountTv sits much later under the bind-success heading.
         */
        public static final String boundCenterPhoneTv = "cw_bound_center_phone_tv";

        /* 账户中心-更改登录密码 */
        public static final String changePasswordContainer = "cw_change_password_container";
        /**
         * Each of the two choices has a Btn, Iv, Tv and ArrowIv, named changeLoginPassword and
         * changePayPassword in full. The drawables with related names,
         * Drawables.changeLoginPswSelected and its siblings, use psw instead.
         */
        public static final String changeLoginPasswordBtn = "cw_change_login_password_btn";
        public static final String changeLoginPasswordIv = "cw_change_login_password_iv";
        public static final String changeLoginPasswordTv = "cw_change_login_password_tv";
        public static final String changeLoginPasswordArrowIv = "cw_change_login_password_arrow_iv";
        public static final String changePayPasswordBtn = "cw_change_pay_password_btn";
        public static final String changePayPasswordIv = "cw_change_pay_password_iv";
        public static final String changePayPasswordTv = "cw_change_pay_password_tv";
        public static final String changePayPasswordArrowIv = "cw_change_pay_password_arrow_iv";
        /**
         * The old, new and confirm fields line up by name with Strings.inputErrorOldPswEmpty,
         * inputErrorNewPswEmpty and inputErrorNeedDifferentPsw.
         */
        public static final String changeLoginPswOldEt = "cw_change_login_psw_old_et";
        public static final String changeLoginPswNewEt = "cw_change_login_psw_new_et";
        public static final String changeLoginPswConfirmEt = "cw_change_login_psw_confirm_et";
        public static final String changeLoginPswBtn = "cw_change_login_psw_btn";
        /**
         * The disabled state has a single button id. The disabling names add a phone text, a code
         * field, a get-code button, a password field and a submit button.
         */
        public static final String changePayPswDisabledBtn = "cw_change_pay_psw_disabled_btn";
        public static final String changePayPswDisablingGetCodeBtn = "cw_change_pay_psw_disabling_get_code_btn";
        public static final String changePayPswDisablingPhoneTv = "cw_change_pay_psw_disabling_phone_tv";
        public static final String changePayPswDisablingCodeEt = "cw_change_pay_psw_disabling_code_et";
        public static final String changePayPswDisablingPswEt = "cw_change_pay_psw_disabling_psw_et";
        public static final String changePayPswDisablingBtn = "cw_change_pay_psw_disabling_btn";
        /**
         * The enabled names hold old, new and confirm fields and forget and change buttons, plus a
         * disable button that carries enabled in its value.
         */
        public static final String changePayPswEnabledDisableBtn = "cw_change_pay_psw_enabled_disable_btn";
        public static final String changePayPswEnabledOldEt = "cw_change_pay_psw_enabled_old_et";
        public static final String changePayPswEnabledNewEt = "cw_change_pay_psw_enabled_new_et";
        public static final String changePayPswEnabledConfirmEt = "cw_change_pay_psw_enabled_confirm_et";
        public static final String changePayPswEnabledForgetBtn = "cw_change_pay_psw_enabled_forget_btn";
        public static final String changePayPswEnabledChangeBtn = "cw_change_pay_psw_enabled_change_btn";
        /**
         * The enabling names repeat the phone, code and get-code trio of the disabling group, then
         * add password, confirm and enable names of their own.
         */
        public static final String changePayPswEnablingPhoneTv = "cw_change_pay_psw_enabling_phone_tv";
        public static final String changePayPswEnablingCodeEt = "cw_change_pay_psw_enabling_code_et";
        public static final String changePayPswEnablingGetCodeBtn = "cw_change_pay_psw_enabling_get_code_btn";
        public static final String changePayPswEnablingPswEt = "cw_change_pay_psw_enabling_psw_et";
        public static final String changePayPswEnablingConfirmEt = "cw_change_pay_psw_enabling_confirm_et";
        public static final String changePayPswEnablingEnableBtn = "cw_change_pay_psw_enabling_enable_btn";

        /**
         * The two auto-login ids sit in the password group, although Layouts.activityAutoLogin has
         * its own heading.
         */
        public static final String autoLoginAccountTv = "cw_auto_login_account_tv";
        public static final String autoLoginSwitchBtn = "cw_auto_login_switch_btn";

        /*充值过程*/
        ///普通支付界面
        public static final String payVoucherArrow = "cw_pay_voucher_arrow";
        /**
         * payVoucherArrow opens this group, but it belongs by name to the payVoucher trio further
         * down. The rest of the group shares the payCenterNormal prefix.
         */
        public static final String payCenterNormalAccountTv = "cw_pay_center_normal_account_tv";
        public static final String payCenterNormalPriceTv = "cw_pay_center_normal_price_tv";
        public static final String payCenterNormalNeedTv = "cw_pay_center_normal_need_tv";
        public static final String payCenterNormalCountTv = "cw_pay_center_normal_count_tv";
        public static final String payCenterNormalDescTv = "cw_pay_center_normal_desc_tv";
        public static final String payCenterNormalChargeBtn = "cw_pay_center_normal_charge_btn";
        public static final String payCenterNormalSdkVersion = "cw_pay_center_normal_sdk_version";
        ///快捷支付界面
        public static final String payCenterEpayAccountTv = "cw_pay_center_epay_account_tv";
        /**
         * The epay group has balance, pay and charge texts and a tip text, none of which appear in
         * the normal group. Both groups have an account and a price text, a charge button and an
         * SdkVersion id.
         */
        public static final String payCenterEpayBalanceTv = "cw_pay_center_epay_balance_tv";
        public static final String payCenterEpayPriceTv = "cw_pay_center_epay_price_tv";
        public static final String payCenterEpayPayTv = "cw_pay_center_epay_pay_tv";
        public static final String payCenterEpayChargeTv = "cw_pay_center_epay_charge_tv";
        public static final String payCenterEpaySdkVersion = "cw_pay_center_epay_sdk_version";
        public static final String payCenterEpayChargeBtn = "cw_pay_center_epay_charge_btn";
        public static final String payCenterEpayTipTv = "cw_pay_center_epay_tip_tv";
        ///游币充值设置
        public static final String ecoinChargeAccountTv = "cw_ecoin_charge_account_tv";
        /**
         * The ecoin charge group pairs a need text with its own Bg, as ecoinChargeNeedBg and
         * ecoinChargeNeedTv. It also adds an amount field and a radio group.
         */
        public static final String ecoinChargeBalanceTv = "cw_ecoin_charge_balance_tv";
        public static final String ecoinChargeNeedBg = "cw_ecoin_charge_need_bg";
        public static final String ecoinChargeNeedTv = "cw_ecoin_charge_need_tv";
        public static final String ecoinChargeDescTv = "cw_ecoin_charge_desc_tv";
        public static final String ecoinChargeAmountEt = "cw_ecoin_charge_amount_et";
        public static final String ecoinChargeChargeBtn = "cw_ecoin_charge_charge_btn";
        public static final String ecoinChargeSdkVersion = "cw_ecoin_charge_sdk_version";
        public static final String ecoinChargeRadioGroup = "cw_ecoin_charge_radio_group";
        public static final String ecoinChargeTipTv = "cw_ecoin_charge_tip_tv";
        ///充值界面
        public static final String payCenterTipTv = "cw_pay_center_tip_tv";
        ///游币充值结束
        public static final String payFinishTipTv = "cw_pay_finish_tip_tv";
        /**
         * The call-service and ecoin parts each have a Bg id. The query and charge buttons have
         * names that match Strings.centerAccountQueryRecords and chargeAgain only loosely.
         */
        public static final String payFinishCallServiceBg = "cw_pay_finish_call_service_bg";
        public static final String payFinishServiceTv = "cw_pay_finish_service_tv";
        public static final String payFinishEcoinBg = "cw_pay_finish_ecoin_bg";
        public static final String payFinishAmountTv = "cw_pay_finish_amount_tv";
        public static final String payFinishBalanceTv = "cw_pay_finish_balance_tv";
        public static final String payFinishQueryBtn = "cw_pay_finish_query_btn";
        public static final String payFinishChargeBtn = "cw_pay_finish_charge_btn";
        ///输入支付密码
        public static final String payPswAccountTv = "cw_pay_psw_account_tv";
        /**
         * The pay-password ids repeat the account, price and need texts of the normal pay group
         * under the pay_psw prefix, and add a field, a forget button and a submit button.
         */
        public static final String payPswPriceTv = "cw_pay_psw_price_tv";
        public static final String payPswNeedTv = "cw_pay_psw_need_tv";
        public static final String payPswEt = "cw_pay_psw_et";
        public static final String payPswForgetBtn = "cw_pay_psw_forget_btn";
        public static final String payPswSubmitBtn = "cw_pay_psw_submit_btn";
        ///选择优惠券对话框
        public static final String voucherListCloseBtn = "cw_voucher_list_close_btn";
        /**
         * The voucher list dialog's ids share the voucher_list prefix with the row ids that
         * follow, so the prefix alone does not separate dialog ids from row ids.
         */
        public static final String voucherListPriceTv = "cw_voucher_list_price_tv";
        public static final String voucherListAmountTv = "cw_voucher_list_amount_tv";
        public static final String voucherListLv = "cw_voucher_list_lv";
        public static final String voucherListOkBtn = "cw_voucher_list_ok_btn";
        ///优惠券列表项
        public static final String voucherListSelectedIv = "cw_voucher_list_selected_iv";
        /**
         * These row ids parallel the queryVoucher row ids, but the original price text is
         * voucherListOriginalTv here and queryVoucherOriginalPriceTv there.
         */
        public static final String voucherListDescTv = "cw_voucher_list_desc_tv";
        public static final String voucherListExpireTv = "cw_voucher_list_expire_tv";
        public static final String voucherListBalanceTv = "cw_voucher_list_balance_tv";
        public static final String voucherListOriginalTv = "cw_voucher_list_original_tv";
        ///支付列表
        public static final String payTypeLogoIv = "cw_pay_type_logo_iv";
        /**
         * payListView and payContainer carry no type segment, although they are declared with the
         * pay type row ids.
         */
        public static final String payTypeNameTv = "cw_pay_type_name_tv";
        public static final String payTypeArrowIv = "cw_pay_type_arrow_iv";
        public static final String payListView = "cw_pay_list_view";
        public static final String payContainer = "cw_pay_container";
        ///优惠券
        public static final String payVoucherBtn = "cw_pay_voucher_btn";
        public static final String payVoucherIv = "cw_pay_voucher_iv";
        public static final String payVoucherTv = "cw_pay_voucher_tv";

        /* 账户中心 - 绑定手机 */
        public static final String bindPhoneMainBg = "cw_bind_phone_main_bg";
        /**
         * The bind-phone ids include a skip button and a get-code Bg. The bindCenter group has no
         * counterpart to either of them.
         */
        public static final String bindPhoneSkipBtn = "cw_bind_phone_skip_btn";
        public static final String bindPhoneEt = "cw_bind_phone_et";
        public static final String bindPhoneGetCodeBg = "cw_bind_phone_get_code_bg";
        public static final String bindPhoneCodeEt = "cw_bind_phone_code_et";
        public static final String bindPhoneGetCodeBtn = "cw_bind_phone_get_code_btn";
        public static final String bindPhoneBindBtn = "cw_bind_phone_bind_btn";

        /* 账户中心 - 解绑手机 */
        public static final String unbindContainer = "cw_unbind_container";
        /**
         * unbindTipsTv and the two Strings entries unbindSecureTip and unbindExplain are separate
         * names. None of the three values shares a segment beyond unbind.
         */
        public static final String unbindAccountTv = "cw_unbind_account_tv";
        public static final String unbindPhoneTv = "cw_unbind_phone_tv";
        public static final String unbindCodeEt = "cw_unbind_code_et";
        public static final String unbindGetCodeBtn = "cw_unbind_get_code_btn";
        public static final String unbindBtn = "cw_unbind_btn";
        public static final String unbindTipsTv = "cw_unbind_tips_tv";
        public static final String unbindSuccessBtn = "cw_unbind_success_btn";

        /*游币充值记录列表*/
        public static final String queryChargeBtn = "cw_query_charge_btn";
        /**
         * queryChargeBtn and queryConsumeBtn switch between two record views. The item ids below
         * serve both, as they carry no charge or consume segment.
         */
        public static final String queryConsumeBtn = "cw_query_consume_btn";
        public static final String queryPayContainer = "cw_query_pay_container";
        public static final String queryRecordLv = "cw_query_record_lv";
        public static final String queryItemDateTv = "cw_query_item_date_tv";
        public static final String queryItemAmountTv = "cw_query_item_amount_tv";
        public static final String queryItemOrderTv = "cw_query_item_order_tv";
        public static final String queryItemStateTv = "cw_query_item_state_tv";

        /*优惠券记录列表*/
        public static final String queryMyVoucherBtn = "cw_query_my_voucher_btn";
        /**
         * queryMyVoucherBtn and queryVoucherRecordBtn mirror the charge and consume buttons of the
         * record screen. Drawables.voucherSelected and voucherRecordSelected, with their
         * Unselected partners, have names that match these two buttons.
         */
        public static final String queryVoucherRecordBtn = "cw_query_voucher_record_btn";
        public static final String queryVoucherContainer = "cw_query_voucher_container";
        public static final String queryVoucherIv = "cw_query_voucher_iv";
        public static final String queryVoucherDescTv = "cw_query_voucher_desc_tv";
        public static final String queryVoucherExpireTv = "cw_query_voucher_expire_tv";
        public static final String queryVoucherBalanceTv = "cw_query_voucher_balance_tv";
        public static final String queryVoucherOriginalPriceTv = "cw_query_voucher_original_price_tv";
        public static final String queryVoucherTitleTv = "cw_query_voucher_title_tv";
        public static final String queryVoucherStateTv = "cw_query_voucher_state_tv";
        public static final String queryVoucherLv = "cw_query_voucher_lv";

        /* 账户中心 - 绑定已有账号 */
        public static final String bindCenterContainer = "cw_bind_center_container";
        /**
         * bindCenterAccountTv and boundCenterAccountTv differ by a single vowel, as the two
         * fragment layouts do.
         */
        public static final String bindCenterAccountTv = "cw_bind_center_account_tv";
        public static final String bindCenterPhoneEt = "cw_bind_center_phone_et";
        public static final String bindCenterCodeEt = "cw_bind_center_code_et";
        public static final String bindCenterGetCodeBtn = "cw_bind_center_get_code_btn";
        public static final String bindCenterBindBtn = "cw_bind_center_bind_btn";

        /* 账户中心 - 绑定成功 */
        public static final String boundCenterAccountTv = "cw_bound_center_account_tv";

        /* 快捷支付找回页面 */
        public static final String findPayPswContainer = "cw_find_pay_psw_container";
        /**
         * All ids across the three find-pay-password step layouts share one findPayPsw prefix with
         * no step number. A widget's step cannot be read from its name.
         */
        public static final String findPayPswPhoneTv = "cw_find_pay_psw_phone_tv";
        public static final String findPayPswCodeEt = "cw_find_pay_psw_code_et";
        public static final String findPayPswGetCodeBtn = "cw_find_pay_psw_get_code_btn";
        public static final String findPayPswNextStepBtn = "cw_find_pay_psw_next_step_btn";
        public static final String findPayPswNewEt = "cw_find_pay_psw_new_et";
        public static final String findPayPswConfirmEt = "cw_find_pay_psw_confirm_et";
        public static final String findPayPswVerifyBtn = "cw_find_pay_psw_verify_btn";
        public static final String findPayPswDoneBtn = "cw_find_pay_psw_done_btn";

        /* 下载对话框 */
        public static final String downloadDialogCloseBtn = "cw_download_dialog_close_btn";
        /**
         * The download dialog has download and retry buttons. Strings.retry and downloadInterrupt
         * are the nearest text names.
         */
        public static final String downloadDialogMessage = "cw_download_dialog_message";
        public static final String downloadDialogProgressBg = "cw_download_dialog_progress_bg";
        public static final String downloadDialogTipTv = "cw_download_dialog_tip_tv";
        public static final String downloadDialogProgressBar = "cw_download_dialog_progress_bar";
        public static final String downloadDialogDownloadBtn = "cw_download_dialog_download_btn";
        public static final String downloadDialogRetryBtn = "cw_download_dialog_retry_btn";

        /*tab_image*/
        public static final String tabIv = "cw_tab_iv";
        /**
         * The tab ids end the class with no screen prefix. tabRedPoint shares its red_point ending
         * with centerAppRedPoint.
         */
        public static final String tabTv = "cw_tab_tv";
        public static final String tabRedPoint = "cw_tab_red_point";

    }

    /**
     * Names of string resources. Each value is cw_ plus the constant name in lower snake case,
     * except pause_tip further down. Names that already contain underscores, such as
     * continue_download, are only prefixed. Several prefixes group related texts: inputError for
     * input checks, stringError for failures, and permissionDialog and permissionTips for
     * permission prompts.
     */
    public static final class Strings {
        //取消退出登录
        public static final String exitTip = "cw_exit_tip";
        //绑定成功
        public static final String bindPhoneSuccess = "cw_bind_phone_success";
        //充值状态
        public static final String stateSuccess = "cw_state_success";
        /**
         * stateSuccess and stateFail come in a pair, apart from paySuccess and payFail, which are
         * declared further down.
         */
        public static final String stateFail = "cw_state_fail";
        public static final String centerAccountQueryRecords = "cw_center_account_query_records";
        public static final String voucherExpired = "cw_voucher_expired";
        public static final String voucherAvailable = "cw_voucher_available";
        public static final String voucher = "cw_voucher";
        public static final String bindSuccessTip = "cw_bind_success_tip";
        public static final String gotIt = "cw_got_it";
        public static final String unbindSecureTip = "cw_unbind_secure_tip";
        public static final String unbindDialogTitle = "cw_unbind_dialog_title";
        public static final String unbindDialogMsg = "cw_unbind_dialog_msg";
        public static final String unbindDialogBtnText = "cw_unbind_dialog_btn_text";
        public static final String bindTitle = "cw_bind_title";
        public static final String unbind = "cw_unbind";
        public static final String unbindExplain = "cw_unbind_explain";
        public static final String unbindCheck = "cw_unbind_check";
        public static final String unbindSuccessBtnText = "cw_unbind_success_btn_text";
        /**
         * accountWithSpace is used as it stands, and its value keeps the with_space segment.
         */
        public static final String accountWithSpace = "cw_account_with_space";
        public static final String phoneHasBound = "cw_phone_has_bound";
        public static final String changeLoginPswSuccess = "cw_change_login_psw_success";
        public static final String bindToEnablePayPsw = "cw_bind_to_enable_pay_psw";
        public static final String tipInputPayPsw = "cw_tip_input_pay_psw";
        public static final String enablePayPswSuccess = "cw_enable_pay_psw_success";
        public static final String disablePayPswSuccess = "cw_disable_pay_psw_success";
        public static final String retry = "cw_retry";
        public static final String downloadInterruptTip = "cw_download_interrupt_tip";
        public static final String pause = "cw_pause";
        public static final String downloadPause = "cw_download_pause";
        public static final String downloadByMobileNetwork = "cw_download_by_mobile_network";
        public static final String inputErrorNameEmpty = "cw_input_error_name_empty";
        public static final String inputErrorIdEmpty = "cw_input_error_id_empty";
        public static final String verifySuccess = "cw_verify_success";

        /**
         * The five center tab texts match the Drawables.centerItem names for account, msg, gift,
         * forum and help. The texts write message in full while the drawables use msg.
         */
        public static final String centerAccount = "cw_center_account";
        public static final String centerMessage = "cw_center_message";
        public static final String centerGift = "cw_center_gift";
        public static final String centerForum = "cw_center_forum";
        public static final String centerHelp = "cw_center_help";
        public static final String centerBindPhoneTip = "cw_center_bind_phone_tip";
        public static final String centerAccountBind = "cw_center_account_bind";
        public static final String centerAccountChangeBind = "cw_center_account_change_bind";

        /**
         * The install texts include installNow and installLater. installRightNow, declared in the
         * update group, is a separate name and value.
         */
        public static final String open = "cw_open";
        public static final String install = "cw_install";
        public static final String installNow = "cw_install_now";
        public static final String installLater = "cw_install_later";
        public static final String openEwanApp = "cw_open_ewan_app";
        public static final String installEwanAppTip = "cw_install_ewan_app_tip";
        public static final String installEwanApp = "cw_install_ewan_app";
        public static final String installToGetGift = "cw_install_to_get_gift";
        public static final String appeal = "cw_appeal";
        public static final String userAgreementTitle = "cw_user_agreement_title";

        /**
         * sure, cancel and tips are the shortest names here. Their values add only the cw_ prefix.
         */
        public static final String sure = "cw_sure";
        public static final String cancel = "cw_cancel";
        public static final String tips = "cw_tips";

        //输入校验的提示信息
        public static final String inputErrorAccountEmpty = "cw_input_error_account_empty";
        /**
         * Each input check message starts with input_error. inputErrorPhoneEmpty and
         * inputErrorPhoneFormatWrong sit elsewhere in the class but keep the same prefix.
         */
        public static final String inputErrorPasswordEmpty = "cw_input_error_password_empty";
        public static final String inputErrorAccountLengthWrong = "cw_input_error_account_length_wrong";
        public static final String inputErrorPasswordLengthWrong = "cw_input_error_password_length_wrong";
        public static final String inputErrorPasswordFormatWrong = "cw_input_error_password_format_wrong";
        public static final String inputErrorCodeEmpty = "cw_input_error_code_empty";
        public static final String inputErrorCodeWrong = "cw_input_error_code_wrong";
        public static final String inputErrorAccountFormatTip = "cw_input_error_account_format_tip";
        public static final String inputErrorAccountForbiddenCharacters = "cw_input_error_account_forbidden_characters";
        public static final String inputErrorOldPswEmpty = "cw_input_error_old_psw_empty";
        public static final String inputErrorNewPswEmpty = "cw_input_error_new_psw_empty";
        public static final String inputErrorNeedDifferentPsw = "cw_input_error_need_different_psw";
        public static final String queryingVoucher = "cw_querying_voucher";
        public static final String noVoucher = "cw_no_voucher";
        public static final String hasVoucher = "cw_has_voucher";
        public static final String voucherTip = "cw_voucher_tip";
        public static final String payDesc = "cw_pay_desc";
        public static final String queryVoucherFail = "cw_query_voucher_fail";
        //充值close
        public static final String close = "cw_close";
        /**
         * titleAlipay and titleTenpay name one payment method each. Drawables has logo pairs for
         * these two and four other payment methods.
         */
        public static final String titleAlipay = "cw_title_alipay";
        public static final String titleTenpay = "cw_title_tenpay";
        public static final String ecoinChargeDesc = "cw_ecoin_charge_desc";
        public static final String wechatPayFail = "cw_wechat_pay_fail";
        public static final String payFail = "cw_pay_fail";
        public static final String payCancel = "cw_pay_cancel";
        //游币充值
        public static final String specificAmount = "cw_specific_amount";
        /**
         * amountError and priceError have no inputError prefix, unlike most other input checks.
         */
        public static final String specificEcoin = "cw_specific_ecoin";
        public static final String amountError = "cw_amount_error";
        public static final String priceError = "cw_price_error";

        /**
         * The float texts cover account, msg, gift, voucher, forum and help. The center texts
         * earlier in the class cover the same set without voucher and write msg in full as
         * message.
         */
        public static final String switchAccountTip = "cw_switch_account_tip";
        public static final String exitGameTip = "cw_exit_game_tip";
        public static final String floatAccount = "cw_float_account";
        public static final String floatMsg = "cw_float_msg";
        public static final String floatGift = "cw_float_gift";
        public static final String floatVoucher = "cw_float_voucher";
        public static final String floatForum = "cw_float_forum";
        public static final String floatHelp = "cw_float_help";
        public static final String errorNotInit = "cw_error_not_init";
        public static final String changePayPswSuccess = "cw_change_pay_psw_success";
        public static final String bindFirst = "cw_bind_first";
        public static final String centerAccountChangePsw = "cw_center_account_change_psw";
        public static final String welcomeBack = "cw_welcome_back";
        public static final String ecoinCharge = "cw_ecoin_charge";
        public static final String paySuccess = "cw_pay_success";
        public static final String orderFinish = "cw_order_finish";
        public static final String customServicePhone = "cw_custom_service_phone";
        public static final String chargeAgain = "cw_charge_again";
        public static final String findPayPswTitle = "cw_find_pay_psw_title";
        public static final String exitFindPayPsw = "cw_exit_find_pay_psw";
        public static final String moneyUnit = "cw_money_unit";
        //选择支付界面
        public static final String payDirectly = "cw_pay_directly";
        public static final String orderPrice = "cw_order_price";
        public static final String saveForYou = "cw_save_for_you";
        public static final String moneySymbol = "cw_money_symbol";
        public static final String moneyWithSymbol = "cw_money_with_symbol";
        public static final String discount = "cw_discount";
        public static final String exitPay = "cw_exit_pay";
        public static final String exitPayMsg = "cw_exit_pay_msg";
        public static final String exitPayNegative = "cw_exit_pay_negative";
        public static final String exitPayPositive = "cw_exit_pay_positive";
        public static final String getPayListErrorTip = "cw_get_pay_list_error_tip";
        public static final String exit = "cw_exit";
        public static final String serverIdNull = "cw_server_id_null";
        public static final String payCenter = "cw_pay_center";

        /**
         * errorNotLogin and errorNotInit share the error_not stem, although they are declared in
         * separate places.
         */
        public static final String errorNotLogin = "cw_error_not_login";
        public static final String initFailTip = "cw_init_fail_tip";
        public static final String initRetry = "cw_init_retry";
        public static final String switchAccountFail = "cw_switch_account_fail";

        public static final String userAgreementTip = "cw_user_agreement_tip";
        //获取验证码 - 重试
        public static final String getCode = "cw_get_code";
        //找回密码
        public static final String findPswTitle = "cw_find_psw_title";
        //断点续传
        public static final String downloadInterrupt = "cw_download_interrupt";

        public static final String register = "cw_register";
        public static final String quickRegister = "cw_quick_register";
        public static final String inputErrorPhoneFormatWrong = "cw_input_error_phone_format_wrong";

        //输入框
        public static final String getCodeSuccess = "cw_get_code_success";
        /**
         * getCodeCountDownText writes count_down as two segments, and getCodeResend and getCode
         * share its get_code stem.
         */
        public static final String getCodeCountDownText = "cw_get_code_count_down_text";
        public static final String getCodeResend = "cw_get_code_resend";
        public static final String inputErrorPhoneEmpty = "cw_input_error_phone_empty";

        /**
         * The picture texts use pic throughout. registerCapture and the texts after it belong to
         * other flows, although they are declared in this group.
         */
        public static final String externalStorageUnavailable = "cw_external_storage_unavailable";
        public static final String choosePic = "cw_choose_pic";
        public static final String choosePicCancel = "cw_choose_pic_cancel";
        public static final String compressingPic = "cw_compressing_pic";
        public static final String fetchPicFail = "cw_fetch_pic_fail";
        public static final String wrongPicFormat = "cw_wrong_pic_format";
        public static final String registerCapture = "cw_register_capture";
        public static final String inputErrorPswNotSame = "cw_input_error_psw_not_same";
        public static final String resetPswSuccess = "cw_reset_psw_success";
        public static final String customServiceTitle = "cw_custom_service_title";
        public static final String noSim = "cw_no_sim";
        public static final String copySuccess = "cw_copy_success";

        //update
        public static final String newVersionFound = "cw_new_version_found";
        //稍后更新
        public static final String updateLater = "cw_update_later";
        //马上更新
        public static final String updateRightNow = "cw_update_right_now";
        /**
         * installRightNow and updateRightNow share the right_now ending. installNow, declared
         * earlier, is a different value.
         */
        public static final String installRightNow = "cw_install_right_now";
        public static final String exitGame = "cw_exit_game";
        public static final String downloading = "cw_downloading";
        /**
         * The value is cw_download_cancel_tip, not cw_pause_tip, so searching for pause_tip will
         * not find this string. A lookup uses the value alone, so renaming the constant leaves
         * lookups unchanged, while changing the text changes what is looked up.
         */
        public static final String pause_tip = "cw_download_cancel_tip";
        public static final String continue_download = "cw_continue_download";
        public static final String download_complete_tip = "cw_download_complete_tip";

        //提示
        public static final String deleteAccountTip = "cw_delete_account_tip";

        /**
         * Each failure name here starts with string_error, repeating the word string inside a
         * holder already named Strings. The values keep both parts.
         */
        public static final String stringErrorUnknown = "cw_string_error_unknown";
        public static final String stringErrorJsonParse = "cw_string_error_json_parse";
        public static final String stringErrorReceiveNullData = "cw_string_error_receive_null_data";
        public static final String stringErrorNetworkDisconnected = "cw_string_error_network_disconnected";
        public static final String stringErrorRequestFail = "cw_string_error_request_fail";
        public static final String stringErrorRequestParam = "cw_string_error_request_param";
        public static final String stringErrorOrdernumRepeat = "cw_string_error_ordernum_repeat";
        public static final String stringErrorEpayPswWrong = "cw_string_error_epay_psw_wrong";

        /**
         * The permission dialog texts cover a title, a request action and a setting action.
         */
        public static final String permissionDialogTitle = "cw_permission_dialog_title";
        public static final String permissionDialogRequest = "cw_permission_dialog_request";
        public static final String permissionDialogSetting = "cw_permission_dialog_setting";

        /**
         * For each of external_storage and read_phone_state there is a Before, Rational and
         * Missing text, and these six names keep that fixed order. permissionTipsInit and
         * permissionLackTipsRw stand outside the pattern.
         */
        public static final String permissionTipsInit = "cw_permission_tips_init";
        public static final String permissionTipsBeforeExternalStorage = "cw_permission_tips_before_external_storage";
        public static final String permissionTipsRationalExternalStorage = "cw_permission_tips_rational_external_storage";
        public static final String permissionTipsMissingExternalStorage = "cw_permission_tips_missing_external_storage";
        public static final String permissionTipsBeforeReadPhoneState = "cw_permission_tips_before_read_phone_state";
        public static final String permissionTipsRationalReadPhoneState = "cw_permission_tips_rational_read_phone_state";
        public static final String permissionTipsMissingReadPhoneState = "cw_permission_tips_missing_read_phone_state";
        public static final String permissionLackTipsRw = "cw_permission_lack_tips_rw";

        /**
         * voucherUsed and voucherSelected have the same text as Drawables.voucherUsed and
         * Drawables.voucherSelected. Only the enclosing holder class tells the two resources
         * apart.
         */
        public static final String voucherUsed = "cw_voucher_used";
        public static final String voucherSelected = "cw_voucher_selected";


    }

    /**
     * Names of style resources. Both values add style_ after cw_, so styleDialog gives
     * cw_style_dialog.
     */
    public static final class Styles {
        public static final String styleDialog = "cw_style_dialog";
        public static final String styleLoading = "cw_style_loading";
    }

    /**
     * Names of animation resources. The pair differs only in fake against real before progress.
     */
    public static final class Anims {
        public static final String animWebFakeProgress = "cw_anim_web_fake_progress";
        public static final String animWebRealProgress = "cw_anim_web_real_progress";
    }

    /**
     * Names of drawable resources. Most values are cw_ plus the constant name in lower snake case.
     * payVoucherListSelectedIv, payVoucherListUnselectedIv and four of the payment-logo Normal
     * constants have values that spell those words differently from the constant names. The value
     * text, not the constant name, is what any lookup sees.
     */
    public static final class Drawables {
        /**
         * voucherRecordUnselected is declared here, while its partner voucherRecordSelected closes
         * the class.
         */
        public static final String voucherRecordUnselected = "cw_voucher_record_unselected";
        public static final String voucherUsed = "cw_voucher_used";
        public static final String changeLoginPswUnselected = "cw_change_login_psw_unselected";
        public static final String changeLoginPswSelected = "cw_change_login_psw_selected";
        public static final String changePayPswUnselected = "cw_change_pay_psw_unselected";
        public static final String changePayPswSelected = "cw_change_pay_psw_selected";

        /**
         * The values read seleted and unseleted, not selected and unselected, so a search using
         * the constant names' spelling finds neither. A change to either text changes what is
         * looked up.
         */
        public static final String payVoucherListSelectedIv = "cw_pay_voucher_list_seleted_iv";
        public static final String payVoucherListUnselectedIv = "cw_pay_voucher_list_unseleted_iv";
        public static final String callCustomerServiceIv="cw_call_customer_service_iv";

        //充值logo
        //Alipay
        public static final String paytypeLogoAlipayNormal = "cw_paytype_logo_alipay_nomal";
        /**
         * The Normal constant just above has a value ending in nomal, as do the Normal constants
         * for creditcard, epay and unionpay. The tenpay and weixin Normal values end in normal.
         * Every Selected value ends in selected.
         */
        public static final String paytypeLogoAlipaySelected = "cw_paytype_logo_alipay_selected";
        //CreditCard
        public static final String paytypeLogoCreditcardNormal = "cw_paytype_logo_creditcard_nomal";
        public static final String paytypeLogoCreditcardSelected = "cw_paytype_logo_creditcard_selected";
        //epay
        public static final String paytypeLogoEpayNormal = "cw_paytype_logo_epay_nomal";
        public static final String paytypeLogoEpaySelected = "cw_paytype_logo_epay_selected";
        //tenpay
        public static final String paytypeLogoTenpayNormal = "cw_paytype_logo_tenpay_normal";
        /**
         * The tenpay pair is the one spelled normal in full, and the weixin pair further down is
         * the other.
         */
        public static final String paytypeLogoTenpaySelected = "cw_paytype_logo_tenpay_selected";
        //UnionPay
        public static final String paytypeLogoUnionpayNormal = "cw_paytype_logo_unionpay_nomal";
        public static final String paytypeLogoUnionpaySelected = "cw_paytype_logo_unionpay_selected";
        //WeChat
        public static final String paytypeLogoWeixinNormal = "cw_paytype_logo_weixin_normal";
        public static final String paytypeLogoWeixinSelected = "cw_paytype_logo_weixin_selected";

        /* 优惠券可用和不可用背景 */
        public static final String voucherAvailableBg = "cw_voucher_available_bg";
        /**
         * The voucher backgrounds and icons each come in an available and an unavailable pair, and
         * the names match Strings.voucherAvailable by stem.
         */
        public static final String voucherUnavailableBg = "cw_voucher_unavailable_bg";
        /* 优惠券可用和不可用图标 */
        public static final String voucherAvailableIv = "cw_voucher_available_iv";
        public static final String voucherUnavailableIv = "cw_voucher_unavailable_iv";

        /* 输入框背景 */
        public static final String shapeInputBar = "cw_shape_input_bar";
        /**
         * shapeInputBar and shapeInputBarStroke differ only by the stroke segment.
         */
        public static final String shapeInputBarStroke = "cw_shape_input_bar_stroke";

        public static final String accountListArrowDown = "cw_account_list_arrow_down";
        /**
         * The account list arrows are a down and up pair, and their names extend the account_list
         * stem used by the layouts and ids.
         */
        public static final String accountListArrowUp = "cw_account_list_arrow_up";

        public static final String selectorYellowBtn = "cw_selector_yellow_btn";
        /**
         * selectorYellowBtn and shapeBtnForbidden carry selector and shape as the first segment of
         * their values.
         */
        public static final String shapeBtnForbidden = "cw_shape_btn_forbidden";

        /* 账户中心 - 用户信息 - 实名认证 */
        public static final String centerAccountVerifyId = "cw_center_account_verify_id";
        /**
         * centerAccountVerifyId and centerAccountVerifiedId differ by one syllable, verify against
         * verified.
         */
        public static final String centerAccountVerifiedId = "cw_center_account_verified_id";

        /* 账户中心 - NavigationBar */
        public static final String centerItemMsgSelected = "cw_center_item_msg_selected";
        /**
         * Every tab has a selected and an unselected drawable except forum, which has only
         * centerItemForumUnselected.
         */
        public static final String centerItemMsgUnselected = "cw_center_item_msg_unselected";
        public static final String centerItemHelpUnselected = "cw_center_item_help_unselected";
        public static final String centerItemHelpSelected = "cw_center_item_help_selected";
        public static final String centerItemGiftSelected = "cw_center_item_gift_selected";
        public static final String centerItemGiftUnselected = "cw_center_item_gift_unselected";
        public static final String centerItemForumUnselected = "cw_center_item_forum_unselected";
        public static final String centerItemAccountSelected = "cw_center_item_account_selected";
        public static final String centerItemAccountUnselected = "cw_center_item_account_unselected";

        /**
         * voucherSelected has the same text as Strings.voucherSelected. The holder class is what
         * separates the two resources.
         */
        public static final String voucherUnselected = "cw_voucher_unselected";
        public static final String voucherSelected = "cw_voucher_selected";
        public static final String voucherRecordSelected = "cw_voucher_record_selected";
    }


    /**
     * Names of color resources.
     */
    public static final class Colors {
        public static final String yellow = "cw_yellow";
        /**
         * The value carries a six-character suffix after gray that the constant name lacks, so
         * this is the second exception to the naming rule outside Drawables.
         */
        public static final String gray = "cw_gray_a6a5aa";
    }
}
