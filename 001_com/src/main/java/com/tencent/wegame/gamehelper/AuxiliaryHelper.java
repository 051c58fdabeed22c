/*
 * Starts automatic notification-shield settings and reports the outcome through an
 * IAccessiblityListener. Both methods choose VivoSetting.configureStatusBarShield when the
 * VivoUtil ROM check matches and a UniversalSetting call otherwise.
 */
package com.tencent.wegame.gamehelper;

import android.app.Activity;

import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.freeplay.accessibility.IAccessiblityListener;
import com.tencent.wegame.freeplay.accessibility.ShieldNotificationManager;
import com.tencent.wegame.freeplay.accessibility.oem.UniversalSetting;
import com.tencent.wegame.freeplay.accessibility.oem.VivoSetting;
import com.tencent.wegame.util.oem.VivoUtil;
import com.tencent.wegame.freeplay.guid.TipsPopupWindow;

public class AuxiliaryHelper {
    /**
     * The tips popup is shown before the setting starts and dismissed in the callback. The
     * adapter, when given, is refreshed so rows redraw with the new state, then a toast reports
     * success or failure.
     */
    public static void openAutoSetting(final AuxiliaryAdapter adapter, final Activity activity) {
        TipsPopupWindow.getInstance(activity).showShort();
        IAccessiblityListener listener = new IAccessiblityListener() {
            @Override
            public void onStateChanged(boolean settingOpened, int ver) {
                // 更新状态
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                TipsPopupWindow.getInstance(activity).dismiss();

                if (settingOpened) {
                    // 设置成功
                    WGToast.showToast(activity, "自动设置完成");
                } else {
                    // 设置失败
                    WGToast.showToast(activity, "暂不支持此系统，请到设置中心自行设置");
                }
            }
        };
        if (VivoUtil.isVivoRom(activity)) {
            VivoSetting.configureStatusBarShield(activity, listener);
        } else {
            UniversalSetting.shieldNotifications(activity, listener);
        }
    }

    /**
     * Does nothing, and never calls the listener, unless the device is a special notification
     * device; on non-matching ROMs this path shields only MMS notifications rather than all
     * notifications.
     */
    public static void openSettingIfEnabled(IAccessiblityListener listener, Activity activity) {
        if (ShieldNotificationManager.isSpecialNotificationDevice()) {
            if (VivoUtil.isVivoRom(activity)) {
                VivoSetting.configureStatusBarShield(activity, listener);
            } else {
                UniversalSetting.shieldMmsNotifications(activity, listener);
            }
        }
    }
}
