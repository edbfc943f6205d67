package com.cw.platform.core.plugin;

import android.os.Bundle;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.activity.BaseActivity;

public class PluginProxyActivity extends BaseActivity {
    private static final String TAG = LogUtils
            .makeTag("PluginProxyActivity");

    /**
     * Creation runs in native index 1973 with savedInstanceState passed through. The Java class
     * adds no state of its own.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1973);
    }

    @Override
    protected void onResume() {
        JniLib1561601075.cV(this, 1974);
    }

}
