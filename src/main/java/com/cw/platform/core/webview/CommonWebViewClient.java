/*
 * Routes WebView page events to a WebPageHandler and also serves as the JavaScript bridge object.
 * Each JS2And call goes to JsToAndroidBridge with fromWhere, and the outcome is then reported to
 * the handler. It can also drive a fake loading bar: page start plays the fake-progress animation,
 * page finish plays the real-progress one, and animation start and end are relayed to the
 * FakeProgressListener. Both animations are loaded in the constructor or in enableFakeProgress
 * before fake progress is used.
 */
package com.cw.platform.core.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.support.AnimationLoader;

/**
 * 处理H5侧的Js调用Android端的回调
 */
public class CommonWebViewClient extends WebViewClient implements Animation.AnimationListener {
    private static final String TAG = LogUtils.makeTag("CommonWebViewClient");
    private Activity activity;
    private WebPageHandler pageHandler;
    private boolean fakeProgressEnabled;
    private FakeProgressListener fakeProgressListener;
    private Animation fakeProgressAnimation;
    private Animation realProgressAnimation;
    /**
     * Passed unchanged to every JsToAndroidBridge.handleJsCall.
     */
    private int fromWhere;

    public CommonWebViewClient(Activity activity, WebPageHandler pageHandler, int fromWhere) {
        this(activity, pageHandler, false, null, fromWhere);
    }

    public CommonWebViewClient(Activity activity, WebPageHandler pageHandler, boolean fakeProgressEnabled, FakeProgressListener progressListener, int fromWhere) {
        this.activity = activity;
        this.pageHandler = pageHandler;
        this.fakeProgressEnabled = fakeProgressEnabled;
        this.fakeProgressListener = progressListener;
        this.fromWhere = fromWhere;

        if (fakeProgressEnabled) {
            initFakeProgressAnimations(activity);
        }

    }

    /**
     * Turns fake progress on after construction; each call reloads both animations.
     */
    public void enableFakeProgress(FakeProgressListener progressListener) {
        this.fakeProgressEnabled = true;
        this.fakeProgressListener = progressListener;
        initFakeProgressAnimations(activity);
    }

    private void initFakeProgressAnimations(Activity act) {
        fakeProgressAnimation = AnimationLoader.loadNamedAnimation(act, "cw_anim_web_fake_progress");
        // Registering this client as listener is what makes onAnimationStart and onAnimationEnd
        // fire for both animations.
        fakeProgressAnimation.setAnimationListener(this);
        realProgressAnimation = AnimationLoader.loadNamedAnimation(act, "cw_anim_web_real_progress");
        realProgressAnimation.setAnimationListener(this);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.debug(TAG, "shouldOverrideUrlLoading: url = %s", url);
        // The handler decides: true keeps the WebView from loading the URL itself, false lets it
        // load.
        return pageHandler.shouldOverrideUrlLoading(view, url);
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogUtils.debug(TAG, "onPageStarted: url = %s", url);

        if (fakeProgressEnabled && fakeProgressListener != null) {
            // The fake animation starts at every page start, including redirects that start a new
            // page.
            fakeProgressListener.playAnimation(fakeProgressAnimation);
        }

        pageHandler.onPageStarted(view, url, favicon);

    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtils.debug(TAG, "onPageFinished: url = %s", url);

        if (fakeProgressEnabled && fakeProgressListener != null) {
            // On finish the real-progress animation takes over; only its end is reported as the
            // end of progress.
            fakeProgressListener.playAnimation(realProgressAnimation);
        }

        pageHandler.onPageFinished(view, url);
    }


    @Deprecated
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        LogUtils.warn(TAG, "onReceivedError: errorCode=%d, description=%s, failingUrl=%s", errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        LogUtils.warn(TAG, "onReceivedSslError: error: %s", error);
        // Any certificate error cancels the load, so such a page never shows.
        handler.cancel();
    }

    /**
     * 处理JS交互通知
     **/
    @JavascriptInterface
    public String JS2And(String comm, String param) {
        LogUtils.warnMessage(TAG, "JS2And... comm = "+comm+" param = "+param);


        String result = JsToAndroidBridge.handleJsCall(activity, comm, param,fromWhere);
        // The handler sees the call only after the bridge has produced its result.
        pageHandler.onJsCallback(comm,param,result);
        return result;
    }


    @Override
    public void onAnimationStart(Animation animation) {
        if (fakeProgressEnabled && fakeProgressListener != null) {
            fakeProgressListener.onProgressAnimationStart();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The end of the fake animation is ignored, so the bar is reported finished only after the
        // real-progress animation ends.
        if (fakeProgressEnabled && fakeProgressListener != null && animation == realProgressAnimation) {
            fakeProgressListener.onProgressAnimationEnd();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
