package com.tencent.wegame.common.downloadservice.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.tencent.wegame.common.downloadservice.DownloadTask;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * A plain (not resumed) download from a loopback server into a file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class HttpDownloadTaskTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private final DownloadTask.ProgressListener progress = new DownloadTask.ProgressListener() {
        @Override
        public void onDownloadProgress(int percent) {
        }
    };

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().equals("/empty") ? new byte[0] : "new".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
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

    private String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    @Test
    public void downloadReplacesALongerLeftoverPartFile() throws Exception {
        File output = new File(tmp.getRoot(), "a.txt");
        Files.write(new File(output.getPath() + ".bak").toPath(), "older part".getBytes("UTF-8"));

        assertTrue(new HttpDownloadTask(url("/a.txt"), output, true).download(progress));
        assertArrayEquals("new".getBytes("UTF-8"), Files.readAllBytes(output.toPath()));
    }

    @Test
    public void emptyFileDownloads() throws Exception {
        File output = new File(tmp.getRoot(), "empty.txt");

        assertTrue(new HttpDownloadTask(url("/empty"), output, true).download(progress));
        assertTrue(output.exists());
    }
}
