/*
 * Stand-in for the module server's ad service, which cannot be had here. It is not the real
 * service: it answers a form POST to /shelle/GetShellEInfo with the ads that its own data file
 * stubs/ads-<ecid>-<moduleid>.json holds for the posted ecid and moduleid ({"info":[]} for any
 * other), with "{host}" in that file replaced by the address the app called, and serves the
 * placeholder images stubs/*.png under /images/.
 *
 * Run from the project root with the JDK alone: java stubs/AdService.java <port>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class AdService {

    static final Path DATA = Path.of("stubs");

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/shelle/GetShellEInfo", AdService::ads);
        server.createContext("/images/", AdService::image);
        server.start();
        System.out.println("ad service stand-in on http://localhost:" + port);
    }

    static void ads(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String ecid = form.getOrDefault("ecid", "");
        String moduleId = form.getOrDefault("moduleid", "");
        Path data = DATA.resolve("ads-" + ecid + "-" + moduleId + ".json");
        String answer = "{\"info\":[]}";
        if (ecid.matches("\\d+") && moduleId.matches("\\d+") && Files.exists(data)) {
            answer = Files.readString(data).replace("{host}", "http://" + exchange.getRequestHeaders().getFirst("Host"));
        }
        System.out.println("POST ecid=" + ecid + " moduleid=" + moduleId);
        send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    static void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        Path file = DATA.resolve(name);
        if (name.matches("[\\w-]+\\.png") && Files.exists(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
