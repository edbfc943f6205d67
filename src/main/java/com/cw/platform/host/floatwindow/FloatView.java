/*
 * Draws a draggable launcher icon in the activity's window and swaps it for a horizontal menu of
 * items when tapped. Setup runs on the UI thread in this order: window parameters and saved
 * position, the icon, touch handling, two timers, then the menu. A 3-second timer collapses the
 * icon into a small edge image, and a 6-second timer closes an open menu and restores the icon.
 * Releasing a drag snaps the icon to the nearer screen edge, and destroy saves that place for the
 * next view. FloatManager drives show, hide, updateStatus and destroy, and clicks leave through
 * FloatViewListener.
 */
package com.cw.platform.host.floatwindow;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cw.platform.common.util.DimenUtils;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.MetaDataUtils;
import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.common.util.ViewUtils;
import com.cw.platform.core.data.SdkConstants;
import com.cw.platform.core.floatwindow.FloatWindowStatus;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.support.PrefsStore;
import com.cw.platform.host.callback.CwSdkInternal;
import com.cw.platform.host.data.HostData;

import java.util.List;

/**
 * Float launcher icon and its menu, shown over an activity.
 */
public class FloatView implements View.OnClickListener {

    private static final String TAG = LogUtils.makeTag("FloatView");

    private Activity activity;

    private FloatResources floatRes;
    private FloatWindowStatus status;
    private List<FloatItem> items;

    private WindowManager.LayoutParams layoutParams;
    private FrameLayout rootLayout;
    private ImageView mainView;
    private LinearLayout menuView;
    /**
     * Row holders keyed by item id, used by updateMarks to toggle each row's red point.
     */
    private SparseArray<ItemHolder> itemViews;

    // device screen width.
    private int screenWidth;

    private float touchOffsetX;
    private float touchOffsetY;
    private float pressRawX;
    private float pressRawY;
    private float lastRawX;
    private float lastRawY;

    /**
     * True while the icon shows the small edge image. hideTimer sets it; touch, show and
     * showMainView clear it.
     */
    private boolean collapsed;

    // shrinks the main icon to the screen edge after a while
    private CountDownTimer hideTimer;
    // closes the menu and brings back the main icon after a while
    private CountDownTimer restoreTimer;

    private View.OnTouchListener touchListener;

    private WindowManager windowManager;

    private FloatViewListener listener;

    /**
     * With a null activity every field stays null, so show, hide and destroy all return early. The
     * window is built later on the UI thread, so a show() made before that finds nothing and
     * returns.
     */
    public FloatView(Activity act, FloatResources floatRes,
                     FloatWindowStatus status, List<FloatItem> floatItems,
                     FloatViewListener listener) {
        if (act == null) {
            return;
        }
        this.activity = act;
        this.floatRes = floatRes;
        this.status = status;
        this.items = floatItems;
        this.listener = listener;

        AppContextHolder.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * initLayoutParams must run first: the icon is added to the window with those parameters, and
     * the menu background depends on their x. hideTimer starts last, so a fresh icon collapses
     * after 3 seconds.
     */
    private void init() {
        initLayoutParams();
        initMainView();
        initTouch();
        initTimers();
        initMenu();
        hideTimer.start();
    }

    private void initLayoutParams() {
        // The screen size is read once, here. screenWidth is both the right-edge snap target and
        // the basis for the left/right split.
        windowManager = activity.getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        layoutParams = new WindowManager.LayoutParams();
        // An application-level window that does not take key focus, so input focus stays with the
        // activity.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;

        // The hardware-acceleration flag stays on unless the manifest metadata parses to a number
        // other than 1; missing or unparsable metadata keeps the default of 1.
        int hwStatus = 1;

        try {
            hwStatus = Integer.parseInt(MetaDataUtils.getString(activity, SdkConstants.FlagKeys.FLOAT_HW_STATUS));
        } catch (Exception e) {
        }

        if (hwStatus == 1) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        }

        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        // The saved x is reduced to the half it was on, so the icon reappears at the left (0) or
        // right (screenWidth) edge. Example: with screenWidth 1080 and a saved x of 700, 700 >
        // 540, so x becomes 1080. The saved y is used as is.
        String backupX = PrefsStore.getInstance(this.activity).getString(SdkConstants.FloatConstants.FLOAT_PLACE_X, "");
        String backupY = PrefsStore.getInstance(this.activity).getString(SdkConstants.FloatConstants.FLOAT_PLACE_Y, "");

        if (StringUtils.isEmpty(backupX) || StringUtils.isEmpty(backupY)) {
            layoutParams.x = 0;
            // With no saved place, the icon starts at the left edge: half the screen height down
            // in portrait, or 100 px from the top otherwise.
            layoutParams.y = isPortrait() ? screenHeight / 2 : 100;
        } else {
            try {
                layoutParams.x = isLeftHalf(Integer.valueOf(backupX)) ? 0 : screenWidth;
                layoutParams.y = Integer.valueOf(backupY);
            } catch (NumberFormatException e) {
                layoutParams.x = 0;
                layoutParams.y = screenHeight / 2;
            }
        }
    }

    /**
     * Portrait when the saved orientation is Configuration.ORIENTATION_PORTRAIT. Without host data,
     * portrait is assumed.
     */
    private boolean isPortrait() {
        HostData data = CwSdkInternal.getInstance().getHostData();
        return data == null || data.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT;
    }

    private void initMainView() {
        // The root is added to the window hidden (GONE); show() makes it visible. collapsed is
        // false, so the full-size icon is chosen.
        rootLayout = new FrameLayout(activity);
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(lp);

        mainView = new ImageView(activity);
        mainView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        collapsed = false;
        updateMainIcon();
        FrameLayout.LayoutParams mainLp =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        rootLayout.addView(mainView, mainLp);
        rootLayout.setVisibility(View.GONE);
        windowManager.addView(rootLayout, layoutParams);
    }

    private void initTouch() {
        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event is consumed. A tap is recognised in onTouchUp by comparing
                // positions.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onTouchDown(event);
                        break;
                    case MotionEvent.ACTION_UP:
                        onTouchUp();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        onTouchMove(event);
                        break;
                }
                return true;
            }
        };
        mainView.setOnTouchListener(touchListener);

        View.OnClickListener mainViewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMainViewClick();
            }
        };
        mainView.setOnClickListener(mainViewClickListener);
    }

    /**
     * The listener hears about every tap. The menu opens only when the status does not intercept
     * main clicks.
     */
    private void onMainViewClick() {
        if (listener != null) {
            listener.onMainClick();
        }

        if (!status.isInterceptMainClick()) {
            showMenu();
        } else {
            // No menu opens, so the icon shrinks again as after a drag.
            hideTimer.start();
        }
    }

    /**
     * touchOffset is the finger's point inside the icon, so a drag keeps that point under the
     * finger. lastRaw starts equal to pressRaw, which onTouchUp uses to recognise a tap. A touch
     * also expands a collapsed icon and stops the collapse timer.
     */
    private void onTouchDown(MotionEvent event) {
        touchOffsetX = event.getX();
        touchOffsetY = event.getY();
        pressRawX = event.getRawX();
        pressRawY = event.getRawY();
        lastRawX = event.getRawX();
        lastRawY = event.getRawY();
        collapsed = false;
        updateMainIcon();

        hideTimer.cancel();
    }

    private void onTouchMove(MotionEvent event) {
        // Moves that stay under 10 px from the press point on both axes are ignored, so a slightly
        // shaky tap still counts as a tap. Example: press at (100,200), finger at (105,207); both
        // differences are under 10, so nothing moves.
        if (Math.abs(pressRawX - event.getRawX()) >= 10 || Math.abs(pressRawY - event.getRawY()) >= 10) {
            lastRawX = event.getRawX();
            lastRawY = event.getRawY();
            layoutParams.x = (int) (lastRawX - touchOffsetX);
            layoutParams.y = (int) (lastRawY - touchOffsetY);
            updateLayout();
        }
    }

    private void onTouchUp() {
        // Only x snaps, to 0 or screenWidth by side; y stays where the drag ended.
        layoutParams.x = isOnLeft() ? 0 : screenWidth;
        updateLayout();

        // lastRaw changes only after a move past the threshold, so exact equality means there was
        // no drag.
        if (lastRawX == pressRawX && lastRawY == pressRawY) {
            onMainViewClick();
        } else {
            hideTimer.start();
        }
    }

    private void initTimers() {
        // Interval equals duration, so onTick does no work and these act as one-shot delays.
        hideTimer = new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // With collapsed set, updateMainIcon picks the small image for the current side.
                collapsed = true;
                updateMainIcon();
            }
        };
        restoreTimer = new CountDownTimer(6000, 6000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showMainView();
            }
        };
    }

    private void updateLayout() {
        // Applies layoutParams changes to the window that already holds rootLayout.
        windowManager.updateViewLayout(rootLayout, layoutParams);
    }

    /**
     * The menu is built once, hidden, beside the icon. showMenu later puts it alone in the root. A
     * click on the menu's own area reaches onClick and closes it.
     */
    private void initMenu() {
        menuView = new LinearLayout(activity);
        LinearLayout.LayoutParams menuViewLp =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        menuViewLp.gravity = Gravity.CENTER_VERTICAL;
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        menuView.setLayoutParams(menuViewLp);
        menuView.setOnClickListener(this);
        updateMenuBackground();
        initMenuItems();

        FrameLayout.LayoutParams menuLp =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        menuView.setVisibility(View.GONE);
        rootLayout.addView(menuView, menuLp);
    }

    private void initMenuItems() {
        itemViews = new SparseArray<>();
        ItemHolder itemView;
        // One row per item, added in list order and registered in itemViews under its id.
        for (FloatItem item : items) {
            itemView = new ItemHolder();

            itemView.itemId = item.getItemId();

            // set item layout.
            itemView.itemLayout =
                    ResUtils.inflateView(activity,
                            "cw_host_layout_float_item", null);
            // The FloatItem is kept as the row's tag; onClick reads it back to report the id.
            itemView.itemLayout.setTag(item);
            itemView.itemLayout.setOnClickListener(this);
            // set item icon.
            itemView.icon =
                    ResUtils.findViewByName(
                            itemView.itemLayout,
                            "cw_host_item_iv");
            itemView.icon.setImageBitmap(item.getIcon());
            // set item name.
            itemView.label =
                    ResUtils.findViewByName(
                            itemView.itemLayout,
                            "cw_host_item_tv");
            itemView.label.setText(item.getName());
            // set text color.
            if (item.getTextColor() != -1) {
                itemView.label.setTextColor(item.getTextColor());
            }
            // set text size.
            if (item.getTextSize() != -1) {
                itemView.label.setTextSize(item.getTextSize());
            }
            // set mark icon.
            itemView.markView =
                    ResUtils.findViewByName(
                            itemView.itemLayout,
                            "cw_host_item_mark_iv");
            // Every row's mark starts hidden; updateMarks then shows it for marked ids.
            ViewUtils.setBackground(itemView.markView,
                    floatRes.getRedPointDrawable());
            itemView.setMarkVisible(false);
            LinearLayout.LayoutParams itemViewLp =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            itemViewLp.gravity = Gravity.CENTER_VERTICAL;
            // The left margin is 2 dp for item id 0 and 5 dp for the others; the other margins
            // stay as they are.
            itemViewLp.setMargins(DimenUtils.dp2px(activity,
                    item.getItemId() == 0 ? 2.0F : 5.0F), itemViewLp.topMargin,
                    itemViewLp.rightMargin, itemViewLp.bottomMargin);
            if (item.getItemWidth() != -1) {
                // A width other than -1 is in dp. Weight 1 lets the rows share any extra width
                // equally.
                itemViewLp.width = DimenUtils.dp2px(activity, item.getItemWidth());
            }
            itemViewLp.weight = 1;
            menuView.addView(itemView.itemLayout, itemViewLp);
            itemViews.put(item.getItemId(), itemView);
        }
        updateMarks();
    }

    private static class ItemHolder {
        int itemId;
        ViewGroup itemLayout;
        ImageView icon;
        TextView label;
        TextView markView;

        void setMarkVisible(boolean show) {
            markView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void updateMarks() {
        // A null or empty list hides every mark; otherwise a row's mark shows only if its id is
        // listed. Example: marked ids {3} with rows 1 and 3 shows the mark only on row 3.
        boolean hideAll =
                status.getMarkedItemIds() == null || status.getMarkedItemIds().isEmpty();
        for (int i = 0; i < itemViews.size(); i++) {
            ItemHolder itemView = itemViews.valueAt(i);
            itemView.setMarkVisible(!hideAll && status.getMarkedItemIds().contains(itemView.itemId));
        }
    }

    /**
     * Touch is detached from the icon while it is off screen. The root is emptied, taken out of
     * the window and re-added holding only the menu, with the background for the current side.
     * restoreTimer starts the 6-second close, and cancelling hideTimer stops a pending collapse.
     */
    private void showMenu() {
        mainView.setOnTouchListener(null);
        updateMenuBackground();
        rootLayout.removeAllViews();
        removeView(rootLayout);
        rootLayout.addView(menuView);
        menuView.setVisibility(View.VISIBLE);
        windowManager.addView(rootLayout, layoutParams);
        restoreTimer.start();
        hideTimer.cancel();
    }

    /**
     * The reverse of showMenu: the icon returns alone with touch restored, full size, and the
     * collapse timer restarts.
     */
    private void showMainView() {
        updateMainIcon();
        rootLayout.removeAllViews();
        removeView(rootLayout);
        rootLayout.addView(mainView);
        mainView.setVisibility(View.VISIBLE);
        windowManager.addView(rootLayout, layoutParams);
        mainView.setOnTouchListener(touchListener);
        collapsed = false;
        restoreTimer.cancel();
        hideTimer.start();
    }

    /**
     * Exceptions from removal, such as for a view not attached, are printed and dropped, so
     * callers can remove without checking first.
     */
    private void removeView(View view) {
        try {
            windowManager.removeViewImmediate(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isOnLeft() {
        return isLeftHalf(layoutParams.x);
    }

    /**
     * The midpoint counts as left. Example: with screenWidth 1080, x 540 is left and x 541 is
     * right.
     */
    private boolean isLeftHalf(int x) {
        return x <= screenWidth / 2;
    }

    /**
     * A collapsed icon picks the small left or right image by side; an expanded one picks the
     * normal image. Each has a red-point variant, used when status.isMark() is true.
     */
    private void updateMainIcon() {
        boolean isMark = status.isMark();
        if (collapsed) {
            if (isOnLeft()) {
                mainView.setImageDrawable(isMark ? floatRes.getSmallLeftRedPointDrawable() : floatRes.getSmallLeftDrawable());
            } else {
                mainView.setImageDrawable(isMark ? floatRes.getSmallRightRedPointDrawable() : floatRes.getSmallRightDrawable());
            }
        } else {
            mainView.setImageDrawable(isMark ? floatRes.getNormalRedPointDrawable() : floatRes.getNormalDrawable());
        }
    }

    private void updateMenuBackground() {
        ViewUtils.setBackground(menuView,
                isOnLeft() ? floatRes.getMenuLeftBackgroundDrawable() : floatRes.getMenuRightBackgroundDrawable());
    }

    /**
     * Any click, whether on the menu background or on a row, first closes the menu. Only rows
     * carry a FloatItem tag, so only they report an id.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(menuView)) {
            showMainView();
        } else {
            showMainView();
            if (listener != null && v.getTag() instanceof FloatItem) {
                listener.onItemClick(((FloatItem) v.getTag()).getItemId());
            }
        }
    }

    /**
     * The status is swapped at once on the calling thread; the icon and marks are redrawn on the
     * UI thread.
     */
    public void updateStatus(final FloatWindowStatus status) {
        LogUtils.debug(TAG,
                "updateFloatStatus() called with: status = [" + status + "]");
        this.status = status;
        AppContextHolder.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateMainIcon();
                updateMarks();
            }
        });
    }

    /**
     * Does nothing until init has created the window.
     */
    public void show() {
        if (windowManager == null || rootLayout == null) {
            return;
        }
        // Resetting collapsed makes a re-shown icon appear full size.
        collapsed = false;
        AppContextHolder.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateMainIcon();
                rootLayout.setVisibility(View.VISIBLE);
                if (mainView.getParent() == null) {
                    // The menu was open when hidden: it closes again after its time.
                    restoreTimer.start();
                } else {
                    // The icon is on screen, so any menu timer is dropped and the collapse
                    // countdown restarts.
                    restoreTimer.cancel();
                    hideTimer.start();
                }
            }
        });

    }

    /**
     * The window stays attached and only goes invisible. Both timers stop, so nothing collapses or
     * restores while it is hidden.
     */
    public void hide() {
        if (windowManager == null || rootLayout == null) {
            return;
        }
        AppContextHolder.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rootLayout.setVisibility(View.GONE);
                hideTimer.cancel();
                restoreTimer.cancel();
            }
        });
    }

    /**
     * Timers are cancelled and the position saved before the window is removed, so the next view
     * starts where this one stood. An unbuilt view has none of these.
     */
    public void destroy() {
        if (restoreTimer == null) {
            return;
        }
        restoreTimer.cancel();
        hideTimer.cancel();
        // The position is saved on the caller's thread before the removal is queued for the UI
        // thread.
        savePosition();
        if (windowManager != null) {
            AppContextHolder.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    removeView(rootLayout);
                    // Clearing windowManager makes later show and hide calls return early.
                    windowManager = null;
                }
            });
        }
        LogUtils.debug(TAG, "release");
    }

    /**
     * Raw x and y are stored; initLayoutParams later reduces x to a side.
     */
    private void savePosition() {
        PrefsStore.getInstance(this.activity).putString(SdkConstants.FloatConstants.FLOAT_PLACE_X, String.valueOf(layoutParams.x));
        PrefsStore.getInstance(this.activity).putString(SdkConstants.FloatConstants.FLOAT_PLACE_Y, String.valueOf(layoutParams.y));
    }

    /**
     * onMainClick fires on every tap of the icon, whether or not the menu opens; onItemClick fires
     * after the menu has closed.
     */
    public interface FloatViewListener {
        void onMainClick();

        void onItemClick(int itemId);
    }

}
