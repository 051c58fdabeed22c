/*
 * Finds a React Native JS bundle by name and reports where it is through a BundleFoundListener.
 * loadBundle checks three places in order: an extracted file under the react bundle directory, a
 * same-named .jsbundle at the root of the app assets, and finally a zip download that is unpacked
 * and moved into the shared bundle folder. scanDownloadedBundles queues every other subdirectory
 * name of that directory in pendingBundleNames and fetches them one at a time, with each callback
 * starting the next. Download outcomes reach listeners on the main thread, while local and asset
 * hits call back on the caller's thread.
 */
package com.tencent.wegame.rn;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.common.utils.ZipUtils;
import com.tencent.wegame.framework.app.thread.AppExecutors;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class RNJSBundleManager {

    public interface BundleFoundListener {
        void onBundleFound(final String bundlePath);
        void onBundleFailed(final int error);
    }
    // The setting wegame.rn.bundle.host (a system property) points the downloads at another host.
    private static final String releaseBundleUrl = System.getProperty("wegame.rn.bundle.host", "http://bundles.example") + "/jsbundles/Android/" +
            RNConstants.Companion.getVersion() + "/release/";
    /**
     * Uses the same host and version as the release URL but the debug folder. downloadBundle picks
     * one of the two on each call from EnvConfig and appends the name plus .zip, so a bundle named
     * home is fetched from .../debug/home.zip.
     */
    private static final String debugBundleUrl = System.getProperty("wegame.rn.bundle.host", "http://bundles.example") + "/jsbundles/Android/" +
            RNConstants.Companion.getVersion() + "/debug/";

    private static final String TAG = RNJSBundleManager.class.getSimpleName();

    /**
     * One downloader is shared by every download this manager starts.
     */
    private RNJSBundleDownloader downloader;

    /**
     * Holds the names still to fetch after scanDownloadedBundles. The head entry is the one in
     * flight, and either callback removes it before the next fetch starts. The list is not
     * synchronized; the callbacks that change it run on the main thread.
     */
    private ArrayList<String> pendingBundleNames;

    public RNJSBundleManager() {
        this.pendingBundleNames = new ArrayList<>();
        this.downloader = new RNJSBundleDownloader();
    }

    /**
     * Every extracted bundle lives in one folder, reactBundleDir/<bundleDirName>/<name>.jsbundle,
     * and each lookup and success check uses this path.
     */
    static private File getBundleFile(final String name) {
        return new File(DirManager.reactBundleDir() + File.separator + RNConstants.Companion.getBundleDirName() +
                File.separator + name + ".jsbundle");
    }

    /**
     * Stops at the first source that reports the bundle, so a local file wins over an asset and
     * the network is used only when neither exists.
     */
    public void loadBundle(final String name, final BundleFoundListener listener) {
        boolean copyed = this.hasLocalBundle(name, listener);
        if (!copyed) {
            copyed = this.hasAssetBundle(name, listener);
        }
        if (!copyed) {
            this.downloadBundle(name, listener);
        }
    }

    /**
     * The shared bundle folder itself is excluded, and each remaining directory name is treated as
     * a bundle name and downloaded again. If listFiles returns null, for a missing directory or an
     * I/O error, nothing is queued.
     */
    public void scanDownloadedBundles() {
        final File[] files = new File(DirManager.reactBundleDir())
                .listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return pathname.isDirectory() && !RNConstants.Companion.getBundleDirName().equals(pathname.getName());
                    }
                });
        if (files != null) {
            for (File file : files) {
                this.pendingBundleNames.add(file.getName());
            }
            loadNextPendingBundle();
        }
    }

    private void loadNextPendingBundle() {
        // An empty queue ends the chain. Success and failure are handled alike, so one failing
        // bundle does not stop the rest.
        if (this.pendingBundleNames.size() != 0) {
            final String name = this.pendingBundleNames.get(0);
            this.downloadBundle(name, new BundleFoundListener() {
                @Override
                public void onBundleFound(final String bundlePath) {
                    pendingBundleNames.remove(name);
                    loadNextPendingBundle();
                }

                @Override
                public void onBundleFailed(int error) {
                    pendingBundleNames.remove(name);
                    loadNextPendingBundle();
                }
            });
        }
    }

    /**
     * Calls the listener synchronously when the file exists. The returned value comes from a
     * second exists() check.
     */
    private boolean hasLocalBundle(String name, BundleFoundListener listener) {
        File file = getBundleFile(name);
        if (file.exists()){
            listener.onBundleFound(file.getAbsolutePath());
        }
        return file.exists();
    }

    /**
     * Only the assets root is listed, and the match on name.jsbundle must be exact. If listing the
     * assets throws, the error is logged and the bundle counts as not found. A null listener is
     * allowed here.
     */
    private boolean hasAssetBundle(String name, BundleFoundListener listener) {
        try {
            boolean hasFile = false;
            name = name + ".jsbundle";
            AssetManager am = ContextHolder.getApplicationContext().getAssets();
            final String[] arr = am.list("");
            if (arr != null) {
                for (String s : arr) {
                    if (TextUtils.equals(s, name)) {
                        hasFile = true;
                        break;
                    }
                }
            }
            if (hasFile) {
                if (listener != null) {
                    listener.onBundleFound("assets://" + name);
                }
                return true;
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
        return false;
    }

    private void downloadBundle(final String name, final BundleFoundListener listener){
        // The zip file is placed directly in reactBundleDir and handed to the downloader as the
        // target file.
        final String zipName = name + ".zip";
        final File zipFile = new File(DirManager.reactBundleDir() + File.separator + zipName);
        final String url = (EnvConfig.useDebugJSBundleSource()?debugBundleUrl:releaseBundleUrl) + zipName;
        TLog.v(TAG, "rn download " + name);

        this.downloader.download(url, zipFile, new RNJSBundleDownloader.DownloaderEventListener(){
            @Override
            public void onDownloadSucceeded(@NotNull String url, @NotNull File file, boolean fromCached) {
                TLog.v(TAG, "rn download success " + name + " , isLocalCache = " + fromCached);
                final File file1 = RNJSBundleManager.getBundleFile(name);
                // A cached zip whose extracted bundle still exists is reused without unpacking. A
                // cached zip with no extracted file, or a fresh download, goes through unzip and
                // move.
                if (fromCached && file1.exists()) {
                    AppExecutors.getInstance().getMainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onBundleFound(file1.getAbsolutePath());
                        }
                    });
                } else {
                    //解压缩
                    try {
                        // The code expects the archive to unpack into a folder named after the
                        // bundle, which is then moved into the shared bundle folder where
                        // getBundleFile looks.
                        ZipUtils.unCompress( zipFile.getAbsolutePath(), DirManager.reactBundleDir(), null);
                        RNUtilsKt.moveDirectory(new File(DirManager.reactBundleDir() + File.separator + name),
                                new File(DirManager.reactBundleDir() + File.separator + RNConstants.Companion.getBundleDirName()));
                        AppExecutors.getInstance().getMainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                // If unpacking finished but did not produce name.jsbundle, the
                                // result is -4, and the url is then passed to the downloader's
                                // cacheBundle.
                                if (file1.exists()){
                                    listener.onBundleFound(file1.getAbsolutePath());
                                } else {
                                    listener.onBundleFailed(-4);
                                    downloader.cacheBundle(url);
                                }
                            }
                        });
                    }catch (Exception e){
                        // -3 covers any exception from the unzip or the move, and the listener is
                        // still told on the main thread.
                        TLog.printStackTrace(e);
                        AppExecutors.getInstance().getMainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                listener.onBundleFailed(-3);
                            }
                        });
                    }
                }
            }

            @Override
            public void onDownloadFailed(int errorCode, @NotNull String url, @NotNull File file) {
                // The downloader's own error code is passed through unchanged.
                AppExecutors.getInstance().getMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onBundleFailed(errorCode);
                    }
                });
            }
        });

    }
}
