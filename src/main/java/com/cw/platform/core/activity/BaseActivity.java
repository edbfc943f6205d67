/*
 * Base for the SDK's full-screen, untitled activities: it loads the shared cache on create and
 * offers helpers that find views and resources by name through ResUtils, show dialogs, one loading
 * dialog and one tip popup, guard against quick repeat clicks and run a countdown on a button.
 * onCreate sets up the window before anything else, so subclasses call super.onCreate before
 * setContentView. onPause and onDestroy close the tip, and onDestroy also closes the loading
 * dialog and cancels the countdown timer. lastClickTime is shared by both click guards, and the
 * countdown fields are shared by createCountDownTimer and startCountDown.
 */
package com.cw.platform.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.ScreenUtil;
import com.cw.platform.common.util.ToastUtil;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.view.CwDialog;
import com.cw.platform.core.view.CwLoadingDialog;
import com.cw.platform.core.view.TipPopup;

/**
 * Activity 基类，做通用化处理
 */
public abstract class BaseActivity extends Activity {

    /**
     * 两次点击 500 ms
     */
    protected static final long DOUBLE_CLICK_MS = 500L;

    /**
     * Time of the last click let through by isDoubleClick or isRepeatClick; 0 until the first one.
     */
    protected long lastClickTime;

    /**
     * Static, so one change sets the countdown length for every activity that builds its timer
     * afterwards.
     */
    protected static int countdownSeconds = 3;
    /**
     * True from startCountDown until the timer's onFinish.
     */
    protected boolean isCounting;
    /**
     * Built lazily by createCountDownTimer and kept for the life of the activity.
     */
    protected CountDownTimer countDownTimer;
    protected static final int STYLE_NORMAL = 0;
    protected static final int STYLE_PRIMARY = 1;
    /**
     * Background drawables for the normal button style, looked up by name once in initState.
     */
    protected int enabledBgRes;
    protected int disabledBgRes;

    /**
     * Built by the first showLoading and dropped again by hideLoading, so the next one takes the
     * new message.
     */
    private CwLoadingDialog loadingDialog;
    /**
     * Null when no tip is showing; showTip and dismissTip keep at most one open.
     */
    private TipPopup tipPopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        // Runs after setupWindow and loads the DataManager cache again each time an activity is
        // created.
        initState();
    }

    private void initState() {
        DataManager.getInstance().loadCache(this);
        lastClickTime = 0L;
        isCounting = false;
        enabledBgRes = getBgRes("cw_selector_yellow_btn");
        disabledBgRes = getBgRes("cw_shape_btn_forbidden");
    }

    /**
     * 默认不显示标题栏
     */
    protected void setupWindow() {
        // Window features must be requested before any content is set, which is why this runs in
        // onCreate ahead of a subclass's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A tip anchored to this screen is closed whenever the screen leaves the foreground.
        dismissTip();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissTip();
        // A loading dialog still showing goes with the screen.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (null != countDownTimer) {
            // A failure to cancel is only printed, and destruction goes on.
            try {
                countDownTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void showToast(String msg) {
        ToastUtil.showShort(this, msg);
    }

    /**
     * 显示提示的 toast
     *
     * @param msg
     * @param isLengthLong 是否为常显 toast
     */
    protected void showToastLength(String msg, boolean isLengthLong) {
        ToastUtil.show(this, msg, isLengthLong);
    }

    protected <T extends View> T findViewByResName(String resName) {
        return ResUtils.findActivityView(this, resName);
    }

    protected <T extends View> T findChildView(View parent, String resName) {
        return ResUtils.findViewByName(parent, resName);
    }

    protected View inflateByName(String layoutName, ViewGroup parent) {
        return ResUtils.inflateView(this, layoutName, parent);
    }

    protected int getLayoutRes(String layoutName) {
        return ResUtils.getLayoutId(this, layoutName);
    }

    protected Drawable getDrawable(String name) {
        return ResUtils.getDrawableByName(this, name);
    }

    protected int getBgRes(String bgName) {
        return ResUtils.getDrawableId(this, bgName);
    }

    protected String getString(String name) {
        return ResUtils.getStringByName(this, name);
    }

    protected String formatString(String name, Object... args) {
        return ResUtils.getString(this, name, args);
    }

    protected int getAnimRes(String bgName) {
        return ResUtils.getAnimId(this, bgName);
    }

    protected int getLayoutId(String drawableName) {
        return ResUtils.getLayoutId(this, drawableName);
    }

    protected int getColorRes(String name) {
        return ResUtils.getColor(this, name);
    }

    protected ColorStateList getColorStateList(String name) {
        return ResUtils.getColorStateList(this, name);
    }

    protected int getDimenRes(String name) {
        return ResUtils.getIdentifier(this, name, "dimen");
    }

    protected int getIntegerRes(String name) {
        return ResUtils.getIdentifier(this, name, "integer");
    }

    protected int getIdRes(String idName) {
        return ResUtils.getIdentifier(this, idName, "id");
    }

    protected void recycleView(View view) {
        ResUtils.refreshView(view);
    }

    protected void setViewGone(View view, boolean flag) {
        ResUtils.setViewEnabled(view, flag);
    }

    protected String getText(EditText editText) {
        // A missing field reads as empty text instead of null.
        return null == editText ? "" : editText.getText().toString();
    }

    protected boolean isPortrait() {
        return ScreenUtil.isPortrait(this);
    }

    protected void finishSafely() {
        // A page already finishing is left alone; posting to the UI thread lets code on other
        // threads call this.
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

    protected Activity getActivity() {
        return this;
    }

    protected void showConfirmDialog(String msg, DialogInterface.OnClickListener listener) {
        // The button label comes from the cw_sure string resource.
        showDialog(null, msg, getString("cw_sure"), listener);
    }

    protected void showConfirmDialog(String msg, String btnTxt, DialogInterface.OnClickListener listener) {
        String btnLabel = btnTxt;
        showDialog(null, msg, btnLabel, listener);
    }

    protected void showSureDialog(String message) {
        showDialog(null, message, getString("cw_sure"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    protected void showNoticeDialog(String message) {
        showDialog(null, message, getString("cw_sure"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Closes the screen as well as the dialog.
                finish();
            }
        });
    }

    protected void showDialogWithButton(String message, String button) {
        showDialog(null, message, button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    protected void showDialog(String title, String msg, String btnTxt, DialogInterface.OnClickListener listener) {
        CwDialog.showTitledMessage(this, title, msg, btnTxt, listener);
    }

    protected void showChoiceDialog(String msg, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listenr1) {
        // The cancel button gets the first listener and the sure button the second.
        showChoiceDialog(msg, getString("cw_cancel"), listener, getString("cw_sure"), listenr1);
    }

    protected void showChoiceDialog(String msg, String cancel, DialogInterface.OnClickListener listener, String confirm,
            DialogInterface.OnClickListener listenr1) {
        showChoiceDialog(null, msg, cancel, listener, confirm, listenr1);
    }

    protected void showChoiceDialog(String title, String msg, String cancel, DialogInterface.OnClickListener cancelListener,
            String confirm, DialogInterface.OnClickListener confirmListener) {
        CwDialog.showThreeChoices(this, title, msg, cancel, cancelListener, confirm, confirmListener);
    }

    protected void showLoading() {
        showLoading(null);
    }

    protected void showLoading(String msg) {
        if (AppContextHolder.isActivityAlive(this)) {
            // An existing dialog is shown again as it was built, so a different msg is ignored
            // until hideLoading drops it.
            if (null == loadingDialog) {
                loadingDialog = new CwLoadingDialog.LoadingBuilder(this).setMessage(msg).create();
            }
            loadingDialog.show();
        }
    }

    protected void hideLoading() {
        if (AppContextHolder.isActivityAlive(this) && null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Nulling it makes the next showLoading build a fresh dialog.
            loadingDialog = null;
        }
    }

    protected void showTip(View anchor, String tip) {
        // Any earlier tip is closed first, so only one is open.
        dismissTip();
        tipPopup = new TipPopup(getActivity(), anchor, tip, new TipPopup.TipListener() {
            @Override
            public void onConfirm() {
                dismissTip();
            }
        });
        tipPopup.show();
    }

    protected void dismissTip() {
        if (null != tipPopup) {
            tipPopup.dismiss();
            tipPopup = null;
        }
    }

    protected void setButtonEnabled(Button btn, boolean enabled) {
        applyButtonStyle(btn, enabled, STYLE_NORMAL);
    }

    protected void setButtonEnabled(Button btn, boolean enabled, int style) {
        applyButtonStyle(btn, enabled, style);
    }

    private void applyButtonStyle(Button btn, boolean enabled, int style) {
        if (null != btn) {
            btn.setTextColor(getButtonTextColor(style, enabled));
            btn.setBackgroundResource(getButtonBgRes(style, enabled));
        }
    }

    private int getButtonBgRes(int style, boolean enabeld) {
        int res;
        switch (style) {
            case STYLE_PRIMARY:
                // Resource 0 makes setBackgroundResource remove the background, so a primary
                // button has none.
                res = 0;
                break;
            case STYLE_NORMAL:
            default:
                res = enabeld ? enabledBgRes : disabledBgRes;
        }
        return res;
    }

    private int getButtonTextColor(int style, boolean enabled) {
        int color;
        switch (style) {
            case STYLE_PRIMARY:
                color = enabled ? 0xfffffca4 : 0xff4e4f53;
                break;
            case STYLE_NORMAL:
            default:
                color = enabled ? 0xff21232c : 0xff737373;
        }
        return color;
    }

    protected void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Only a focused view has a window token to hide the keyboard from.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        boolean result;
        // Example: with clicks at 0, 300 and 600 ms, the second is a double click and leaves
        // lastClickTime at 0, so the third, 600 ms later, passes. A gap of 0, or a clock that went
        // back, does not count as double.
        if (0 < timeD && timeD < DOUBLE_CLICK_MS) {
            result = true;
        } else {
            result = false;
            lastClickTime = currentTime;
        }
        return result;
    }

    protected boolean isRepeatClick(long repeatTime) {
        long currentTimeMillis = System.currentTimeMillis();
        long timeD = currentTimeMillis - lastClickTime;
        boolean result;
        // Same rule as isDoubleClick with a window the caller chooses; both share lastClickTime,
        // so each check affects the other.
        if (0 < timeD && timeD < repeatTime) {
            result = true;
        } else {
            result = false;
            lastClickTime = currentTimeMillis;
        }
        return result;
    }

    protected CountDownTimer createCountDownTimer(final Button button) {
        final String originBtnText = button.getText().toString();
        // Only the first call builds the timer; later calls return it still bound to the first
        // button and its text.
        if (null == countDownTimer) {
            // countdownSeconds is read only here, when the timer is built. With 3 s and 1 s steps,
            // a tick at 2400 ms left shows "(2)", since the division rounds down.
            countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000L) {
                @Override
                public void onFinish() {
                    isCounting = false;
                    button.setText(originBtnText);
                    setButtonEnabled(button, true);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    button.setText(originBtnText + "(" + millisUntilFinished / 1000 + ")");
                }
            };
        }
        return countDownTimer;
    }

    protected void startCountDown(Button button) {
        if (null != button) {
            isCounting = true;
            // The button takes the disabled style while counting; onFinish restores the enabled
            // one.
            setButtonEnabled(button, false);
            createCountDownTimer(button).start();
        }
    }

    protected boolean isCounting() {
        return isCounting;
    }
}
