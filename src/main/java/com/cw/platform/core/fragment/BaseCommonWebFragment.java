/*
 * Base for screens that show a page in a WebView under a title bar with left and right buttons and
 * a progress strip. Once the view exists, onViewReady builds a WebViewHelper that reports page and
 * progress events back to this fragment and turns on the client's fake progress with this fragment
 * as listener. It then lets the subclass configure the page in setupWebView. Navigation is taken
 * over in shouldOverrideUrlLoading, the back key and left button walk the page history, and the
 * WebView follows the fragment's resume, pause and destroy.
 */
package com.cw.platform.core.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.common.util.ClickUtil;
import com.cw.platform.common.util.StringUtils;
import com.cw.platform.core.activity.BaseActivity;
import com.cw.platform.core.support.AppContextHolder;
import com.cw.platform.core.support.SoftInputResizer;
import com.cw.platform.core.webview.CommonWebChromeClient;
import com.cw.platform.core.webview.CommonWebViewClient;
import com.cw.platform.core.webview.FakeProgressListener;
import com.cw.platform.core.webview.WebPageHandler;
import com.cw.platform.core.webview.WebViewHelper;
import com.cw.platform.core.webview.WebViewProgressListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 提供WebView基本的功能,并实现了{@link WebPageHandler},
 * {@link WebViewProgressListener}接口，可以直接拿来使用。
 */
public abstract class BaseCommonWebFragment extends BaseFragment
        implements View.OnClickListener, WebViewProgressListener,WebPageHandler,FakeProgressListener
{
    protected TextView titleText;
    protected ImageView leftButton;
    protected ImageView rightButton;
    /**
     * A TextView used as the progress strip: the fake-progress callbacks animate it, show it and
     * set it invisible.
     */
    protected TextView progressBar;

    protected WebView webView;
    /**
     * Created in onViewReady and null before then, which is why onDestroy checks it.
     */
    protected WebViewHelper webClient;


    @Override
    protected void initData(Bundle savedInstanceState)
    {
    }

    @Override
    protected String getLayoutName()
    {
        return "cw_fragment_common_webview";
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState)
    {
        leftButton = findViewInRoot(root, "cw_title_bar_left_btn");
        leftButton.setOnClickListener(this);
        titleText = findViewInRoot(root, "cw_title_bar_title_tv");
        titleText.setText(getTitle());
        rightButton = findViewInRoot(root, "cw_title_bar_right_btn");
        rightButton.setOnClickListener(this);
        progressBar = findViewInRoot(root, "cw_web_progress_bar");
        webView = findViewInRoot(root, "cw_web_webview");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, which has already called onViewReady, so the WebView is
        // set up before the resizer is attached to the activity.
        SoftInputResizer.attach(activity);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState)
    {
        int flags = getWebFlags();
        // This fragment fills both listener slots of the helper, and the flags come from
        // getWebFlags.
        webClient = new WebViewHelper(activity, webView, this,this, flags);
        ((CommonWebViewClient)webClient.getWebViewClient()).enableFakeProgress(this);
        // Called last, so subclasses can rely on webClient and fake progress being in place inside
        // setupWebView.
        setupWebView();
    }

    protected abstract void setupWebView();

    protected abstract String getTitle();

    /**
     * 返回WebView设置的标志位，默认为0
     * @return 标志位
     */
    protected int getWebFlags(){
        // Subclasses override this to pass their own flags to WebViewHelper.
        return 0;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // tel: 链接
        if (url.startsWith("tel:")) {
            // The number after the first "tel:" goes to the dialler.
            String tel = url.split("tel:", -1)[1];
            // For example "tel:123" opens the dialler with 123; ACTION_DIAL only fills in the
            // number and does not place the call.
            AppContextHolder.launchIntent(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
        } else if (url.endsWith(".apk")) {
            // An .apk link is never loaded; the URL is shown in an alert dialog. The cast requires
            // the host activity to be a BaseActivity.
            AppContextHolder.showAlertDialog((BaseActivity) activity, url);
        } else if (url.startsWith("http://sdk/copy/")) {
            // Text that is not a valid escape is copied as it stands.
            String content = url.split("http://sdk/copy/", -1)[1];
            try {
                content = URLDecoder.decode(content,
                        "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            StringUtils.copyToClipboard(activity, content, content);
            // Confirms the copy to the user.
            AppContextHolder.showMessage(activity, getString("cw_copy_success"));
        } else {
            // Every other URL loads in this same WebView.
            view.loadUrl(url);
        }
        // True on every branch, so the WebView never navigates by itself; even the default branch
        // loads through loadUrl.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        // The left button is shown only when there is page history to step back into.
        if (webView.canGoBack()) {
            showView(leftButton);
        } else {
            setViewGone(leftButton,true);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode)
    {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Results go to the CommonWebChromeClient from webClient, without a call to super; the cast
     * assumes the helper's chrome client is of that type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        ((CommonWebChromeClient) webClient.getWebChromeClient())
                .onActivityResultForWebChrome(activity, requestCode, resultCode, data);
    }

    @Override
    public void onJsCallback(String comm, String type, String obj)
    {
        // none
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Keeps the WebView's own pause and resume in step with the fragment.
        webView.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onBackPressed()
    {
        // The back key walks the page history first and only then closes the screen through exit.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            exit();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Null if the view never reached onViewReady.
        if (webClient != null) {
            webClient.destroy();
        }
    }

    @Override
    public void onClick(View v)
    {
        // Throttled by ClickUtil rather than by the base class's isFastClick.
        if (ClickUtil.isFastDoubleClick()) return;
        // Unlike the back key, stepping back here never leaves the screen when history is empty.
        if (v.equals(leftButton) || v.equals(titleText)) {
            goBackWebView();
        } else if (v.equals(rightButton)) {
            onTitleRightClick();
        }
    }

    protected void goBackWebView() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    protected void onTitleRightClick() {
        // By default the right button closes the activity; subclasses may override
        // onTitleRightClick.
        exit();
    }

    @Override
    public void showProgress(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override public void onTitleReceived(String msg) {
        // Shows the shared loading dialog with the received text.
        showLoading(msg);
    }

    @Override
    public void onRetry(){
        // A retry closes the loading dialog.
        hideLoading();
    }

    @Override
    public void playAnimation(Animation animation) {
        progressBar.startAnimation(animation);
    }

    @Override
    public void onProgressAnimationStart() {
        showView(progressBar);
    }
    @Override
    public void onProgressAnimationEnd() {
        // false sets INVISIBLE, so the strip keeps its space in the layout.
        setViewGone(progressBar,false);
    }

    @Override
    public abstract String getFragmentTag();
}
