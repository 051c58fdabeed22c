/*
 * Stores Serializable objects as files under an "ACache" folder in the app's cache directory and
 * reads them back. put serializes an object with ObjectOutputStream, writes the bytes to a file
 * from FileStore.newFile, then hands that file to FileStore.access$3400. get calls readBytes,
 * which locates the file through FileStore.access$3500, asks access$3800 whether its content is
 * expired, otherwise takes the payload from access$3900, and then deserializes it. Instances are
 * shared through a static map keyed by directory path and process id.
 */
package cn.com.welvinor.dau.cache;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class ObjectCache {
    /**
     * Keyed by the absolute cache-directory path plus "_" and the process id, for example
     * ".../cache/ACache_1234"; entries are never removed from it.
     */
    private static Map<String, ObjectCache> instances = new HashMap<>();
    private FileStore store;

    // One instance per cache directory and process.
    public static ObjectCache getInstance(Context context) {
        File file = new File(context.getCacheDir(), "ACache");
        // Concatenating the File calls its toString, which for an absolute File is its absolute
        // path, so this key equals the one built on the put line below.
        String key = file.getAbsoluteFile() + processSuffix();
        ObjectCache manager = instances.get(key);
        if (manager == null) {
            manager = new ObjectCache(file);
            instances.put(file.getAbsolutePath() + processSuffix(), manager);
        }
        return manager;
    }

    private static String processSuffix() {
        return "_" + android.os.Process.myPid();
    }

    private ObjectCache(File cacheDir) {
        // exists() is tried first so that mkdirs runs only for a missing folder; if the folder
        // cannot be created, a RuntimeException is thrown out through getInstance.
        if (cacheDir.exists() || cacheDir.mkdirs()) {
            this.store = new FileStore(cacheDir);
            return;
        }
        throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
    }

    /**
     * Returns the stored payload for key, or null when no file exists, the content is expired, or
     * reading throws.
     */
    private byte[] readBytes(String key) {
        byte[] data = null;
        RandomAccessFile rfile = null;
        boolean expired;
        try {
            File file = FileStore.access$3500(this.store, key);
            if (!file.exists()) {
                return null;
            }
            rfile = new RandomAccessFile(file, "r");
            byte[] content = new byte[(int) rfile.length()];
            rfile.read(content);
            // The expiry check and the payload extraction both work on the raw file bytes, and
            // data stays null whenever access$3800 returns true.
            expired = FileStore.access$3800(content);
            if (!expired) {
                data = FileStore.access$3900(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        } finally {
            if (rfile != null) {
                try {
                    rfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Flagged entries are removed from the store after the file is closed and read as null.
        if (expired) {
            FileStore.access$3700(this.store, key);
        }
        return data;
    }

    /**
     * The object is fully serialized in memory before newFile is called, so a writeObject failure
     * jumps to the outer catch without touching any file.
     */
    public final void put(String key, Serializable data) {
        ObjectOutputStream objectOutputStream = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(baos);
            objectOutputStream.writeObject(data);
            byte[] bytes = baos.toByteArray();
            File file = this.store.newFile(key);
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                outputStream.write(bytes);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs in the finally block, so access$3400 gets the file after the stream is
                // closed whether or not the write succeeded.
                FileStore.access$3400(this.store, file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                objectOutputStream.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

    /**
     * Returns the deserialized object, or null when readBytes yields nothing or deserialization
     * throws.
     */
    public final Object get(String key) {
        Object object = null;
        byte[] data = readBytes(key);
        if (data != null) {
            ByteArrayInputStream byteArrayInputStream = null;
            ObjectInputStream objectInputStream = null;
            try {
                byteArrayInputStream = new ByteArrayInputStream(data);
                objectInputStream = new ObjectInputStream(byteArrayInputStream);
                object = objectInputStream.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (byteArrayInputStream != null) {
                    try {
                        byteArrayInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Closing the ObjectInputStream also closes the underlying byte stream, and a
                // second close on a ByteArrayInputStream has no effect.
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return object;
    }
}
