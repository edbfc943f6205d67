package com.cw.platform.core.support;

import android.app.Activity;
import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;

public class AppLifecycleHelper {
    private AppLifecycleHelper() {}
    private static AppLifecycleHelper instance;
    private ActivityListener primaryCallback;
    private ActivityListener secondaryCallback;
    public static AppLifecycleHelper getInstance() {
        if(instance == null) {
            synchronized(AppLifecycleHelper.class) {
                if(instance == null)
                    instance = new AppLifecycleHelper();
            }
        }

        return instance;
    }

    public ActivityListener getPrimaryCallback() {
        return primaryCallback;
    }
    public ActivityListener getSecondaryCallback() {
        return secondaryCallback;
    }
    
    public void init(Context context, String appId, String cpId, String channelId, ActivityListener credCallback, String primaryActivityName, ActivityListener primaryCallback) {
        JniLib1561601075.cV(this, context, appId, cpId, channelId, credCallback, primaryActivityName, primaryCallback, 1263);
    }
    public interface ActivityListener {
        void onActivity(Activity activity);
    }
}
