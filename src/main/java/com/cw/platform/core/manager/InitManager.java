package com.cw.platform.core.manager;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.bean.ShareContent;
import com.cw.platform.core.callback.Callback;

/**
 * Static entry points. Each passes its arguments with its own fixed number, so keep each number
 * with its method.
 */
public class InitManager {

    /**
     * 加载初始化数据
     */
    public static void loadInitData(Context context, Callback<InitData> callback) {
        JniLib1561601075.cV(context, callback, 1093);
    }

    public static void loadAccount(Context context, Callback<ShareContent> callback) {
        JniLib1561601075.cV(context, callback, 1092);
    }
}
