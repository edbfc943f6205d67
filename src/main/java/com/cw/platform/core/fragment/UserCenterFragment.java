package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.activity.BindCenterActivity;
import com.cw.platform.core.activity.ChangePswActivity;
import com.cw.platform.core.activity.EcoinChargeActivity;
import com.cw.platform.core.activity.QueryPayActivity;
import com.cw.platform.core.activity.QueryVoucherActivity;

// Most method bodies run inside the native JniLib1561601075 stub, selected by index.
public class UserCenterFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Tag used by LogUtils for this fragment's log lines.
     */
    private static final String TAG = LogUtils.makeTag("UserCenterFragment");

    /**
     * Public lookup key for this fragment. getFragmentTag returns its value through the native
     * dispatcher rather than reading this field.
     */
    public static final String FRAGMENT_TAG = "UserCenterFragment";

    /**
     * None of the view fields below is assigned in Java code here. They are filled by the native
     * initView and initViews bodies.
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

    private ImageView avatarView;
    private TextView usernameText;
    private TextView nameText;
    private TextView phoneText;
    private TextView balanceText;
    private TextView ecoinText;

    private TextView levelText;
    private TextView bindText;

    private Button changePswButton;
    private Button logoutButton;
    private TextView versionText;

    /**
     * Does nothing, so savedInstanceState reaches this fragment only through restoreData and
     * initView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public String getFragmentTag() {
        // Each index selects one native body. This fragment and its callbacks use 1924 to 1957, so
        // changing an index sends the call to a different body.
        return (String) JniLib1561601075.cL(this, 1936);
    }

    @Override
    protected String getTitle() {
        return (String) JniLib1561601075.cL(this, 1934);
    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1935);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        JniLib1561601075.cV(this, view, savedInstanceState, 1933);
    }

    /**
     * Lifecycle entry. The whole body, including any super call the framework requires, runs
     * natively.
     */
    @Override
    public void onResume() {
        JniLib1561601075.cV(this, 1939);
    }

    @Override
    public void refresh() {
        JniLib1561601075.cV(this, 1937);
    }

    /**
     * One click handler serves every item and button. The native body tells them apart by v.
     */
    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 1938);
    }

    /**
     * Java code here never calls the private helpers below. They are reached only from native
     * bodies.
     */
    private void initViews() {
        JniLib1561601075.cV(this, 1940);
    }

    private String getUserId() {
        return (String) JniLib1561601075.cL(this, 1941);
    }

    private boolean isLoggedIn() {
        return JniLib1561601075.cZ(this, 1942);
    }

    private String getToken() {
        return (String) JniLib1561601075.cL(this, 1943);
    }

    private boolean hasPhone() {
        return JniLib1561601075.cZ(this, 1944);
    }

    private boolean hasPassword() {
        return JniLib1561601075.cZ(this, 1945);
    }

    private boolean hasEmail() {
        return JniLib1561601075.cZ(this, 1946);
    }

    private void refreshBalance() {
        JniLib1561601075.cV(this, 1947);
    }

    private void refreshEcoin() {
        JniLib1561601075.cV(this, 1948);
    }

    private void bindPhone() {
        JniLib1561601075.cV(this, 1949);
    }

    private void unbindAccount() {
        JniLib1561601075.cV(this, 1950);
    }

    private String getPhone() {
        return (String) JniLib1561601075.cL(this, 1951);
    }

    private String getSdkVersion() {
        return (String) JniLib1561601075.cL(this, 1952);
    }

    private String getUsername() {
        return (String) JniLib1561601075.cL(this, 1953);
    }

    private void showLogoutDialog() {
        JniLib1561601075.cV(this, 1954);
    }

    private void loadUserInfo() {
        JniLib1561601075.cV(this, 1955);
    }

    private void loadBindStatus() {
        JniLib1561601075.cV(this, 1956);
    }

    private boolean isBound() {
        return JniLib1561601075.cZ(this, 1957);
    }
    /**
     * Each launcher uses the activity field from BaseFragment as the starting context.
     */
    private void openQueryVoucher() {
        QueryVoucherActivity.start(activity);
    }

    private void openEcoinCharge() {
        EcoinChargeActivity.start(activity);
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
}
