package com.tencent.wegame.freeplay;

import android.app.Activity;
import android.content.DialogInterface;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.util.AppUtil;

/**
 * 运行时权限被拒后的提示：拒绝时说明用途，选了“不再询问”时引导去系统设置里打开。
 */
public class RuntimePermissionHelper {
    private static final String TAG = "RuntimePermissionHelper";

    /**
     * 被拒的次数（本进程内）。
     */
    private static int rejectedCount;

    public static void notifyPermissionRejected() {
        rejectedCount++;
        TLog.i(TAG, "permission rejected, count:" + rejectedCount);
    }

    public static void showPermissionDeniedDialog(Activity activity, String permissionName) {
        if (AppUtil.isActivityDead(activity)) {
            return;
        }
        WGDialogHelper.showAlertDialog(activity, "权限申请",
                String.format("没有%s权限，相关功能无法使用", permissionName), "知道了", null);
    }

    public static void showNeverAskAgainDialog(final Activity activity, String permissionName) {
        if (AppUtil.isActivityDead(activity)) {
            return;
        }
        WGDialogHelper.showSelectDialog(activity, "权限申请",
                String.format("%s权限已被禁止，请在设置中打开", permissionName), "取消", "去设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            AppUtil.openAppDetailsSettings(activity, activity.getPackageName());
                        }
                    }
                });
    }

    public static void showNeverAskAgainTip(Activity activity, String permissionName) {
        if (AppUtil.isActivityDead(activity)) {
            return;
        }
        WGToast.showToast(activity, String.format("请在系统设置中打开%s权限", permissionName));
    }

    /**
     * 权限说明对话框的按钮：继续申请或放弃。
     */
    public interface onPermissionAction {
        void onProceed();

        void onCancel();
    }
}
