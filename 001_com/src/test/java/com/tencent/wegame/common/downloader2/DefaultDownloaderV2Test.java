package com.tencent.wegame.common.downloader2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.tencent.wegame.common.downloader.Downloader;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Text downloads from a loopback server with a downloader that was cancelled before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class DefaultDownloaderV2Test {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "hello".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void textDownloadAfterACancelSucceeds() throws Exception {
        DefaultDownloaderV2 downloader = new DefaultDownloaderV2(
                "http://localhost:" + server.getAddress().getPort() + "/t", Downloader.DownloadMode.ONLY_FROM_NET);
        downloader.cancel();
        final CountDownLatch done = new CountDownLatch(1);
        final Object[] result = new Object[2];
        downloader.downloadText(new Downloader.Callback<String>() {
            @Override
            public void onStartDownload(String url) {
            }

            @Override
            public void onDownloadProgressChanged(String url, float precent) {
            }

            @Override
            public void onDownloadFinished(String url, Downloader.ResultCode code, String text) {
                result[0] = code;
                result[1] = text;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(Downloader.ResultCode.SUCCESS, result[0]);
        assertEquals("hello", result[1]);
    }
}
