package com.tencent.component.net.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.tencent.component.net.http.request.AsyncHttpGetRequest;
import com.tencent.component.net.http.request.AsyncHttpRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpTemplateTest {

    @Test
    public void aThrowingSuccessCallbackIsNotAlsoReportedAsFailed() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "ok".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
        final List<String> events = new CopyOnWriteArrayList<String>();
        try {
            AsyncHttpGetRequest request = new AsyncHttpGetRequest();
            request.setUrl("http://localhost:" + server.getAddress().getPort() + "/");
            new HttpTemplate(null).execute(request, new AsyncRequestListener() {
                public void onRequestEnqueque(AsyncHttpRequest request) {
                }

                public void onRequestStart(AsyncHttpRequest request) {
                }

                public void onRequestSuccess(AsyncHttpRequest request, AsyncHttpResult result) {
                    events.add("success");
                    throw new IllegalStateException("bad body");
                }

                public void onRequestFailed(AsyncHttpRequest request, AsyncHttpResult result) {
                    events.add("failed");
                }

                public void onRequestTimeout(AsyncHttpRequest request) {
                    events.add("timeout");
                }

                public void onRequestCanceled(AsyncHttpRequest request) {
                    events.add("canceled");
                }
            });
            for (int i = 0; i < 300 && events.isEmpty(); i++) {
                Thread.sleep(10);
            }
            Thread.sleep(300);
        } finally {
            server.stop(0);
        }
        assertEquals("[success]", events.toString());
    }
}
