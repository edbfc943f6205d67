/*
 * Shared base for fragments. onCreateView runs initBase, then the subclass's initData, inflates
 * the layout named by getLayoutName and hands it to initViews, and onViewCreated follows with
 * onViewReady. The host activity must implement FragmentHost, which is told of this fragment on
 * every start and whenever it is shown again; FragmentSwitcher, when the host implements it, backs
 * the find, add and replace helpers. Around this sit helpers that resolve resources by name
 * through ResUtils, style buttons as usable or not, and manage one loading dialog, one tip popup,
 * a click throttle and a button countdown, all held in instance fields.
 */
package com.cw.platform.core.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.cw.platform.common.util.ToastUtil;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.ResUtils;
import com.cw.platform.common.util.ScreenUtil;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.view.CwDialog;
import com.cw.platform.core.view.CwLoadingDialog;
import com.cw.platform.core.view.TipPopup;

public abstract class BaseFragment extends Fragment{
    private static final String TAG = LogUtils.makeTag("BaseFragment");

    /**
     * Shortest gap in milliseconds between clicks that isFastClick lets through.
     */
    protected static final long CLICK_INTERVAL = 500L;
    /**
     * Bundle key for the hidden flag, saved in onSaveInstanceState and reapplied in initBase.
     */
    private static final String HIDDEN_STATE_KEY = "hidden_state";

    /**
     * Style codes for applyButtonStyle; any unknown value is treated as STYLE_DEFAULT.
     */
    protected final static int STYLE_DEFAULT = 0;
    protected final static int STYLE_ALT = 1;

    /**
     * At most one of each is kept: showLoading reuses loadingDialog, and showTip dismisses the old
     * popup before making a new one.
     */
    private CwLoadingDialog loadingDialog;
    private TipPopup tipPopup;
    /**
     * Set in initBase from getActivity, so it is null until onCreateView runs.
     */
    protected Activity activity;
    protected FragmentSwitcher activityCallback;
    protected FragmentHost backHandler;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    protected Handler handler;

    /**
     * Time of the last accepted click, shared by isFastClick and isFastClickWithin.
     */
    protected long lastClickTime;

    /**
     * Drawable ids for the default style's enabled and disabled backgrounds, resolved in initBase.
     */
    protected int yellowButtonBg;
    protected int forbiddenButtonBg;

    /**
     * Static, so every fragment reads and writes the same value.
     */
    protected static int countdownSeconds = 3;
    /**
     * Set by beginCountDown and reported by isCountingDown.
     */
    protected boolean countingDown;
    protected CountDownTimer countDownTimer;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initBase runs first so activity, handler and the button drawables exist before the
        // subclass's initData and initViews use them.
        initBase(savedInstanceState);
        initData(savedInstanceState);
        // Inflated with no parent, so the root's own layout_ attributes get no container to apply
        // to.
        View root = inflater.inflate(getLayoutId(getLayoutName()), null, false);
        initViews(root, savedInstanceState);
        return root;
    }

    protected void initBase(Bundle savedInstanceState) {
        activity = getActivity();
        handler = new Handler(Looper.getMainLooper());
        if(activity instanceof FragmentHost) {
            backHandler = (FragmentHost) activity;
        } else {
            // Every fragment relies on backHandler in onStart and onHiddenChanged, so a host
            // without FragmentHost fails here at once.
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        }
        // FragmentSwitcher is optional. If it is missing, activityCallback stays null and the find
        // and show fragment helpers cannot be used.
        if(activity instanceof FragmentSwitcher) {
            activityCallback = (FragmentSwitcher)activity;
        }
        // A fresh view starts with no click history and no countdown.
        lastClickTime = 0L;
        countingDown = false;
        // 按钮颜色及样式
        yellowButtonBg = getColorByName("cw_selector_yellow_btn");
        forbiddenButtonBg = getColorByName("cw_shape_btn_forbidden");
        // After a recreation, the saved hidden flag is reapplied through a fragment transaction,
        // so the fragment comes back hidden or shown as before.
        if(savedInstanceState != null){
            boolean mHidden = savedInstanceState.getBoolean(HIDDEN_STATE_KEY);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if(mHidden){
                ft.hide(this);
            }else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady(savedInstanceState);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing always drops a tip; only showing makes this the host's selected
        // fragment.
        hideTip();
        if(!hidden) {
            backHandler.setSelectedFragment(this);
        }
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored for initBase to read after a recreation.
        outState.putBoolean(HIDDEN_STATE_KEY, isHidden());
        super.onSaveInstanceState(outState);
    }


    @Override public void onStart() {
        super.onStart();
        // The host learns of the current fragment on every start, not only on the first.
        backHandler.setSelectedFragment(this);
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onPause() {
        super.onPause();
        // A tip popup is dismissed whenever the fragment pauses.
        hideTip();


    }

    @Override public void onStop() {
        super.onStop();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        hideTip();
        // Stops a running countdown so it does not tick against a destroyed fragment; any
        // exception from cancel is only printed.
        if(countDownTimer != null){
            try {
                countDownTimer.cancel();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public void onDetach() {
        super.onDetach();
    }


    protected void exit() {
        // Closes the host activity by default.
        finishActivity();
    }

    /**
     * 是否处理返回事件
     * @return 默认返回true
     */
    public boolean isBackHandled(){
        // Defaults to true; each subclass decides in onBackPressed what the back key does.
        return true;
    }

    public abstract void onBackPressed();

    /**
     * 根据Fragment标签添加Fragment
     *
     * @param tag Fragment标签
     */
    protected void showFragmentByTag(String tag) {
        // Needs activityCallback, which is set only when the host implements FragmentSwitcher.
        BaseFragment f = activityCallback.findFragment(tag);
        addFragment(f);
    }

    /**
     * 添加（替换）Fragment
     *
     * @param tag     Fragment标签
     * @param replace 是否替换当前Fragment
     */
    protected void replaceFragmentByTag(String tag, boolean replace) {
        BaseFragment f = activityCallback.findFragment(tag);
        replaceFragment(f, replace);
    }

    /**
     * 添加Fragment
     * @param fragment fragment
     */
    protected void addFragment(BaseFragment fragment) {
        changeFragment(fragment, false, false);
    }

    /**
     * 添加或者替换Fragment
     * @param fragment fragment
     * @param replace 是否替换当前Fragment
     */
    protected void replaceFragment(BaseFragment fragment, boolean replace) {
        changeFragment(fragment, replace, false);
    }

    /**
     * 加载或替换一个Fragment
     *
     * @param fragment     Fragment实例
     * @param replace      是否替换当前Fragment
     * @param addToStack   是否加入回退栈
     */
    protected void changeFragment(BaseFragment fragment, boolean replace, boolean addToStack) {
        // Every add and replace helper ends here, so the host's showFragment decides how the
        // change is made.
        activityCallback.showFragment(fragment, replace, addToStack);
    }

    /**
     * 根据标签获取fragment
     * @param fragmentTag fragment标签
     * @return 查找到的fragment
     */
    protected BaseFragment findFragmentByTag(String fragmentTag){
        return activityCallback.findFragment(fragmentTag);
    }

    /**
     * 简单提示框，短时间显示
     *
     * @param msg 显示内容
     */
    protected void showToast(String msg) {
        ToastUtil.showShort(activity, msg);
    }

    /**
     * 简单提示框，根据true/false来显示长短时间
     *
     * @param msg   显示内容
     * @param isLong true显示时间较长
     */
    protected void showToastWithDuration(String msg,boolean isLong) {
        ToastUtil.show(activity, msg, isLong);
    }

    /**
     * 根据名称在Activity中查找{@link View}
     *
     * @param resName View资源名
     * @return {@link View}
     */
    protected <T extends View> T findViewByName(String resName) {
        // Searches the activity's whole view tree, unlike findViewInRoot, which searches below a
        // given root.
        return ResUtils.findActivityView(activity, resName);
    }

    /**
     * 根据名称在布局中查找{@link View}
     *
     * @param rootView 父布局
     * @param resName  View资源名
     * @return {@link View}
     */
    protected <T extends View> T findViewInRoot(View rootView, String resName) {
        return ResUtils.findViewByName(rootView, resName);
    }

    /**
     * 根据名称构建{@link View}
     *
     * @param resName View资源名
     * @param parent  父布局
     * @return {@link View}
     */
    protected <T extends View> T inflateViewByName(String resName, ViewGroup parent) {
        return ResUtils.inflateView(activity, resName, parent);
    }

    /**
     * 通过名称获取layout资源
     *
     * @param layoutName layout名称
     * @return Layout资源的ID
     */
    protected int getLayoutId(String layoutName) {
        // onCreateView uses this to turn getLayoutName into a layout id.
        return ResUtils.getLayoutId(activity, layoutName);
    }

    /**
     * 通过名称获取对应的Drawable
     *
     * @param resName drawable名称
     * @return Drawable
     */
    protected Drawable getDrawable(String resName) {
        return ResUtils.getDrawableByName(activity, resName);
    }

    /**
     * 通过名称获取color
     *
     * @param resName color名称
     * @return color
     */
    protected int getColorByName(String resName) {
        // The id comes from ResUtils.getDrawableId, which is why callers pass it to
        // setBackgroundResource.
        return ResUtils.getDrawableId(activity, resName);
    }

    /**
     * 通过名称取字符串
     *
     * @param resName 字符串资源名称
     * @return 字符串
     */
    protected String getString(String resName) {
        return ResUtils.getStringByName(activity, resName);
    }

    /**
     * 通过名称取格式化后的字符串
     *
     * @param resName   字符串资源名称
     * @param formatArg 字符串中占位符对应的变量值
     * @return 字符串
     */
    protected String getFormattedString(String resName, Object... formatArg) {
        return ResUtils.getString(activity, resName, formatArg);
    }

    /**
     * 通过名称取Dimension id
     *
     * @param resName dimension名称
     * @return dimension id
     */
    protected int getDimenByName(String resName) {
        return ResUtils.getIdentifier(activity, resName, "dimen");
    }

    /**
     * 通过名称取Item id
     *
     * @param resName item名称
     * @return item id
     */
    protected int getIdByName(String resName) {
        return ResUtils.getIdentifier(activity, resName, ResUtils.TYPE_ID);
    }

    /**
     * 通过名称取整数资源
     *
     * @param resName 整型资源名称
     * @return 整型资源的数值
     */
    protected int getIntByName(String resName) {
        // If the name is not found, the id is 0 and getInteger throws Resources.NotFoundException.
        return activity.getResources().getInteger(ResUtils.getIdentifier(activity, resName, "integer"));
    }

    /**
     * 通过名称取ColorStateList资源,根据状态变换相应的颜色
     *
     * @param resName ColorStateList资源名称
     * @return ColorStateList数组
     */
    protected ColorStateList getColorStateList(String resName) {
        return ResUtils.getColorStateList(activity, resName);
    }

    /**
     * 通过名称获取style对应的resID
     *
     * @param resName Style资源名
     * @return Style的ID
     */
    protected int getStyleByName(String resName) {
        return ResUtils.getStyleId(activity, resName);
    }

    /**
     * 通过名称获取anim对应的resID
     *
     * @param resName 动画资源名
     * @return 动画资源ID
     */
    protected int getAnimByName(String resName) {
        return ResUtils.getAnimId(activity, resName);
    }

    /**
     * 展示View
     *
     * @param view {@code View}
     */
    protected void showView(View view) {
        // A null view is ignored, as in setViewGone.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏View
     *
     * @param view   {@code View}
     * @param hidden true表示完全view隐藏且不占空间
     */
    protected void setViewGone(View view, boolean hidden) {
        if (view != null) {
            // true gives GONE, which frees the space; false gives INVISIBLE, which keeps it.
            view.setVisibility(hidden ? View.GONE : View.INVISIBLE);
        }
    }

    /**
     * 获取{@link EditText}中的内容
     *
     * @param view {@link EditText}
     * @return /
     */
    protected String getEditText(EditText view) {
        // A null view reads as an empty string, never as null.
        return view == null ? "" : view.getText().toString();
    }

    /**
     * The phone screens' input check: a phone of 11 digits, then the SMS code.
     */
    protected boolean checkPhoneInput(EditText phoneEdit, EditText codeEdit, boolean haveTip, boolean disableCode) {
        // haveTip decides whether a failing check shows a tip. With it false, the result can be
        // used silently.
        // disableCode leaves the code field out, as when only the code is to be requested.
        String phone = getEditText(phoneEdit);
        if (StringUtils.isEmpty(phone)) {
            if (haveTip) {
                showTip(phoneEdit, getString("cw_input_error_phone_empty"));
            }
            return false;
        }
        // For example "1381234567" (10 digits) or "1381234567a" fails here; "13812345678" passes
        // on to the code check.
        if (phone.length() != 11 || !StringUtils.isNumeric(phone)) {
            if (haveTip) {
                showTip(phoneEdit, getString("cw_input_error_phone_format_wrong"));
            }
            return false;
        }
        // The code field is checked only after the phone number passes.
        if (!disableCode && StringUtils.isEmpty(getEditText(codeEdit))) {
            if (haveTip) {
                showTip(codeEdit, getString("cw_input_error_code_empty"));
            }
            return false;
        }
        return true;
    }

    /**
     * 检测当前屏幕是否为竖屏
     *
     * @return true为竖屏
     */
    protected boolean isPortrait(){
        return ScreenUtil.isPortrait(activity);
    }
    
    /**
     * 关闭Activity
     */
    protected void finishActivity() {
        // Skipped if the activity is already finishing. runOnUiThread calls finish at once on the
        // UI thread and posts it from any other thread.
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
    }

    /**
     * CwDialog警告单按钮点击
     */
    protected void showMessageDialog(String msg) {
        // No title; the single button just dismisses the dialog.
        showDialog(
                null, msg,
                getString("cw_sure"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * CwDialog警告框
     *
     * @param msg /
     */
    protected void showMessageDialogAlt(String msg) {
        showDialog(
                null, msg,
                getString("cw_sure"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * 自定义按钮点击效果的CwDialog警告框
     *
     * @param msg      /
     * @param listener 按钮点击监听器
     */
    protected void showDialogWithListener(String msg, DialogInterface.OnClickListener listener) {
        showDialog(
                null, msg,
                getString("cw_sure"),
                listener
        );
    }

    /**
     * 自定义按钮文字和点击效果的CwDialog警告框
     *
     * @param msg      /
     * @param text     按钮文字
     * @param listener 按钮点击监听器
     */
    protected void showDialogWithButton(String msg, String text, DialogInterface.OnClickListener listener) {
        showDialog(
                null, msg,
                text,
                listener
        );
    }

    /**
     * 自定义标题，按钮文字，按钮点击效果，的CwDialog警告框
     *
     * @param title    标题文字
     * @param msg      /
     * @param text     按钮文字
     * @param listener 按钮点击监听器
     */
    protected void showDialog(String title, String msg, String text, DialogInterface.OnClickListener listener) {
        // Every single-button dialog helper ends here.
        CwDialog.showTitledMessage(activity, title, msg, text, listener);
    }

    /**
     * 自定义按钮点击效果的CwDialog询问框
     *
     * @param msg           /
     * @param leftListener  左边按钮监听器
     * @param rightListener 右边按钮监听器
     */
    protected void showConfirmDialog(String msg, DialogInterface.OnClickListener leftListener,
                                     DialogInterface.OnClickListener rightListener) {
        // Cancel goes on the left and the confirm text on the right.
        showConfirmDialogWithButtons(
                msg,
                getString("cw_cancel"),
                leftListener,
                getString("cw_sure"),
                rightListener
        );
    }

    /**
     * 自定义按钮文字和按钮点击效果的CwDialog询问框
     *
     * @param msg           /
     * @param leftText      左边按钮文字
     * @param leftListener  左边按钮监听器
     * @param rightText     右边按钮文字
     * @param rightListener 右边按钮监听器
     */
    protected void showConfirmDialogWithButtons(String msg,
                                                String leftText, DialogInterface.OnClickListener leftListener,
                                                String rightText, DialogInterface.OnClickListener rightListener) {
        // The same dialog with no title.
        showConfirmDialogFull(
                null,
                msg,
                leftText,
                leftListener,
                rightText,
                rightListener
        );
    }

    /**
     * 自定义标题，按钮文字，按钮点击效果的CwDialog询问框
     *
     * @param title         标题文字
     * @param msg           /
     * @param leftText      左边按钮文字
     * @param leftListener  左边按钮监听器
     * @param rightText     右边按钮文字
     * @param rightListener 右边按钮监听器
     */
    protected void showConfirmDialogFull(String title, String msg,
                                         String leftText, DialogInterface.OnClickListener leftListener,
                                         String rightText, DialogInterface.OnClickListener rightListener) {
        CwDialog.showThreeChoices(
                activity,
                title,
                msg,
                leftText,
                leftListener,
                rightText,
                rightListener
        );
    }

    /**
     * 加载框,不指定显示内容
     */
    protected void showLoadingDefault() {
        // No message; the dialog is built with a null text.
        showLoading(null);
    }

    /**
     * 加载框,内容自定义
     *
     * @param msg 显示内容
     */
    protected void showLoading(String msg) {
        // Does nothing once the activity is no longer alive.
        if (!AppContextHolder.isActivityAlive(activity)) return;
        // Built once with the first call's message. While the dialog exists a later call keeps the
        // old text: showLoading("A") then showLoading("B") still shows A. hideLoading nulls the
        // field, so the next call builds a new dialog.
        if (loadingDialog == null) {
            loadingDialog = (new CwLoadingDialog.LoadingBuilder(activity)).setMessage(msg).create();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void hideLoading() {
        if (!AppContextHolder.isActivityAlive(activity)) return;
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), hence the version check.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR1){
            if (activity.isDestroyed()) return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Cleared so the next showLoading builds a new dialog with its own message.
            loadingDialog = null;
        }
    }

    /**
     * 限制最短点击间隔，默认500毫秒
     *
     * @return 是否快速点击
     */
    protected boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only gaps strictly between 0 and 500 ms count as fast. A rejected click leaves
        // lastClickTime unchanged: clicks at t, t+300 and t+600 give false, true, false, because
        // the third is measured from t. A gap of 0 or a negative gap counts as a new click.
        if (0L < timeD && timeD < CLICK_INTERVAL) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    /**
     * 自定义最短点击响应时间
     *
     * @param gaps 最短点击响应间隔(毫秒)
     * @return /
     */
    protected boolean isFastClickWithin(long gaps) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Same rule with a caller-chosen gap, sharing lastClickTime with isFastClick.
        if (0L < timeD && timeD < gaps) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    /**
     * 弹出气泡跟随
     *
     * @param followView 弹窗跟随的View
     * @param alert      提示信息
     */
    protected void showTip(View followView, String alert) {
        // Dismisses the previous tip first, so only one popup shows at a time.
        hideTip();
        tipPopup = new TipPopup(activity, followView, alert, new TipPopup.TipListener() {
            @Override
            public void onConfirm() {
                // Confirming the popup dismisses it and clears the field.
                hideTip();
            }
        });
        tipPopup.show();
    }

    /**
     * 隐藏气泡
     */
    protected void hideTip() {
        if (tipPopup != null) {
            tipPopup.dismiss();
            tipPopup = null;
        }
    }

    /**
     * 更改按钮样式
     *
     * @param btn     {@link Button}
     * @param enabled true表示支持点击,需要高亮
     */
    protected void setButtonEnabled(Button btn, boolean enabled) {
        // Only restyles the text colour and background; the button is not disabled and still takes
        // clicks.
        applyButtonStyle(btn, enabled, STYLE_DEFAULT);
    }

    /**
     * 按样式改变按钮
     *
     * @param btn     {@link Button}
     * @param enabled 是否可点击
     * @param style   Button的样式
     */
    protected void setButtonEnabledWithStyle(Button btn, boolean enabled, int style) {
        applyButtonStyle(btn, enabled, style);
    }

    /**
     * 设置按钮样式
     *
     * @param btn     {@link Button}
     * @param enabled 是否可点击
     * @param style   Button的样式
     */
    private void applyButtonStyle(Button btn, boolean enabled, int style) {
        // A null button is ignored.
        if (btn != null) {
            btn.setTextColor(getButtonTextColor(style, enabled));
            btn.setBackgroundResource(getButtonBackground(style, enabled));
        }
    }

    /**
     * 获取按钮背景
     *
     * @param style   Button的样式
     * @param enabled 是否可点击
     * @return 样式资源id
     */
    private int getButtonBackground(int style, boolean enabled) {
        int resId;
        switch (style) {
            case STYLE_ALT:
                if (enabled) {
                    // STYLE_ALT yields resource 0 in both states, which setBackgroundResource
                    // treats as no background.
                    resId = 0;
                } else {
                    resId = 0;
                }
                break;
            case STYLE_DEFAULT:
            default:
                if (enabled) {
                    resId = yellowButtonBg;
                } else {
                    resId = forbiddenButtonBg;
                }
        }
        return resId;
    }

    /**
     * 获取按钮字体颜色
     *
     * @param style   Button的样式
     * @param enabled 是否可点击
     * @return 字体颜色int值
     */
    private int getButtonTextColor(int style, boolean enabled) {
        // The values are colour ints for setTextColor, chosen by style and by enabled.
        int color;
        switch (style) {
            case STYLE_ALT:
                if (enabled) {
                    color = -860;
                } else {
                    color = -11645101;
                }
                break;
            case STYLE_DEFAULT:
            default:
                if (enabled) {
                    color = -14605524;
                } else {
                    color = -9211021;
                }
        }
        return color;
    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyboard() {
        // With no focused view there is no window token to pass, so nothing happens.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化数据
     * @param savedInstanceState 当前状态存储信息
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化View
     * @param root 当前Fragment的根View
     * @param savedInstanceState 当前状态存储信息
     */
    protected abstract void initViews(View root, Bundle savedInstanceState);

    /**
     * 子类Fragment对应的xml名字
     * @return xml名字
     */
    protected abstract String getLayoutName();

    /**
     * Called from onViewCreated once the inflated view is attached.
     */
    protected abstract void onViewReady(Bundle savedInstanceState);
    public abstract String getFragmentTag();

    protected CountDownTimer startCountDown(final Button button) {
        final String originBtnText = button.getText().toString();
        // Built once and cached: later calls, even with another button, return the first timer,
        // tied to the first button and the text it had then.
        if (countDownTimer == null){
            countDownTimer = new ButtonCountdownTimer(this, button, originBtnText);
        }
        return countDownTimer;
    }
    protected void beginCountDown(Button button){
        if (button!=null){
            // Marked before the timer starts so isCountingDown reports it straight away.
            countingDown = true;
            setButtonEnabled(button,false);
            // setButtonEnabled only restyles, so the button still takes clicks; callers can check
            // isCountingDown to ignore them.
            startCountDown(button).start();

        }
    }

    protected boolean isCountingDown(){
        return countingDown;
    }




}
