package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.activity.BindPhoneActivity;
import com.cw.platform.core.activity.VerifyIdActivity;
import com.cw.platform.core.bean.UserData;
import com.cw.platform.core.callback.SdkApi;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.callback.Callback;

/**
 * SDK状态管理器
 */
public class SdkStatusManager {
    /**
     * Page state codes, all distinct from 0 to 3. No Java code in this class reads them.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_SHOWN = 1;
    public static final int STATE_PENDING = 2;
    public static final int STATE_CLOSED = 3;

    private static SdkStatusManager instance;
    private com.cw.platform.core.listener.Callback<Void> callback;

    private SdkStatusManager() {
    }

    /**
     * 获取SdkStatusManager单例实例
     *
     * @return SdkStatusManager实例
     */
    public static SdkStatusManager getInstance() {
        // Created on first use. The private constructor stops other classes from creating one.
        if (null == instance) {
            instance = new SdkStatusManager();
        }
        return instance;
    }

    /**
     * Static, so no instance is needed. The callback is core.callback.Callback, unlike the
     * listener Callback taken by the instance methods.
     */
    public static void startTask(Context ctx, String watermark, String lang, Callback<Void> callback) {
        SdkApi.fetchCoupons(ctx, watermark, lang, new StatusCallback(ctx, callback));
    }

    public void showPage(Context context, int pageId, com.cw.platform.core.listener.Callback<Void> listener) {
        showPageWithFlag(context, pageId, false, listener);
    }

    public void showPageWithFlag(Context context, int pageId, boolean force,
                           com.cw.platform.core.listener.Callback<Void> listener) {
        // STATUS_1 is the bind-phone page, STATUS_2 the real-name page; a page the user does not
        // need is skipped and the listener is told at once. force hides the skip button.
        callback = listener;
        UserData user = DataManager.getInstance().getUserData(context);
        if (null != user && SdkConstants.SdkStatus.STATUS_1 == pageId && !user.hasBinding()) {
            BindPhoneActivity.start(context, pageId, !force, user.isRealNameRequired());
        } else if (null != user && SdkConstants.SdkStatus.STATUS_2 == pageId && user.isRealNameRequired()) {
            VerifyIdActivity.start(context, pageId, !force);
        } else {
            clearState(context);
        }
    }

    public void clearState(Context context) {
        // The page is done: the listener is told once and forgotten.
        com.cw.platform.core.listener.Callback<Void> listener = callback;
        callback = null;
        if (null != listener) {
            listener.onResult(null);
        }
    }

    public void release() {
        callback = null;
    }
}
