package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.activity.NoticeActivity;
import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.support.PrefsStore;

/**
 * 提醒管理器
 */
public class ReminderManager {

    /**
     * Package-visible and static so ReminderFinishTask can reach it without an instance. It is
     * shared by all callers.
     */
    static com.cw.platform.core.listener.Callback<Void> callback;

    // 空闲
    private static final int STATE_IDLE = 0;
    // 处于提醒过程中
    private static final int STATE_RUNNING = 1;

    private static ReminderManager instance;

    private ReminderManager() {
    }

    public static ReminderManager getInstance() {
        if (null == instance) {
            instance = new ReminderManager();
        }
        return instance;
    }

    public void onFinish() {
        // The notice page was closed: the listener of start is told.
        if (null != callback) {
            AppContextHolder.runOnUiThread(new ReminderFinishTask(this));
        }
    }

    /**
     * 开始提醒流程
     */
    public void start(Context context, com.cw.platform.core.listener.Callback<Void> listener) {
        callback = listener;
        runStep(context, NoticeActivity.TYPE_FIRST, listener);
    }

    public void stop(Context context, com.cw.platform.core.listener.Callback<Void> listener) {
        callback = null;
        AppContextHolder.runOnUiThread(new ReminderStopTask(this, listener));
    }

    /**
     * True when the init reply asks for a notice that has not yet been shown its number of times.
     */
    private boolean isReady(Context context, int location) {
        InitData initData = DataManager.getInstance().getInitData(context);
        int shown = PrefsStore.getInstance(context).getInteger(SdkConstants.CacheKeys.NOTICE_INIT_COUNT, 0);
        return 1 == initData.getNoticeFlag() && !StringUtils.isEmpty(initData.getNoticeUrl())
                && shown < initData.getShowNoticeCount();
    }

    private void prepare(Context context, int location) {
        // Counts the showing, so the notice stops after showNoticeCount times.
        PrefsStore store = PrefsStore.getInstance(context);
        store.putInteger(SdkConstants.CacheKeys.NOTICE_INIT_COUNT,
                store.getInteger(SdkConstants.CacheKeys.NOTICE_INIT_COUNT, 0) + 1);
    }

    private void runStep(Context context, int location,
                         com.cw.platform.core.listener.Callback<Void> step) {
        // step is a separate listener from the static callback field.
        if (isReady(context, location)) {
            prepare(context, location);
            NoticeActivity.start(context, location, DataManager.getInstance().getInitData(context).getNoticeUrl());
        } else {
            // Nothing to show: the step is done at once.
            callback = null;
            AppContextHolder.runOnUiThread(new ReminderStepTask(this, step));
        }
    }
}
