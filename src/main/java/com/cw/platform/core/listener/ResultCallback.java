package com.cw.platform.core.listener;

/**
 * 结果回调接口
 *
 */
public interface ResultCallback<T> {

    /**
     * 返回成功
     *
     * @param data 返回对象
     */
    void onSuccess(T data);

    /**
     * 返回失败
     *
     * @param code    错误码
     * @param message 错误信息
     */
    void onError(int code, String message);

}
