/*
 * Holds a failure count together with the download URL and file MD5 it belongs to.
 */
package com.tencent.gamejoy.qqdownloader.data;

public class PatchDlFailRecord {
    public int failCount = 0;
    public String downloadUrl;
    public String fileMd5;
}
