/*
 * Looks up resources by name rather than by generated constant. Every lookup goes through
 * getIdentifier, which resolves the name and resource type in the Context's own package, and the
 * typed helpers pass the matching TYPE_ constant. The resolved id then feeds Resources,
 * LayoutInflater or findViewById. getString and getDrawableByName catch the not-found error, log
 * it and return "" or null. getColor, getColorStateList and the inflate helpers do not catch it,
 * so an unknown name reaches Resources as id 0 and the exception reaches the caller.
 */
package com.cw.platform.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


/**
 * 资源获取工具类
 */
public class ResUtils {

    public static final String TYPE_ID = "id";
    public static final String TYPE_LAYOUT = "layout";
    public static final String TYPE_DRAWABLE = "drawable";
    public static final String TYPE_STRING = "string";
    public static final String TYPE_STYLE = "style";
    public static final String TYPE_COLOR = "color";
    public static final String TYPE_ANIM = "anim";

    private static final String TAG = LogUtils.makeTag("ResUtils");

    /**
     * 根据资源名获取字符串
     * 
     * @param name 字符串资源名
     * @param formatArgs 资源字符串有格式化变量是使用的填充参数
     */
    public static String getString(Context context, String name,
            Object... formatArgs) {
        // Stays "" when the name is unknown: getIdentifier yields 0, getString(0, ...) throws
        // NotFoundException, and the catch keeps this default.
        String result = "";
        try {
            result = context.getResources().getString(
                    getIdentifier(context, name, TYPE_STRING), formatArgs);
        } catch (Resources.NotFoundException e) {
            Log.w(TAG, "Not Found: " + name);
        }
        return result;
    }

    /**
     * 获取颜色值
     * 
     * @param name 颜色资源名
     */
    public static int getColor(Context context, String name) {
        int colorID = getColorId(context, name);
        // Context.getColor exists only from API 23 (M); older releases use the Resources call,
        // which takes no theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(colorID);
        } else {
            return context.getResources().getColor(colorID);
        }
    }

    /**
     * 获取ColorStateList
     */
    public static ColorStateList getColorStateList(Context context, String name) {
        int colorID = getColorId(context, name);
        // Same API 23 split as getColor; an unknown name gives id 0 and the NotFoundException is
        // not caught here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(colorID);
        } else {
            return context.getResources().getColorStateList(colorID);
        }
    }

    public static String getStringByName(Context context, String name) {
        return getString(context, name);
    }

    public static int getStringId(Context context, String name) {
        return getIdentifier(context, name, TYPE_STRING);
    }

    public static Drawable getDrawableByName(Context context, String name) {
        // Null when no drawable of that name exists.
        try {
            return context.getResources().getDrawable(getDrawableId(context, name));
        } catch (Resources.NotFoundException e) {
            Log.w(TAG, "Not Found: " + name);
            return null;
        }
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, TYPE_LAYOUT);
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, name, TYPE_STYLE);
    }

    public static int getIdByName(Context context, String name) {
        return getIdentifier(context, name, TYPE_ID);
    }

    public static int getAnimId(Context context, String name) {
        return getIdentifier(context, name, TYPE_ANIM);
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, TYPE_DRAWABLE);
    }

    public static int getColorId(Context context, String name) {
        return getIdentifier(context, name, TYPE_COLOR);
    }

    public static <T extends View> T inflateView(Context context, String name,
            ViewGroup container) {
        // Not attached: the container only supplies the layout params, so this also serves adapter
        // item views.
        return inflateViewAttach(context, name, container, false);
    }

    public static <T extends View> T inflateViewAttach(Context context,
            String name, ViewGroup parent, boolean attach) {
        // The cast is unchecked, so a wrong T shows up as ClassCastException where the caller
        // assigns the result. With attach true and a non-null parent, inflate returns parent
        // rather than the inflated view.
        return (T) LayoutInflater.from(context).inflate(getLayoutId(context, name), parent, attach);
    }

    public static <T extends View> T findViewByName(View parent, String viewName) {
        // The id is resolved in the package of parent's Context, and the cast to T is unchecked.
        return (T) parent.findViewById(getIdByName(parent.getContext(), viewName));
    }

    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void refreshView(View view) {
        view.invalidate();
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findActivityView(Activity activity,
            String res) {
        return (T) activity.findViewById(getIdByName(activity, res));
    }

    public static int getIdentifier(Context context, String name, String defType) {
        // 0 when the package holds no resource of that name and type.
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

}
