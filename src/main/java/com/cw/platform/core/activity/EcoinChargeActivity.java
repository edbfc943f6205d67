package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.fragment.BaseFragment;

/**
 * Description: 充值页
 */
public class EcoinChargeActivity extends BasePayActivity {

    /**
     * Private keys, so only this class writes and reads these Bundle entries.
     */
    private static final String KEY_NEED_CHARGE = "need_charge";
    private static final String KEY_VOUCHER_ID = "voucher_id";

    private int typeId;
    private String voucherId;

    @Override
    protected void refreshPayView() {

        // The tag literal must match the tag the charge fragment is registered under, or the
        // lookup cannot find it.
        showFragment(findFragment("EcoinChargeFragment"), false, false);
    }

    @Override
    protected void readArguments(Bundle args) {
        JniLib1561601075.cV(this, args, 557);
    }

    @Override
    protected BaseFragment createFragment(String tag) {

        return (BaseFragment) JniLib1561601075.cL(this, tag, 558);
    }

    @Override
    protected String getDefaultFragmentTag() {
        return (String) JniLib1561601075.cL(this, 559);
    }

    @Override
    protected String getTitleText() {

        return (String) JniLib1561601075.cL(this, 560);
    }

    @Override
    protected boolean shouldShowVoucher() {

        return JniLib1561601075.cZ(this, 561);
    }

    /**
     * Public getters for other classes. typeId reads 0 and voucherId reads null until they are
     * assigned.
     */
    public int getTypeId() {
        return typeId;
    }

    public String getVoucherId() {
        return voucherId;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 562);
    }

    /**
     * start carries the type, server, subject, selected position and voucher id. launch below
     * takes only a context.
     */
    public static void start(Context context, int typeId, String serverId, String subject,
                             int selectPosition, String voucherId) {

        JniLib1561601075.cV(context, typeId, serverId, subject, selectPosition, voucherId, 563);
    }

    public static void launch(Context context) {

        JniLib1561601075.cV(context, 564);
    }
}
