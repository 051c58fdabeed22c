package com.tencent.gamemgc.common.cache;

import com.tencent.gamejoy.app.DLApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 内存缓存，可把其中可序列化的值保存到应用缓存目录的文件中，并从中加载
 */
public class DefaultSerializableCache extends MemoryCache implements SerializableCache {
    private static final String FILE_NAME = "mgc_serializable_cache";

    private File getFile() {
        return new File(DLApp.getAppContext().getCacheDir(), FILE_NAME);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void load() {
        File file = getFile();
        if (!file.exists()) {
            return;
        }
        try {
            FileInputStream fis = new FileInputStream(file);
            try {
                ObjectInputStream in = new ObjectInputStream(fis);
                Map<String, Object> map = (Map<String, Object>) in.readObject();
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    put(entry.getKey(), entry.getValue());
                }
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void save() {
        // 只保存可序列化的值
        HashMap<String, Object> map = new HashMap<String, Object>();
        for (String key : getKeys()) {
            Object value = get(key);
            if (value instanceof Serializable) {
                map.put(key, value);
            }
        }
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getFile()));
            try {
                out.writeObject(map);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
