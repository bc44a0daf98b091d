/*
 * Each test creates one instance, points the app at url(), and stops it afterwards. Handlers run
 * on the server's own thread, so answer and lastForm are volatile so the test thread sees their
 * latest values. waitFor lets a test wait for work that background threads post to Robolectric's
 * main looper.
 */
package com.evdazo.f3.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Loopback server of the tests: answers /shelle/GetShellEInfo with {@link #answer}, keeps the
 * last posted form, and serves a small PNG at /ad.png.
 */
public class AdServer {

    /**
     * The default answer has an empty info array, which the home page shows as having no ads.
     */
    public volatile String answer = "{\"info\":[]}";
    public volatile String lastForm;
    private final HttpServer server;

    public AdServer() throws Exception {
        // Port 0 lets the system pick a free port, and url() reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/shelle/GetShellEInfo", exchange -> {
            // The form is stored before the reply goes out, so once the client has its response
            // the test can read it.
            lastForm = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            send(exchange, answer.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/ad.png", exchange -> {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A blank 40 by 20 image, enough for the image loader to decode and show.
            ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
            send(exchange, png.toByteArray());
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Runs the main looper until the condition holds or 20 s have passed; returns the condition.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        // Checks every 20 ms and idles the main looper each round, so callbacks posted from worker
        // threads run on the test thread. The final check after the loop decides the result.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
