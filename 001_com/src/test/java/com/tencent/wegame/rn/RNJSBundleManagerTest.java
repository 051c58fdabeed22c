package com.tencent.wegame.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.wegame.cache.CacheModuleInterfaceImpl;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.dir.DirManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The bundle manager that RNEnvironmentManager loads its JS bundles through: a bundle neither on
 * disk nor in the assets is downloaded as a zip from the bundle host (here a loopback server, the
 * setting wegame.rn.bundle.host), unpacked into the bundle folder and handed over by its path; the
 * next download of it asks the host only whether it changed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RNJSBundleManagerTest {

    @Rule
    public TemporaryFolder host = new TemporaryFolder();
    private LoopbackBundleServer server;
    private String found;
    private Integer failed;

    @After
    public void tearDown() {
        server.stop();
    }

    private void load(RNJSBundleManager manager, String name) throws InterruptedException {
        found = null;
        failed = null;
        manager.loadBundle(name, new RNJSBundleManager.BundleFoundListener() {
            public void onBundleFound(String bundlePath) { found = bundlePath; }
            public void onBundleFailed(int error) { failed = error; }
        });
        for (int i = 0; i < 500 && found == null && failed == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bundleIsDownloadedFromTheHostUnpackedAndThenOnlyCheckedForChanges() throws Exception {
        File zip = new File(host.getRoot(), "jsbundles/Android/" + RNConstants.Companion.getVersion() + "/release/gift.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("gift/gift.jsbundle"));
            out.write("__d(function(){}, 'gift');".getBytes(StandardCharsets.UTF_8));
        }
        server = new LoopbackBundleServer(host.getRoot());
        System.setProperty("wegame.rn.bundle.host", server.url());
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        new CacheModuleInterfaceImpl().onInit(app);
        RNJSBundleManager manager = new RNJSBundleManager();

        load(manager, "gift");
        File bundle = new File(DirManager.reactBundleDir() + "/AllUnzippedReactBundles/gift.jsbundle");
        assertEquals(bundle.getAbsolutePath(), found);
        assertEquals("__d(function(){}, 'gift');", new String(Files.readAllBytes(bundle.toPath()), StandardCharsets.UTF_8));

        load(manager, "gift");
        assertEquals(bundle.getAbsolutePath(), found);
        load(manager, "missing");
        assertEquals(Integer.valueOf(-1), failed);

        CountDownLatch answered = new CountDownLatch(1);
        boolean[] upToDate = {false};
        String url = server.url() + "/jsbundles/Android/" + RNConstants.Companion.getVersion() + "/release/gift.zip";
        new RNJSBundleDownloader().download(url, new File(DirManager.reactBundleDir(), "gift.zip"),
                new RNJSBundleDownloader.DownloaderEventListener() {
                    public void onDownloadSucceeded(String bundleUrl, File path, boolean isBundleUpToDate) {
                        upToDate[0] = isBundleUpToDate;
                        answered.countDown();
                    }

                    public void onDownloadFailed(int code, String bundleUrl, File path) {
                        answered.countDown();
                    }
                });
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertTrue(upToDate[0]);
        assertEquals("/jsbundles/Android/1.0.6/release/gift.zip null", server.requests.get(0));
        assertEquals("/jsbundles/Android/1.0.6/release/missing.zip null", server.requests.get(1));
        assertTrue(server.requests.get(2).startsWith("/jsbundles/Android/1.0.6/release/gift.zip ")
                && !server.requests.get(2).endsWith(" null"));
        assertEquals(3, server.requests.size());
    }
}
