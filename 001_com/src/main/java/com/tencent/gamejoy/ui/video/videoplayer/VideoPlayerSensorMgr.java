/*
 * Holds a screen-bright wake lock and a VirtualKeyDeviceManager for the video player, creating
 * each lazily. acquireWakeLock and the virtual-key start and stop calls build what they need on
 * first use. reset drops the power manager and the lock, so the next acquire makes a new one.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.content.Context;
import android.os.PowerManager;

import com.tencent.gamejoy.ui.video.VirtualKeyDeviceManager;

public class VideoPlayerSensorMgr {

    public Context context;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private VirtualKeyDeviceManager keyDeviceManager;

    public VideoPlayerSensorMgr(Context context) {
        this.context = context;
    }

    public void initPowerManager(Context context) {
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        @SuppressWarnings("deprecation")
        int wakeLockType = PowerManager.SCREEN_BRIGHT_WAKE_LOCK;
        // This wake lock type keeps the screen on at full brightness while held.
        wakeLock = powerManager.newWakeLock(wakeLockType, "My Lock");

    }

    // 虚拟按键菜单管理
    public void initKeyDeviceManager() {
        keyDeviceManager = new VirtualKeyDeviceManager(context);
    }

    public void acquireWakeLock() {
        try {
            if (powerManager == null) {
                // Setup happens lazily on the first acquire, or after reset, using the
                // constructor's context.
                initPowerManager(context);
            }
            wakeLock.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 释放电池锁
    public void releaseWakeLock() {
        // There is nothing to release if acquire never ran or reset cleared the manager. Releasing
        // a lock that is not held throws a RuntimeException, which is caught here.
        if (powerManager != null) {
            try {
                wakeLock.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public void reset() {
        powerManager = null;
        wakeLock = null;
    }

    public void startVirtualKeys() {
        if (keyDeviceManager == null) {
            initKeyDeviceManager();
        }
        try {
            keyDeviceManager.start();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void stopVirtualKeys() {
        // stop also creates the manager if needed, so calling stop before start still calls stop
        // on a fresh manager.
        if (keyDeviceManager == null) {
            initKeyDeviceManager();
        }
        try {
            keyDeviceManager.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
