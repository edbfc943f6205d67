/*
 * Shows the logged-in account's name, phone, real-name state and its voucher and ecoin balances,
 * and sends taps on its items to other activities. initViews(View, Bundle) looks each view up by
 * resource name and then calls the no-argument initViews, which attaches this fragment as the one
 * click listener and sets the version text. onViewReady and onResume fill the text from
 * DataManager's stored user data, so the lookups must already have run. onResume also starts the
 * two PayManager balance queries, whose results come back through showEcoinBalance and
 * showVoucherSummary.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.activity.BindCenterActivity;
import com.cw.platform.core.activity.ChangePswActivity;
import com.cw.platform.core.activity.EcoinChargeActivity;
import com.cw.platform.core.activity.QueryPayActivity;
import com.cw.platform.core.activity.QueryVoucherActivity;
import com.cw.platform.core.activity.UnbindActivity;
import com.cw.platform.core.activity.UserCenterActivity;
import com.cw.platform.core.activity.VerifyIdActivity;
import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.bean.VoucherSummary;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.manager.PayManager;

// The account page of the user centre: user info, balances and the account actions.
public class UserCenterFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = LogUtils.makeTag("UserCenterFragment");

    /**
     * Public lookup key for this fragment; getFragmentTag returns it.
     */
    public static final String FRAGMENT_TAG = "UserCenterFragment";

    /**
     * The view fields below are filled in initViews(View, Bundle).
     */
    private ImageView closeButton;
    private TextView titleText;
    private TextView statusText;

    private View voucherItem;
    private View switchItem;
    private View bindItem;
    private View pswItem;
    private View payItem;
    private View ecoinItem;

    /**
     * Shows the verify or the verified icon, chosen in loadUserInfo from isRealNameRequired.
     */
    private ImageView avatarView;
    /**
     * Not used for the name, which goes to nameText. This view is clickable and opens the
     * pay-record screen.
     */
    private TextView usernameText;
    private TextView nameText;
    private TextView phoneText;
    /**
     * Receives the voucher count and voucher balance from showVoucherSummary.
     */
    private TextView balanceText;
    /**
     * Receives the ecoin balance from showEcoinBalance.
     */
    private TextView ecoinText;

    /**
     * Hidden by initViews() and not shown again by any code here.
     */
    private TextView levelText;
    /**
     * The verify button. It is visible only while the stored user still needs real-name
     * verification, and it opens VerifyIdActivity.
     */
    private TextView bindText;

    /**
     * Clicking it opens the ecoin charge screen, not a password screen.
     */
    private Button changePswButton;
    /**
     * Clicking it opens the voucher query screen.
     */
    private Button logoutButton;
    private TextView versionText;

    /**
     * Does nothing, so savedInstanceState reaches this fragment only through onViewReady and
     * initViews.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    protected String getLayoutName() {
        // The layout is given by a name string, and every view in initViews is looked up by a name
        // string in the same way.
        return "cw_fragment_center_account";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Only stored user data is shown here. The balance queries start in onResume.
        loadUserInfo();
        loadBindStatus();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Which field gets which id decides what each branch of onClick does. For example,
        // usernameText holds the cw_center_query_records_btn view and changePswButton holds
        // cw_center_charge_btn.
        closeButton = findViewInRoot(view, "cw_center_account_close_btn");
        avatarView = findViewInRoot(view, "cw_center_verify_id_iv");
        nameText = findViewInRoot(view, "cw_center_account_name_tv");
        phoneText = findViewInRoot(view, "cw_center_account_phone_tv");
        ecoinText = findViewInRoot(view, "cw_center_ecoin_balance_tv");
        balanceText = findViewInRoot(view, "cw_center_voucher_tv");
        statusText = findViewInRoot(view, "cw_center_verify_id_tv");
        titleText = findViewInRoot(view, "cw_center_app_tv");
        levelText = findViewInRoot(view, "cw_center_app_red_point");
        versionText = findViewInRoot(view, "cw_center_sdk_version");
        ecoinItem = findViewInRoot(view, "cw_center_ecoin_bg");
        voucherItem = findViewInRoot(view, "cw_center_voucher_bg");
        payItem = findViewInRoot(view, "cw_center_app_bg");
        changePswButton = findViewInRoot(view, "cw_center_charge_btn");
        logoutButton = findViewInRoot(view, "cw_center_voucher_btn");
        bindText = findViewInRoot(view, "cw_center_verify_id_btn");
        pswItem = findViewInRoot(view, "cw_center_change_psw_btn");
        usernameText = findViewInRoot(view, "cw_center_query_records_btn");
        bindItem = findViewInRoot(view, "cw_center_account_bind_btn");
        switchItem = findViewInRoot(view, "cw_center_account_switch_btn");
        // Must come after all the lookups, because the helper calls setOnClickListener and setText
        // on these fields.
        initViews();
    }

    /**
     * Lifecycle entry: refreshes the bind status and both balances.
     */
    @Override
    public void onResume() {
        // The base onResume runs first, then the page reloads its data.
        super.onResume();
        // Balances and the bound phone may have changed on the screens this page opens.
        loadUserInfo();
        loadBindStatus();
        // Each query gets a new callback that holds this fragment, so every resume starts two
        // fresh queries.
        refreshEcoin();
        refreshBalance();
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole host activity instead of popping a fragment.
        finishActivity();
    }

    /**
     * One click handler serves every item and button, told apart by v.
     */
    @Override
    public void onClick(View v) {
        // A tap that isFastClick flags ends here, so a quick double tap cannot open two screens.
        if (isFastClick()) {
            return;
        }
        // Views are matched by identity against the fields. ecoinItem, voucherItem and payItem get
        // no listener, so no branch matches them.
        if (v == closeButton) {
            finishActivity();
        } else if (v == changePswButton) {
            openEcoinCharge();
        } else if (v == logoutButton) {
            openQueryVoucher();
        } else if (v == bindText) {
            // Opens verification with the ENTRANCE_OTHER entrance and the flag true.
            VerifyIdActivity.start(activity, UserCenterActivity.ENTRANCE_OTHER, true);
        } else if (v == pswItem) {
            openChangePsw();
        } else if (v == usernameText) {
            openQueryPay();
        } else if (v == bindItem) {
            bindPhone();
        } else if (v == switchItem) {
            // switchItem does not switch at once. It opens a confirm dialog, and both listeners
            // are built around this fragment.
            showLogoutDialog();
        }
    }

    /**
     * Private helpers of the page.
     */
    private void initViews() {
        closeButton.setOnClickListener(this);
        changePswButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        bindText.setOnClickListener(this);
        pswItem.setOnClickListener(this);
        usernameText.setOnClickListener(this);
        bindItem.setOnClickListener(this);
        switchItem.setOnClickListener(this);
        versionText.setText(getSdkVersion());
        // levelText stays gone for the life of the view unless other code shows it.
        setViewGone(levelText, true);
    }

    private String getUserId() {
        return String.valueOf(DataManager.getInstance().getUserData(activity).getUserId());
    }

    private boolean isLoggedIn() {
        // This is the only check for missing user data. getPhone, getUsername, isBound and
        // loadUserInfo call it before they read the user.
        return DataManager.getInstance().getUserData(activity) != null;
    }

    private String getToken() {
        return DataManager.getInstance().getUserData(activity).getToken();
    }

    private boolean hasPhone() {
        // When the user is logged out, getPhone returns "" and hasPhone is false.
        return !StringUtils.isEmpty(getPhone());
    }

    private boolean hasPassword() {
        return !StringUtils.isEmpty(DataManager.getInstance().getUserData(activity).getPassword());
    }

    private boolean hasEmail() {
        return !StringUtils.isEmpty(DataManager.getInstance().getUserData(activity).getEmail());
    }

    private void refreshBalance() {
        PayManager.queryPaySumList(activity, new UserCenterVoucherCallback(this));
    }

    private void refreshEcoin() {
        PayManager.queryEcoins(activity, new UserCenterEcoinCallback(this));
    }

    private void bindPhone() {
        // The bind centre itself shows the bound or the unbound page.
        openBindCenter();
    }

    private void unbindAccount() {
        UnbindActivity.start(activity);
    }

    private String getPhone() {
        // Returns "" when logged out, so callers never receive a null from a missing user.
        return isLoggedIn() ? DataManager.getInstance().getUserData(activity).getPhone() : "";
    }

    private String getSdkVersion() {
        return SdkConstants.VersionInfo.VERSION_NAME;
    }

    private String getUsername() {
        return isLoggedIn() ? DataManager.getInstance().getUserData(activity).getUsername() : "";
    }

    private void showLogoutDialog() {
        showConfirmDialog(getString("cw_switch_account_tip"), new UserCenterSwitchCancelListener(this),
                new UserCenterSwitchConfirmListener(this));
    }

    /**
     * Does nothing when logged out, so the views keep their layout text.
     */
    private void loadUserInfo() {
        if (!isLoggedIn()) {
            return;
        }
        nameText.setText(getUsername());
        // A stored phone is shown through StringUtils.maskString(phone, 4, 4). Without a phone,
        // the bind prompt is shown instead.
        phoneText.setText(hasPhone() ? StringUtils.maskString(getPhone(), 4, 4) : getString("cw_center_bind_phone_tip"));
        statusText.setText(getString("cw_center_account_verify"));
        // The verify button stays only while the real name is still required.
        if (DataManager.getInstance().getUserData(activity).isRealNameRequired()) {
            // The same condition also decides whether bindText shows, so the icon and the button
            // always agree.
            avatarView.setImageDrawable(getDrawable("cw_center_account_verify_id"));
            showView(bindText);
        } else {
            avatarView.setImageDrawable(getDrawable("cw_center_account_verified_id"));
            setViewGone(bindText, true);
        }
    }

    /**
     * Requires bindItem to be a TextView, or the cast throws. Shows the change-bind label when a
     * binding exists and the bind label otherwise.
     */
    private void loadBindStatus() {
        ((TextView) bindItem).setText(getString(isBound() ? "cw_center_account_change_bind" : "cw_center_account_bind"));
    }

    private boolean isBound() {
        // isLoggedIn short-circuits, so hasBinding is never called on missing user data.
        return isLoggedIn() && DataManager.getInstance().getUserData(activity).hasBinding();
    }
    private void openQueryVoucher() {
        QueryVoucherActivity.start(activity);
    }

    private void openEcoinCharge() {
        EcoinChargeActivity.launch(activity);
    }

    private void openQueryPay() {
        QueryPayActivity.start(activity);
    }

    private void openChangePsw() {
        ChangePswActivity.start(activity);
    }

    private void openBindCenter() {
        BindCenterActivity.start(activity);
    }

    /**
     * Shows the ecoin balance delivered to UserCenterEcoinCallback.
     */
    void showEcoinBalance(EcoinInfo info) {
        // The balance fills the cw_center_account_ecoin_tip format string.
        ecoinText.setText(getFormattedString("cw_center_account_ecoin_tip", info.getBalance()));
    }

    /**
     * Shows the voucher summary delivered to UserCenterVoucherCallback.
     */
    void showVoucherSummary(VoucherSummary summary) {
        // The format string takes two values, the count first and then the balance.
        balanceText.setText(getFormattedString("cw_center_account_voucher_tip", summary.getCount(), summary.getBalance()));
    }
}
