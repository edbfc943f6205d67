package com.cw.platform.core.plugin;

import android.os.Bundle;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.activity.BaseActivity;

public class PluginProxyActivity extends BaseActivity {
    private static final String TAG = LogUtils
            .makeTag("PluginProxyActivity");

    /**
     * A trampoline: the intent that started it goes to the plugin bridge, as a service intent
     * would. The Java class adds no state of its own.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.warnMessage(TAG, "onCreate: " + getIntent());
        DefaultPluginBridge.getInstance().handleIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        finish();
    }

}
