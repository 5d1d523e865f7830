/*
 * Stand-in for the app's feedback server (not available here): records each feedback that the
 * app posts to /feedback (its subject and message, form-encoded) and answers 200.
 * Run with: java stubs/FeedbackServer.java [port]   (default port 8080)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FeedbackServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/feedback", FeedbackServer::receive);
        server.start();
        System.out.println("Feedback server listening on http://localhost:" + port + "/feedback");
    }

    private static void receive(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                fields.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        System.out.println("Feedback received: subject=" + fields.get("subject")
                + " message=" + fields.get("message"));
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }
}
