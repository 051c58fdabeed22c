/*
 * Handles package-size results on the given Looper. A message with what 0 carries PackageStats in
 * its data bundle under ATTR_PACKAGE_STATS. The handler stores codeSize plus dataSize on the
 * matching pending AllApkInfo and removes that entry from sizePending. It then forwards the entry
 * once to the manager's sizeHandler.
 */
package com.tencent.gamejoy.business.game;

import android.content.pm.PackageStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;

class PackageSizeHandler
        extends Handler
{
    final ApkInstalledManager manager;

    PackageSizeHandler(ApkInstalledManager manager, Looper looper)
    {
        super(looper);
        this.manager = manager;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);

        switch (message.what)
        {
            case 0:
                PackageStats packageStats = (PackageStats)message.getData().getParcelable("ATTR_PACKAGE_STATS");
                if (packageStats != null)
                {
                    // cacheSize is logged but left out of the stored size. For example, 10 MB of
                    // code and 4 MB of data give an mOccupy of 14 MB.
                    long size = packageStats.codeSize + packageStats.dataSize;
                    // Because the entry is removed here, a second stats result for the same
                    // package finds null and updates nothing.
                    AllApkInfo apkInfo = (AllApkInfo)this.manager.sizePending.remove(packageStats.packageName);
                    if (apkInfo != null)
                        apkInfo.mOccupy = size;

                    RLog.verbose("getPackageSize", "packageName=" + packageStats.packageName + ", cacheSize=" + packageStats.cacheSize + ", codeSzie=" + packageStats.codeSize + ", dataSize" + packageStats.dataSize);

                    // sizeHandler is cleared after one send, so only the first result after it is
                    // set gets delivered. It arrives as message 2 with the AllApkInfo in obj, and
                    // obj may be null when no entry was pending.
                    if (this.manager.sizeHandler != null)
                    {
                        Message sizeMessage = this.manager.sizeHandler.obtainMessage();
                        sizeMessage.obj = apkInfo;
                        sizeMessage.what = 2;
                        this.manager.sizeHandler.sendMessage(sizeMessage);
                        this.manager.sizeHandler = null;
                    }
                }
        }
    }
}
