/*
 * Holds the url, parameter string, character encoding and two timeouts that HttpUtil reads for one
 * request. The public constructor fills in UTF-8 and 8000 ms for both timeouts. Setters can change
 * any field afterwards, and no value is checked here.
 */
package com.cw.platform.common.net;

/**
 * 请求配置
 */
public class RequestConfig {
    /**
     * Used both to encode the param bytes and as the Charset header value when HttpUtil sends the
     * request.
     */
    private static final String DEFAULT_ENCODING = "UTF-8";
    /**
     * 默认请求超时时间
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 8 * 1000;
    /**
     * 默认读取数据超时时间
     */
    public static final int DEFAULT_READ_TIMEOUT = 8 * 1000;
    /**
     * 请求地址
     */
    private String url;
    /**
     * 参数
     */
    private String param;
    /**
     * 编码
     */
    private String encoding;
    /**
     * 请求超时时间
     */
    private int connectTimeout;
    /**
     * 读取数据超时时间
     */
    private int readTimeout;

    /**
     * Because the no-argument constructor is private, instances made outside this class always
     * start from a url and a param.
     */
    private RequestConfig() {
    }

    /**
     * 初始化构造函数
     * @param url 请求地址
     * @param param 参数
     */
    public RequestConfig(String url, String param) {
        super();
        this.url = url;
        this.param = param;

        this.encoding = DEFAULT_ENCODING;
        this.connectTimeout = DEFAULT_CONNECT_TIMEOUT;
        this.readTimeout = DEFAULT_READ_TIMEOUT;
    }

    /**
     * @return 请求地址
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return 参数
     */
    public String getParam() {
        return param;
    }

    /**
     * @return 编码
     */
    public String getEncoding() {
        return encoding;
    }

    /**
     * @return 请求超时时间
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * @return 读取数据超时时间
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * 设置请求超时时间
     */
    public void setConnectTimeout(int value) {
        // The value is in milliseconds; a negative value makes HttpURLConnection throw
        // IllegalArgumentException when the request is sent.
        this.connectTimeout = value;
    }

    /**
     * 设置读取数据超时时间
     */
    public void setReadTimeout(int value) {
        this.readTimeout = value;
    }

    public void setParam(String value) {
        this.param = value;
    }

    public void setEncoding(String value) {
        this.encoding = value;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    @Override
    public String toString() {
        // Includes the full param, so logging this object shows the whole request body.
        return "RequestConfig{url=" + url + ", param=" + param + ", encoding=" + encoding
                + ", connectTimeout=" + connectTimeout + ", readTimeout=" + readTimeout + "}";
    }
}
