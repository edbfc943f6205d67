/*
 * A coin-charge page built on BasePayActivity. start carries the pay type id, server id, subject,
 * selected position and voucher id. launch carries no extras. readArguments adds typeId and
 * voucherId to what the base class reads and keeps them across recreation. There is no default
 * fragment: refreshPayView shows the charge fragment, and public getters expose the two values.
 */
package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.EcoinChargeFragment;

/**
 * Description: 充值页
 */
public class EcoinChargeActivity extends BasePayActivity {

    /**
     * Despite its name, this key carries the pay type id, both in the intent and in the saved
     * state.
     */
    private static final String KEY_NEED_CHARGE = "need_charge";
    private static final String KEY_VOUCHER_ID = "voucher_id";

    private int typeId;
    private String voucherId;

    @Override
    protected void refreshPayView() {

        showFragment(findFragment("EcoinChargeFragment"), false, false);
    }

    @Override
    protected void readArguments(Bundle args) {
        // The base class reads its own values first. KEY_SERVER_ID, KEY_DESC and KEY_POSITION are
        // its keys.
        super.readArguments(args);
        // After recreation the values come from the saved state, otherwise from the launch intent.
        if (args != null) {
            typeId = args.getInt(KEY_NEED_CHARGE);
            voucherId = args.getString(KEY_VOUCHER_ID);
        } else {
            // A page opened through launch has no extras, so this gives typeId 0, voucherId null
            // and position 0.
            typeId = getIntent().getIntExtra(KEY_NEED_CHARGE, 0);
            voucherId = getIntent().getStringExtra(KEY_VOUCHER_ID);
            position = getIntent().getIntExtra(KEY_POSITION, 0);
        }
    }

    @Override
    protected BaseFragment createFragment(String tag) {

        // Only the charge fragment's tag yields a fragment. Any other tag gets null.
        if (EcoinChargeFragment.TAG_NAME.equals(tag)) {
            return new EcoinChargeFragment();
        }
        return null;
    }

    @Override
    protected String getDefaultFragmentTag() {
        // None: the charge fragment needs the pay types, so refreshPayView shows it once they are
        // known.
        return null;
    }

    @Override
    protected String getTitleText() {

        return getString("cw_ecoin_charge");
    }

    @Override
    protected boolean shouldShowVoucher() {

        // Coins are being bought here, so they cannot pay for themselves.
        return false;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getVoucherId() {
        return voucherId;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the keys the saved-state branch of readArguments reads.
        outState.putInt(KEY_NEED_CHARGE, typeId);
        outState.putString(KEY_VOUCHER_ID, voucherId);
        super.onSaveInstanceState(outState);
    }

    public static void start(Context context, int typeId, String serverId, String subject,
                             int selectPosition, String voucherId) {

        Intent intent = new Intent(context, EcoinChargeActivity.class);
        intent.putExtra(KEY_NEED_CHARGE, typeId);
        intent.putExtra(KEY_SERVER_ID, serverId);
        intent.putExtra(KEY_DESC, subject);
        intent.putExtra(KEY_POSITION, selectPosition);
        intent.putExtra(KEY_VOUCHER_ID, voucherId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context) {

        Intent intent = new Intent(context, EcoinChargeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
