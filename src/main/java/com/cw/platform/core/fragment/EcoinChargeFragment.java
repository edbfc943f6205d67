/*
 * A coin recharge screen built on BasePayFragment. When the view is ready it shows the user's
 * name, the tip text, the SDK version, and a balance fetched from the server. Pressing the charge
 * button reads and checks the amount and stores it in chargeAmount. onPayStart then builds a
 * PaymentInfo from it through createPayInfo, requests the order from PayManager, and hands the
 * reply to dispatchPayment. The voucher hooks of the base class are empty here, and showLoading
 * maps to the default loading view.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.EcoinInfo;
import com.cw.platform.core.bean.PaymentInfo;
import com.cw.platform.core.bean.PaymentRequest;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.manager.PayManager;

/**
 * 游币充值页: shows the account and the coin balance, takes the amount to charge and pays it
 * through the pay type selected in EcoinChargeActivity.
 */
public class EcoinChargeFragment extends BasePayFragment implements View.OnClickListener {

    public static final String TAG_NAME = "EcoinChargeFragment";

    /**
     * The log tag is built from TAG_NAME and is used when the balance query fails.
     */
    private static final String TAG = LogUtils.makeTag(TAG_NAME);

    private TextView accountText;

    private TextView balanceText;

    private TextView tipText;

    private TextView versionText;

    private EditText amountInput;

    private Button chargeButton;

    /** The amount entered, read when the charge button is pressed. */
    private int chargeAmount;

    public EcoinChargeFragment() {
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_ecoin_charge";
    }

    @Override
    public String getFragmentTag() {
        return TAG_NAME;
    }

    @Override
    protected String getPayTitle() {
        return getString("cw_ecoin_charge");
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        accountText = findViewInRoot(rootView, "cw_ecoin_charge_account_tv");
        balanceText = findViewInRoot(rootView, "cw_ecoin_charge_balance_tv");
        amountInput = findViewInRoot(rootView, "cw_ecoin_charge_amount_et");
        tipText = findViewInRoot(rootView, "cw_ecoin_charge_tip_tv");
        versionText = findViewInRoot(rootView, "cw_ecoin_charge_sdk_version");
        chargeButton = findViewInRoot(rootView, "cw_ecoin_charge_charge_btn");
        // Only the charge button gets this listener, so onClick handles no other view.
        chargeButton.setOnClickListener(this);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Coins are not bought with vouchers, so the voucher query of the base class is not run.
        UserData user = DataManager.getInstance().getUserData(activity);
        // When no user is stored, the account line shows an empty name instead of failing.
        accountText.setText(getFormattedString("cw_pay_account", user == null ? "" : user.getUsername()));
        tipText.setText(DataManager.getInstance().getInitData(activity).getTipInfo());
        versionText.setText(SdkConstants.VersionInfo.VERSION_NAME);
        // The balance is filled in by the callback inside queryBalance, not here.
        queryBalance();
    }

    /**
     * Asks the server for the coin balance and shows it.
     */
    private void queryBalance() {
        PayManager.queryEcoins(activity, new Callback<EcoinInfo>() {

            @Override
            public void onSuccess(EcoinInfo info) {
                // A null reply leaves the balance line as it was.
                if (info != null) {
                    balanceText.setText(getFormattedString("cw_ecoin_balance", info.getBalance()));
                }
            }

            @Override
            public void onError(int code, String message) {
                // The balance line keeps its text when the query fails.
                LogUtils.warn(TAG, "ecoin query failed: %d %s", code, message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Repeated quick taps are dropped, so one press starts one order.
        if (isFastClick()) {
            return;
        }
        if (v == chargeButton) {
            // The amount is stored in the field first, because createPayInfo reads chargeAmount
            // when onPayStart runs.
            chargeAmount = readAmount();
            // Zero covers empty and unparsable input; negative values such as -5 are rejected here
            // too.
            if (chargeAmount <= 0) {
                showTip(amountInput, getString("cw_amount_error"));
                return;
            }
            hideKeyboard();
            onPayStart();
        }
    }

    /**
     * The entered amount, or 0 when the field is empty or not a whole number.
     */
    private int readAmount() {
        try {
            // Surrounding spaces are trimmed, so " 30 " gives 30. Input such as "12.5", "abc", or
            // a value past Integer.MAX_VALUE throws and gives 0.
            return Integer.parseInt(getEditText(amountInput).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onPayStart() {
        // Creates the order for the amount, then hands the pay data to the route of the pay type.
        showLoadingDefault();
        // payInfo is final so that the callback below can pass the same object on to
        // dispatchPayment.
        final PaymentInfo payInfo = createPayInfo();
        PayManager.requestPayment(activity, payInfo, new Callback<PaymentRequest>() {

            @Override
            public void onSuccess(PaymentRequest request) {
                // Loading is hidden on both the success path and the error path.
                hideLoading();
                // true: this is an ecoin charge, so the recharge page and the coin finish screen are used.
                dispatchPayment(payInfo, request, true);
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                showErrorDialog(message);
            }
        });
    }

    @Override
    protected PaymentInfo createPayInfo() {
        PaymentInfo payInfo = new PaymentInfo();
        // Price and pay amount are both the entered amount; entering 30 sets both to 30.
        payInfo.setPrice(chargeAmount);
        payInfo.setPayAmount(chargeAmount);
        payInfo.setServerId(orderNo);
        payInfo.setOrder(orderInfo);
        // An empty payUnit falls back to the page title from getPayTitle.
        payInfo.setDesc(StringUtils.isEmpty(payUnit) ? getPayTitle() : payUnit);
        payInfo.setPayType(getPayType());
        payInfo.setVoucherId(getVoucherCode());
        // Marks the order as a coin recharge, in line with the true that onPayStart passes to
        // dispatchPayment.
        payInfo.setEcoinCharge(true);
        return payInfo;
    }

    /**
     * This page has no voucher line, so the voucher views have nothing to show.
     */
    @Override
    protected void showVoucherView() {
    }

    @Override
    protected void showNoVoucherView() {
    }

    /**
     * Makes the base-class loading calls use the default loading view on this page.
     */
    @Override
    protected void showLoading() {
        showLoadingDefault();
    }

    @Override
    protected void refreshPayView() {
    }
}
