/*
 * Carries the data for one software update: the new package URL and local path, the MD5 values
 * used to check the downloaded package, switches between patch and normal update, and the diff
 * file's size, URL and fingerprint for patch updates.
 */
package com.tencent.gamejoy.qqdownloader.data;

import java.util.ArrayList;

public class SoftUpdateInfo {

    /*
     * mLocalApkEndMD5是下载安装包完成后，包尾部数据的MD5摘要值 用于判断此路径下载的包是否与mNewSoftUrl标识的一致
     * 
     * mLocalApkFullMD5是下载安装包完成后，全包的MD5摘要值 用于判断此路径下载的包是否完整
     */
    public String mLocalApkEndMD5;
    public String mLocalApkFullMD5;
    public String mNewSoftUrl; // 新版本安装包url
    public String mLocalAPKPath; // 本地包路径
    public long mUpdateSoftwareId; // 更新软件的ID

    /**
     * A raw ArrayList with no initial value, so it stays null until assigned and this class does
     * not fix its element type.
     */
    public ArrayList mUpdatePathList; // 更新路径列表
    public boolean mIsPatchUpdate = false; // 是否是补丁升级模式
    public int mPatchUpdateType = 0; // 增量更新的模式
    public boolean mForceNormalUpdate = false; // 禁用补丁,强制走普通升级模式
    public boolean mForceFullMd5 = false; // 强制对全包做校验

    public long mLocalFileSize = 0; // 本地文件大小
    // 补丁更新模式字段
    public int mDiffFileSize = 0; // 补丁包大小
    public String mDiffFileUrl = null; // 补丁包位置
    public String mFingerPrint = null; // 当前下载的APK的特征
    public long mLowerVersionFileSize = 0; // 当前本地安装版的原始文件大小
    public long patchId; //补丁id
    public long diffId = 0; //差分包id


    /**
     * Prints only some of the fields, one "name:value" pair per line; null fields print as "null",
     * and the path list prints through ArrayList's own bracketed format, for example
     * "mUpdatePathList:[a, b]".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("mLocalApkEndMD5:").append(mLocalApkEndMD5).append("\n");
        builder.append("mLocalApkFullMD5:").append(mLocalApkFullMD5).append("\n");
        builder.append("mNewSoftUrl:").append(mNewSoftUrl).append("\n");
        builder.append("mLocalAPKPath:").append(mLocalAPKPath).append("\n");
        builder.append("mUpdatePathList:").append(mUpdatePathList).append("\n");
        builder.append("mDiffFileUrl:").append(mDiffFileUrl).append("\n");
        builder.append("mFingerPrint:").append(mFingerPrint).append("\n");
        builder.append("mLowerVersionFileSize:").append(mLowerVersionFileSize).append("\n");
        return builder.toString();
    }
}
