package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.callback.Callback;

/**
 * SDK状态管理器，方法体由本地库实现。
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
        // The instance comes from the native call and is cast here. The private constructor stops
        // other classes from creating one.
        return (SdkStatusManager) JniLib1561601075.cL(1086);
    }

    /**
     * Static, so no instance is needed. The callback is core.callback.Callback, unlike the
     * listener Callback taken by the instance methods.
     */
    public static void startTask(Context ctx, String watermark, String lang, Callback<Void> callback) {
        JniLib1561601075.cV(ctx, watermark, lang, callback, 1087);
    }

    public void showPage(Context context, int pageId, com.cw.platform.core.listener.Callback<Void> listener) {
        JniLib1561601075.cV(this, context, pageId, listener, 1082);
    }

    public void showPageWithFlag(Context context, int pageId, boolean force,
                           com.cw.platform.core.listener.Callback<Void> listener) {
        JniLib1561601075.cV(this, context, pageId, force, listener, 1083);
    }

    public void clearState(Context context) {
        JniLib1561601075.cV(this, context, 1084);
    }

    public void release() {
        JniLib1561601075.cV(this, 1085);
    }
}
