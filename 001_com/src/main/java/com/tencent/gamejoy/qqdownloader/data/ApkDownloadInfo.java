/*
 * Mutable record of one download task: source URL, file path, sizes, progress, timing, patch data
 * and a bit set of flags. Setters return the object so calls can be chained while a task is built.
 * Equality and hashing depend only on packageName and apkMd5, so two records for the same package
 * and MD5 count as one task in hash-based collections.
 */
package com.tencent.gamejoy.qqdownloader.data;

import com.tencent.gamejoy.app.RLog;

public class ApkDownloadInfo {
    public String appName = "";
    public String apkMd5 = "";
    public int category = 0;
    /**
     * Fallback size that getEffectiveTotalSize reports before any real total is known.
     */
    public int defaultSize = 0;
    public String url = "";
    public long updateTime = 0;
    public int totalSize = 0;
    public String fileName = "";
    public String filePath = "";
    public String iconUrl = "";
    /**
     * Private, unlike the other fields; it is reached only through getExtraData and setExtraData.
     */
    private String extraData;
    /**
     * Bit set: 1 means resumable, 2 means auto install and 4 means ignored. The markers only OR
     * bits in, and nothing here clears them.
     */
    public int flags = 0;
    public int downloadType = 0;
    public int sourceType = 0;
    public int priority = 0;
    public int networkType = 0;
    public String channelId = "";
    public int versionCode = 0;
    public int errorCode = 0;
    public int progress = 0;
    public int speed = 0;
    public int installType = 0;
    public byte updateFlag = (byte) 0;
    public long productId = 0;
    public long gameId = 0;
    public long downloadedSize = 0;
    public long finishTime = 0;
    public long installTime = 0;
    public String extraInfo = "";
    public String versionName = "";
    public boolean isPatch = false;
    public int patchVersion = 0;
    public int reportType = 0;
    public long lastReportTime = 0;
    public String signMd5 = "";
    public long patchSize = 0;
    public boolean isSilent = false;
    public String patchUrl = "";
    public String patchMd5 = "";
    public int pluginType = 0;
    public int failCount = 0;
    public int notifyId = 0;
    public int gameType = -1;
    public String localPath = "";
    public long pauseTime = 0;
    /**
     * Along with totalSize, decides whether defaultSize stands in for the total size.
     */
    public int retryCount = 0;
    public long startTime = 0;
    public String packageName = "";
    public int status = 0;
    public long createTime = 0;
    public int accessCount = 0;
    public int pauseState = 0;
    public String locationId = "";
    public int orderId = 0;
    public int usedTime = 0;
    public int maxSpeed = 0;
    public int avgSpeed = 0;
    public byte downType = (byte) 0;
    public long nStartTime = 0;
    public long nEndTime = 0;
    public boolean urlInfoOnly = false;
    public int categoryId = 0;
    public int topicId = 0;
    public int type = 0;
    public int subType = 0;
    public long bookId = 0;
    public String author = "";
    public String mergedApkPath = "";
    public String localApkPath = "";
    public int patchType = 0;
    public int statPosition = 0;
    public int md5CheckIndex = 0;
    public int activityId = 0;
    public int connectNetworkUsedTime = 0;
    public String statTag = "";
    public String accessTag = "";
    public long lastSpeedTime = 0;
    public long lastSpeedBytes = 0;
    /** 用户主动开始的下载: 只有这样的下载接受 text 类型的回应 */
    public boolean approved = false;
    /** 1 表示不在下载列表中显示 */
    public int hideFlag = 0;
    /** 所在的列表: 0 下载中, 2 已完成, 4、8 其他列表 */
    public int listType = 0;
    /** 下载的安装包已安装 */
    public boolean installed = false;
    /** 开始方式, 新建任务时为 0 */
    public int startFlag = 0;
    /** 下载被中断, 重试时清除 */
    public boolean interrupted = false;
    /** 补丁级别, 2 及以上显示补丁信息 */
    public int patchLevel = 0;

    /**
     * Reads under this object's monitor, the same lock setStatus takes, so a status written
     * through setStatus on one thread is seen by readers using these accessors.
     */
    public synchronized int getStatus() {
        return this.status;
    }

    public synchronized void setStatus(int i) {
        this.status = i;
    }

    public ApkDownloadInfo setRetryCount(int i) {
        this.retryCount = i;
        return this;
    }

    /**
     * Goes through setTotalSize rather than assigning the field, so the warning log line is still
     * written.
     */
    public ApkDownloadInfo withTotalSize(int i) {
        setTotalSize(i);
        return this;
    }

    public ApkDownloadInfo setPackageName(String str) {
        this.packageName = str;
        return this;
    }

    public ApkDownloadInfo setFilePath(String str) {
        this.filePath = str;
        return this;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public ApkDownloadInfo withCategory(int i) {
        setCategory(i);
        return this;
    }

    /**
     * Returns the same value as getCategory.
     */
    public int getCategoryCode() {
        return getCategory();
    }

    public ApkDownloadInfo setStartTime(long j) {
        this.startTime = j;
        return this;
    }

    public ApkDownloadInfo setUpdateTime(long j) {
        this.updateTime = j;
        return this;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public ApkDownloadInfo setPauseTime(long j) {
        this.pauseTime = j;
        return this;
    }

    public String getApkMd5() {
        return this.apkMd5;
    }

    public ApkDownloadInfo setApkMd5(String str) {
        this.apkMd5 = str;
        return this;
    }

    public ApkDownloadInfo setAppName(String str) {
        this.appName = str;
        return this;
    }

    public ApkDownloadInfo setIconUrl(String str) {
        this.iconUrl = str;
        return this;
    }

    public ApkDownloadInfo setExtraInfo(String str) {
        this.extraInfo = str;
        return this;
    }

    public String getExtraData() {
        return this.extraData;
    }

    public void setExtraData(String str) {
        this.extraData = str;
    }

    /**
     * Uses defaultSize only while both totalSize and retryCount are 0. Example: totalSize 0,
     * retryCount 0, defaultSize 5000 gives 5000; after one retry with totalSize still 0 it returns
     * 0; once totalSize is 1024 it returns 1024.
     */
    public int getEffectiveTotalSize() {
        if (this.totalSize == 0 && this.retryCount == 0) {
            return this.defaultSize;
        }
        return this.totalSize;
    }

    /**
     * Logs at warn level with no space after the method name, for example "setTotalSizepkg:1024".
     */
    public void setTotalSize(int i) {
        RLog.warn("DownloadInfo", "setTotalSize" + this.packageName + ":" + String.valueOf(i));
        this.totalSize = i;
    }

    public boolean isResumable() {
        if ((this.flags & 1) == 1) {
            return true;
        }
        return false;
    }

    public boolean isAutoInstall() {
        boolean z = false;
        if ((this.flags & 2) == 2) {
            z = true;
        }
        return z;
    }

    /**
     * Example: flags 1 (resumable) becomes 3, keeping the resumable bit and adding auto install.
     */
    public void markAutoInstall() {
        this.flags |= 2;
    }

    public boolean isIgnored() {
        return (this.flags & 4) == 4;
    }

    /**
     * Sets bit 4 and leaves the other bits alone, so isIgnored is true from then on.
     */
    public void markIgnored() {
        this.flags |= 4;
    }

    public int getCategory() {
        return this.category;
    }

    public void setCategory(int i) {
        this.category = i;
    }

    /**
     * Two records are equal when both packageName and apkMd5 match. It returns false whenever the
     * other record has a null packageName or apkMd5, even when this record's fields are also null.
     */
    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof ApkDownloadInfo)) {
            return false;
        }
        ApkDownloadInfo apkDownloadInfo = (ApkDownloadInfo) o;
        if (apkDownloadInfo.packageName == null || apkDownloadInfo.apkMd5 == null) {
            return false;
        }
        if (!(apkDownloadInfo.packageName.equals(this.packageName) && apkDownloadInfo.apkMd5.equals(this.apkMd5))) {
            z = false;
        }
        return z;
    }

    /**
     * Mixes the same two fields equals compares: the packageName hash times 33 plus the apkMd5
     * hash, with a null field adding 0, so equal records get equal hashes.
     */
    @Override
    public int hashCode() {
        int hashCode = 0 + (this.packageName != null ? this.packageName.hashCode() * 33 : 0);
        if (this.apkMd5 != null) {
            return hashCode + this.apkMd5.hashCode();
        }
        return hashCode;
    }

    /**
     * Produces "appName|apkMd5|packageName", for example "Name|abc|pkg".
     */
    @Override
    public String toString() {
        return (this.appName + "|" + this.apkMd5) + "|" + this.packageName;
    }
}
