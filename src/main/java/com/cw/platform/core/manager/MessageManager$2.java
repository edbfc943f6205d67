/*
 * MessageManager.fetchMessages posts this Runnable to the UI thread to fetch notice info, then
 * either open the notice page or finish. Outside debug mode it first registers the loading
 * receiver. Both the success and error paths unregister the receiver if loading is still shown.
 * The notice info is stored on the manager through its static helpers, which reach private
 * members, so outer must be the manager that started the fetch.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.bean.NoticeInfo;
import com.cw.platform.core.callback.SdkApi;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.support.LoadingManager;

class MessageManager$2 implements Runnable {

    /**
     * The manager and listener captured from fetchMessages; the listener is also the one stored in
     * MessageManager's static field.
     */
    final MessageManager outer;
    final Context context;
    final com.cw.platform.core.listener.Callback callback;

    MessageManager$2(MessageManager manager, Context context,
                          com.cw.platform.core.listener.Callback callback) {
        this.outer = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!AppContextHolder.isDebugMode(context)) {
            LoadingManager.getInstance().registerReceiver(context);
        }
        // 加载用户消息
        SdkApi.fetchActivities(context, new Callback<NoticeInfo>() {
            @Override
            public void onSuccess(NoticeInfo noticeInfo) {
                dispatchSuccess(noticeInfo);
            }

            // Stores the info on the manager even when it is null, so a failed or empty reply
            // replaces any earlier notice info.
            public void dispatchSuccess(NoticeInfo noticeInfo) {
                closeLoading();
                MessageManager.setUserInfo(outer, noticeInfo);
                // A notice to show opens the notice page; otherwise the caller is told at once.
                if (null != noticeInfo && 1 == noticeInfo.getNoticeFlag()
                        && !StringUtils.isEmpty(noticeInfo.getNoticeUrl())) {
                    MessageManager.openNotice(outer, context, noticeInfo.getNoticeUrl());
                } else {
                    MessageManager.loadUserInfo(outer, callback);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A failed fetch is handled like having no notice: the listener is told without
                // opening a page, and the stored notice info is left unchanged.
                closeLoading();
                MessageManager.loadUserInfo(outer, callback);
            }

            private void closeLoading() {
                // Unregisters only while LoadingManager reports that loading is active.
                if (LoadingManager.getInstance().isLoading()) {
                    LoadingManager.getInstance().unregisterReceiver(context);
                }
            }
        });
    }
}
