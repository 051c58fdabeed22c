// Stand-in for the phone manager's download server: serves the phone manager's package on
// loopback. GET answers with the package given (or the byte range asked for), HEAD with its
// length alone. The sweeper plugin is pointed at it by the setting sweeper.tms.download.url.
package com.tencent.tmsecurelite.download;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class TmsApkServer implements HttpHandler {
    private final byte[] apk;
    private final HttpServer server;
    private volatile int requests;

    public TmsApkServer(byte[] apk) throws IOException {
        this.apk = apk;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The address of the package on this server. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort()
                + "/s?aid=index&g_f=457";
    }

    /** GET requests answered so far. */
    public int downloads() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String start = range.substring(6, range.indexOf('-'));
            from = Math.min(apk.length, Integer.parseInt(start));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        int status = from > 0 ? 206 : 200;
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(apk.length - from));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        requests++;
        exchange.sendResponseHeaders(status, apk.length - from);
        OutputStream out = exchange.getResponseBody();
        out.write(apk, from, apk.length - from);
        out.close();
    }
}
