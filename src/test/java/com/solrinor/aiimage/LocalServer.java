package com.solrinor.aiimage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * A tiny HTTP server on 127.0.0.1 for tests: answers every request with one status and body and
 * keeps the last request (body as ISO-8859-1 text, so multipart headers can be searched).
 */
public class LocalServer {
    private final HttpServer server;
    public volatile String method, path, body;
    public volatile Headers headers;

    public LocalServer(int port, int status, byte[] answer) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().toString();
            headers = ex.getRequestHeaders();
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            ex.sendResponseHeaders(status, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The port the app's URL settings (aiimage.api.base, aiimage.inpaint.url) point at, fixed
     * once per JVM. UrlUtil reads the two system properties once, when it is first loaded, and
     * Robolectric reuses its sandbox class loader for all test classes of a run, so a later test
     * can't move them. The first caller picks a free port and sets both properties before any test
     * touches UrlUtil; every later caller, in any test class, reads the port back from the
     * property (system properties are JVM-wide). If the build sets the properties, they are used.
     */
    public static synchronized int settingsPort() throws IOException {
        if (System.getProperty("aiimage.api.base") == null) {
            int port;
            try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = s.getLocalPort();
            }
            System.setProperty("aiimage.api.base", "http://127.0.0.1:" + port + "/");
            System.setProperty("aiimage.inpaint.url", "http://127.0.0.1:" + port + "/inpaint");
        }
        return URI.create(System.getProperty("aiimage.api.base")).getPort();
    }

    /**
     * Idles the main looper, where okhttputils delivers callbacks, until done; fails after about
     * 10 s (counted in sleeps: Robolectric's clock does not move on its own).
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
