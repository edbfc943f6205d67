package com.cw.platform.common.net;

import com.bangcle.andJni.JniLib1561601075;
import com.cw.platform.common.util.LogUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

/**
 * 网络访问
 */
public class HttpUtil {
    private static final String TAG = LogUtils.makeTag("RequestUtil");

    /**
     * 请求类型
     */
    private static final class RequestMethod {
        /** GET */
        private static final int GET = 0;
        /** POST */
        private static final int POST = 1;
    }

    /**
     * 协议类型
     */
    private static final class ProtocolType {
        /** http */
        private static final int HTTP = 0;
        /** https */
        private static final int HTTPS = 1;

    }

    /**
     * 发送请求
     * 
     * @throws IOException 请求异常
     */
    private static String sendRequest(RequestConfig request, int method, int protocol) throws IOException {
        // Opens the connection by protocol and sends param as the body only for POST. Returns the
        // response lines joined together, since readLine drops line terminators.
        StringBuilder result = new StringBuilder();
        HttpURLConnection conn = null;

        try {
            URL url = new URL(request.getUrl());
            switch (protocol) {
            case ProtocolType.HTTP:
                conn = (HttpURLConnection) url.openConnection();
                break;
            case ProtocolType.HTTPS:
                conn = (HttpsURLConnection) toSecureConnection(url.openConnection());
                break;
            default:
                break;
            }

            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(request.getConnectTimeout());
            conn.setReadTimeout(request.getReadTimeout());
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", request.getEncoding());
            // Content-Length counts bytes in the request encoding, not characters. For example,
            // three Chinese characters are 9 bytes in UTF-8. A null param throws
            // NullPointerException here.
            conn.setRequestProperty("Content-Length", String.valueOf(request.getParam().getBytes(request.getEncoding()).length));
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("User-Agent", System.getProperties().getProperty("http.agent") + " CWAndroidSDK");

            // The method must be set before getOutputStream, because opening the output stream
            // establishes the connection and a later method change throws.
            switch (method) {
            case RequestMethod.GET:
                conn.setRequestMethod("GET");
                break;
            case RequestMethod.POST:
                conn.setRequestMethod("POST");
                OutputStream os = new BufferedOutputStream(conn.getOutputStream());
                os.write(request.getParam().getBytes(request.getEncoding()));
                os.flush();
                os.close();
                break;
            default:
                break;
            }
            // For POST the connection is already open after the body is written, so this call has
            // no further effect; for GET it opens the connection here.
            conn.connect();

            // getInputStream throws IOException for HTTP error statuses, which reaches the caller.
            // The reader uses the platform default charset.
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            BufferedReader buffer = new BufferedReader(in);
            String inputLine = null;
            while ((inputLine = buffer.readLine()) != null) {
                result.append(inputLine);
            }
            in.close();
        } finally {
            // Runs even when a step above throws; the IOException still propagates to the caller.
            if (conn != null) {
                conn.disconnect();
            }
        }

        return result.toString();
    }

    public static String request(RequestConfig config) throws IOException {
        return (String) JniLib1561601075.cL(config, 25);
    }

    /**
     * 转换为安全连接
     */
    private static URLConnection toSecureConnection(URLConnection conn) {
        return (URLConnection) JniLib1561601075.cL(conn, 26);
    }

    public static long parseTime(String time) {
        return JniLib1561601075.cJ(time, 29);
    }

    public static String postRequest(RequestConfig config) throws IOException {
        return (String) JniLib1561601075.cL(config, 27);
    }

    private static int parseCode(String Logtv) {
        return JniLib1561601075.cI(Logtv, 28);
    }
}
