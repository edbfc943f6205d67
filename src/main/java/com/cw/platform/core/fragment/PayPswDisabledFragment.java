package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cw.platform.core.activity.FindPayPswActivity;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.data.DataManager;

/**
 * Screen with one confirm button, which starts turning the pay password on.
 */
public class PayPswDisabledFragment extends BaseFragment implements View.OnClickListener {

    public static final String screenName = "PayPswDisabledFragment";


    private Button confirmButton;

    /**
     * This screen loads no data and does no post-layout work, so both hooks are empty.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
    }

    /**
     * This method is private, so only code in this class can call it.
     */
    private void submitDisable() {
        // Turning the pay password on needs a bound phone for the SMS code; without one the user is
        // sent to bind it first.
        UserData user = DataManager.getInstance().getUserData(activity);
        if (user != null && user.hasBinding()) {
            FindPayPswActivity.start(activity, true);
        } else {
            showDialogWithListener(getString("cw_bind_to_enable_pay_psw"), new PayPswDisabledBindListener(this));
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        confirmButton = findViewInRoot(rootView, "cw_change_pay_psw_disabled_btn");
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_change_pay_psw_disabled";
    }

    @Override
    public String getFragmentTag() {
        return screenName;
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }
        if (v == confirmButton) {
            submitDisable();
        }
    }
}
