package com.cw.platform.core.activity;

import android.content.Context;
import android.os.Bundle;

import com.bangcle.andJni.JniLib1561601075;

/**
 * Description: 退出应用界面
 */
public class ExitActivity extends BaseActivity {

    /**
     * Static entry point that takes only a context.
     */
    public static void launch(Context context) {

        JniLib1561601075.cV(context, 568);
    }

    /**
     * Private, so only this activity or its companion classes can trigger it.
     */
    private void exitApp() {

        JniLib1561601075.cV(this, 569);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 567);
    }
}
