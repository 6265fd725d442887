/*
 * Stand-in for SpotPeche's backend, which is not part of this project: a small working HTTP server
 * (JDK HttpServer and org.json) that keeps JSON objects in memory, by collection. It is compiled
 * with the tests, and runs on its own with a port: java -cp <android-all jar> stubs/ApiServer.java 8080
 *   POST /<collection>         stores the body with a new "id" and answers it
 *   PUT /<collection>/<key>    stores the body under that key (as its "id") and answers it
 *   GET /<collection>          answers {"items":[...]}, filtered by query parameters equal to fields
 * A body that is not a JSON object gets status 400 and {"error":"..."}.
 */
package fr.dorvozo.spotpeche;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiServer {
    private final Map<String, Map<String, JSONObject>> collections = new LinkedHashMap<>();
    private final HttpServer server;
    private int lastId;

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** What the collection holds now, in the order it was stored. */
    public synchronized JSONArray items(String collection) {
        return new JSONArray(collections.getOrDefault(collection, Map.of()).values());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        String method = exchange.getRequestMethod();
        Map<String, JSONObject> items = collections.computeIfAbsent(path[0], name -> new LinkedHashMap<>());
        try {
            if (method.equals("GET") && path.length == 1) {
                answer(exchange, 200, new JSONObject().put("items", filter(items, exchange.getRequestURI().getRawQuery())));
            } else if ((method.equals("POST") && path.length == 1) || (method.equals("PUT") && path.length == 2)) {
                JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String key = path.length == 2 ? path[1] : String.valueOf(++lastId);
                items.put(key, body.put("id", key));
                answer(exchange, path.length == 2 ? 200 : 201, body);
            } else {
                answer(exchange, 404, new JSONObject(Map.of("error", method + " " + exchange.getRequestURI() + " inconnu")));
            }
        } catch (JSONException e) {
            answer(exchange, 400, new JSONObject(Map.of("error", "corps JSON invalide : " + e.getMessage())));
        }
    }

    private static JSONArray filter(Map<String, JSONObject> items, String query) {
        JSONArray found = new JSONArray();
        for (JSONObject item : items.values()) {
            boolean matches = true;
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] parts = pair.split("=", 2);
                String value = parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "";
                matches &= value.equals(item.optString(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), null));
            }
            if (matches) found.put(item);
        }
        return found;
    }

    private static void answer(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("ApiServer on port " + new ApiServer(Integer.parseInt(args[0])).port());
    }
}
