package com.cw.platform.core.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.manager.ReminderManager;
import com.cw.platform.core.webview.FakeProgressListener;
import com.cw.platform.core.webview.WebPageHandler;
import com.cw.platform.core.webview.WebViewHelper;
import com.cw.platform.core.webview.WebViewProgressListener;

/**
 * Shows a page in a WebView and listens for its progress, page events and fake progress. Most
 * lifecycle and web callbacks are handed to JniLib1561601075 with this instance and their
 * arguments.
 */
public class NoticeFragment extends BaseFragment implements View.OnClickListener, WebViewProgressListener, WebPageHandler,
        FakeProgressListener {

    public static final String screenName = "NoticeFragment";

    private static final String JUMP_ACTION = "jump2Activity";

    private static final String TAG = LogUtils.makeTag("NoticeFragment");

    private TextView titleView;

    private WebViewHelper webHelper;

    private WebView webView;

    private boolean pageLoaded;

    private boolean hasError;

    private int stateCode;

    private ImageView backButton;

    private ImageView closeButton;

    private String pageUrl;


    /**
     * A received page title goes through showLoading, the same path onMessageFailed uses for error
     * text.
     */
    @Override
    public void onTitleReceived(String pageTitle) {
        showLoading(pageTitle);
    }

    @Override
    public void onMessageFailed(String webErr) {
        showLoading(webErr);
    }

    /**
     * titleView is shown only while the progress animation runs, and is changed again when the
     * animation ends.
     */
    @Override
    public void onProgressAnimationStart() {
        showView(titleView);
    }

    @Override
    public void onProgressAnimationEnd() {
        setViewGone(titleView, false);
    }

    /**
     * Closing goes through the shared ReminderManager instance, not through this fragment's own
     * host.
     */
    private void closePage() {
        ReminderManager.getInstance().onFinish();
    }

    private void loadPage() {
        JniLib1561601075.cV(this, 1692);
    }

    private void refreshPage() {
        JniLib1561601075.cV(this, 1693);
    }

    @Override
    public void startIntent(Intent intent, int clickState) {
        JniLib1561601075.cV(this, intent, clickState, 1671);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1672);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        JniLib1561601075.cV(this, rootView, savedInstanceState, 1673);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        JniLib1561601075.cV(this, animation, 1674);
    }

    @Override
    public void onProgressChanged(WebView view, int p) {
        JniLib1561601075.cV(this, view, p, 1675);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        JniLib1561601075.cV(this, view, url, favicon, 1676);
    }

    /**
     * The boolean comes straight from JniLib1561601075.cZ and nothing here changes it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return JniLib1561601075.cZ(this, view, url, 1677);
    }

    @Override
    protected String getLayoutName() {
        // The native result is cast to String, so any other type throws ClassCastException.
        return (String) JniLib1561601075.cL(this, 1678);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        JniLib1561601075.cV(this, view, url, 1679);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        JniLib1561601075.cV(this, view, title, 1680);
    }

    @Override
    public void onJsCallback(String id, String url, String name) {
        JniLib1561601075.cV(this, id, url, name, 1681);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1682);
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1683);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 1684);
    }

    @Override
    public void onRetry2() {
        JniLib1561601075.cV(this, 1685);
    }

    @Override
    public void onRetry() {
        JniLib1561601075.cV(this, 1686);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JniLib1561601075.cV(this, requestCode, resultCode, data, 1687);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 1688);
    }

    @Override
    public void onDestroy() {
        JniLib1561601075.cV(this, 1689);
    }

    @Override
    public void onResume() {
        JniLib1561601075.cV(this, 1690);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 1691);
    }
}
