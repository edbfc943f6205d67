package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.PaymentInfo;

/**
 * 支付控制界面
 */
public class PayCenterFragment extends BasePayFragment implements View.OnClickListener {

    /**
     * This is the payment control screen; view setup, clicks and voucher display are forwarded to
     * JniLib1561601075.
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

    private int payType2;

    private TextView hintText;

    /**
     * Hides the voucher panel; showVoucherView is the call that handles the opposite case.
     */
    @Override
    protected void showNoVoucherView() {
        setViewGone(panelView, true);
    }

    /**
     * The pay title is the log tag built from "PayCenterFragment", not a string resource.
     */
    @Override
    protected String getPayTitle() {
        return TAG;
    }

    /**
     * These private helpers pass only this instance along, so any state they need must already be
     * in the fields.
     */
    private void setupPayList() {
        JniLib1561601075.cV(this, 1709);
    }

    private void refreshVouchers() {
        JniLib1561601075.cV(this, 1710);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        JniLib1561601075.cV(this, rootView, savedInstanceState, 1697);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 1698);
    }

    /**
     * The result is cast to PaymentInfo; null passes through, and any other type throws
     * ClassCastException.
     */
    @Override
    protected PaymentInfo createPayInfo() {
        return (PaymentInfo) JniLib1561601075.cL(this, 1699);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1700);
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1701);
    }

    /**
     * 显示代金券view
     */
    @Override
    protected void showVoucherView() {
        JniLib1561601075.cV(this, 1702);
    }

    @Override
    protected void onPayStart() {
        JniLib1561601075.cV(this, 1703);
    }

    @Override
    protected void refreshPayView() {
        JniLib1561601075.cV(this, 1704);
    }

    @Override
    protected void showCouponView() {
        JniLib1561601075.cV(this, 1705);
    }

    protected void showVoucherList() {
        JniLib1561601075.cV(this, 1706);
    }

    @Override
    protected void initPayInfo() {
        JniLib1561601075.cV(this, 1707);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 1708);
    }
}
