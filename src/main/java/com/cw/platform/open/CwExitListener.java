/*
 * Implemented by the game and passed to exit, which stores it before the core is reached.
 */
package com.cw.platform.open;

/**
 * 退出监听: exitBySDK 表示 SDK 已处理退出, exitByCp 表示由游戏自行退出
 */
public interface CwExitListener {

    void exitBySDK();

    void exitByCp();
}
