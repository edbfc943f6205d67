package com.cw.platform.core.plugin;

import android.app.Application;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;

public class CwPluginApplication extends Application {
    private static final String TAG = LogUtils.makeTag("CwPluginApplication");

    /**
     * All startup work for this Application runs in native index 1965.
     */
    @Override
    public void onCreate() {
        JniLib1561601075.cV(this, 1965);
    }
}
