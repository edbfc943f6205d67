/*
 * Passed to login; success carries a CwUserInfo, and failure carries a message text.
 */
package com.cw.platform.open;

/**
 * 登录结果监听
 */
public interface CwLoginListener {

    void onSuccess(CwUserInfo userInfo);

    void onCancel();

    void onFail(String message);

    void onLogout();
}
