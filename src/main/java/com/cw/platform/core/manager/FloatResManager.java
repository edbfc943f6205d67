package com.cw.platform.core.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.floatwindow.FloatItemSrc;
import com.cw.platform.core.floatwindow.FloatMainResBytes;
import com.cw.platform.core.floatwindow.FloatResItem;
import com.cw.platform.core.floatwindow.FloatWindowRes;
import com.cw.platform.core.floatwindow.FloatWindowStatus;
import com.cw.platform.core.listener.Callback;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 浮点资源管理类
 * Most method bodies live in native code and are dispatched through JniLib1561601075.
 */
public class FloatResManager {
    private static final String TAG = LogUtils.makeTag("FloatResManager");


    /**
     * These flags are static, so a single set covers every Context and caller.
     */
    private static boolean floatResLoading;
    private static boolean floatResLoaded;
    private static boolean floatResReady;

    /**
     * Delivers resources in a fixed order: ids 0 to 8 for the main window bitmaps, then id 9 once
     * per window item, then id 10 with the status. For example, 3 items give 9 + 3 + 1 = 13 calls,
     * and an empty list gives 10 calls with no id 9. A null windowItems throws
     * NullPointerException after ids 0 to 8 have already been delivered.
     */
    private static void dispatchFloatRes(FloatWindowRes windowRes
            , List<FloatItemSrc> windowItems, FloatWindowStatus windowStatus, Callback<FloatResItem> resCallback) {
        resCallback.onResult(new FloatResItem(0
                , new FloatMainResBytes(windowRes.getNormalBmpBytes())));
        resCallback.onResult(new FloatResItem(1
                , new FloatMainResBytes(windowRes.getNormalRedPointBmpBytes())));
        resCallback.onResult(new FloatResItem(2
                , new FloatMainResBytes(windowRes.getSmallLeftBmpBytes())));
        resCallback.onResult(new FloatResItem(3
                , new FloatMainResBytes(windowRes.getSmallLeftRedPointBmpBytes())));
        resCallback.onResult(new FloatResItem(4
                , new FloatMainResBytes(windowRes.getSmallRightBmpBytes())));
        resCallback.onResult(new FloatResItem(5
                , new FloatMainResBytes(windowRes.getSmallRightRedPointBmpBytes())));
        resCallback.onResult(new FloatResItem(6
                , new FloatMainResBytes(windowRes.getMenuLeftBackgroundBmpBytes())));
        resCallback.onResult(new FloatResItem(7
                , new FloatMainResBytes(windowRes.getMenuRightBackgroundBmpBytes())));
        resCallback.onResult(new FloatResItem(8
                , new FloatMainResBytes(windowRes.getRedPointBmpBytes())));
        // Every item shares id 9, so receivers tell items apart by the FloatItemSrc they carry,
        // not by the id.
        for (FloatItemSrc item : windowItems) {
            resCallback.onResult(new FloatResItem(9, item));
        }
        // The status is always sent last, so receiving id 10 marks the end of a batch.
        resCallback.onResult(new FloatResItem(10, windowStatus));
    }

    /**
     * 生成png图片
     */
    private static byte[] encodePng(Context context, final String filePath) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Bitmap bitmap = decodeBitmap(context, filePath);
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

    private static Bitmap decodeBitmap(Context context, final String filePath) {
        return (Bitmap) JniLib1561601075.cL(context, filePath, 1072);
    }

    public static void loadFloatRes(final Context context, final Callback<FloatResItem> resCallback) {
        JniLib1561601075.cV(context, resCallback, 1073);
    }

    public static FloatWindowStatus getFloatStatus(Context context) {
        return (FloatWindowStatus) JniLib1561601075.cL(context, 1074);
    }

    public static List<FloatItemSrc> getFloatItems(Context context) {
        return (List) JniLib1561601075.cL(context, 1075);
    }

    /**
     * @param context 上下文
     */
    public static FloatWindowRes getFloatRes(Context context) {
        return (FloatWindowRes) JniLib1561601075.cL(context, 1076);
    }

    public static boolean isFloatEnabled() {
        return JniLib1561601075.cZ(1077);
    }

    public static void clearFloatRes() {
        JniLib1561601075.cV(1078);
    }

    /**
     * callType is passed through as given. The result is cast to FloatWindowStatus, and null
     * passes the cast.
     */
    public static FloatWindowStatus getItemStatus(Context context, int callType) {
        return (FloatWindowStatus) JniLib1561601075.cL(context, callType, 1079);
    }
}
