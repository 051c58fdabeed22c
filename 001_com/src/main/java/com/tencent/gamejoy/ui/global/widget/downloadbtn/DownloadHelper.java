/*
 * Runs the user actions of a game's download button: launch, install, start, resume, update and
 * pause. Each action looks up the game's download record by the URL the update manager gives for
 * gameInfo, acts on it, reports an action code with the button's report ids, then refreshes the
 * button. setGameInfo must come first; without it each action only logs an error, though the
 * refresh still runs. getButtonState and mapStateToButton turn the record, update info and install
 * status into a button state number. registerListener and unregisterListener add and remove this
 * helper's DownloadHandler on the shared download manager.
 */
package com.tencent.gamejoy.ui.global.widget.downloadbtn;

import TelreZo.TUnitBaseInfo;

import android.content.Context;
import android.os.Handler;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.business.game.SoftActionHelper;
import com.tencent.gamejoy.business.report.ReportManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.qqdownloader.data.SoftUpdateInfo;

public class DownloadHelper {
    private static final String logTag = DownloadHelper.class.getSimpleName();
    /**
     * May be null; every use in this class is guarded, so without a button the actions still run
     * but skip reporting and refresh.
     */
    DownloadButton button;
    private Context context;
    private TUnitBaseInfo gameInfo;
    /**
     * Starts at -1 and changes only through setState; getButtonState computes its value from the
     * download record and does not read this field.
     */
    private int state = -1;

    private Handler handler = new DownloadHandler(this);

    onStateChangeListener stateListener = null;

    public interface onStateChangeListener{
        public void onStateChanged(Object changeData, int newState);
    }

    public DownloadHelper(DownloadButton button, Context context) {
        this.button = button;
        this.context = context;
    }

    public void setGameInfo(TUnitBaseInfo info) {
        gameInfo = info;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void registerListener() {
        MainLogicCtrl.downloadManager.addHandler(handler);
    }

    public void unregisterListener() {
        MainLogicCtrl.downloadManager.removeHandler(handler);
    }

    public void launchGame() {
        if (gameInfo != null) {
            LogUtil.d(logTag, "launchGame " + gameInfo.gameName);
            SoftActionHelper.launchPackage(gameInfo.runPkgName);
            if (button !=null)
                reportStat("303");
        } else {
            LogUtil.e(logTag, "launchGame error");
        }

        if (button != null) {
            button.refresh();
        }
    }

    /**
     * Reads gameInfo.runPkgName, so callers invoke it only inside their gameInfo null check. The
     * zero-based position is reported one higher, e.g. position 0 is sent as 1.
     */
    private void reportStat(String actionId) {
        if (button != null) {
            ReportManager.getInstance().reportAction(context, button.reportPageId, button.reportAreaId, button.reportItemId, gameInfo.runPkgName, button.position + 1, actionId, null);
        }
    }

    /**
     * Shares handleDownloadState with startDownload, resumeDownload and startUpdate; only the
     * reported action code differs (302 here, 300, 304 or 306, and 301).
     */
    public void install() {
        if (gameInfo != null) {
            LogUtil.d(logTag, "install " + gameInfo.gameName);
            handleDownloadState();
            if (button !=null)
                reportStat("302");
        } else {
            LogUtil.e(logTag, "install error");
        }

        if (button != null) {
            button.refresh();
        }
    }

    public void startDownload() {
        if (gameInfo != null) {
            LogUtil.d(logTag, "start download " + gameInfo.gameName);
            handleDownloadState();
            if (button !=null)
                reportStat("300");
        } else {
            LogUtil.e(logTag, "download error");
        }

        if (button != null) {
            button.refresh();
        }
    }

    public void resumeDownload(boolean isRetry) {
        if (gameInfo != null) {
            LogUtil.d(logTag, "start downloadResume " + gameInfo.gameName);
            handleDownloadState();
            if (button !=null) {
                // A retry reports 306 and a plain resume reports 304; both take the same download
                // path.
                if (isRetry) {
                    reportStat("306");
                } else {
                    reportStat("304");
                }
            }
        } else {
            LogUtil.e(logTag, "downloadResume error");
        }
        if (button != null) {
            button.refresh();
        }
    }

    public void startUpdate() {
        if (gameInfo != null) {
            LogUtil.d(logTag, "start update " + gameInfo.gameName);
            handleDownloadState();
            if (button !=null)
                reportStat("301");
        } else {
            LogUtil.e(logTag, "update error");
        }
        if (button != null) {
            button.refresh();
        }
    }

    /**
     * Unlike the other actions, this skips handleDownloadState and pauses the existing record for
     * the game's URL directly, passing 1 as the second argument.
     */
    public void pause() {
        if (gameInfo != null) {
            LogUtil.d(logTag, "start pause " + gameInfo.gameName);
            ApkDownloadInfo info = MainLogicCtrl.downloadManager
                    .getDownloadInfo(MainLogicCtrl.softUpdateManager.getDownloadUrl(gameInfo));
            MainLogicCtrl.downloadManager.pauseDownload(info, 1);
            if (button !=null)
                reportStat("305");
        } else {
            LogUtil.e(logTag, "pause error");
        }

        if (button != null) {
            button.refresh();
        }
    }

    /**
     * True only when info is non-null and its URL equals the URL the update manager currently
     * gives for gameInfo.
     */
    private boolean matchesCurrentUrl(ApkDownloadInfo info) {
        return info != null && info.mUrl.equals(MainLogicCtrl.softUpdateManager.getDownloadUrl(gameInfo));
    }

    /**
     * Chooses what to do from the state of the stored record. If the record is missing, a download
     * starts only when an update exists or the game is not installed. An installed game with no
     * update is left alone.
     */
    private void handleDownloadState() {
        if (gameInfo == null) {
            return;
        }
        ApkDownloadInfo info = MainLogicCtrl.downloadManager.getDownloadInfo(MainLogicCtrl.softUpdateManager.getDownloadUrl(gameInfo));

        if (info != null) {
            switch (info.getState()) {
                // In state 3 the record is cleared if its apk file is gone; the button is then set
                // to 8 only when an update is available. Any exception is printed and the record
                // is left as it was.
                case 3:
                        try {
                            if (!TContext.isApkFileExists(info)) {
                                MainLogicCtrl.downloadManager.clearDownloadInfo(info);
                                if (MainLogicCtrl.softUpdateManager.getUpdateInfo(gameInfo) != null) {
                                    if (button != null) {
                                        button.setState(8);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    break;
                // States 5, 8 and 9 leave the record untouched, so these actions do nothing for
                // them.
                case 5:
                    break;
                case 8:
                    break;
                case 9:
                    break;
                // Deletes the stored record, then reuses the same object with its size zeroed and
                // state set to 999, so the download restarts from the beginning.
                case 11:
                    MainLogicCtrl.downloadManager.deleteDownloadInfo(info, true);
                    info.mDownloadSize = 0;
                    info.setmState(999);
                    UIToolsAssitant.getInstance().startDownload(context, info);
                    break;
                // Any other state, including 999, starts a fresh task through startDownloadTask
                // instead of reusing this record.
                default:
                    startDownloadTask();
                    break;
            }
        } else {
            if (MainLogicCtrl.softUpdateManager.getUpdateInfo(gameInfo) != null) {
                startDownloadTask();
            } else if (!MainLogicCtrl.installedAppManager.isInstalled(gameInfo)) {
                startDownloadTask();
            }
        }
    }

    /**
     * Starts only a prepared record with a non-null URL. The download tracker is told only when
     * startDownload returns 0.
     */
    private void startDownloadTask() {
        final SoftUpdateInfo updateInfo = MainLogicCtrl.softUpdateManager.getUpdateInfo(gameInfo);
        ApkDownloadInfo tempinfo = prepareDownloadInfo();

        if (tempinfo != null && tempinfo.mUrl != null) {
            if (UIToolsAssitant.getInstance().startDownload(context, tempinfo) == 0) {
                MainLogicCtrl.downloadTracker.onDownloadStarted(gameInfo);
            }
        }
    }

    /**
     * Creates a fresh record from gameInfo and zeroes its mStatPosition. A null from the manager
     * is passed through, and startDownloadTask then skips the start.
     */
    private ApkDownloadInfo prepareDownloadInfo() {
        ApkDownloadInfo tempinfo = MainLogicCtrl.downloadManager.createDownloadInfo(gameInfo);
        if (tempinfo != null) {
            tempinfo.mStatPosition = 0;
        }

        return tempinfo;
    }

    /**
     * Two paths lead to a result. With a record whose getmState is neither 999 nor 5, it returns
     * mapStateToButton when getState is not 999; if getState is 999 it returns 8 or 7 for an
     * installed game, depending on update info. With no record, or getmState 999 or 5, an
     * installed game gives 8 with an update and 7 without. For example, no record plus an
     * installed game with update info gives 8. Every other case falls through to 0.
     */
    public int getButtonState() {
        ApkDownloadInfo info = MainLogicCtrl.downloadManager
                .getDownloadInfo(MainLogicCtrl.softUpdateManager.getDownloadUrl(gameInfo));
        SoftUpdateInfo updateInfo = MainLogicCtrl.softUpdateManager.getUpdateInfo(gameInfo);

        if (info != null && info.getmState() != 999 && info.getmState() != 5) {
            if (info != null && info.getState() != 999) {
                return mapStateToButton(info);
            } else if (MainLogicCtrl.installedAppManager.isInstalled(gameInfo)) {
                if (updateInfo != null)
                    return 8;
                else
                    return 7;
            }
        } else {

            boolean isSubscriberGame = MainLogicCtrl.installedAppManager.isInstalled(gameInfo);

            boolean isNeedUpdate = false;
            if (isSubscriberGame) {
                if (MainLogicCtrl.softUpdateManager.getUpdateInfo(gameInfo) != null) {
                    isNeedUpdate = true;
                } else {
                    isNeedUpdate = false;
                }
            }
            if (isSubscriberGame && !isNeedUpdate) {
                return 7;
            } else if (isSubscriberGame && isNeedUpdate) {
                return 8;
            }
        }

        return 0;
    }

    /**
     * Maps only a record whose package equals gameInfo.runPkgName; any other record, or null
     * input, gives -1. For example, state 3 gives 5 and state 0 gives 1. States 4, 9 and 11 all
     * give 4, states 7, 8 and 10 give -1, and unlisted states give 0.
     */
    private int mapStateToButton(ApkDownloadInfo info) {
        int radio = 0;
        if (info != null && gameInfo != null && info.mPackageName.equals(gameInfo.runPkgName)) {
            switch (info.getState()) {
                case 0:
                    radio = 1;
                    break;
                case 1:
                    radio = 2;
                    break;
                case 2:
                    radio = 3;
                    break;
                case 3:
                    radio = 5;
                    break;
                case 4:
                    radio = 4;
                    break;
                case 5:
                    radio = 7;
                    break;
                case 6:
                    radio = 6;
                    break;
                case 7:
                    radio = -1;
                    break;
                case 8:
                    radio = -1;
                    break;
                case 9:
                    radio = 4;
                    break;
                case 10:
                    radio = -1;
                    break;
                case 11:
                    radio = 4;
                    break;
                // Update info wins: 8 whenever an update exists, else 7 if installed, else the
                // initial 0.
                case 999:
                    boolean hasNewVeroin = false;

                    if (MainLogicCtrl.softUpdateManager.getUpdateInfo(gameInfo) != null) {
                        hasNewVeroin = true;
                    }
                    boolean isSubscriberGame = MainLogicCtrl.installedAppManager.isInstalled(gameInfo);
                    if (hasNewVeroin) {
                        radio = 8;
                    }else {
                        if (isSubscriberGame) {
                            radio = 7;
                        }
                    }
                    break;
            }
        } else {
            radio = -1;
        }
        return radio;
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setStateChangeListener(onStateChangeListener l){
        stateListener = l;
    }
}
