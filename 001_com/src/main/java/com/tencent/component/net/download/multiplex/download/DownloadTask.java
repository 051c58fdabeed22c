package com.tencent.component.net.download.multiplex.download;

import com.tencent.component.net.download.multiplex.task.Task;
import com.tencent.component.utils.IOUtils;
import com.tencent.component.utils.log.LogUtil;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载一个地址到 saveDir/fileName；暂停后再开始时从已下载的位置续传
 */
public class DownloadTask extends Task implements Runnable {

    private static final String TAG = "DownloadTask";

    private final String saveDir;
    private final String fileName;
    private volatile long downloadedSize;
    private volatile long totalSize;
    private boolean resumed;

    public DownloadTask(String url, String saveDir, String fileName) {
        super(url);
        this.saveDir = saveDir;
        this.fileName = fileName;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public String getFileName() {
        return fileName;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public long getFileSize() {
        return totalSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    /** 从头重新下载 */
    public void reset() {
        downloadedSize = 0;
        new File(saveDir, fileName).delete();
    }

    public void created() {
        fireCreated();
    }

    public void removed() {
        fireRemoved();
    }

    @Override
    public void run() {
        if (status == STATUS_PAUSED || status == STATUS_CANCELING || status == STATUS_REMOVED) {
            return;
        }
        status = STATUS_STARTED;
        fireStarted(resumed);
        File file = new File(saveDir, fileName);
        HttpURLConnection conn = null;
        InputStream in = null;
        RandomAccessFile out = null;
        try {
            file.getParentFile().mkdirs();
            downloadedSize = file.exists() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            if (downloadedSize > 0) {
                conn.setRequestProperty("Range", "bytes=" + downloadedSize + "-");
            }
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                downloadedSize = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                throw new java.io.IOException("http status " + code);
            }
            long length = conn.getContentLength();
            totalSize = length < 0 ? -1 : downloadedSize + length;
            in = conn.getInputStream();
            out = new RandomAccessFile(file, "rw");
            out.setLength(downloadedSize);
            out.seek(downloadedSize);
            if (status != STATUS_STARTED) {
                // 暂停或移除
                return;
            }
            status = STATUS_DOWNLOADING;
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (status != STATUS_DOWNLOADING) {
                    // 暂停或移除
                    return;
                }
                out.write(buffer, 0, n);
                downloadedSize += n;
                fireProgress();
            }
            if (totalSize < 0) {
                totalSize = downloadedSize;
            }
            status = STATUS_COMPLETED;
            fireCompleted();
        } catch (Exception e) {
            LogUtil.w(TAG, "download failed (url:" + url + ")", e);
            if (status == STATUS_STARTED || status == STATUS_DOWNLOADING) {
                status = STATUS_FAILED;
                fireFailed();
            }
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
