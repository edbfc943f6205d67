/*
 * Screen offering other ways to recover a password. It shows a service phone number and a second
 * contact from the init data, opens an appeal web page, shows the phone number as a message, and
 * copies the second contact to the clipboard. The two contact values are read in onViewReady and
 * cached in fields that the click handlers use. Back, whether from the system or from the back
 * layout, returns to the phone-and-code screen.
 */
package com.cw.platform.core.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.activity.CommonWebActivity;
import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.support.AppContextHolder;

/**
 * 找回密码其他方式向导页
 */
public class FindPswOtherWayFragment extends BaseFragment implements View.OnClickListener {
    /** 标签 */
    public static final String TAG_NAME = "FindPswOtherWayFragment";

    /**
     * wayLayout is the back control, and the three buttons appeal, show the phone number, and copy
     * the second contact.
     */
    private LinearLayout wayLayout;
    private TextView wayTextOne;
    private TextView wayTextTwo;
    private Button wayButtonOne;
    private Button wayButtonTwo;
    private Button wayButtonThree;

    /**
     * These are filled by showAccountInfo and reused by the click handlers.
     */
    private String wayPhone;
    private String wayCode;

    /**
     * 初始化监听
     */
    private void initWayListeners() {
        wayLayout.setOnClickListener(this);
        wayButtonOne.setOnClickListener(this);
        wayButtonTwo.setOnClickListener(this);
        wayButtonThree.setOnClickListener(this);
    }

    private void showAccountInfo() {
        // The customer-service phone and the other contact come from the init reply.
        InitData initData = DataManager.getInstance().getInitData(activity);
        // The values are read fresh each time the view becomes ready, so updated init data shows
        // on the next display.
        wayPhone = initData.getServicePhone();
        wayCode = initData.getQqNumber();
        wayTextOne.setText(wayPhone);
        wayTextTwo.setText(wayCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Nothing to read: the contact data is shown in onViewReady.
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        wayLayout = findViewInRoot(rootView, "cw_find_psw_other_back_btn");
        wayTextOne = findViewInRoot(rootView, "cw_find_psw_other_call_tv");
        wayTextTwo = findViewInRoot(rootView, "cw_find_psw_other_way_tv");
        wayButtonOne = findViewInRoot(rootView, "cw_find_psw_other_appeal_btn");
        wayButtonTwo = findViewInRoot(rootView, "cw_find_psw_other_call_btn");
        wayButtonThree = findViewInRoot(rootView, "cw_find_psw_other_way_btn");
        initWayListeners();
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_find_psw_other";
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        showAccountInfo();
    }

    @Override
    public String getFragmentTag() {
        return TAG_NAME;
    }

    @Override
    public void onBackPressed() {
        // Back returns to the phone and code screen.
        replaceFragmentByTag(FindPswFragment.TAG_NAME, true);
    }

    @Override
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }
        if (v == wayLayout) {
            // Takes the same route as system back.
            onBackPressed();
        } else if (v == wayButtonOne) {
            // The appeal URL is read from the init data at click time rather than cached like the
            // contacts.
            CommonWebActivity.open(activity, getString("cw_appeal"),
                    DataManager.getInstance().getInitData(activity).getAppealUrl());
        } else if (v == wayButtonTwo) {
            // The phone number is only shown as a message; no dialer is opened.
            AppContextHolder.showMessage(activity, wayPhone);
        } else if (v == wayButtonThree) {
            // The same value is passed as both copy arguments, and a copy-success message is then
            // shown.
            StringUtils.copyToClipboard(activity, wayCode, wayCode);
            AppContextHolder.showMessage(activity, getString("cw_copy_success"));
        }
    }
}
