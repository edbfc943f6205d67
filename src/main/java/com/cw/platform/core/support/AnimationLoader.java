/*
 * Loads view animations either by resource id, using the application context from
 * AppContextHolder, or by resource name, which ResUtils resolves to an anim id for the given
 * activity.
 */
package com.cw.platform.core.support;

import android.app.Activity;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cw.platform.common.util.ResUtils;


public class AnimationLoader {
    private static int getResourceId(Context context, String name) {
        return ResUtils.getAnimId(context, name);
    }
    public static Animation loadAnimation(int resourceId) {
        return AnimationUtils.loadAnimation(AppContextHolder.getContext(), resourceId);
    }
    public static Animation loadNamedAnimation(Activity activity, String name) {
        return AnimationUtils.loadAnimation(activity, getResourceId(activity, name));
    }
}
