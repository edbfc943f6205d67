package com.cw.platform.core.support;

import android.app.Activity;
import android.content.Context;
import android.view.animation.Animation;

import com.bangcle.andJni.JniLib1561601075;

public class AnimationLoader {
    private static int getResourceId(Context context, String name) {
        return JniLib1561601075.cI(context, name, 1255);
    }
    public static Animation loadAnimation(int resourceId) {
        return (Animation) JniLib1561601075.cL(resourceId, 1256);
    }
    public static Animation loadNamedAnimation(Activity activity, String name) {
        return (Animation) JniLib1561601075.cL(activity, name, 1257);
    }
}
