/*
 * Payment screen for a game order: it shows the account, price, count, description, a tip, the SDK
 * version, a voucher line and the amount still to pay, and starts the payment. Price, count, order
 * and vouchers live in BasePayFragment fields; this class fills the views, builds the PaymentInfo
 * and reacts to voucher state through the base class hooks. onPayStart asks PayManager for the pay
 * request of the order and hands the answer to PayCenterFragment$1. The voucher line opens the
 * voucher list only when vouchers exist.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.PaymentInfo;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.bean.Voucher;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.manager.PayManager;
import com.cw.platform.core.view.VoucherListDialog;

/**
 * 支付控制界面
 */
public class PayCenterFragment extends BasePayFragment implements View.OnClickListener {

    /**
     * This is the payment control screen: pay info, the voucher line and the pay button.
     */
    public static final String screenName = "PayCenterFragment";

    private static final String TAG = LogUtils.makeTag("PayCenterFragment");

    private TextView titleText;

    private Button payButton;

    private TextView statusText;

    private ImageView iconA;

    private ImageView iconB;

    private View panelView;

    private TextView amountView;

    private TextView priceView;

    private TextView totalText;

    private TextView descText;

    private TextView timeText;

    /**
     * Partner value of the pay type, or 0 when no pay type is set; filled in initPayInfo.
     */
    private int payType2;

    private TextView hintText;

    @Override
    protected void showNoVoucherView() {
        // With no voucher to offer, the voucher line is hidden.
        setViewGone(panelView, true);
    }

    @Override
    protected String getPayTitle() {
        return TAG;
    }

    private void setupPayList() {
        UserData user = DataManager.getInstance().getUserData(activity);
        // An unknown user shows an empty account name instead of failing.
        titleText.setText(getFormattedString("cw_pay_account", user == null ? "" : user.getUsername()));
        priceView.setText(getFormattedString("cw_pay_info_price", payAmount));
        amountView.setText(getFormattedString("cw_pay_info_count", payUnit));
        descText.setText(getFormattedString("cw_pay_info_desc", payDesc));
        hintText.setText(DataManager.getInstance().getInitData(activity).getTipInfo());
        timeText.setText(SdkConstants.VersionInfo.VERSION_NAME);
        // Ends by filling the amount still to pay.
        refreshPayView();
    }

    private void refreshVouchers() {
        // The voucher line tells whether a voucher is chosen, can be chosen, or none is available.
        Voucher voucher = getSelectedVoucher();
        if (voucher != null) {
            statusText.setText(getFormattedString("cw_pay_voucher_tip", voucher.getTitle()));
        } else if (hasVouchers()) {
            // With 3 vouchers, for example, cw_has_voucher is formatted with 3.
            statusText.setText(getFormattedString("cw_has_voucher", vouchers.size()));
        } else {
            statusText.setText(getString("cw_no_voucher"));
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        titleText = findViewInRoot(rootView, "cw_pay_center_normal_account_tv");
        priceView = findViewInRoot(rootView, "cw_pay_center_normal_price_tv");
        totalText = findViewInRoot(rootView, "cw_pay_center_normal_need_tv");
        amountView = findViewInRoot(rootView, "cw_pay_center_normal_count_tv");
        descText = findViewInRoot(rootView, "cw_pay_center_normal_desc_tv");
        hintText = findViewInRoot(rootView, "cw_pay_center_tip_tv");
        timeText = findViewInRoot(rootView, "cw_pay_center_normal_sdk_version");
        payButton = findViewInRoot(rootView, "cw_pay_center_normal_charge_btn");
        panelView = findViewInRoot(rootView, "cw_pay_voucher_btn");
        iconA = findViewInRoot(rootView, "cw_pay_voucher_iv");
        statusText = findViewInRoot(rootView, "cw_pay_voucher_tv");
        iconB = findViewInRoot(rootView, "cw_pay_voucher_arrow");
        payButton.setOnClickListener(this);
        panelView.setOnClickListener(this);
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_pay_normal";
    }

    @Override
    protected PaymentInfo createPayInfo() {
        PaymentInfo payInfo = new PaymentInfo();
        payInfo.setPrice(payAmount);
        // The amount to pay never drops below 0: price 10 with a discount of 15 gives 0, price 30
        // with 5 gives 25; the full price still goes into setPrice.
        payInfo.setPayAmount(Math.max(payAmount - getVoucherDiscount(), 0));
        // orderNo is stored as the server id and orderInfo as the order, as the fields stand.
        payInfo.setServerId(orderNo);
        payInfo.setOrder(orderInfo);
        payInfo.setDesc(payUnit);
        payInfo.setPayType(getPayType());
        payInfo.setVoucherId(getVoucherCode());
        return payInfo;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The texts are filled before the base class's onViewReady runs.
        setupPayList();
        super.onViewReady(savedInstanceState);
    }

    @Override
    public String getFragmentTag() {
        return screenName;
    }

    /**
     * 显示代金券view
     */
    @Override
    protected void showVoucherView() {
        // Ends the loading state, shows the voucher line again in case showNoVoucherView hid it,
        // and updates both the voucher text and the amount to pay, since a chosen voucher changes
        // the discount.
        hideLoading();
        showView(panelView);
        refreshVouchers();
        refreshPayView();
    }

    @Override
    protected void onPayStart() {
        // Asks the server for the pay data of this order, then hands it to the pay route.
        showLoadingDefault();
        PaymentInfo payInfo = createPayInfo();
        // The same PaymentInfo goes into the request and into the callback, which routes the
        // payment with it.
        PayManager.requestPayment(activity, payInfo, new PayCenterFragment$1(this, payInfo));
    }

    @Override
    protected void refreshPayView() {
        // The amount left to pay after the chosen voucher.
        if (totalText != null) {
            totalText.setText(getFormattedString("cw_pay_info_need", Math.max(payAmount - getVoucherDiscount(), 0)));
        }
    }

    @Override
    protected void showLoading() {
        // Loading here means the voucher query: the voucher line shows the querying text instead
        // of a loading view.
        statusText.setText(getString("cw_querying_voucher"));
    }

    protected void showVoucherList() {
        // The dialog gets the price, the current voucher index and the list;
        // PayCenterVoucherListener receives the choice.
        VoucherListDialog.show(activity, payAmount, voucherIndex, vouchers, new PayCenterVoucherListener(this));
    }

    @Override
    protected void initPayInfo() {
        super.initPayInfo();
        payType2 = payType == null ? 0 : payType.getPartner();
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped, so a double tap does not call submitPay twice.
        if (isFastClick()) {
            return;
        }
        if (v == payButton) {
            submitPay();
        } else if (v == panelView && hasVouchers()) {
            showVoucherList();
        }
    }
}
