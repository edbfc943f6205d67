package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.manager.FloatCoreManager;


/**
 * Description: 退出应用界面
 */
public class ExitActivity extends BaseActivity {

    /**
     * Static entry point that takes only a context.
     */
    public static void launch(Context context) {

        Intent intent = new Intent(context, ExitActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Private, so only this activity or its companion classes can trigger it.
     */
    private void exitApp() {

        // The player confirmed in the SDK's own dialog, so the game is told the SDK handled the exit.
        FloatCoreManager.getInstance().dispatchEvent(SdkConstants.IntentKeys.FUNC_EXIT, true, 1, 0, null, null, null, null, null);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showChoiceDialog(getString("cw_exit_game"), getString("cw_exit_game_tip"), getString("cw_cancel"),
                new ExitCancelListener(this), getString("cw_sure"), new ExitConfirmListener(this));
    }

    /**
     * Lets the dialog listeners reach the private exitApp.
     */
    static void exitApp(ExitActivity activity) {
        activity.exitApp();
    }
}
