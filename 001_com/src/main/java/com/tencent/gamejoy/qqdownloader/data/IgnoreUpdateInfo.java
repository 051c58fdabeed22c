/*
 * Holds a package name, signature MD5, version code and app name together with an ignore type.
 */
package com.tencent.gamejoy.qqdownloader.data;

public class IgnoreUpdateInfo {
    public String appName;
    public int ignoreType;
    public String packageName;
    public String signMd5;
    public int versionCode;
}
