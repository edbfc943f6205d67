package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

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
    static String getTag() {
        return TAG;
    }

    /**
     * 启动请求加载中页
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoadingActivity.class);
        // A context that is not an Activity has no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Required by LoadingManager.LoadingController.
     */
    @Override
    public void onCancel() {
        hideLoading();
        finish();
    }

    @Override
    public void onBackPressed() {
        // The page stands for a request in progress, so back does not close it; the exit broadcast
        // or onCancel does.
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId("cw_activity_loading"));
        LoadingManager.getInstance().setController(this);
        // Android 13 and later want the receiver marked; the exit broadcast comes from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, LoadingManager.getExitFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, LoadingManager.getExitFilter());
        }
        // The request may have ended before this page came up: its exit broadcast was missed.
        if (!LoadingManager.getInstance().isLoading()) {
            finish();
        }
    }

    /**
     * Created once per activity instance as a field initializer. It is protected so subclasses can
     * reach it.
     */
    protected BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.debug(getTag(), "exit loading");
            hideLoading();
            finish();
        }

    };

    /**
     * Overridden alongside onCreate and onResume.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        LoadingManager.getInstance().setController(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
    }

}
