/*
 * Stand-in for the shop's register endpoint (https://shop.example/app/include/register.php), which can't
 * be had here: the JDK's HTTP server on 127.0.0.1 answers POST /app/include/register.php, the form that
 * RegisterActvity sends, with JSON {"status": ..., "msg": ...}, and keeps the registered users in memory.
 * Alone: java -cp target/classes example.shop.RegisterServer [port]  (0, the default, takes a free one)
 */
package example.shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RegisterServer {

    private static final String[] REQUIRED = {"dtype_name", "dname_name", "duserid_name", "dpassword_name",
            "dcpassword_name", "dcell_name", "dcountry_name"};
    private final Set<String> users = new HashSet<>();
    private final HttpServer server;

    public RegisterServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/app/include/register.php", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] answer = register(form).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private synchronized String register(Map<String, String> form) {
        for (String field : REQUIRED) {
            if (form.getOrDefault(field, "").trim().isEmpty()) {
                return answer("0", field + " is required");
            }
        }
        if (!form.get("dpassword_name").equals(form.get("dcpassword_name"))) {
            return answer("0", "Passwords do not match");
        }
        if (!users.add(form.get("duserid_name"))) {
            return answer("0", form.get("duserid_name") + " is already registered");
        }
        return answer("1", "Welcome " + form.get("dname_name") + ", you are registered");
    }

    private static String answer(String status, String msg) {
        StringBuilder json = new StringBuilder("{\"status\": \"" + status + "\", \"msg\": \"");
        for (char c : msg.toCharArray()) {
            json.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : c);
        }
        return json.append("\"}").toString();
    }

    public static void main(String[] args) throws IOException {
        RegisterServer server = new RegisterServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Register server on http://127.0.0.1:" + server.getPort() + "/");
    }
}
