package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.NoticeInfo;
import com.cw.platform.core.callback.AndroidSymbol;
import com.cw.platform.core.callback.Callback;
import com.cw.platform.core.support.AppHelper;
import com.cw.platform.core.support.LoadingManager;

class MessageManager$2 implements Runnable {

    final MessageManager outer;
    final Context context;
    final com.cw.platform.core.listener.Callback callback;

    MessageManager$2(MessageManager this$0, Context context,
                          com.cw.platform.core.listener.Callback callback) {
        this.outer = this$0;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The loading receiver is registered only when debug mode is off. In debug mode the notice
        // fetch still runs, just without it.
        if (!AppHelper.isDebugMode(context)) {
            LoadingManager.getInstance().registerReceiver(context);
        }
        // 加载用户消息
        AndroidSymbol.fetchActivities(context, new Callback<NoticeInfo>() {
            @Override
            public void onSuccess(NoticeInfo noticeInfo) {
                dispatchSuccess(noticeInfo);
            }

            public void dispatchSuccess(NoticeInfo noticeInfo) {
                JniLib1561601075.cV(this, noticeInfo, 1096);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                JniLib1561601075.cV(this, errorCode, errorMsg, 1097);
            }
        });
    }
}
