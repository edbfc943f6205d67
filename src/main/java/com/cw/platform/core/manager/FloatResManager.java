package com.cw.platform.core.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.ResUtils;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.ResourceNames;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.floatwindow.FloatItemSrc;
import com.cw.platform.core.floatwindow.FloatMainResBytes;
import com.cw.platform.core.floatwindow.FloatResItem;
import com.cw.platform.core.floatwindow.FloatWindowRes;
import com.cw.platform.core.floatwindow.FloatWindowStatus;
import com.cw.platform.core.listener.Callback;
import com.cw.platform.core.support.AppContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 浮点资源管理类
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
        // filePath is under assets/: read from the class path first, as a plugin package holds
        // it, then from the app's assets. A missing file gives null.
        InputStream is = null;
        try {
            is = FloatResManager.class.getClassLoader().getResourceAsStream(filePath);
            if (is == null) {
                is = context.getAssets().open(filePath.replaceFirst("^assets/", ""));
            }
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            LogUtils.debugWithThrowable(TAG, "decodeBitmap: " + filePath, e);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LogUtils.debugWithThrowable(TAG, "decodeBitmap: ", e);
                }
            }
        }
    }

    public static void loadFloatRes(final Context context, final Callback<FloatResItem> resCallback) {
        // Loads the images, the items and the status, then delivers them in order. A load that is
        // running already is not started twice.
        if (floatResLoading) {
            return;
        }
        floatResLoading = true;
        try {
            dispatchFloatRes(getFloatRes(context), getFloatItems(context), getFloatStatus(context), resCallback);
            floatResLoaded = true;
            floatResReady = true;
        } finally {
            floatResLoading = false;
        }
    }

    public static FloatWindowStatus getFloatStatus(Context context) {
        // The main click opens the menu; the float and its Messages item are marked while the
        // message alert is on (unread messages: the count below, or the message page's own count).
        FloatWindowStatus status = new FloatWindowStatus();
        status.setInterceptMainClick(false);
        status.setMark(!DataManager.getInstance().getGlobalData(context).isRemoveFloatMark());
        status.setMarkedItemIds(new ArrayList<Integer>());
        if (status.isMark()) {
            status.getMarkedItemIds().add(SdkConstants.FloatConstants.FLOAT_ITEM_2);
        }
        checkUnreadCount(context);
        return status;
    }

    /**
     * Asks for the user's unread message count (400007); when it changes the message alert, the
     * float is refreshed with it.
     */
    private static void checkUnreadCount(final Context context) {
        if (DataManager.getInstance().getUserData(context) == null) {
            return;
        }
        MessageManager.getUnreadCount(context, new com.cw.platform.core.callback.Callback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                boolean unread = count != null && count > 0;
                if (unread == DataManager.getInstance().getGlobalData(context).isRemoveFloatMark()) {
                    MessageManager.getInstance().setMessageAlert(context, unread);
                    FloatCoreManager.getInstance().onRefresh(context);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Without a count the marks stay as they are.
            }
        });
    }

    public static List<FloatItemSrc> getFloatItems(Context context) {
        // The menu items in menu order: id, label and icon (assets ewanfloaticons/item_<id>.png).
        // Text size, colour and width are -1: the layout defaults.
        int[] ids = {SdkConstants.FloatConstants.FLOAT_ITEM_1, SdkConstants.FloatConstants.FLOAT_ITEM_2,
                SdkConstants.FloatConstants.FLOAT_ITEM_3, SdkConstants.FloatConstants.FLOAT_ITEM_4,
                SdkConstants.FloatConstants.FLOAT_ITEM_5, SdkConstants.FloatConstants.FLOAT_ITEM_6};
        String[] names = {ResourceNames.Strings.floatAccount, ResourceNames.Strings.floatMsg,
                ResourceNames.Strings.floatGift, ResourceNames.Strings.floatForum,
                ResourceNames.Strings.floatHelp, ResourceNames.Strings.floatVoucher};
        List<FloatItemSrc> items = new ArrayList<FloatItemSrc>();
        for (int i = 0; i < ids.length; i++) {
            items.add(new FloatItemSrc(ids[i], SdkConstants.FloatConstants.UNSET_1,
                    SdkConstants.FloatConstants.UNSET_2, SdkConstants.FloatConstants.UNSET_3,
                    ResUtils.getString(context, names[i]), readIcon(context, "item_" + ids[i] + ".png")));
        }
        return items;
    }

    /**
     * @param context 上下文
     */
    public static FloatWindowRes getFloatRes(Context context) {
        // One image per state, from assets ewanfloaticons/.
        FloatWindowRes res = new FloatWindowRes();
        res.setNormalBmpBytes(readIcon(context, "normal.png"));
        res.setNormalRedPointBmpBytes(readIcon(context, "normal_red_point.png"));
        res.setSmallLeftBmpBytes(readIcon(context, "small_left.png"));
        res.setSmallRightBmpBytes(readIcon(context, "small_right.png"));
        res.setSmallLeftRedPointBmpBytes(readIcon(context, "small_left_red_point.png"));
        res.setSmallRightRedPointBmpBytes(readIcon(context, "small_right_red_point.png"));
        res.setMenuLeftBackgroundBmpBytes(readIcon(context, "menu_left_background.png"));
        res.setMenuRightBackgroundBmpBytes(readIcon(context, "menu_right_background.png"));
        res.setRedPointBmpBytes(readIcon(context, "red_point.png"));
        return res;
    }

    /**
     * The PNG bytes of an icon under the float icon folder; a missing icon gives no bytes.
     */
    private static byte[] readIcon(Context context, String name) {
        try {
            return encodePng(context, SdkConstants.MiscConstants.FLOAT_ICONS_ASSET_DIR + name);
        } catch (RuntimeException e) {
            LogUtils.debugWithThrowable(TAG, "readIcon: " + name, e);
            return new byte[0];
        }
    }

    public static boolean isFloatEnabled() {
        // The init reply's buoy (float) flag.
        return DataManager.getInstance().getInitData(AppContextHolder.getContext()).getBuoyFlag();
    }

    public static void clearFloatRes() {
        floatResLoaded = false;
        floatResReady = false;
    }

    /**
     * callType is passed through as given. The result is cast to FloatWindowStatus, and null
     * passes the cast.
     */
    public static FloatWindowStatus getItemStatus(Context context, int callType) {
        // After a click on an item its mark goes.
        FloatWindowStatus status = getFloatStatus(context);
        status.getMarkedItemIds().remove(Integer.valueOf(callType));
        return status;
    }
}
