package com.tencent.wegame.rn;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The JS bundle host on loopback: serves the files under a folder by their path, stamped with
 * their modification time (Last-Modified); a request whose If-Modified-Since matches that stamp
 * gets 304, a path with no file 404. The setting wegame.rn.bundle.host points the app at url().
 */
class LoopbackBundleServer {
    private final HttpServer server;
    /** Each request seen, as "path If-Modified-Since". */
    final List<String> requests = new ArrayList<>();

    LoopbackBundleServer(File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> answer(exchange, root));
        server.start();
    }

    String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, File root) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String since = exchange.getRequestHeaders().getFirst("If-Modified-Since");
        synchronized (requests) {
            requests.add(path + " " + since);
        }
        File file = new File(root, path);
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String modified = format.format(new Date(file.lastModified()));
            exchange.getResponseHeaders().add("Last-Modified", modified);
            if (modified.equals(since)) {
                exchange.sendResponseHeaders(304, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
        exchange.close();
    }
}
