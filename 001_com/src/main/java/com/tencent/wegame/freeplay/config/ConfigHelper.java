package com.tencent.wegame.freeplay.config;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.freeplay.config.pojo.BaseConfigItem;
import com.tencent.wegame.freeplay.config.pojo.IConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class ConfigHelper {

    private static <T extends IConfig> T readLocalConfig(Class<T> clazz, String fileName) {
        Gson gson = new Gson();
        try {
            File file = configFile(fileName);
            TLog.i("ConfigHelper", "local file " + fileName + " exist:" + file.exists());
            if (file.exists()) {
                InputStream is = new FileInputStream(file);
                try {
                    InputStreamReader reader = new InputStreamReader(is, Charset.forName("UTF-8"));
                    return gson.fromJson(reader, clazz);
                } finally {
                    is.close();
                }
            }
        } catch (Throwable t) {
            TLog.e("ConfigHelper", fileName + t.getMessage());
        }
        return null;
    }

    public static File configFile(String fileName) {
        return new File(DirManager.configDirectory(), fileName);
    }

    private interface IGetDefConfig<T> {
        <T extends IConfig> T loadLocal(Context context, Class<T> clazz, String fileName);

        <T extends IConfig> T loadAssets(Context context, Class<T> clazz, String fileName);
    }

    private static class DefaultGetDefConfig<T extends IConfig> implements IGetDefConfig {

        @Override
        public IConfig loadLocal(Context context, Class clazz, String fileName) {
            return readLocalConfig(clazz, fileName);
        }

        @Override
        public IConfig loadAssets(Context context, Class clazz, String fileName) {
            return readAssetConfig(context, clazz, fileName);
        }
    }

    private static <T extends IConfig> T readAssetConfig(Context context, Class<T> clazz, String fileName) {
        Gson gson = new Gson();
        T result = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            try {
                result = gson.fromJson(new InputStreamReader(is, Charset.forName("UTF-8")), clazz);
            } finally {
                is.close();
            }
        } catch (Throwable t) {
            TLog.e("ConfigHelper", fileName + " " + t.getMessage());
        }
        return result;
    }

    public <T extends IConfig, Z extends BaseConfigItem> Z getConfig(Context context, String fileName, Class<T> clz) {
        IConfig result = null;
        long start = System.currentTimeMillis();
        IGetDefConfig callback = new DefaultGetDefConfig<T>();
        try {
            IConfig localConfig = callback.loadLocal(context, clz, fileName);
            IConfig assetsConfig = callback.loadAssets(context, clz, fileName);
            TLog.i("ConfigHelper", "assets config is null:" + (assetsConfig == null) + ", " + fileName);

            if (localConfig == null && assetsConfig == null) {
                TLog.i("ConfigHelper", "no config " + fileName);
            } else if (localConfig == null && assetsConfig != null) {
                result = assetsConfig;
                TLog.i("ConfigHelper", "use assets config " + fileName);
            } else if (localConfig != null && assetsConfig == null) {
                result = localConfig;
                TLog.i("ConfigHelper", "use localConfig " + fileName);
            } else if (localConfig != null && assetsConfig != null) {
                if (localConfig.version > assetsConfig.version) {
                    TLog.i("ConfigHelper", "local version newer, use local " + fileName);
                    result = localConfig;
                } else {
                    TLog.i("ConfigHelper", "assets version newer, use assets " + fileName);
                    result = assetsConfig;
                    File file = configFile(fileName);
                    if (file != null) {
                        if (file.delete()) {
                            TLog.i("ConfigHelper", "delete local stale file:" + file);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            TLog.e("ConfigHelper", "", e);
        }
        TLog.i("ConfigHelper", "parseConfig " + fileName + " takes " + (System.currentTimeMillis() - start) + "ms, final config:" + result);
        BaseConfigItem r = pickConfigItem(result);
        if (r != null) {
            r.subVersion = result.version;
        }
        return (Z) r;
    }

    public <T extends IConfig, Z extends BaseConfigItem> Z fetchRemoteConfig(Context context, String remoteUrl, Class<T> clazz, String storeFileName) {
        FileOutputStream fop = null;
        Gson gson = new Gson();
        try {
            byte[] bytes = HttpUtil.download(remoteUrl).body;
            if (bytes == null) {
                TLog.i("ConfigHelper", "remote config is null, url:" + remoteUrl);
                return null;
            }

            IConfig remoteConfig = gson.fromJson(new String(bytes, Charset.forName("UTF-8")), clazz);
            if (remoteConfig == null) {
                TLog.i("ConfigHelper", "remote config is null, url:" + remoteUrl);
                return null;
            }

            IConfig localConfig = readAssetConfig(context, clazz, storeFileName);
            if (localConfig != null) {
                if (localConfig.version > remoteConfig.version) {
                    TLog.i("ConfigHelper", "ignore remote version, file:" + storeFileName);
                    return null;
                }
            }
            File file = new File(DirManager.configDirectory(), storeFileName);
            fop = new FileOutputStream(file);
            fop.write(bytes);
            fop.close();
            TLog.i("ConfigHelper", "save from network, file:" + storeFileName);
            BaseConfigItem r = pickConfigItem(remoteConfig);
            if (r != null) {
                r.subVersion = remoteConfig.version;
            }
            return (Z) r;
        } catch (Throwable t) {
            TLog.e("ConfigHelper", remoteUrl, t);
        } finally {
            try {
                if (fop != null) {
                    fop.close();
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    private <T extends IConfig, Z extends BaseConfigItem> Z pickConfigItem(T config) {
        if (config != null && config.configs != null && !config.configs.isEmpty()) {
            for (Object c : config.configs) {
                if (c instanceof BaseConfigItem) {
                    BaseConfigItem item = (BaseConfigItem) c;
                    if (Build.MANUFACTURER.equalsIgnoreCase(item.manufacturer) || "*".equals(item.manufacturer)) {
                        TLog.i("ConfigHelper", "build.model:" + Build.MANUFACTURER);
                        return (Z) c;
                    }
                }
            }
            TLog.i("ConfigHelper", "no config found, build.model:" + Build.MODEL);
            return null;
        } else {
            return null;
        }
    }
}
