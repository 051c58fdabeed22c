package com.tencent.qqlive.mediaplayer.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.zip.DeflaterOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpApiTest {

    @Test
    public void aDeflatedConfigIsReadAsText() throws Exception {
        String config = "{\"player\":{\"buffer\":5}}";
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(packed)) {
            out.write(config.getBytes("UTF-8"));
        }
        final byte[] body = packed.toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Encoding", "deflate");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
        try {
            assertEquals(config, HttpApi.fetchTextFromUrl(
                    "http://localhost:" + server.getAddress().getPort() + "/getmfomat", 0L));
        } finally {
            server.stop(0);
        }
    }
}
