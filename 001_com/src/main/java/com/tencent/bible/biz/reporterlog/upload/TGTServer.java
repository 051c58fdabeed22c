package com.tencent.bible.biz.reporterlog.upload;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.tencent.bible.utils.DeviceUtil;

/**
 * 设备与客户端信息，反馈上报时带上
 */
public class TGTServer {

    private static volatile TGTServer instance;

    private Context context;

    public static TGTServer getInstance() {
        if (instance == null) {
            synchronized (TGTServer.class) {
                if (instance == null) {
                    instance = new TGTServer();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getDeviceMac() {
        return DeviceUtil.getMacAddress(context);
    }

    public int getDevicePpi() {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * @return {宽, 高}，单位像素
     */
    public int[] getScreenSize() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * @return 总内存，单位字节
     */
    public long getDeviceMemory() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem;
    }

    public String getDeviceCpu() {
        return Build.HARDWARE;
    }

    public String getClientVersionName() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionName : "";
    }

    public int getClientVersionCode() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionCode : 0;
    }

    public String getSystemName() {
        return "Android";
    }

    public int getSystemVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public String getSystemVersionName() {
        return Build.VERSION.RELEASE;
    }

    private PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
