/*
 * Mutable holder for facts about one APK file: path, size, package, version, signature, MD5 and
 * icon. Defaults mark it valid, not installed and not system, with state and installStatus at -1.
 */
package com.tencent.gamejoy.qqdownloader.data;

import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;

public class APKFileInfo {
    public String appName;
    public String filePath;
    public long fileSize;
    public BitmapDrawable icon;
    public String label = "";
    public long lastModified;
    public String md5 = null;
    public String packageName;
    public Signature signature;
    public String versionName = null;
    public boolean installed = false;
    public boolean system = false;
    public boolean valid = true;
    public int versionCode;
    public int installStatus = -1;
    public int flags = 0;
    public int state = -1;
}
