package com.cw.platform.core.manager;

import android.content.Context;

import com.cw.platform.core.callback.SdkApi;
import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.bean.ShareContent;
import com.cw.platform.core.callback.Callback;

/**
 * Static entry points for activation and init; results are posted to the main thread.
 */
public class InitManager {

    /**
     * 加载初始化数据
     */
    public static void loadInitData(Context context, Callback<InitData> callback) {
        SdkApi.initialize(context, new InitRequestCallback(callback, context));
    }

    public static void loadAccount(Context context, Callback<ShareContent> callback) {
        SdkApi.fetchConfig(context, new ActivationCallback(callback, context));
    }
}
