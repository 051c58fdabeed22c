/*
 * Decides whether the device looks like an emulator by scoring six signals: four Android system
 * properties read through CommandUtils, whether two of them disagree, and whether reading
 * /proc/self/cgroup returns any output. The singleton keeps no state, so each isEmulator call
 * reruns every read.
 */
package com.tencent.wegame.common.utils;

import android.text.TextUtils;

public class EmulatorCheckUtils {

    /**
     * The holder class delays creating the instance until the first getInstance call, and JVM
     * class initialisation guarantees that only one instance is created.
     */
    private static class SingletonHolder {
        private static final EmulatorCheckUtils INSTANCE = new EmulatorCheckUtils();
    }

    public static EmulatorCheckUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isEmulator() {
        boolean isEmulator = readSysProperty();
        return isEmulator;
    }

    /**
     * 根据系统属性和 cgroup 信息判断是否为模拟器
     */
    public boolean readSysProperty() {
        String version_baseband;
        String gsm_version_baseband = "gsm.version.baseband";
        version_baseband = CommandUtils.getInstance().getProperty(gsm_version_baseband);
        int qemuNum = 0;
        // An empty property counts as a signal, in the same way as a matching substring.
        if (TextUtils.isEmpty(version_baseband) || version_baseband.contains("1.0.0.0")) {
            qemuNum++;
        }
        String buildFlavor = "ro.build.flavor";
        buildFlavor = CommandUtils.getInstance().getProperty(buildFlavor);
        if (TextUtils.isEmpty(buildFlavor) || buildFlavor.contains("vbox")
                || buildFlavor.contains("sdk_gphone")) {
            qemuNum++;
        }
        String productBoard = "ro.product.board";
        productBoard = CommandUtils.getInstance().getProperty(productBoard);
        if (TextUtils.isEmpty(productBoard) || productBoard.contains("android")
                || productBoard.contains("goldfish")) {
            qemuNum++;
        }
        String boardPlatform = "ro.board.platform";
        boardPlatform = CommandUtils.getInstance().getProperty(boardPlatform);
        if (TextUtils.isEmpty(boardPlatform) || boardPlatform.contains("android")) {
            qemuNum++;
        }
        // A board name that differs from the platform name counts only when both were read.
        if (!TextUtils.isEmpty(productBoard) && !TextUtils.isEmpty(boardPlatform)
                && !productBoard.equals(boardPlatform)) {
            qemuNum++;
        }
        String cgroup = "cat /proc/self/cgroup";
        String gruop = CommandUtils.getInstance().exec(cgroup);
        if (TextUtils.isEmpty(gruop)) {
            qemuNum++;
        }
        // At least three signals are needed; for example, an empty baseband, a goldfish board and
        // a board/platform mismatch give 3 and return true.
        if (qemuNum > 2) {
            return true;
        }
        return false;
    }
}
