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

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;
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

    /**
     * Page titles and loading messages share one display path, so whichever arrives last is what
     * showMessage receives.
     */
    @Override
    public void onTitleReceived(String msg) {
        showMessage(msg);
    }

    @Override
    public void onLoadingMessage(String msg) {
        showMessage(msg);
    }

    /**
     * The empty-text view is shown for the length of the progress animation and removed through
     * setViewGone when it ends.
     */
    @Override
    public void onProgressAnimationStart() {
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
        JniLib1561601075.cV(this, isLoading, 1648);
    }

    /**
     * 初始化消息相关的view
     */
    private void initMessageViews() {
        JniLib1561601075.cV(this, 1649);
    }

    /**
     * 重新加载页面
     */
    private void reloadPage() {
        JniLib1561601075.cV(this, 1650);
    }

    private void loadMessagePage() {
        JniLib1561601075.cV(this, 1651);
    }

    /**
     * 通过url判断是否同一页
     */
    private static boolean isSameUrl(String activeUrl, String urlInData) {
        // This method is static, so the comparison uses no fragment state and needs no instance.
        return JniLib1561601075.cZ(activeUrl, urlInData, 1652);
    }

    /**
     * This is paired with onActivityResult further down, which receives the same requestCode.
     */
    @Override
    public void launchActivityForResult(Intent intent, int requestCode) {
        JniLib1561601075.cV(this, intent, requestCode, 1627);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1628);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        JniLib1561601075.cV(this, rootView, savedInstanceState, 1629);
    }

    @Override
    public void playAnimation(Animation anim) {
        JniLib1561601075.cV(this, anim, 1630);
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        JniLib1561601075.cV(this, webView, progress, 1631);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        JniLib1561601075.cV(this, view, url, favicon, 1632);
    }

    /**
     * Returning true stops the WebView from loading the URL itself, per WebViewClient.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return JniLib1561601075.cZ(this, view, url, 1633);
    }

    @Override
    protected String getLayoutName() {
        return (String) JniLib1561601075.cL(this, 1634);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        JniLib1561601075.cV(this, view, url, 1635);
    }

    @Override
    public void onLoadError(WebView webView, String msg) {
        JniLib1561601075.cV(this, webView, msg, 1636);
    }

    @Override
    public void onJsCallback(String action, String callbackId, String info) {
        JniLib1561601075.cV(this, action, callbackId, info, 1637);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        JniLib1561601075.cV(this, savedInstanceState, 1638);
    }

    @Override
    public String getFragmentTag() {
        return (String) JniLib1561601075.cL(this, 1639);
    }

    @Override
    public void onBackPressed() {
        JniLib1561601075.cV(this, 1640);
    }

    @Override
    public void onLoadStart() {
        JniLib1561601075.cV(this, 1641);
    }

    @Override
    public void onRetry() {
        JniLib1561601075.cV(this, 1642);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JniLib1561601075.cV(this, requestCode, resultCode, data, 1643);
    }

    @Override
    public void onClick(View v) {
        JniLib1561601075.cV(this, v, 1644);
    }

    @Override
    public void onDestroy() {
        JniLib1561601075.cV(this, 1645);
    }

    @Override
    public void onResume() {
        JniLib1561601075.cV(this, 1646);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        JniLib1561601075.cV(this, outState, 1647);
    }
}
