package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.manager.FloatCoreManager;
import com.cw.platform.core.support.AppContextHolder;


/**
 *  Description: 强制安装页
 */
public class ForceInstallEwAppActivity extends BaseActivity implements View.OnClickListener {

    private Button installButton;

    private void initViews() {

        installButton = findViewByResName("cw_force_install_btn");
        installButton.setOnClickListener(this);
    }

    /**
     * 启动页面
     */
    public static void launch(Context context) {
        // Static entry point that takes only a context.
        Intent intent = new Intent(context, ForceInstallEwAppActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Back press is overridden instead of being left to the platform default.
     */
    @Override
    public void onBackPressed() {

        // The companion app must be installed first, so the back key does not leave this page.
    }

    @Override
    public void onClick(View view) {
        if (view.equals(installButton)) {
            // The host installs the app the game ships in its assets; without one it is downloaded.
            if (FloatCoreManager.getInstance().isAssetsAppExists()) {
                FloatCoreManager.getInstance().dispatchEvent(SdkConstants.IntentKeys.FUNC_INSTALL_APP, true, 0, 0,
                        null, null, null, null, null);
                return;
            }
            FloatCoreManager.getInstance().downloadApp(this, 0, false, null);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(getLayoutId("cw_activity_force_install_app"));
        initViews();
    }

    /**
     * Overridden as well as onCreate, so its work runs every time the page returns to the
     * foreground.
     */
    @Override
    protected void onResume() {

        super.onResume();
        // Back from the installer: once the app is there, this page has done its job.
        if (AppContextHolder.isTargetAppInstalled(this)) {
            finish();
        }
    }
}
