// Stand-in for the one-tap verification sign-in server, for trying the SDK on this machine only.
// Run: java stubs/server/VerifyServer.java PORT   (0 picks a free port; loopback only)
// A POST with a token gets code 200 and a login built from that token; without one, code 1001.

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class VerifyServer {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("verify.port", "0"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String token = null;
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (nameValue.length == 2 && nameValue[0].equals("token")) {
                    token = URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8);
                }
            }
            String reply;
            if (!"POST".equals(exchange.getRequestMethod()) || token == null || token.isEmpty()) {
                reply = "{\"code\":1001,\"msg\":\"token missing\"}";
            } else {
                String userId = Integer.toString(token.hashCode() & 0x7fffffff);
                String quoted = "\"" + token.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
                reply = "{\"code\":200,\"msg\":\"login ok\",\"data\":{\"user_id\":\"" + userId + "\",\"token\":" + quoted
                        + ",\"account\":\"yd_" + userId + "\",\"age_status\":2,\"is_open_small_account\":0,\"small_list\":[]}}";
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("VerifyServer listening on port " + server.getAddress().getPort());
    }
}
