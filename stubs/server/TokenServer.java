// Stand-in for the billing platform's sign-in (token) endpoint, for trying the SDK on this machine.
// It listens on loopback only and answers POST /oauth/token with a fresh random bearer token for a
// client-credentials form. Start it with: java stubs/server/TokenServer.java PORT

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TokenServer {
    /**
     * Starts the endpoint on the loopback address and the port given as the first argument.
     */
    public static void main(String[] args) throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0]));
        HttpServer server = HttpServer.create(address, 0);
        server.createContext("/oauth/token", TokenServer::handle);
        server.start();
        System.out.println("token endpoint on http://localhost:" + args[0] + "/oauth/token");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        // Any non-empty id and secret are accepted here, whereas a real client-credentials
        // endpoint checks them against the clients it has registered.
        String clientId = form.getOrDefault("client_id", "");
        String error = null;
        if (!"client_credentials".equals(form.get("grant_type"))) {
            error = "unsupported_grant_type";
        } else if (clientId.isEmpty() || form.getOrDefault("client_secret", "").isEmpty()) {
            error = "invalid_client";
        }
        String line = "client_id=" + clientId;
        String json;
        if (error == null) {
            String token = UUID.randomUUID().toString();
            json = "{\"access_token\": \"" + token + "\", \"token_type\": \"bearer\"}";
            line += " token=" + token;
        } else {
            json = "{\"error\": \"" + error + "\"}";
            line += " error=" + error;
        }
        for (String header : new String[] {"mirilio-entity-id", "async"}) {
            if (exchange.getRequestHeaders().containsKey(header)) {
                line += " " + header + "=" + exchange.getRequestHeaders().getFirst(header);
            }
        }
        System.out.println(line);
        byte[] response = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(error == null ? 200 : 400, response.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response);
        }
    }
}
