/*
 * Passed to pay; unlike init and login, onFail carries no message.
 */
package com.cw.platform.open;

/**
 * 支付结果监听
 */
public interface CwPayListener {

    void onSuccess();

    void onCancel();

    void onFail();
}
