/*
 * A generic one-method callback; the manager package implements it raw and casts the Object it
 * receives.
 */
package com.cw.platform.core.listener;

/**
 * 单结果回调接口
 */
public interface Callback<T> {

    void onResult(T t);
}
