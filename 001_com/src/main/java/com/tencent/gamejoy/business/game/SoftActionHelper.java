/*
 * Static helpers that decide what happens when a game is started. startGameByPackage and
 * startGameById look up TUnitBaseInfo in commonSoftData and pass it to startGameWithOptions. That
 * method then does one of four things: opens the app directly, launches it after storage,
 * maintenance and upgrade checks, installs a finished download, or opens the game detail page.
 * launchInstalledApk starts the launch intent. One second later LaunchFollowUpTask records the
 * game as played, clears its new flag and reports the action.
 */
package com.tencent.gamejoy.business.game;

import TelreZo.TGameActionInfo;
import TelreZo.TUnitBaseInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.login.wtlogin.FileUtil;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.controller.ReportGameActionManager;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;

public class SoftActionHelper {
    /**
     * Starts the package's launch intent from the app context. Returns false when
     * createLaunchIntent yields null or startActivity throws.
     */
    public static boolean launchApkByPackage(String pkgName) {
        boolean ret = false;

        Intent intent = new Intent();
        intent = ApkInstalledManager.createLaunchIntent(pkgName, DLApp.getAppContext());
        if (null != intent) {
            try {
                DLApp.getAppContext().startActivity(intent);
                ret = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * Returns false without any UI when commonSoftData has no entry for the package.
     */
    public static boolean startGameByPackage(String packageName, int gameVersion, int gameType, Activity activity) {
        TUnitBaseInfo info = MainLogicCtrl.commonSoftData.getGameInfoByPackage(packageName);

        if (info != null) {
            return startGame(info, gameVersion, gameType, activity);
        }

        return false;
    }

    public static boolean startGameById(long mGameId, int gameVersion, int gameType, Activity activity) {
        TUnitBaseInfo info = MainLogicCtrl.commonSoftData.getGameInfo(mGameId);

        boolean result = false;
        if (info != null) {
            result = startGame(info, gameVersion, gameType, activity);
        } else {
            // An unknown id still counts as success: the detail page opens for mGameId, using the
            // app context when activity is null.
            QQGameDetailActivity.start(activity == null ? DLApp.getAppContext() : activity, mGameId);
            result = true;
        }

        return result;
    }

    /**
     * Same as startGameWithOptions with the upgrade check on and no handler.
     */
    public static boolean startGame(TUnitBaseInfo info, int gameVersion, int gameType, Activity activity) {
        return startGameWithOptions(info, gameVersion, gameType, activity, true, null);
    }

    /**
     * Returns false when info is null or a check stops the launch, and true otherwise. An
     * exception is printed and leaves the result at true.
     */
    public static boolean startGameWithOptions(TUnitBaseInfo info, int gameVersion, int gameType, Activity activity,
            boolean checkUpgrade, Handler handler) {
        boolean result = true;

        if (info == null) {
            result = false;
        } else {
            try {
                // context falls back to the app context when no activity is given; the gameId
                // branch below always uses the app context.
                Context context = (activity == null ? DLApp.getAppContext() : activity);

                // A gameId of 0 or below skips every check and opens runPkgName through TContext.
                // Otherwise the local-launch path needs three things: no active download, an
                // installed package, and either no upgrade available or an upgrade download not
                // yet finished. For example, an installed game with a finished upgrade download
                // goes to the install branch.
                if (info.gameId <= 0) {
                    TContext.openInstalledApp(info.runPkgName, DLApp.getAppContext());
                    return true;
                } else if (!SoftStateHelper.isDownloadActive(info) && MainLogicCtrl.apkInstalled.isApkInstalled(info.runPkgName)
                        && (!SoftStateHelper.hasUpgradeAvailable(info) || !SoftStateHelper.isDownloadFinished(info))) {
                    // 检查运行条件
                    if (!checkCanStart(info, activity)) {
                        // checkCanStart has already shown its dialog for storage or maintenance,
                        // so the caller only gets false.
                        return false;
                    }

                    // 检查升级
                    if (checkUpgrade) {
                        // A shown upgrade dialog returns false without launching. Passing
                        // checkUpgrade as false skips this prompt entirely.
                        if (showUpgradePrompt(info, activity)) {
                            return false;
                        }
                    }

                    // 都满足就启动
                    startLocalGame(info, context);
                } else {
                    // 已下载完成则直接安装，否则进入详情页
                    if (SoftStateHelper.isDownloadFinished(info)) {
                        // isDownloadFinished has just seen a category-3 record for this package,
                        // so the same lookup supplies the file path handed to installLocalApk.
                        ApkDownloadInfo downloadInfo = MainLogicCtrl.download.getDownloadInfoByPackage(info.runPkgName);
                        String filePath = downloadInfo.getFilePath();
                        TContext.installLocalApk(filePath);
                    } else {
                        // With no finished download, the detail page opens with the cached info
                        // and the call still returns true.
                        QQGameDetailActivity.start(context, info.gameId, info);
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Uses the app context when context is null, then delegates to launchInstalledApk.
     */
    public static boolean startLocalGame(TUnitBaseInfo info, Context context) {
        Context tContext = (context == null) ? DLApp.getAppContext() : context;

        return launchInstalledApk(info, tContext);
    }

    /**
     * Storage is checked before maintenance, so an unmounted card hides any maintenance notice. A
     * maintenance entry shows promptMsg when it has non-blank text, or else a default message
     * built from gameName. Both cases return false.
     */
    private static boolean checkCanStart(TUnitBaseInfo info, Context context) {
        Context tContext = (context == null) ? DLApp.getAppContext() : context;

        if (!FileUtil.isSdCardMounted()) {
            UIToolsAssitant.dialogHelper.showMessageDialog(tContext, R.string.game_start_sdCard_tip, null);
            return false;
        } else if (SoftStateHelper.isMaintenance(info)) {
            String tips = "";
            if (info.promptMsg != null && info.promptMsg.trim().length() != 0) {
                tips = info.promptMsg;
            } else {
                tips = info.gameName + "正在维护中，请稍后再试！";
            }
            UIToolsAssitant.dialogHelper.showMessageDialog(tContext, 0, tips);
            return false;
        }

        return true;
    }

    /**
     * Shows the update dialog only when an upgrade is available and needsForcedUpgrade is false,
     * and returns true in that case. When needsForcedUpgrade is true no dialog appears and the
     * caller goes on to launch. needsUpgrade sets the dialog's flag.
     */
    private static boolean showUpgradePrompt(TUnitBaseInfo info, Activity activity) {
        boolean result = false;

        if (SoftStateHelper.hasUpgradeAvailable(info) && !SoftStateHelper.needsForcedUpgrade(info)) {
            UIToolsAssitant.dialogHelper.showGameUpdateDialog(activity, info, SoftStateHelper.needsUpgrade(info), info.upgradeMsg);
            result = true;
        }

        return result;
    }

    /**
     * Returns true once startActivity succeeds. A null context or a null launch intent returns
     * false.
     */
    public static boolean launchInstalledApk(TUnitBaseInfo info, Context context) {
        boolean ret = false;

        if (context != null) {
            Intent intent = new Intent();
            // isAllowedByRule returns true in SoftStateHelper, so the launch intent is always
            // built here. KEY_START_FROM_HALL and the installed versionCode are added as extras.
            if (SoftStateHelper.isAllowedByRule(info)) {
                intent = ApkInstalledManager.createLaunchIntent(info.runPkgName, context);
                if (null != intent) {
                    intent.putExtra("KEY_START_FROM_HALL", true);
                    AllApkInfo appInfo = ApkInstalledManager.getInstance().getAppInfo(info.runPkgName);
                    intent.putExtra("gameversion", appInfo.mVersionCode);
                } else {
                    ret = false;
                    return ret;
                }
            }

            if (intent != null && context != null) {
                try {
                    context.startActivity(intent);
                    // The follow-up is posted one second later through DLApp.postDelayed, and only
                    // when startActivity did not throw.
                    DLApp.postDelayed(new LaunchFollowUpTask(intent, info), 1 * 1000);
                    ret = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    /**
     * Bookkeeping after a launch: it adds the game to playingInfo, clears its new flag in
     * MyGamesManager, and sends a game action of type 0 for its gameId.
     */
    private static class LaunchFollowUpTask implements Runnable {
        private Intent intent = null;
        private TUnitBaseInfo info = null;

        public LaunchFollowUpTask(Intent intent, TUnitBaseInfo info) {
            this.intent = intent;
            this.info = info;
        }

        public void run() {
            MainLogicCtrl.playingInfo.addPlayingGame(info); // 运行后记录
            MyGamesManager.getInstance().setGameNew(info.runPkgName, false);
            ReportGameActionManager.getInstance().sendGameAction(new TGameActionInfo(info.gameId, (short) 0));
        }
    }
}
