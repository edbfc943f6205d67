package com.cw.platform.common.util;


/**
 * 快速点击工具类.
 */
public class ClickUtil {

    /**
     * 记录上一次点击的时间.
     */
    private static long lastClickTime;

    /**
     * 记录上一次点击的控件 id (isFastClick).
     */
    private static long lastViewId;

    /**
     * 两次点击间隔的毫秒数.
     */
    private static final long CLICK_INTERVAL_MS = 500;

    /**
     * 是否是快速点击.
     * 
     * @return 如果是快速点击则返回 {@code true}；否则返回 {@code false}。
     */
    public static boolean isFastDoubleClick() {
        // The last click time is a single static value, so one timer is shared by every caller in
        // the process.
        long now = System.currentTimeMillis();
        long interval = now - lastClickTime;
        if (0 < interval && interval < CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 重置快速点击计时器.
     */
    public static void resetClickTimer() {
        lastClickTime = 0;
    }

    /**
     * 是否是快速的重复点击一个控件.
     * 
     * @param viewId id
     */
    public static boolean isFastClick(long viewId) {
        // A click on another view than the last one is never a repeat.
        if (viewId == lastViewId && isFastDoubleClick()) {
            return true;
        }
        lastViewId = viewId;
        lastClickTime = System.currentTimeMillis();
        return false;
    }

}
