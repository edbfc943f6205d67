package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.PayCenterFragment;

public class PayCenterActivity extends BasePayActivity {

    @Override
    protected String getTitleText() {
        // The title is whatever getString returns for the key "cw_pay_center", so that key and the
        // resource it names must stay in step.
        return getString("cw_pay_center");
    }

    public static void start(Context context, int value, String first, String second, String third) {
        // The arguments are price, server id, order and description, in that order; readArguments
        // reads them back under the same keys.
        Intent intent = new Intent(context, PayCenterActivity.class);
        intent.putExtra(KEY_PRICE, value);
        intent.putExtra(KEY_SERVER_ID, first);
        intent.putExtra(KEY_ORDER, second);
        intent.putExtra(KEY_DESC, third);
        // A context that is not an Activity has no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(String tag) {
        if (PayCenterFragment.screenName.equals(tag)) {
            return new PayCenterFragment();
        }
        return null;
    }

    @Override
    protected String getDefaultFragmentTag() {
        // No default: the pay fragment needs the pay types, so refreshPayView shows it once they
        // are known.
        return null;
    }

    @Override
    protected boolean shouldShowVoucher() {
        return DataManager.getInstance().getInitData(this).getShowVoucher();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void refreshPayView() {
        showFragment(findFragment(PayCenterFragment.screenName), false, false);
    }
}
