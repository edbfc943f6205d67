/*
 * Shows a progress indicator carrying a hint text and hides it again.
 */
package com.cw.platform.core.webview;

/**
 * WebView进度监听
 */
public interface ProgressListener {

    void showProgress(String hint);

    void hideProgress();

}
