/*
 * Runnable created by MessageManager that opens NoticeActivity with the captured context and url
 * when it runs, so the launch happens on whichever thread executes it.
 */
package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.activity.NoticeActivity;

class NoticeOpenTask implements Runnable {

    final MessageManager outer;
    final Context context;
    final String noticeText;

    NoticeOpenTask(MessageManager manager, Context context, String url) {
        this.outer = manager;
        this.context = context;
        // noticeText holds the url argument and is passed straight to NoticeActivity.
        this.noticeText = url;
    }

    @Override
    public void run() {
        NoticeActivity.start(context, 2, noticeText);
    }
}
