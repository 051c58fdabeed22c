/*
 * Process-wide singleton that supplies the shared Config from memory, from a JSON cache file on
 * external storage, or by an HTTP GET through OkHttp. loadConfig chooses the source from its
 * flags. A successful fetch is stored in the volatile config field and written back to the cache
 * file through saveConfig. Results reach the caller through Callback, posted to the main thread in
 * every case except the in-memory shortcut, which answers on the caller's thread. A call made
 * while the requesting flag is set returns with no callback at all.
 */
package com.tencent.xrecom.xgather.ui;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ConfigSource {

    /**
     * success is false, with a null result, whenever nothing could be loaded.
     */
    public interface Callback<T> {
        public void onResult(boolean success, T result);
    }

    private static final ConfigSource INSTANCE = new ConfigSource();

    public static ConfigSource getInstance() {
        return INSTANCE;
    }

    private ConfigSource() {
    }

    private volatile Config config = null;
    private File cacheFile;
    private volatile boolean requesting = false;

    /**
     * Built lazily on first use as a fixed file name at the external storage root. Both loading
     * and saving use this path.
     */
    public File getCacheFile() {
        if(cacheFile == null) {
            cacheFile = new File(Environment.getExternalStorageDirectory() + "/gamejoy_xgather.json");
        }
        return cacheFile;
    }

    /**
     * OkHttp runs its callbacks on a background thread, so results are handed to the main looper
     * before callers touch views.
     */
    private void postToMain(Runnable r) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(r);
    }

    public Config getConfig() {
        return config;
    }

    public void loadConfig(boolean force, Callback<Config> callback) {
        loadConfig(force, false, callback);
    }

    /**
     * Without force, an in-memory config is returned at once on the caller's thread. If there is
     * none and remote is true, the cache file is parsed, and a valid result becomes the config and
     * is delivered through the main thread. Every other case, including a missing or unparsable
     * file, falls through to the network. For example, loadConfig(true, cb) skips both shortcuts
     * and always goes to the network.
     */
    public void loadConfig(boolean force, boolean remote, final Callback<Config> callback) {
        if(!force) {
            if(config != null) {
                if (callback != null) {
                    callback.onResult(true, config);
                }
                return;
            } else if(remote) {
                File cache = getCacheFile();
                if (cache != null && cache.exists()) {
                    try {
                        byte[] data = Utils.readFile(cache);
                        final Config loaded = Config.fromJson(new String(data, "utf8"));
                        if (loaded != null) {
                            config = loaded;
                            if (callback != null) {
                                postToMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onResult(true, loaded);
                                    }
                                });
                            }
                            return;
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }

        // A call made while a request is pending returns without ever invoking its callback.
        if(requesting) {
            return;
        }
        requesting = true;
        // Each call builds a new client with 3-second connect, read and write timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(3000, TimeUnit.MILLISECONDS)
                .writeTimeout(3000, TimeUnit.MILLISECONDS)
                .connectTimeout(3000, TimeUnit.MILLISECONDS)
                .build();
        String url = "http://downloads.example/xgather/gamejoy_xgather.json";
        Call mCall = client.newCall(new Request.Builder().url(url).get().build());
        mCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requesting = false;
                if (callback != null) {
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(false, null);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // Cleared before parsing, so an exception below cannot leave later requests
                // blocked.
                requesting = false;
                try {
                    // Reading the body or parsing may throw. A null parse result keeps the
                    // previous config and reports failure to the callback.
                    final Config loaded = Config.fromJson(response.body().string());
                    if (loaded != null) {
                        config = loaded;
                        // The boolean result of the save is ignored; the in-memory config is
                        // updated either way.
                        saveConfig(config);
                    }

                    if (callback != null) {
                        postToMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(loaded != null, loaded);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        postToMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(false, null);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Returns false instead of throwing when serialising or writing fails, including when config
     * is null or external storage cannot be written.
     */
    public boolean saveConfig(Config config) {
        boolean success = false;
        File file = ConfigSource.getInstance().getCacheFile();
        try {
            byte[] data = config.toJson().getBytes("utf8");
            Utils.writeFile(file.getAbsolutePath(), data, 0, data.length);
            success = true;
        } catch (Exception e) {

        }
        return success;
    }
}
