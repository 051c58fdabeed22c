// Stand-in for the phone manager's clean-up service (com.tencent.tmsecurelite's ISystemOptimize,
// served by the phone manager app): works on a folder it is given. Each file under rubbishDir is
// rubbish to suggest for cleaning; each folder under cacheDir is an app's cache. A test makes the
// service present by answering a bind of ServiceManager.getIntent(0) with this binder.
package com.tencent.tmsecurelite.optimize;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.tmsecurelite.commom.DataEntity;
import com.tencent.tmsecurelite.commom.ITmsCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FolderSystemOptimize extends Binder implements ISystemOptimize {
    private final File rubbishDir;
    private final File cacheDir;

    public FolderSystemOptimize(File rubbishDir, File cacheDir) {
        this.rubbishDir = rubbishDir;
        this.cacheDir = cacheDir;
        attachInterface(this, "com.tencent.tmsecurelite.ISystemOptimize");
    }

    public IBinder asBinder() {
        return this;
    }

    public void findAppsWithCacheAsync(ITmsCallback callback) throws RemoteException {
        ArrayList<DataEntity> apps = new ArrayList<DataEntity>();
        for (File app : list(cacheDir)) {
            long size = size(app);
            if (app.isDirectory() && size > 0) {
                apps.add(entity("PackageName", app.getName(), "CacheSize", size));
            }
        }
        callback.onArrayResultGot(0, apps);
    }

    public void clearAppsCacheAsync(ITmsCallback callback) throws RemoteException {
        long cleaned = 0;
        for (File app : list(cacheDir)) {
            for (File file : list(app)) {
                cleaned += size(file);
                delete(file);
            }
        }
        callback.onResultGot(0, entity("CleanedSize", cleaned, null, null));
    }

    public void startScanRubbish(IRubbishScanListener listener) throws RemoteException {
        listener.onScanStarted();
        ArrayList<File> files = new ArrayList<File>();
        collect(rubbishDir, files);
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            DataEntity rubbish = entity("rubbish.suggest", true, "rubbish.size", file.length());
            try {
                rubbish.put("rubbish.path.array", new JSONArray().put(file.getAbsolutePath()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onRubbishFound(0, rubbish);
            listener.onScanProgressChanged((i + 1) * 100 / files.size());
        }
        if (files.isEmpty()) {
            listener.onScanProgressChanged(100);
        }
        listener.onScanFinished();
    }

    public void cleanRubbishAsync(ITmsCallback callback, List<String> paths) throws RemoteException {
        long cleaned = 0;
        for (String path : paths) {
            File file = new File(path);
            cleaned += size(file);
            delete(file);
        }
        callback.onResultGot(0, entity("CleanedSize", cleaned, null, null));
    }

    private static DataEntity entity(String key1, Object value1, String key2, Object value2) {
        DataEntity entity = new DataEntity();
        try {
            entity.put(key1, value1);
            if (key2 != null) {
                entity.put(key2, value2);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return entity;
    }

    private static File[] list(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        return files == null ? new File[0] : files;
    }

    private static void collect(File dir, List<File> out) {
        for (File file : list(dir)) {
            if (file.isDirectory()) {
                collect(file, out);
            } else {
                out.add(file);
            }
        }
    }

    private static long size(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        for (File child : list(file)) {
            total += size(child);
        }
        return total;
    }

    private static void delete(File file) {
        for (File child : list(file)) {
            delete(child);
        }
        file.delete();
    }
}
