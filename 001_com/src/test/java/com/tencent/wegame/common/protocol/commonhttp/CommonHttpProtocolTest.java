package com.tencent.wegame.common.protocol.commonhttp;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A JSON request to a loopback server, answered on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class CommonHttpProtocolTest {

    @Test
    public void aFailingSuccessHandlerGetsNoFailureToo() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"abc\":\"x\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
        final List<String> calls = new ArrayList<>();
        try {
            new CommonHttpProtocol("http://localhost:" + server.getAddress().getPort() + "/games.json")
                    .postReq(new CommonHttpProtocolCallback() {
                        @Override
                        public void onSucceeded(Map<String, Object> data, boolean fromLocal) {
                            calls.add("succeeded");
                            throw new ClassCastException("value is no list");
                        }

                        @Override
                        public void onFailed(int errCode, String errMsg) {
                            calls.add("failed");
                        }
                    });
            for (int i = 0; i < 200 && calls.isEmpty(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            ShadowLooper.idleMainLooper();
        } finally {
            server.stop(0);
        }
        assertEquals("[succeeded]", calls.toString());
    }

    @Test
    public void requestToAHostWithAnUnderscoreStarts() {
        new CommonHttpProtocol("http://game_box.example/list").postReq();
    }
}
