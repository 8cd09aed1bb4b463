/*
 * Runs YiDunQuickVerifyRequest against a loopback HttpServer that records each request and answers
 * every one with a fixed status and body. post sends a form with one token and waits, idling the
 * main looper, for the Message the request gives its Handler. A reply with code 200 should give
 * what 1 and a filled UserLogin; anything else gives what 0 and a text. The cases cover a full
 * login, other codes, bad or incomplete bodies, HTTP and connection failures, and calls that must
 * send nothing.
 */
package com.weldatra.paysdk.http.ydquick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lidroid.xutils.http.RequestParams;
import com.sun.net.httpserver.HttpServer;
import com.weldatra.paysdk.entity.UserLogin;
import com.weldatra.paysdk.utils.MCErrorCodeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YiDunQuickVerifyRequestTest {

    /**
     * Method and raw form body of each request, in arrival order.
     */
    private final List<String> posted = new ArrayList<>();
    private HttpServer server;
    private Message result;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Copied, since the looper recycles msg once handleMessage returns.
            result = Message.obtain(msg);
        }
    };

    /** A loopback server that answers every request with this status and body; returns its url. */
    private String serve(int status, String body) throws Exception {
        // Port 0 picks a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            posted.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/verify";
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private Message post(String url) throws Exception {
        result = null;
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", "tok 1");
        new YiDunQuickVerifyRequest(handler).post(url, params);
        // The reply is posted to the main looper from the request's thread, so this polls every 10
        // ms and idles the looper, returning null after 10 seconds.
        for (long end = System.currentTimeMillis() + 10000; result == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void code200GivesFilledLogin() throws Exception {
        Message msg = post(serve(200, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"user_id\":\"42\",\"token\":\"t\","
                + "\"account\":\"acc\",\"age_status\":2,\"is_open_small_account\":1,\"small_list\":["
                + "{\"nickname\":\"a\",\"small_id\":\"7\",\"user_play_info_list\":[{\"role_name\":\"r1\",\"role_level\":\"3\","
                + "\"server_name\":\"s1\"},{\"role_name\":\"r2\"}]},{\"nickname\":\"b\",\"small_id\":\"8\"}]}}"));

        // The space in "tok 1" arrives form-encoded as +.
        assertEquals(List.of("POST token=tok+1"), posted);
        assertEquals(1, msg.what);
        UserLogin login = (UserLogin) msg.obj;
        assertEquals("1", login.getLoginStatus());
        assertEquals("42", login.getAccountUserId());
        assertEquals("acc", login.getUserName());
        assertEquals(2, login.getAgeStatus());
        // A reply without a password is expected to give an empty string, not null.
        assertEquals("", login.getPassword());
        assertEquals(2, login.getSmallAccountList().size());
        UserLogin.SmallAccountEntity first = login.getSmallAccountList().get(0);
        assertEquals("7", first.getSmallUserId());
        assertEquals(2, first.getRolesList().size());
        assertEquals("s1", first.getRolesList().get(0).getServerName());
        assertEquals("", first.getRolesList().get(1).getRoleLevel());
        // The second small account has no user_play_info_list, which leaves its roles list null
        // rather than empty.
        assertNull(login.getSmallAccountList().get(1).getRolesList());
    }

    @Test
    public void otherCodeGivesServerMessageOrCodeText() throws Exception {
        assertEquals("bad token", post(serve(200, "{\"code\":1001,\"msg\":\"bad token\"}")).obj);
        stop();
        Message msg = post(serve(200, "{\"code\":1002}"));
        assertEquals(0, msg.what);
        assertEquals(MCErrorCodeUtils.getErrorMsg(1002), msg.obj);
    }

    @Test
    public void badBodyMissingDataAndHttpFailuresGiveMessages() throws Exception {
        // For a body that is not JSON, the text joins the class name, "json fail!" and the raw
        // body with no spaces.
        assertEquals("YiDunQuickVerifyRequestjson fail!<html>", post(serve(200, "<html>")).obj);
        stop();
        Message msg = post(serve(200, "{\"code\":200}"));
        assertEquals(0, msg.what);
        assertEquals("解析异常", msg.obj);
        stop();
        // A 500 status goes through the HttpUtils failure path, and its code shows in the message.
        assertTrue(((String) post(serve(500, "oops")).obj).contains("exception code = 500"));
        stop();

        int closedPort;
        // A socket opened and closed at once leaves a loopback port with nothing listening, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        server = null;
        msg = post("http://127.0.0.1:" + closedPort + "/verify");
        assertEquals(0, msg.what);
        // Connection failures reach onFailure with code 0, as the HttpUtils here reports for any
        // thrown exception.
        assertTrue(((String) msg.obj).startsWith("YiDunQuickVerifyRequest失败:onFailure exception code = 0"));
    }

    @Test
    public void emptyUrlOrNullParamsSendsNothing() throws Exception {
        String url = serve(200, "{\"code\":200}");
        new YiDunQuickVerifyRequest(handler).post(url, null);
        new YiDunQuickVerifyRequest(handler).post("", new RequestParams());
        // Nothing may arrive, so a fixed 300 ms wait replaces the polling loop; an empty log and a
        // null result show that no request went out and no message came.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(posted.isEmpty());
        assertNull(result);
    }
}
