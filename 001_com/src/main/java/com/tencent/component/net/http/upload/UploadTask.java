package com.tencent.component.net.http.upload;

import android.os.Parcel;
import android.text.TextUtils;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.log.LogUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.UUID;

/**
 * 一个文件的上传任务，由 UploadManager 排队执行。子类在 onProcessUploadTask 中做实际的上传，
 * 通过 onUploadProgress / onUploadSuccess / abort 报告结果。
 * 任务存入数据库时，子类自己的字段经 writeBizData 写成 bizData，恢复时由 readBizData 读回。
 * 每次保存都追加一行（保存只插入新行），同一 taskId 以最后写入的一行为准。
 */
@Table(name = "upload_task")
public class UploadTask {

    private static final String TAG = "UploadTask";

    /** 等待上传 */
    public static final int STATE_WAITING = 1;
    /** 已暂停 */
    public static final int STATE_PAUSED = 2;
    /** 上传中 */
    public static final int STATE_UPLOADING = 3;
    /** 上传成功 */
    public static final int STATE_SUCCEED = 4;
    /** 上传失败 */
    public static final int STATE_FAILED = 5;
    /** 已取消 */
    public static final int STATE_CANCELED = 6;

    @Column
    public String taskId;

    /** 任务的类名，恢复时按它创建子类 */
    @Column
    String taskClass;

    /** 要上传的文件 */
    @Column
    public String uploadFilePath;

    /** 上传前的原始文件（如压缩前的图片） */
    @Column
    String originalFile;

    @Column
    public long fileSize;

    @Column
    public String sha1;

    @Column
    public String md5;

    @Column
    int taskStatus;

    @Column
    long sentFileSize;

    @Column
    public int errorCode;

    @Column
    public String errorMsg;

    /** 子类的业务数据（writeBizData 写入的 Parcel） */
    @Column
    byte[] bizData;

    public transient IUploadTaskCallback uploadTaskCallback;

    transient UploadManager manager;

    private transient HashMap<String, Object> extraDatas;

    private transient HashMap<String, WeakReference<Object>> weakExtraDatas;

    UploadTask() {
        // 数据库读出任务时使用
    }

    public UploadTask(UploadManager manager) {
        this.manager = manager;
        this.taskId = UUID.randomUUID().toString();
        this.taskClass = getClass().getName();
    }

    /**
     * 开始实际的上传（在上传线程调用）。子类实现
     */
    public void onProcessUploadTask() {
        abort(-1, "no uploader for " + getClass().getName(), "上传失败", true);
    }

    /** 写入子类需要保存的字段 */
    public void writeBizData(Parcel parcel) {
    }

    /** 按 writeBizData 的顺序读回子类的字段 */
    public void readBizData(Parcel parcel) {
    }

    public boolean haslegalFile() {
        if (TextUtils.isEmpty(uploadFilePath)) {
            return false;
        }
        File file = new File(uploadFilePath);
        return file.isFile() && file.length() > 0;
    }

    public String getUploadFile() {
        return uploadFilePath;
    }

    public String getOriginalFile() {
        return originalFile;
    }

    public void setOriginalFile(String originalFile) {
        this.originalFile = originalFile;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public long getSentFileSize() {
        return sentFileSize;
    }

    public void setSentFileSize(long sentFileSize) {
        this.sentFileSize = sentFileSize;
    }

    public Object getExtraDatas(String key) {
        synchronized (this) {
            return extraDatas == null ? null : extraDatas.get(key);
        }
    }

    public void putExtraDatas(String key, Object value) {
        synchronized (this) {
            if (extraDatas == null) {
                extraDatas = new HashMap<String, Object>();
            }
            extraDatas.put(key, value);
        }
    }

    public Object getWeakExtraDatas(String key) {
        synchronized (this) {
            WeakReference<Object> ref = weakExtraDatas == null ? null : weakExtraDatas.get(key);
            return ref == null ? null : ref.get();
        }
    }

    public void putWeakExtraDatas(String key, Object value) {
        synchronized (this) {
            if (weakExtraDatas == null) {
                weakExtraDatas = new HashMap<String, WeakReference<Object>>();
            }
            weakExtraDatas.put(key, new WeakReference<Object>(value));
        }
    }

    /**
     * 由上传线程调用：补齐文件大小与校验值，然后交给子类上传
     */
    final void execute() {
        if (!haslegalFile()) {
            abort(-701, "file not found: " + uploadFilePath, "文件不存在", true);
            return;
        }
        File file = new File(uploadFilePath);
        fileSize = file.length();
        if (sha1 == null) {
            sha1 = UploadUtil.getFileSha1(uploadFilePath);
        }
        if (md5 == null) {
            md5 = UploadUtil.getFileMd5(file);
        }
        onProcessUploadTask();
    }

    /** 已上传 sentSize 字节 */
    public void onUploadProgress(long sentSize) {
        sentFileSize = sentSize;
        IUploadTaskCallback callback = uploadTaskCallback;
        if (callback != null) {
            callback.onUploadProgress(this, sentSize, fileSize);
        }
    }

    /** 上传完成，result 为服务器返回的结果 */
    public void onUploadSuccess(Object result) {
        if (taskStatus != STATE_UPLOADING) {
            return;
        }
        sentFileSize = fileSize;
        setTaskStatus(STATE_SUCCEED);
        IUploadTaskCallback callback = uploadTaskCallback;
        if (callback != null) {
            callback.onUploadSucceed(this, result);
        }
        if (manager != null) {
            manager.onTaskFinished(this);
        }
    }

    /**
     * 任务失败
     *
     * @param code 错误码
     * @param detail 记入日志的错误详情
     * @param msg 给用户看的错误信息
     * @param notify 是否通知回调
     */
    public void abort(int code, String detail, String msg, boolean notify) {
        if (taskStatus != STATE_UPLOADING) {
            return;
        }
        LogUtil.w(TAG, "upload " + uploadFilePath + " failed: " + code + " " + detail);
        errorCode = code;
        errorMsg = msg;
        setTaskStatus(STATE_FAILED);
        IUploadTaskCallback callback = uploadTaskCallback;
        if (notify && callback != null) {
            callback.onUploadFailed(this, code, msg);
        }
        if (manager != null) {
            manager.onTaskFinished(this);
        }
    }

    /** 暂停等待中或上传中的任务 */
    public void pause() {
        if (taskStatus == STATE_WAITING || taskStatus == STATE_UPLOADING) {
            setTaskStatus(STATE_PAUSED);
            if (manager != null) {
                manager.onTaskFinished(this);
            }
        }
    }

    /** 继续暂停或失败的任务 */
    public void resume() {
        if (taskStatus == STATE_PAUSED || taskStatus == STATE_FAILED) {
            setTaskStatus(STATE_WAITING);
            if (manager != null) {
                manager.onTaskFinished(this);
            }
        }
    }

    /** 取消任务，并从上传列表中移除 */
    public void cancle() {
        setTaskStatus(STATE_CANCELED);
        if (manager != null) {
            manager.removeTask(this);
        }
    }

    void setTaskStatus(int status) {
        if (taskStatus == status) {
            return;
        }
        taskStatus = status;
        IUploadTaskCallback callback = uploadTaskCallback;
        if (callback != null) {
            callback.onUploadStateChanged(this, status);
        }
    }

    /** 存库前把子类字段写进 bizData */
    final void packBizData() {
        Parcel parcel = Parcel.obtain();
        try {
            writeBizData(parcel);
            bizData = parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /** 由数据库读出的一行创建原来的子类任务，失败返回 null */
    static UploadTask restore(UploadTask stored, UploadManager manager) {
        try {
            UploadTask task = (UploadTask) Class.forName(stored.taskClass).newInstance();
            task.manager = manager;
            task.taskId = stored.taskId;
            task.uploadFilePath = stored.uploadFilePath;
            task.originalFile = stored.originalFile;
            task.fileSize = stored.fileSize;
            task.sha1 = stored.sha1;
            task.md5 = stored.md5;
            task.taskStatus = stored.taskStatus;
            task.sentFileSize = stored.sentFileSize;
            task.errorCode = stored.errorCode;
            task.errorMsg = stored.errorMsg;
            if (stored.bizData != null) {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.unmarshall(stored.bizData, 0, stored.bizData.length);
                    parcel.setDataPosition(0);
                    task.readBizData(parcel);
                } finally {
                    parcel.recycle();
                }
            }
            return task;
        } catch (Exception e) {
            LogUtil.w(TAG, "fail to restore upload task " + stored.taskClass + ": " + e);
            return null;
        }
    }
}
