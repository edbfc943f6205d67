/*
 * Full-screen message notice shown in a web view, with back, close and a button that moves to the
 * user centre. onViewReady builds the web helper around the web view and enables fake progress
 * that reports to this fragment. It then loads the URL taken from the arguments or, when there are
 * none, from the activity's intent. Page events keep currentUrl and the loading flag current, and
 * links load in place unless they point at the page already shown. Every close goes through the
 * overridden finishActivity, which notifies the message manager first.
 */
package com.cw.platform.core.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.activity.NoticeActivity;
import com.cw.platform.core.activity.UserCenterActivity;
import com.cw.platform.core.manager.MessageManager;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.webview.CommonWebChromeClient;
import com.cw.platform.core.webview.CommonWebViewClient;
import com.cw.platform.core.webview.FakeProgressListener;
import com.cw.platform.core.webview.WebPageHandler;
import com.cw.platform.core.webview.WebViewHelper;
import com.cw.platform.core.webview.WebViewProgressListener;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener,
        WebViewProgressListener, WebPageHandler, FakeProgressListener {
    /** 标签 */
    public static final String TAG_NAME = "MessageFragment";
    private static final String JUMP_TO_ACTIVITY_KEY = "jump2Activity";
    private static final String TAG = LogUtils.makeTag("MessageFragment");

    private TextView emptyText;
    /**
     * Created only in onViewReady, so it is null before then; onDestroy checks for that.
     */
    private WebViewHelper messageBridge;
    private WebView messageWebView;
    // 消息页返回按钮
    private Button backButton;
    private boolean hasLoaded;
    // 记录当前页有没有异常
    private boolean hasError;
    // 是否选择跳转到“我的活动”页面
    private boolean jump2Activity;
    private int pageState;
    private ImageView loadingIcon;
    private ImageView refreshIcon;
    // 记录当前消息页的url
    private String currentUrl;

    @Override
    public void onTitleReceived(String msg) {
        // Both title messages and progress messages go to the loading dialog.
        showMessage(msg);
    }

    @Override
    public void showProgress(String msg) {
        showMessage(msg);
    }

    /**
     * Shows the message in the loading dialog.
     */
    private void showMessage(String msg) {
        showLoading(msg);
    }

    @Override
    public void onProgressAnimationStart() {
        // The fake-progress animation plays on emptyText, which is made visible when the animation
        // starts.
        showView(emptyText);
    }

    @Override
    public void onProgressAnimationEnd() {
        setViewGone(emptyText, false);
    }

    /**
     * 设置加载状态
     * 
     * @param isLoading
     *            是否正在加载
     */
    private void setLoading(boolean isLoading) {
        // hasLoaded is the inverse of the argument, so it becomes true once loading ends.
        hasLoaded = !isLoading;
    }

    /**
     * 初始化消息相关的view
     */
    private void initMessageViews() {
        backButton.setOnClickListener(this);
        loadingIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
    }

    /**
     * 重新加载页面
     */
    private void reloadPage() {
        // reload repeats the web view's current page, while loadMessagePage loads currentUrl
        // through the helper.
        hasError = false;
        setLoading(true);
        messageWebView.reload();
    }

    private void loadMessagePage() {
        // Clears the error flag and marks loading before the helper loads the page.
        hasError = false;
        setLoading(true);
        messageBridge.loadUrl(currentUrl);
    }

    /**
     * 通过url判断是否同一页
     */
    private static boolean isSameUrl(String activeUrl, String urlInData) {
        // An empty or null current URL never matches. Example: current "a" with link "a" gives
        // true, so that link is not loaded again.
        return !StringUtils.isEmpty(activeUrl) && StringUtils.equals(activeUrl, urlInData);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The message page URL comes with the notice screen.
        Bundle args = getArguments();
        // Arguments win whenever they exist, even if they lack the key, which then yields null.
        // The intent is read only when there are no arguments at all.
        currentUrl = args != null ? args.getString(NoticeActivity.KEY_URL)
                : activity.getIntent().getStringExtra(NoticeActivity.KEY_URL);
        if (savedInstanceState != null) {
            // Only jump2Activity is restored; the URL is read again from the arguments or the
            // intent.
            jump2Activity = savedInstanceState.getBoolean(JUMP_TO_ACTIVITY_KEY);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        messageWebView = findViewInRoot(rootView, "cw_notice_message_webview");
        emptyText = findViewInRoot(rootView, "cw_notice_message_progress_bar");
        backButton = findViewInRoot(rootView, "cw_notice_message_tips_btn");
        loadingIcon = findViewInRoot(rootView, "cw_notice_message_back_btn");
        refreshIcon = findViewInRoot(rootView, "cw_notice_message_close_btn");
        initMessageViews();
    }

    @Override
    public void playAnimation(Animation anim) {
        emptyText.startAnimation(anim);
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // The fake progress animation stands in for the real progress; only completion is noted.
        if (progress >= 100) {
            setLoading(false);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each started page becomes the current URL that isSameUrl compares links against.
        currentUrl = url;
        setLoading(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link opens in this view; the page already shown is not loaded again.
        if (!isSameUrl(currentUrl, url)) {
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_notice_message";
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        setLoading(false);
        // The back button is there only when the page has history.
        if (view.canGoBack()) {
            showView(loadingIcon);
        } else {
            setViewGone(loadingIcon, true);
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String msg) {
        // The message page has no title bar, so the page title is not shown.
    }

    @Override
    public void onJsCallback(String action, String callbackId, String info) {
        // The bridge does the work of the page's calls; nothing is left for this page.
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // This fragment serves as both progress listener and page handler. The cast below requires
        // the helper's client to be a CommonWebViewClient.
        messageBridge = new WebViewHelper(activity, messageWebView, this, this, 0);
        ((CommonWebViewClient) messageBridge.getWebViewClient()).enableFakeProgress(this);
        // Loading starts only after the helper exists, because loadMessagePage goes through it.
        loadMessagePage();
    }

    @Override
    public String getFragmentTag() {
        return TAG_NAME;
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first and closes the notice only on the first page.
        if (messageWebView.canGoBack()) {
            messageWebView.goBack();
        } else {
            finishActivity();
        }
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void onRetry() {
        // Retry reloads the current page in place.
        reloadPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is then handed to the chrome client, which is reached through messageBridge.
        super.onActivityResult(requestCode, resultCode, data);
        ((CommonWebChromeClient) messageBridge.getWebChromeClient())
                .onActivityResultForWebChrome(activity, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (isFastClick()) {
            return;
        }
        // loadingIcon steps back, refreshIcon closes, and backButton moves to the user centre.
        if (v == loadingIcon) {
            onBackPressed();
        } else if (v == refreshIcon) {
            finishActivity();
        } else if (v == backButton) {
            // Leaves the message for the user centre's pages.
            jump2Activity = true;
            // The user centre is launched before this activity finishes.
            UserCenterActivity.launch(activity);
            finishActivity();
        }
    }

    /**
     * Closing the message notice lets what waits for it go on (MessageManager.fetchMessages).
     */
    @Override
    protected void finishActivity() {
        // The manager is told first, then the base class closes the activity. Every close path in
        // this class goes through here.
        MessageManager.getInstance().onFinish();
        super.finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is null when the view never reached onViewReady.
        if (messageBridge != null) {
            messageBridge.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the web view along with the fragment.
        messageWebView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(JUMP_TO_ACTIVITY_KEY, jump2Activity);
        super.onSaveInstanceState(outState);
    }
}
