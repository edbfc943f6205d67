/*
 * Callbacks for a received page title and for a retry.
 */
package com.cw.platform.core.webview;

/**
 * webview事件监听
 */
public interface WebEventListener {

    void onTitleReceived(String title);

    void onRetry();

}
