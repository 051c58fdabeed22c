/*
 * Downloads one URL over HttpURLConnection into a sibling file named with a .bak suffix and then
 * renames it onto the output file. With resume on, a cached DownloadRecord links the URL to its
 * output path; if the partial file still matches, a Range header asks for the rest and writing
 * goes on at the file's end. Progress goes to the listener in whole-percent steps, and the read
 * loop checks a volatile cancel flag. Start is reported on every run, then success or failure,
 * except for a run stopped by cancel.
 */
package com.tencent.wegame.common.downloadservice.impl;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.downloadservice.DownloadServiceMtaHelper;
import com.tencent.wegame.common.downloadservice.DownloadTask;
import com.tencent.wegame.common.downloadservice.cache.DownloadRecord;
import com.tencent.wegame.common.downloadservice.cache.DownloadRecordManager;
import com.tencent.wegame.common.utils.ResCloser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;

public class HttpDownloadTask implements DownloadTask {
    private static final String TAG = "HttpDownloadTask";
    private static final int MIN_PROGRESS_UNIT = 1;
    private static final String CONTINUE_FILE_SUFFIX = ".bak";

    private String url;
    private File output;
    private String md5;
    private boolean cancelable;
    private boolean continueDownload;
    /**
     * Volatile, so a cancel from another thread is seen by the read loop.
     */
    private volatile boolean canceled;

    private ProgressListener publish;
    private InputStream downloadInputStream;

    public HttpDownloadTask(String url, File output, boolean cancelable) {
        this(url, output, "", cancelable, false);
    }

    public HttpDownloadTask(String url, File output, String md5, boolean cancelable, boolean continueDownload) {
        this.url = url;
        this.output = output;
        this.md5 = md5;
        this.cancelable = cancelable;
        this.continueDownload = continueDownload;
    }

    @Override
    public String id() {
        // The URL is also the task id, so two tasks for the same URL have the same id.
        return this.url;
    }

    @Override
    public boolean download(ProgressListener publish) {
        this.publish = publish;
        return downloadFromUrl(url, output);
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public void cancel() {
        // Only sets the flag; a read that is blocked is not interrupted, so the loop stops once
        // that read returns.
        if (!canceled) {
            canceled = true;
            TLog.i(TAG, "Cancel !");
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public File outputFile() {
        return output;
    }

    @Override
    public String outputFileMd5() {
        return md5;
    }

    @Override
    public boolean isContinueDownload() {
        return continueDownload;
    }

    private boolean downloadFromUrl(String urlStr, File output) {
        DownloadServiceMtaHelper.reportDownloadStart(urlStr, continueDownload);
        TLog.i(TAG, "downloadFromUrl urlStr:" + urlStr + " output:" + output + " continueDownload:" + continueDownload);
        RandomAccessFile targetFileRaf = null;
        HttpURLConnection conn;
        long count = 0L;
        try {
            File parentFile = output.getParentFile();
            // Missing parent directories are created first; if that fails, the catch block reports
            // a failed download.
            if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                throw new IOException("downloadFromUrl parentFile mkdirs failed ,parentFile:" + parentFile);
            }

            if (!continueDownload) {
                if (output.exists() && !output.delete()) {
                    throw new IOException("downloadFromUrl delete failed ,output:" + output);
                }
            }

            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            // Must run before connect, because request headers such as Range can only be set
            // before the connection opens.
            tagContinueDownload(urlStr, conn, output);

            conn.connect();
            int responseCode = conn.getResponseCode();

            TLog.i(TAG, "downloadFromUrl getResponseCode:" + responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                // getContentLength gives -1 when the length is unknown; for a 206 response it is
                // the size of the remaining range, not of the whole file.
                long totalSize = conn.getContentLength();
                downloadInputStream = conn.getInputStream();
                File tempFile = getContinueDownloadFile(output);
                targetFileRaf = new RandomAccessFile(tempFile, "rw");

                // Appends only if the server answered the Range request with 206; a 200 body
                // starts at byte zero, so the temp file is truncated instead. Example: 4000 bytes
                // on disk and a 206 of 6000 bytes give count 4000 and a total of 10000, so the
                // first publish is already about 40.
                if (continueDownload && responseCode == HttpURLConnection.HTTP_PARTIAL && tempFile.length() > 0) {
                    count = tempFile.length();
                    targetFileRaf.seek(count);
                    totalSize += count;
                } else {
                    targetFileRaf.setLength(0);
                    targetFileRaf.seek(0);
                }

                byte[] buffer = new byte[5 * 1024];
                int lastPublish = 0;
                while (true) {
                    if (isCanceled()) {
                        TLog.d(TAG, "downloadFromUrl Cancel1 !");
                        break;
                    }
                    int read = downloadInputStream.read(buffer);
                    if (read > 0) {
                        targetFileRaf.write(buffer, 0, read);
                    }
                    // Checked again after the write, so the bytes just read are on disk before the
                    // loop stops, and the temp file keeps them for a later resume.
                    if (isCanceled()) {
                        TLog.d(TAG, "downloadFromUrl Cancel2 !");
                        break;
                    }
                    count += read;
                    // Percent of the total, or 0 when the length is unknown; 2500 of 10000 bytes
                    // gives 25, and it is published only if it moved by at least one point since
                    // the last publish.
                    int currentPublish = totalSize > 0 ? (int) (count * 100 / totalSize) : 0;
                    if (currentPublish - lastPublish >= MIN_PROGRESS_UNIT){
                        publish.onDownloadProgress(currentPublish);
                        lastPublish = currentPublish;
                    }
                    // End of stream: publishes 100, drops the resume record and moves the temp
                    // file onto the output path; a failed rename goes to the catch block.
                    if (read <= 0) {
                        publish.onDownloadProgress(100);
                        if (continueDownload) {
                            DownloadRecordManager.removeDownloadRecord(urlStr);
                        }
                        if (!tempFile.renameTo(output.getAbsoluteFile())){
                            throw new IOException("rename file fail.");
                        }
                        DownloadServiceMtaHelper.reportDownloadSuccess(urlStr, continueDownload);
                        return true;
                    }
                    if (isCanceled()) {
                        break;
                    }
                }
            } else {
                throw new Exception("download fail, responseCode = " + responseCode);
            }
        } catch (Throwable e) {
            TLog.printStackTrace(e);
            // On a SocketException the temp file and the record are both kept, so the next resumed
            // run asks for the bytes from the current length onward.
            if(continueDownload && !isNormalException(e)){// 非 SocketException 的异常中断需要删除缓存文件，下次重新下载，而不是继续下载
                File tempFile = getContinueDownloadFile(output);
                boolean deleteResult = tempFile.delete();
                DownloadRecordManager.removeDownloadRecord(urlStr);
                TLog.i(TAG, "downloadFromUrl failed, delete fileCache:" + tempFile + " result:" + deleteResult);
            }
            DownloadServiceMtaHelper.reportDownloadFailed(urlStr, continueDownload, e);
        } finally {
            // Runs on success, failure and cancel alike; the stream field is cleared so the task
            // keeps no old stream.
            ResCloser.close(downloadInputStream);
            downloadInputStream = null;
            ResCloser.close(targetFileRaf);
        }

        TLog.i(TAG, "downloadFromUrl stop urlStr:" + urlStr + " output:" + output + " continueDownload:" + continueDownload + " count:" + count + " getTotalSpace:" + getContinueDownloadFile(output).length());
        return false;
    }

    private boolean isNormalException(Throwable e){
        return e instanceof SocketException;
    }

    /**
     * Resume bookkeeping done before connecting. If there is a record for this output path and a
     * non-empty temp file, a Range header asks for the bytes from the temp file's length onward. A
     * record with another path, or an empty temp file, gets that temp file deleted. With no
     * record, any old output and temp files are removed and a new record is saved.
     */
    private void tagContinueDownload(String urlStr, HttpURLConnection conn, File output) {
        if (continueDownload) {
            DownloadRecord downloadRecord = DownloadRecordManager.getDownloadRecord(urlStr);
            TLog.i(TAG, "tagContinueDownload downloadRecord:" + downloadRecord);

            if (downloadRecord != null) {
                // The temp file checked sits next to the recorded path, which may not be this
                // task's output.
                File file = getContinueDownloadFile(new File(downloadRecord.getFilePath()));
                TLog.i(TAG, "tagContinueDownload file:" + file + " file.length:" + file.length() + " file.exsit:" + file.exists());
                if (file.exists()) {
                    if (file.length() > 0 && downloadRecord.getFilePath().equals(output.getAbsolutePath())) {
                        conn.setRequestProperty("Range", "bytes=" + file.length() + "-");
                    } else {
                        boolean deleteResult = file.delete();
                        TLog.i(TAG, "tagContinueDownload deleteResult:" + deleteResult + " tempFile:" + file);
                    }
                }
            } else {
                if (output.exists()) {
                    boolean result = output.delete();
                    TLog.i(TAG, "tagContinueDownload output:" + output + " result:" + result);
                }

                File continueDownloadFile = getContinueDownloadFile(output);
                if (continueDownloadFile.exists()) {
                    boolean result = continueDownloadFile.delete();
                    TLog.i(TAG, "tagContinueDownload continueDownloadFile:" + continueDownloadFile + " result:" + result);
                }

                // The record is saved before any response is known, so a later run finds it even
                // if this one fails.
                DownloadRecordManager.putDownloadRecord(new DownloadRecord(urlStr, output.getAbsolutePath()));
            }
        }
    }

    private File getContinueDownloadFile(File output) {
        return new File(output.getAbsoluteFile() + CONTINUE_FILE_SUFFIX);
    }

    @Override
    public String toString() {
        return TAG + hashCode()
                + " Url:" + url;
    }

}
