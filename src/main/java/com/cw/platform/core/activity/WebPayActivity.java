package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.fragment.BaseFragment;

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
     * Strings, so swapping two of them still compiles.
     */
    public static void start(Context context, int type, String title,
                             String orderId, String method, String param,
                             String onResult, String action, boolean loaded) {
        JniLib1561601075.cV(context, type, title, orderId, method, param, onResult, action, loaded, 808);
    }

    @Override
    protected void readArguments(Bundle arguments) {
        JniLib1561601075.cV(this, arguments, 798);
    }

    @Override
    protected void initViews() {
        JniLib1561601075.cV(this, 799);
    }

    @Override
    protected void initData() {
        JniLib1561601075.cV(this, 800);
    }

    @Override
    protected BaseFragment createFragment(String name) {
        return (BaseFragment) JniLib1561601075.cL(this, name, 801);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 802);
    }

    @Override
    protected String getDefaultFragmentTag() {
        return (String) JniLib1561601075.cL(this, 803);
    }

    @Override
    protected String getContainerName() {
        return (String) JniLib1561601075.cL(this, 804);
    }

    protected String getStringArg(int id) {
        // The cast throws ClassCastException if a non-String comes back. A null result passes
        // through.
        return (String) JniLib1561601075.cL(this, id, 805);
    }

    protected BaseFragment getFragmentByIndex(int index) {
        return (BaseFragment) JniLib1561601075.cL(this, index, 806);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 807);
    }
}
