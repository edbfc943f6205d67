/*
 * Shows a notice page from a url in a WebView with a back and a close button, and is the listener
 * for the page, its progress and the fake progress animation. initData reads the url from the
 * arguments or the saved state, initViews binds the views, and onViewReady builds the
 * WebViewHelper with this fragment as listener and loads the url. Page events keep pageLoaded
 * current and show the back button only while the WebView has history. Back walks that history;
 * the close button, back on the first page, or the page's jump2Activity call report the finish to
 * ReminderManager and then finish the activity.
 */
package com.cw.platform.core.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.common.util.ClickUtil;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.activity.NoticeActivity;
import com.cw.platform.core.manager.ReminderManager;
import com.cw.platform.core.webview.CommonWebChromeClient;
import com.cw.platform.core.webview.CommonWebViewClient;
import com.cw.platform.core.webview.FakeProgressListener;
import com.cw.platform.core.webview.WebPageHandler;
import com.cw.platform.core.webview.WebViewHelper;
import com.cw.platform.core.webview.WebViewProgressListener;

/**
 * Shows a page in a WebView and listens for its progress, page events and fake progress.
 */
public class NoticeFragment extends BaseFragment implements View.OnClickListener, WebViewProgressListener, WebPageHandler,
        FakeProgressListener {

    public static final String screenName = "NoticeFragment";

    /**
     * Callback id a page sends through onJsCallback to leave the notice.
     */
    private static final String JUMP_ACTION = "jump2Activity";

    private static final String TAG = LogUtils.makeTag("NoticeFragment");

    private TextView titleView;

    private WebViewHelper webHelper;

    private WebView webView;

    /**
     * True once progress reaches 100 or the page finishes; reset to false when a new page starts.
     */
    private boolean pageLoaded;

    /**
     * Cleared by refreshPage before each reload.
     */
    private boolean hasError;

    private int stateCode;

    private ImageView backButton;

    private ImageView closeButton;

    /**
     * Url of the notice; onSaveInstanceState stores it, so a recreated fragment loads the same
     * page.
     */
    private String pageUrl;


    /**
     * A received page title goes through showLoading, the same path showProgress uses for error
     * text.
     */
    @Override
    public void onTitleReceived(String pageTitle) {
        showLoading(pageTitle);
    }

    @Override
    public void showProgress(String webErr) {
        showLoading(webErr);
    }

    @Override
    public void onProgressAnimationStart() {
        // The progress view is shown while the fake progress animation runs and hidden when it
        // ends.
        showView(titleView);
    }

    @Override
    public void onProgressAnimationEnd() {
        setViewGone(titleView, false);
    }

    private void closePage() {
        // Every path in this class that leaves the notice calls this before finishActivity.
        ReminderManager.getInstance().onFinish();
    }

    private void loadPage() {
        // Needs webHelper, so it only works once onViewReady has created it.
        webHelper.loadUrl(pageUrl);
    }

    private void refreshPage() {
        hasError = false;
        // reload fetches the page currently shown, which can differ from pageUrl after the user
        // has followed links.
        webView.reload();
    }

    @Override
    public void startActivityForResult(Intent intent, int clickState) {
        super.startActivityForResult(intent, clickState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The url of the notice comes from the arguments, or from the saved state after a recreation.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        if (bundle != null) {
            pageUrl = bundle.getString(NoticeActivity.KEY_URL);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        webView = findViewInRoot(rootView, "cw_notice_normal_webview");
        titleView = findViewInRoot(rootView, "cw_notice_normal_progress_bar");
        backButton = findViewInRoot(rootView, "cw_notice_normal_back_btn");
        closeButton = findViewInRoot(rootView, "cw_notice_normal_close_btn");
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void playAnimation(Animation animation) {
        // The fake progress animation is played on the progress view.
        titleView.startAnimation(animation);
    }

    @Override
    public void onProgressChanged(WebView view, int p) {
        // The fake progress animation stands in for the real progress; only completion is noted.
        if (p >= 100) {
            pageLoaded = true;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        pageLoaded = false;
    }

    /**
     * Every link is loaded in this same WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView the url has been handled, so it does not also load it
        // itself.
        return true;
    }

    @Override
    protected String getLayoutName() {
        return "cw_fragment_notice_normal";
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        pageLoaded = true;
        // The back button is offered only when the page has history.
        if (webView.canGoBack()) {
            showView(backButton);
        } else {
            setViewGone(backButton, true);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The notice has no title bar, so the page title is not shown.
    }

    @Override
    public void onJsCallback(String id, String url, String name) {
        // The page's jump call leaves the notice.
        if (JUMP_ACTION.equals(id)) {
            closePage();
            finishActivity();
        }
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The helper gets the activity, the WebView, this fragment as both listeners, and 0; the
        // cast below expects its client to be a CommonWebViewClient, and fake progress is switched
        // on before loadPage so it is in place for the first load.
        webHelper = new WebViewHelper(activity, webView, this, this, 0);
        ((CommonWebViewClient) webHelper.getWebViewClient()).enableFakeProgress(this);
        loadPage();
    }

    @Override
    public String getFragmentTag() {
        return screenName;
    }

    @Override
    public void onBackPressed() {
        // After following two links, two presses step back to the first page and a third closes
        // the notice.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            closePage();
            finishActivity();
        }
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void onRetry() {
        refreshPage();
    }

    /**
     * Results of activities started for the page go to the chrome client; webHelper is set in
     * onViewReady.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((CommonWebChromeClient) webHelper.getWebChromeClient())
                .onActivityResultForWebChrome(activity, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Taps too close together are dropped, so a double tap does not finish the notice twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // The back button acts like the system back key.
        if (v == backButton) {
            onBackPressed();
        } else if (v == closeButton) {
            closePage();
            finishActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webHelper is still null if the fragment is destroyed before onViewReady ran.
        if (webHelper != null) {
            webHelper.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(NoticeActivity.KEY_URL, pageUrl);
    }
}
