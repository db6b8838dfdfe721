/*
 * Runs a local HTTP server on a loopback port per test and posts to it through the app's MyOkHttp,
 * recording which JsonResponseHandler callback fires and on which thread. The server returns a
 * JSON body only for /json and status 500 only for /error, so the three paths split success, an
 * error status and a 200 with a non-JSON body.
 */
package com.cydevia.cn.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.cydevia.cn.app.Stub;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.myokhttputils.response.JsonResponseHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Answers reach the handler on the main thread: 2xx JSON object → onSuccess; other status or body → onFailure. */
@RunWith(RobolectricTestRunner.class)
public class JsonResponseHandlerTest {
    private HttpServer server;
    private String base;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            int code = path.equals("/error") ? 500 : 200;
            // msg echoes the request method, so the success string also shows that post() sent a
            // POST.
            byte[] body = (path.equals("/json") ? "{\"code\":\"200\",\"msg\":\"" + ex.getRequestMethod() + "\"}"
                    : "<html>not json</html>").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(code, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String[] call(String path) {
        // One-slot array because the anonymous handler can only write through an effectively final
        // reference; it stays null until a callback fills it.
        final String[] got = new String[1];
        MyApplication.getInstance().getMyOkHttp().post().url(base + path + "?a=1").addHeader("sign", "x")
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
                        got[0] = "ok " + statusCode + " " + response.optString("msg");
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
                        got[0] = "fail " + statusCode;
                    }
                });
        Stub.until(() -> got[0] != null);
        return got;
    }

    @Test
    public void dispatchesByStatusAndBody() {
        assertEquals("ok 200 POST", call("/json")[0]);
        assertEquals("fail 500", call("/error")[0]);
        // A 200 answer whose body is not a JSON object still goes to onFailure, carrying the
        // status code 200.
        assertEquals("fail 200", call("/html")[0]);
    }
}
