/*
 * Singleton that tracks whether a loading indicator is up and shows it either as a dialog on a
 * given activity through LoadingShowTask or, for a plain context, as LoadingActivity closed by a
 * package-scoped broadcast. The showing flag is set before the UI work is queued, so isLoading is
 * true at once.
 */
package com.cw.platform.core.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.activity.LoadingActivity;
import com.cw.platform.core.view.CwLoadingDialog;

public class LoadingManager {
    private static final String TAG = LogUtils.makeTag("LoadingUtils");
    public static final String EXIT_ACTIVITY_NAME= "ExitLoadingActivity";
    private static volatile LoadingManager instance;
    private LoadingManager() {}
    public static LoadingManager getInstance() {
        if(instance == null) {
            synchronized(LoadingManager.class) {
                if(instance == null) {
                    instance = new LoadingManager();
                }
            }
        }
        
        return instance;
    }
    
    public void show(Activity activity) {
        showLoading(activity, null);
    }
    public void setController(LoadingController controller) {
        this.controller = controller;
    }
    
    public boolean isLoading() {
        return showing;
    }

    private LoadingController controller;
    CwLoadingDialog loadingDialog;
    private volatile boolean showing;
    private void showLoading(final Activity activity, final String message) {
        showing = true;
        // runOnUiThread runs the task at once on the main thread and posts it from any other.
        activity.runOnUiThread(new LoadingShowTask(this, activity, message));
    }

    public static IntentFilter getExitFilter() {
        return new IntentFilter(EXIT_ACTIVITY_NAME);
    }
    public void registerReceiver(Context context) {
        // A context that is no Activity cannot hold a dialog: the loading screen is an Activity
        // that listens for the exit broadcast of getExitFilter.
        showing = true;
        LoadingActivity.launch(context);
    }
    public void unregisterReceiver(Context context) {
        showing = false;
        Intent intent = new Intent(EXIT_ACTIVITY_NAME);
        // setPackage keeps the broadcast inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
    public void showWithText(final Activity activity, final String loadingText) {
        showLoading(activity, loadingText);
    }
    public void hide() {
        showing = false;
        // Only queued when a dialog exists; the activity form of the loading screen is closed
        // through unregisterReceiver instead.
        if (loadingDialog != null) {
            AppContextHolder.runOnUiThread(new LoadingHideTask(this));
        }
        if (controller != null) {
            // onCancel runs on the caller's thread, and clearing the controller gives each one at
            // most a single call.
            controller.onCancel();
            controller = null;
        }
    }
    
    public interface LoadingController {
        void onCancel();
    }
}
