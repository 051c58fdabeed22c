/*
 * Builds a zip of log files on a ThreadPool thread, uploads it and relays the result to an
 * ILogTaskCallback. The first constructor serves startUpload: zipLogs sets zipPath from logPath
 * and the time window, then uploadZippedLog sends it through UploadLogImp. The second constructor
 * serves startFeedbackUpload, which zips a directory under a size target and sends it with the
 * feedback text through FeedBackUploadLogImp. Set the callback before starting, because the
 * background run reads it.
 */
package com.tencent.bible.biz.reporterlog.upload;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.bible.biz.reporterlog.LogReporterUtil;
import com.tencent.bible.utils.DeviceUtil;
import com.tencent.bible.utils.FileUtil;
import com.tencent.bible.utils.log.LogUtil;
import com.tencent.bible.utils.thread.ThreadPool;

import java.io.File;
import java.util.Comparator;

public class LogUploadTask {


    private Context context;

    /**
     * Name of the zip that the success handler deletes from the cache directory after upload.
     */
    private String zipFileName;

    private String token;

    private long gameId;

    /**
     * Path handed to the uploader. zipLogs sets it in the first flow; in the second it comes from
     * the caller and may name a directory or a single file.
     */
    private String zipPath;

    private String zipSuffix;

    private long startTimeMillis;


    private ILogTaskCallback callback;

    private long startTime; //单位 s
    private long endTime; //单位 s
    private String userId;

    private String content;

    private String logPath;

    /**
     * @param logPath   日志的绝对路径
     */
    public LogUploadTask(Context context, String userId, String token, long gameId, String logPath, long startTime, long endTime, String zipSuffix,String content) {
        // zipPath stays unset here until zipLogs fills it.
        this.token = token;
        this.gameId = gameId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.zipSuffix = zipSuffix;
        this.content = content;
        this.context = context;
        this.userId = userId;
        this.logPath = logPath;
    }

    /**
     * @param zipPath zip文件包路径
     */
    public LogUploadTask(Context context, String userId, String token, long gameId, String zipPath,String content) {
        // This form sets no logPath, time window or suffix, which only zipLogs reads, so it pairs
        // with startFeedbackUpload.
        this.context = context;
        this.token = token;
        this.userId = userId;
        this.gameId = gameId;
        this.zipPath = zipPath;
        this.content = content;
    }

    public void setCallback(ILogTaskCallback callback) {
        this.callback = callback;
    }

    public void startUpload() {
        // uploadZippedLog reads the zipPath that zipLogs sets, so the two run in this order inside
        // one Runnable, off the caller's thread.
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                zipLogs();
                uploadZippedLog();
            }
        });
    }

    public void startFeedbackUpload(){
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                uploadFeedback();
            }
        });
    }

    /**
     * 压缩日志，文件名为 AND_<userId>_<设备ID>_<zipSuffix>.zip
     */
    protected void zipLogs() {
        // Any exception is logged and swallowed. zipPath then keeps its previous value, and
        // uploadZippedLog reports a failure if that value is empty.
        try {
            startTimeMillis = System.currentTimeMillis();
            // Example: user 42, device id D and suffix ext give AND_42_D_ext.zip.
            zipFileName = String.format("AND_%s_%s_%s.zip", userId, DeviceUtil.getDeviceId(context), zipSuffix);
            zipPath = PackageLogUtils.packageLogs(context, startTime, endTime, logPath, zipFileName);

            if (!TextUtils.isEmpty(zipPath)) {
                LogUtil.d("Uploader.LogUploadTask", "ziped log path :" + zipPath);
            } else {
                LogUtil.d("Uploader.LogUploadTask", "zip file failed.");
            }
        } catch (Exception e) {
            LogUtil.e("Uploader.LogUploadTask", e.getMessage(), e);
        }


    }

    protected void uploadZippedLog() {

        // An empty path means packaging failed or threw, and is reported as -1201 with an empty
        // message.
        if (!TextUtils.isEmpty(zipPath)) {
            final UploadLogImp fileLoadUtil = new UploadLogImp(context, userId, token, gameId);

            fileLoadUtil.setUploadListener(new UploadLogImp.UploadFileListener() {

                @Override
                public void onSuccess(String responseMsg) {

                    if (callback != null) {
                        callback.onSuccess(responseMsg);
                    }
                    LogUtil.i("Uploader.LogUploadTask", "upload Success>>responseMsg:" + responseMsg);
                    //删除zip文件
                    if (!TextUtils.isEmpty(zipFileName)) {
                        // Only the cache-directory copy is deleted after success; on failure the
                        // zip is kept.
                        FileUtil.delete(new File(context.getCacheDir() + "/" + zipFileName));
                    }
                }

                @Override
                public void onFailed(int errorCode, String responseMsg) {

                    LogUtil.i("Uploader.LogUploadTask", "onUploadFailed >>errorCode:" + errorCode + "responseMsg:" + responseMsg);
                    if (callback != null) {
                        callback.onFailed(errorCode, responseMsg);
                    }
                }
            });

            fileLoadUtil.uploadFile(zipPath);

        } else {
            notifyFailure(-1201, "");
        }
    }

    protected void uploadFeedback() {
        // With no path given, a text file on external storage named after the user id is uploaded
        // instead.
        if (TextUtils.isEmpty(zipPath)) {
            zipPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + String.format("upload%s.txt", userId);
        }
        File file = new File(zipPath);
        // Here the suffix is the game id, for example AND_42_D_1001.zip. The name is final so that
        // the success handler can delete it.
        final String  zipName = String.format("AND_%s_%s_%s.zip", userId, DeviceUtil.getDeviceId(context), gameId);
        String zipLogPath = "";
        // A directory is zipped under the size target. Anything else, including a path that does
        // not exist, is uploaded as given.
        if (file.isDirectory()) {
            try {
                zipFileName = zipName;
                zipLogPath = zipWithinSizeLimit(zipPath);
                // Debug logging here and in both handlers runs only in the test environment.
                if (LogReporterUtil.getInstance(context).isTestEnv()) {
                    if (!TextUtils.isEmpty(zipLogPath)) {
                        LogUtil.d("Uploader.LogUploadTask", "ziped log path :" + zipLogPath);
                    } else {
                        LogUtil.d("Uploader.LogUploadTask", "zip file failed.");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            zipLogPath = zipPath;
        }
        FeedBackUploadLogImp imp = new FeedBackUploadLogImp(context,userId,token,gameId,content);
        imp.setUploadListener(new FeedBackUploadLogImp.UploadFileListener() {
            @Override
            public void onSuccess(String responseMsg) {
                if (callback != null) {
                    callback.onSuccess(responseMsg);
                }
                if (!TextUtils.isEmpty(zipName)) {
                    FileUtil.delete(new File(context.getCacheDir() + "/" + zipName));
                }
                if (LogReporterUtil.getInstance(context).isTestEnv()) {
                    LogUtil.i("Uploader.LogUploadTask", "upload Success>>responseMsg:" + responseMsg);
                }
            }

            @Override
            public void onFailed(int errorCode, String responseMsg) {
                if (LogReporterUtil.getInstance(context).isTestEnv()) {
                    LogUtil.i("Uploader.LogUploadTask", "onUploadFailed >>errorCode:" + errorCode + "responseMsg:" + responseMsg);
                }
                if (callback != null) {
                    callback.onFailed(errorCode, responseMsg);
                }
            }
        });
        // If zipping threw, zipLogPath is still "" when the upload starts.
        imp.uploadFile(zipLogPath);
    }


	/*
	 * 尽可能保证文件小于限制
	 */

    private String zipWithinSizeLimit(String dirPath) {
        String zipPath = PackageLogUtils.packageLogs(context, 0, 0, dirPath, zipFileName);
        File zipFile = new File(zipPath);
        if (zipFile.length() >= 8388608L) {
            // Each window ends at the newest file's modification time rather than at the current
            // time. Example: with the newest file at 864,000,000 ms, the 6-day window spans
            // 345,600 to 864,000 seconds.
            long latestModifiedTime = latestModifiedTime(this.zipPath);
            Log.v("Uploader.LogUploadTask", "startTime:" + (latestModifiedTime - 6 * FileDirUtil.ONE_DAY_MILLIS) / 1000 + "endTime:" + latestModifiedTime / 1000);
            zipPath = PackageLogUtils.packageLogs(context, (latestModifiedTime - 6 * FileDirUtil.ONE_DAY_MILLIS) / 1000, latestModifiedTime / 1000, this.zipPath, zipFileName);
            zipFile = new File(zipPath);
            if (zipFile.length() >= 8388608L) {
                zipPath = PackageLogUtils.packageLogs(context, (latestModifiedTime - 3 * FileDirUtil.ONE_DAY_MILLIS) / 1000, latestModifiedTime / 1000, this.zipPath, zipFileName);
                zipFile = new File(zipPath);
                if (zipFile.length() >= 8388608L) {
                    zipPath = PackageLogUtils.packageLogs(context, (latestModifiedTime - FileDirUtil.ONE_DAY_MILLIS) / 1000, latestModifiedTime / 1000, this.zipPath, zipFileName);
                    zipFile = new File(zipPath);
                }
                if (zipFile.length() >= 8388608L) {
                    // 0.3 of a day is 25,920,000 ms, which is 7.2 hours.
                    zipPath = PackageLogUtils.packageLogs(context, (latestModifiedTime - (long) (0.3 * FileDirUtil.ONE_DAY_MILLIS)) / 1000, latestModifiedTime / 1000, this.zipPath, zipFileName);
                    zipFile = new File(zipPath);
                }
                if (zipFile.length() >= 8388608L) {
                    zipPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + String.format("upload%s.txt", userId);
                }
            }
        }
        return zipPath;
    }

    class FileComparator2 implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByModified((File) o1, (File) o2);
        }

        public int compareByModified(File file1, File file2) {
            // Orders files newest first by lastModified.
            return file1.lastModified() < file2.lastModified() ? 1 : -1;
        }
    }

    /**
     * Returns the largest lastModified in milliseconds among the folder's direct entries. It
     * returns 0 if the path is not a directory or holds no entries.
     */
    private long latestModifiedTime(String folderPath) {
        long lastModifiedTime = 0L;
        File fold = new File(folderPath);
        if (fold.isDirectory()) {
            File[] files = fold.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].lastModified() > lastModifiedTime) {
                    lastModifiedTime = files[i].lastModified();
                }
            }
        }
        return lastModifiedTime;
    }

    /**
     * A failure is dropped when no callback is set.
     */
    private void notifyFailure(int status, String statusTips) {

        if (callback != null) {
            callback.onFailed(status, statusTips);
        }
    }

}
