package com.tencent.gamejoy.qqdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.db.table.DownloadInfoTable;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

import TelreZo.TPkgDownInfo;
import TelreZo.TUnitBaseInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A game's download as a download button starts it (MainLogicCtrl.download.getDownloadInfo for the
 * game, then UIToolsAssitant.startDownload): the project's download code fetches the apk from its url
 * (a local HTTP server here), writes it to the file the record names and records it as finished.
 */
@RunWith(RobolectricTestRunner.class)
public class GameApkDownloadTest {

    private static final byte[] APK = "PK loopback apk body".getBytes();
    private HttpServer http;
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startHttp() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/game.apk", exchange -> {
            requests.incrementAndGet();
            exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        http.start();
    }

    @After
    public void stopHttp() {
        http.stop(0);
    }

    @Test
    public void downloadsTheApkAndRecordsItFinished() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the download goes to the sd card
        TUnitBaseInfo game = new TUnitBaseInfo();
        game.gameId = 4321L;
        game.gameName = "Loopback Game";
        game.runPkgName = "com.example.loopbackgame";
        game.downInfo = new TPkgDownInfo();
        game.downInfo.downUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/game.apk";

        ApkDownloadInfo info = MainLogicCtrl.download.getDownloadInfo(game);
        assertEquals(0, UIToolsAssitant.getInstance().startDownload(app, info));
        for (int i = 0; i < 100 && info.getCategory() != 3; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }

        assertEquals("the apk was not fetched from its url", 1, requests.get());
        assertEquals("the download did not finish", 3, info.getCategory());
        assertArrayEquals(APK, Files.readAllBytes(new File(info.getFilePath()).toPath()));
        ApkDownloadInfo recorded = DownloadInfoTable.getDownloadInfo(game.downInfo.downUrl);
        assertNotNull("the download is not recorded", recorded);
        assertEquals("Loopback Game", recorded.appName);
    }

    @Test
    public void aRecordedDownloadKeepsItsVersionCode() {
        ApkDownloadInfo info = new ApkDownloadInfo();
        info.packageName = "http://127.0.0.1/versioned.apk";
        info.versionCode = 42;
        info.setStatus(3);
        DownloadInfoTable.insertDownloadInfo(info);

        assertEquals(42, DownloadInfoTable.getDownloadInfo(info.packageName).versionCode);
    }
}
