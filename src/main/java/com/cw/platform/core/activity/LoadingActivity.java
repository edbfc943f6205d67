package com.cw.platform.core.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.support.LoadingManager;

/**
 *  Description: 请求加载中页
 */
public class LoadingActivity extends BaseActivity implements LoadingManager.LoadingController {

    private static final String TAG = LogUtils.makeTag("LoadingActivity");

    /**
     * Static accessor so nested classes, such as the receiver below, can log under TAG.
     */
    static String access$2900() {
        return TAG;
    }

    /**
     * 启动请求加载中页
     */
    public static void launch(Context context) {
        JniLib1561601075.cV(context, 618);
    }

    /**
     * Required by LoadingManager.LoadingController.
     */
    @Override
    public void onCancel() {
        JniLib1561601075.cV(this, 613);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 614);
    }

    @Override
    protected void onCreate(Bundle bundle) {

        JniLib1561601075.cV(this, bundle, 615);
    }

    /**
     * Created once per activity instance as a field initializer. It is protected so subclasses can
     * reach it.
     */
    protected BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            JniLib1561601075.cV(this, context, intent, 612);
        }

    };

    /**
     * Overridden alongside onCreate and onResume.
     */
    @Override
    protected void onDestroy() {

        JniLib1561601075.cV(this, 616);
    }

    @Override
    protected void onResume() {

        JniLib1561601075.cV(this, 617);
    }

}
