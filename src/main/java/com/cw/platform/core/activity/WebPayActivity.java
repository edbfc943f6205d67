package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.fragment.AliPayFragment;
import com.cw.platform.core.fragment.BaseFragment;
import com.cw.platform.core.fragment.TenPayFragment;
import com.cw.platform.core.fragment.UnionPayFragment;

/**
 * SDK充值页
 */
public class WebPayActivity extends BaseFragmentActivity {
    /**
     * Only KEY_TYPE is private. The other keys are public so other classes can build or read the
     * same extras.
     */
    public static final String EXTRA_ORDER = "order";
    private static final String KEY_TYPE = "type";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    /**
     * Type codes 0 to 2. Keep the values distinct, since the type field holds exactly one of them.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ECOIN = 1;
    public static final int TYPE_OTHER = 2;

    public static final String EXTRA_PARAM = "param";
    public static final String EXTRA_ON_RESULT = "onResult";
    public static final String EXTRA_METHOD = "method";
    public static final String ECOIN_CHARGE_ACTION = "ecoin_charge";
    private static final String KEY_LOADED = "loaded";

    /**
     * Protected so subclasses can read these values.
     */
    protected String orderId;
    protected String title;
    protected String url;
    protected String param;
    protected boolean loaded;
    protected String onResult;
    protected String method;
    protected int type;

    /**
     * Nine arguments in a fixed order. title, orderId, method, param, onResult and action are all
     * Strings, so swapping two of them still compiles. action is the Intent action;
     * ECOIN_CHARGE_ACTION marks an e-coin charge.
     */
    public static void start(Context context, int type, String title,
                             String orderId, String method, String param,
                             String onResult, String action, boolean loaded) {
        Intent intent = new Intent(context, WebPayActivity.class);
        intent.setAction(action);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ORDER, orderId);
        intent.putExtra(EXTRA_METHOD, method);
        intent.putExtra(EXTRA_PARAM, param);
        intent.putExtra(EXTRA_ON_RESULT, onResult);
        intent.putExtra(KEY_LOADED, loaded);
        // A context that is not an Activity has no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle arguments) {
        // Saved state wins over the launch extras after a recreation.
        Bundle args = arguments != null ? arguments : getIntent().getExtras();
        if (args == null) {
            args = new Bundle();
        }
        type = args.getInt(KEY_TYPE, TYPE_NORMAL);
        title = args.getString(EXTRA_TITLE);
        orderId = args.getString(EXTRA_ORDER);
        method = args.getString(EXTRA_METHOD);
        param = args.getString(EXTRA_PARAM);
        onResult = args.getString(EXTRA_ON_RESULT);
        loaded = args.getBoolean(KEY_LOADED);
        url = args.getString(EXTRA_URL);
        // The page address comes from init: the recharge page for an e-coin charge, else the pay
        // page.
        if (url == null) {
            InitData initData = DataManager.getInstance().getInitData(this);
            url = isEcoinCharge() ? initData.getRechargeUrl() : initData.getPayUrl();
        }
    }

    @Override
    protected void initViews() {
        // The layout holds only the fragment container; the pay page is the fragment's.
    }

    @Override
    protected void initData() {
        // The pay page loads its own URL from the arguments it is given.
    }

    @Override
    protected BaseFragment createFragment(String name) {
        BaseFragment fragment;
        if (AliPayFragment.FRAGMENT_NAME.equals(name)) {
            fragment = new AliPayFragment();
        } else if (TenPayFragment.CLASS_NAME.equals(name)) {
            fragment = new TenPayFragment();
        } else if (UnionPayFragment.CLASS_NAME.equals(name)) {
            fragment = new UnionPayFragment();
        } else {
            return null;
        }
        // The pay pages read these keys from their arguments.
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_TITLE, title);
        arguments.putString(EXTRA_URL, url);
        arguments.putString(EXTRA_PARAM, param);
        arguments.putString(EXTRA_ON_RESULT, onResult);
        arguments.putString(EXTRA_ORDER, orderId);
        arguments.putString(EXTRA_METHOD, method);
        arguments.putBoolean(ECOIN_CHARGE_ACTION, isEcoinCharge());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected String getLayoutName() {
        return "cw_activity_common_web";
    }

    @Override
    protected String getDefaultFragmentTag() {
        // Type 0, 1 and 2 are the Alipay, Tenpay and UnionPay pages.
        switch (type) {
            case TYPE_ECOIN:
                return TenPayFragment.CLASS_NAME;
            case TYPE_OTHER:
                return UnionPayFragment.CLASS_NAME;
            case TYPE_NORMAL:
            default:
                return AliPayFragment.FRAGMENT_NAME;
        }
    }

    @Override
    protected String getContainerName() {
        return "cw_common_web_container";
    }

    protected String getStringArg(int id) {
        // The string resource with this id.
        return getString(id);
    }

    protected BaseFragment getFragmentByIndex(int index) {
        // The same index order as the type: Alipay, Tenpay, UnionPay.
        switch (index) {
            case TYPE_ECOIN:
                return findFragment(TenPayFragment.CLASS_NAME);
            case TYPE_OTHER:
                return findFragment(UnionPayFragment.CLASS_NAME);
            case TYPE_NORMAL:
            default:
                return findFragment(AliPayFragment.FRAGMENT_NAME);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_TYPE, type);
        outState.putString(EXTRA_TITLE, title);
        outState.putString(EXTRA_ORDER, orderId);
        outState.putString(EXTRA_METHOD, method);
        outState.putString(EXTRA_PARAM, param);
        outState.putString(EXTRA_ON_RESULT, onResult);
        outState.putString(EXTRA_URL, url);
        outState.putBoolean(KEY_LOADED, loaded);
        super.onSaveInstanceState(outState);
    }

    /**
     * An e-coin charge is started with ECOIN_CHARGE_ACTION as its Intent action.
     */
    private boolean isEcoinCharge() {
        return ECOIN_CHARGE_ACTION.equals(getIntent().getAction());
    }
}
