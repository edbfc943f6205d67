/*
 * Runs a local HTTP server so HttpUtil.postRequest can be checked over real sockets. An echo
 * handler reports what arrived, and a second handler always answers 400. Each test gets a fresh
 * server from startServer and loses it in stopServer, and base holds the port chosen when the
 * server was bound.
 */
package com.cw.platform.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default, so runs
        // do not clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Replies with the method, the body's byte count and the body, one line each (ASCII only,
        // since the reply is read in the platform charset).
        server.createContext("/echo", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = read(exchange.getRequestBody());
                reply(exchange, 200, exchange.getRequestMethod() + "\n" + body.length + "\n"
                        + new String(body, "UTF-8").replace("\u4e2d", "ZH"));
            }
        });
        server.createContext("/fail", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, 400, "bad");
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void postRequestSendsTheBodyAndReturnsTheReplyJoined() throws IOException {
        String reply = HttpUtil.postRequest(new RequestConfig(base + "/echo", "a+b=c/\u4e2d"));
        // The body is six ASCII bytes plus three UTF-8 bytes for the last character, which gives
        // 9. The expected text has no line breaks, so the reply's three lines must come back
        // joined without separators.
        assertEquals("POST" + 9 + "a+b=c/ZH", reply);
    }

    @Test
    public void httpErrorReachesTheCallerAsIOException() {
        try {
            HttpUtil.postRequest(new RequestConfig(base + "/fail", "x"));
            // fail throws AssertionError, which the IOException catch does not take, so a call
            // that returns normally fails the test.
            fail("no IOException for HTTP 400");
        } catch (IOException expected) {
            // BaseApi turns this into 2001.
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // read returns -1 only at end of stream, and n may be less than the buffer, so only n
        // bytes are copied each pass.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, String text) throws IOException {
        byte[] body = text.getBytes("UTF-8");
        // A positive length fixes Content-Length, so exactly that many bytes must follow; closing
        // the stream ends the exchange.
        exchange.sendResponseHeaders(code, body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }
}
