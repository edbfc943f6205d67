/*
 * Lazily created singleton that keeps two activity listeners for later retrieval and, on init,
 * hands the calling activity to one of them by its class name.
 */
package com.cw.platform.core.support;

import android.app.Activity;
import android.content.Context;


public class AppLifecycleHelper {
    private AppLifecycleHelper() {}
    private static AppLifecycleHelper instance;
    private ActivityListener primaryCallback;
    private ActivityListener secondaryCallback;
    /**
     * Double-checked lazy creation; the first call makes the only instance.
     */
    public static AppLifecycleHelper getInstance() {
        if(instance == null) {
            synchronized(AppLifecycleHelper.class) {
                if(instance == null)
                    instance = new AppLifecycleHelper();
            }
        }

        return instance;
    }

    /**
     * Both getters return null until init has run.
     */
    public ActivityListener getPrimaryCallback() {
        return primaryCallback;
    }
    public ActivityListener getSecondaryCallback() {
        return secondaryCallback;
    }
    
    public void init(Context context, String appId, String cpId, String channelId, ActivityListener credCallback, String primaryActivityName, ActivityListener primaryCallback) {
        // Keeps both listeners. The context's own activity goes to the primary listener when it is
        // the named primary activity, and to the other listener otherwise.
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = credCallback;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Compares the fully qualified class name, so primaryActivityName must include the
            // package; a simple class name never matches and the activity goes to credCallback.
            if (activity.getClass().getName().equals(primaryActivityName)) {
                if (primaryCallback != null)
                    primaryCallback.onActivity(activity);
            } else if (credCallback != null) {
                credCallback.onActivity(activity);
            }
        }
    }
    public interface ActivityListener {
        void onActivity(Activity activity);
    }
}
