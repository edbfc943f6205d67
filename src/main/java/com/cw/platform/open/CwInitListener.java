/*
 * Implemented by the game and passed to init; a failure carries a message text.
 */
package com.cw.platform.open;

/**
 * 初始化结果监听
 */
public interface CwInitListener {

    void onSuccess();

    void onFail(String message);
}
