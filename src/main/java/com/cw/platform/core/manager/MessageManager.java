/*
 * Singleton that fetches the user's notice info, opens the notice page when one is due, and tells
 * a caller's listener once the flow ends. fetchMessages stores the listener in a static field and
 * posts MessageManager$2 to the UI thread. That task calls back through the static helpers to set
 * userInfo and then call either openNotice or loadUserInfo. When a notice page opens, onFinish
 * later takes the stored listener, clears the field and reports through MessageDoneTask.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.callback.SdkApi;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.NoticeInfo;
import com.cw.platform.core.callback.Callback;

/**
 * 消息管理器
 */
public class MessageManager {

    /**
     * Static, so one callback is shared by every caller. setCallback overwrites it, so a later
     * registration replaces an earlier one.
     */
    private static com.cw.platform.core.listener.Callback<Void> callback;

    private static MessageManager instance;

    private static final String TAG = LogUtils.makeTag("MessageManager");

    private NoticeInfo userInfo;

    // 访问私有成员的辅助方法
    static NoticeInfo setUserInfo(MessageManager manager, NoticeInfo info) {
        // Returns the same info so the caller can chain it; a null info clears any earlier one.
        manager.userInfo = info;
        return info;
    }

    static void openNotice(MessageManager manager, Context context, String url) {
        manager.openNotice(context, url);
    }

    static void loadUserInfo(MessageManager manager, com.cw.platform.core.listener.Callback listener) {
        manager.loadUserInfo(listener);
    }

    /**
     * Replaces the static listener and returns it; passing null clears it.
     */
    static com.cw.platform.core.listener.Callback setCallback(com.cw.platform.core.listener.Callback listener) {
        callback = listener;
        return listener;
    }

    private MessageManager() {
    }

    public static MessageManager getInstance() {
        if (null == instance) {
            instance = new MessageManager();
        }
        return instance;
    }

    // 加载用户消息
    public void fetchMessages(Context context,
                              com.cw.platform.core.listener.Callback<Void> callback) {
        // The listener goes two ways: it is stored statically for onFinish and given to the task
        // for the no-notice path. In the no-notice path it is told directly while the static field
        // still holds it.
        setCallback(callback);
        AppContextHolder.runOnUiThread(new MessageManager$2(this, context, callback));
    }

    public void setMessageAlert(Context context, boolean flag) {
        // The stored mark is the inverse of flag: enabling the alert (flag true) stores false for
        // the remove-float mark.
        DataManager.getInstance().getGlobalData(context).setRemoveFloatMark(!flag);
    }

    private void openNotice(Context context, String url) {
        // The listener of fetchMessages is told when the notice page closes (onFinish).
        AppContextHolder.runOnUiThread(new NoticeOpenTask(this, context, url));
    }

    /**
     * The message notice page was closed: the listener of fetchMessages is told once.
     */
    public void onFinish() {
        // Reads the field and then clears it before reporting, so a second onFinish finds null and
        // tells no one.
        com.cw.platform.core.listener.Callback<Void> listener = callback;
        callback = null;
        loadUserInfo(listener);
    }

    private void loadUserInfo(com.cw.platform.core.listener.Callback<Void> callback) {
        // A null listener is skipped; otherwise MessageDoneTask reports on the UI thread.
        if (null != callback) {
            AppContextHolder.runOnUiThread(new MessageDoneTask(this, callback));
        }
    }

    private void refreshMessages(Context context) {
        // Restarts the fetch with whatever listener the static field now holds, which may be null.
        fetchMessages(context, MessageManager.callback);
    }

    public static void getUnreadCount(Context context, Callback<Integer> callback) {
        // The count comes back through UnreadCountCallback, which wraps the caller's callback and
        // the context.
        SdkApi.getCount(context, new UnreadCountCallback(callback, context));
    }
}
