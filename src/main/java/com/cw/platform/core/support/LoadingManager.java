package com.cw.platform.core.support;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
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
        JniLib1561601075.cV(this, activity, message, 1278);
    }

    public static IntentFilter getExitFilter() {
        return (IntentFilter) JniLib1561601075.cL(1279);
    }
    public void registerReceiver(Context context) {
        JniLib1561601075.cV(this, context, 1274);
    }
    public void unregisterReceiver(Context context) {
        JniLib1561601075.cV(this, context, 1275);
    }
    public void showWithText(final Activity activity, final String loadingText) {
        JniLib1561601075.cV(this, activity, loadingText, 1276);
    }
    public void hide() {
        JniLib1561601075.cV(this, 1277);
    }
    
    public interface LoadingController {
        void onCancel();
    }
}
