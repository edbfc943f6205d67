package com.cw.platform.core.support;

import android.content.Context;
import android.view.View;

import com.bangcle.andJni.JniLib1561601075;

public class ViewUtils {
    public static void setViewState(Context context, View view, boolean enabled) {
        JniLib1561601075.cV(context, view, enabled, 1264);
    }
}
