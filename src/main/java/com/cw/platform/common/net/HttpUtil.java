/*
 * Sends a GET or POST described by a RequestConfig and returns the response body as one string.
 * request and postRequest choose HTTP or HTTPS from the url's prefix, and both go through
 * sendRequest. sendRequest opens the connection, applies the config's timeouts and headers, writes
 * the parameter body for POST, reads the reply and disconnects in a finally block. HTTPS
 * connections get a TLS socket factory whose certificate checks come from HttpUtilTrustManager.
 * parseTime turns HTTP date strings into epoch milliseconds.
 */
package com.cw.platform.common.net;

import com.cw.platform.common.util.LogUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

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
        StringBuilder result = new StringBuilder();
        HttpURLConnection conn = null;

        try {
            // A malformed url throws MalformedURLException, which is an IOException, before any
            // connection exists.
            URL url = new URL(request.getUrl());
            switch (protocol) {
            case ProtocolType.HTTP:
                conn = (HttpURLConnection) url.openConnection();
                break;
            case ProtocolType.HTTPS:
                // The cast holds because an https url opens an HttpsURLConnection, and the socket
                // factory is swapped before any I/O happens.
                conn = (HttpsURLConnection) toSecureConnection(url.openConnection());
                break;
            default:
                break;
            }

            conn.setDoInput(true);
            // Only a POST writes a body; output on a GET would turn it into a POST.
            conn.setDoOutput(method == RequestMethod.POST);
            conn.setUseCaches(false);
            // Both timeouts are in milliseconds and are 8000 unless the config changed them; 0
            // waits without limit.
            conn.setConnectTimeout(request.getConnectTimeout());
            conn.setReadTimeout(request.getReadTimeout());
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", request.getEncoding());
            // The param must be non-null for GET as well, since its encoded length is computed
            // here. An unknown encoding name throws UnsupportedEncodingException, which is an
            // IOException.
            conn.setRequestProperty("Content-Length", String.valueOf(request.getParam().getBytes(request.getEncoding()).length));
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("User-Agent", System.getProperties().getProperty("http.agent") + " CWAndroidSDK");

            switch (method) {
            case RequestMethod.GET:
                conn.setRequestMethod("GET");
                break;
            case RequestMethod.POST:
                conn.setRequestMethod("POST");
                // Opening the output stream already connects the request, so the later connect()
                // call has no further effect for a POST.
                OutputStream os = new BufferedOutputStream(conn.getOutputStream());
                os.write(request.getParam().getBytes(request.getEncoding()));
                os.flush();
                os.close();
                break;
            default:
                break;
            }
            conn.connect();

            // The reply is decoded with the platform default charset, not with the config's
            // encoding.
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            BufferedReader buffer = new BufferedReader(in);
            String inputLine = null;
            // readLine drops line terminators, so a body made of the two lines "a" and "b" is
            // returned as "ab".
            while ((inputLine = buffer.readLine()) != null) {
                result.append(inputLine);
            }
            in.close();
        } finally {
            // conn stays null if the url could not be opened, so disconnect runs only on a
            // connection that exists.
            if (conn != null) {
                conn.disconnect();
            }
        }

        return result.toString();
    }

    /**
     * GET request; https urls go through toSecureConnection.
     */
    public static String request(RequestConfig config) throws IOException {
        return sendRequest(config, RequestMethod.GET, getProtocolType(config));
    }

    private static int getProtocolType(RequestConfig config) {
        // Locale.US keeps lowercasing independent of the device language. As a result "HTTPS:" and
        // "https:" both select HTTPS, and any other prefix selects HTTP.
        return config.getUrl().toLowerCase(Locale.US).startsWith("https") ? ProtocolType.HTTPS : ProtocolType.HTTP;
    }

    /**
     * 转换为安全连接
     */
    private static URLConnection toSecureConnection(URLConnection conn) {
        // The certificates are checked by HttpUtilTrustManager.
        HttpsURLConnection https = (HttpsURLConnection) conn;
        try {
            // If the TLS context cannot be created or initialised, the failure is only logged and
            // the connection keeps the platform's default socket factory.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] { new HttpUtilTrustManager() }, null);
            https.setSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            LogUtils.warnMessage(TAG, "toSecureConnection: " + e);
        }
        return https;
    }

    /**
     * Parses an HTTP date such as "Sun, 06 Nov 1994 08:49:37 GMT" into milliseconds; 0 when it
     * cannot be parsed.
     */
    public static long parseTime(String time) {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable parsing
        // state.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            // The example date in the method comment gives 784111777000. Null or unparseable text
            // ends in the catch and gives 0.
            return format.parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * POST request of config's param; https urls go through toSecureConnection. An HTTP error
     * status reaches the caller as IOException.
     */
    public static String postRequest(RequestConfig config) throws IOException {
        return sendRequest(config, RequestMethod.POST, getProtocolType(config));
    }

    /**
     * Reads a numeric code from the text; -1 when it holds none.
     */
    private static int parseCode(String text) {
        try {
            // Surrounding whitespace is trimmed first, so " 404 " gives 404, while empty, null or
            // non-numeric text gives -1.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
