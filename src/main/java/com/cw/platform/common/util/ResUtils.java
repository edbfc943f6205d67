package com.cw.platform.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bangcle.andJni.JniLib1561601075;

/**
 * 资源获取工具类
 */
public class ResUtils {

    /**
     * Resource type names passed as defType to getIdentifier. They must match the type names
     * Android uses for resources, such as "layout" or "drawable".
     */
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
        // Default returned when the string resource is not found, so callers get "" instead of an
        // exception.
        String result = "";
        try {
            // Only Resources.NotFoundException is caught. Any other exception, such as an
            // IllegalFormatException from formatArgs that do not fit the format, reaches the
            // caller.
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
        // Unlike getString, no NotFoundException is caught here, so an unknown name fails at the
        // caller.
        int colorID = getColorId(context, name);
        // Context.getColor exists from API 23. Older releases go through Resources.getColor, which
        // takes no theme.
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
        // Same API 23 split as getColor. On newer releases the context theme is applied to
        // theme-dependent color state lists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(colorID);
        } else {
            return context.getResources().getColorStateList(colorID);
        }
    }

    public static String getStringByName(Context context, String name) {
        return (String) JniLib1561601075.cL(context, name, 322);
    }

    public static int getStringId(Context context, String name) {
        return JniLib1561601075.cI(context, name, 323);
    }

    public static Drawable getDrawableByName(Context context, String name) {
        return (Drawable) JniLib1561601075.cL(context, name, 324);
    }

    public static int getLayoutId(Context context, String name) {
        return JniLib1561601075.cI(context, name, 325);
    }

    public static int getStyleId(Context context, String name) {
        return JniLib1561601075.cI(context, name, 326);
    }

    public static int getIdByName(Context context, String name) {
        return JniLib1561601075.cI(context, name, 327);
    }

    public static int getAnimId(Context context, String name) {
        return JniLib1561601075.cI(context, name, 328);
    }

    public static int getDrawableId(Context context, String name) {
        return JniLib1561601075.cI(context, name, 329);
    }

    /**
     * Shared by getColor and getColorStateList, so a change here alters both.
     */
    public static int getColorId(Context context, String name) {
        return JniLib1561601075.cI(context, name, 330);
    }

    /**
     * The cast to T is unchecked. A wrong T shows up as a ClassCastException where the caller
     * stores the result, not inside this method.
     */
    public static <T extends View> T inflateView(Context context, String name,
            ViewGroup container) {
        return (T) JniLib1561601075.cL(context, name, container, 331);
    }

    public static <T extends View> T inflateViewAttach(Context context,
            String name, ViewGroup parent, boolean attach) {
        return (T) JniLib1561601075.cL(context, name, parent, attach, 332);
    }

    public static <T extends View> T findViewByName(View parent, String viewName) {
        return (T) JniLib1561601075.cL(parent, viewName, 333);
    }

    public static void setViewEnabled(View view, boolean enabled) {
        JniLib1561601075.cV(view, enabled, 334);
    }

    public static void refreshView(View view) {
        JniLib1561601075.cV(view, 335);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findActivityView(Activity activity,
            String res) {
        return (T) JniLib1561601075.cL(activity, res, 336);
    }

    /**
     * getString builds its lookup on this call, with TYPE_STRING.
     */
    public static int getIdentifier(Context context, String name, String defType) {
        return JniLib1561601075.cI(context, name, defType, 337);
    }

}
