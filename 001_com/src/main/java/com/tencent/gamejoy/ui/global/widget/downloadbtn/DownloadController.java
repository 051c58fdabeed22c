/*
 * Works out which state a download button shows for one game and carries out its click actions.
 * getButtonState combines the game's download task, whether the package is installed and whether
 * update info exists into a code for DownloadButtonState.create. The install, download, resume and
 * update actions go through handleExistingTask, send two report events built from the button's
 * report fields, and end by refreshing the button. The handler registered with the download
 * service sends later changes back to the same button.
 */
package com.tencent.gamejoy.ui.global.widget.downloadbtn;

import TelreZo.TUnitBaseInfo;

import android.content.Context;
import android.os.Handler;

import com.tencent.gamejoy.business.game.LocalSoftUpdateManager;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.business.game.SoftActionHelper;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.qqdownloader.data.SoftUpdateInfo;

class DownloadController {
	private static final String TAG = DownloadController.class.getSimpleName();

	private Context context;

	DownloadButton button;

	/**
	 * The handler is built together with the controller, so its messages arrive on the thread that
	 * created the button.
	 */
	private Handler handler = new DownloadHandler(this);

	private TUnitBaseInfo baseInfo;

	public DownloadController(DownloadButton downloadButton, Context context) {
		button = downloadButton;
		this.context = context;
	}

	public void setBaseInfo(TUnitBaseInfo baseInfo) {
		this.baseInfo = baseInfo;
	}

	public void registerListener() {
		MainLogicCtrl.download.addDownloadObserver(handler);
	}

	public void unregisterListener() {
		MainLogicCtrl.download.removeDownloadObserver(handler);
	}

	private String getRunPkgName() {
		return baseInfo != null ? baseInfo.runPkgName : "";
	}

	public void launchGame() {
		if (baseInfo != null) {
			LogUtil.d(TAG, "launchGame " + baseInfo.gameName);
			SoftActionHelper.launchApkByPackage(baseInfo.runPkgName);
			// The second report sends the button's position plus one and a fixed action code for
			// each method.
			MainLogicCtrl.statics.reportEventLabel(1001, getRunPkgName());
			if (null != button) {
				MainLogicCtrl.statics.reportEventFull(
						button.reportSource,
						button.reportKey,
						button.reportPosition + 1,
						baseInfo.runPkgName,
						"303",
						button.reportExtra);
			}
		} else {
			LogUtil.e(TAG, "launchGame error");
		}
		// The state is read again right away instead of waiting for a handler message.
		button.refreshState();
	}

	public void install() {
		if (baseInfo != null) {
			LogUtil.d(TAG, "install " + baseInfo.gameName);
			// Install and the download actions share handleExistingTask, which chooses the step
			// from the category of the current task.
			handleExistingTask();
			MainLogicCtrl.statics.reportEventLabel(2081,
					getRunPkgName());
			if (null != button) {
				MainLogicCtrl.statics.reportEventFull(
						button.reportSource,
						button.reportKey,
						button.reportPosition + 1,
						baseInfo.runPkgName,
						"302",
						button.reportExtra);
			}
		} else {
			LogUtil.e(TAG, "install error");
		}
		button.refreshState();
	}

	public void startDownload() {
		if (baseInfo != null) {
			LogUtil.d(TAG, "start download " + baseInfo.gameName);
			handleExistingTask();
			MainLogicCtrl.statics.reportEventLabel(1002,
					getRunPkgName());
			if (null != button) {
				MainLogicCtrl.statics.reportEventFull(
						button.reportSource,
						button.reportKey,
						button.reportPosition + 1,
						baseInfo.runPkgName,
						"300",
						button.reportExtra);
			}
		} else {
			LogUtil.e(TAG, "download error");
		}
		button.refreshState();
	}

	public void resumeDownload(boolean isRetry) {
		if (baseInfo != null) {
			LogUtil.d(TAG, "start downloadResume " + baseInfo.gameName);

			handleExistingTask();
			MainLogicCtrl.statics.reportEventLabel(2083,
					getRunPkgName());
			if (null != button) {
				// The flag only chooses the report code: RetryState passes true and ContinueState
				// passes false.
				if (isRetry) {
					MainLogicCtrl.statics.reportEventFull(
							button.reportSource,
							button.reportKey,
							button.reportPosition + 1,
							baseInfo.runPkgName,
							"306",
							button.reportExtra);
				} else {
					MainLogicCtrl.statics.reportEventFull(
							button.reportSource,
							button.reportKey,
							button.reportPosition + 1,
							baseInfo.runPkgName,
							"304",
							button.reportExtra);
				}

			}
		} else {
			LogUtil.e(TAG, "downloadResume error");
		}
		button.refreshState();
	}

	public void update() {
		if (baseInfo != null) {
			LogUtil.d(TAG, "start update " + baseInfo.gameName);

			handleExistingTask();
			MainLogicCtrl.statics.reportEventLabel(2080,
					getRunPkgName());
			if (null != button) {
				MainLogicCtrl.statics.reportEventFull(
						button.reportSource,
						button.reportKey,
						button.reportPosition + 1,
						baseInfo.runPkgName,
						"301",
						button.reportExtra);
			}
		} else {
			LogUtil.e(TAG, "update error");
		}
		if (button != null) {
			button.refreshState();
		}
	}

	public void pauseDownload() {
		if (baseInfo != null) {
			LogUtil.d(TAG, "start pause " + baseInfo.gameName);
			// Pause looks up the task itself and does not go through handleExistingTask.
			ApkDownloadInfo task = MainLogicCtrl.download
					.getDownloadInfoByPackage(LocalSoftUpdateManager.getInstance().getDownloadUrl(baseInfo));
			MainLogicCtrl.download.pauseDownload(task, 1);
			MainLogicCtrl.statics.reportEventLabel(2082,
					getRunPkgName());
			if (null != button) {
				MainLogicCtrl.statics.reportEventFull(
						button.reportSource,
						button.reportKey,
						button.reportPosition + 1,
						baseInfo.runPkgName,
						"305",
						button.reportExtra);
			}
		} else {
			LogUtil.e(TAG, "pause error");
		}
		button.refreshState();
	}

	/**
	 * DownloadHandler uses this to ignore messages about other games. The task's packageName is
	 * matched against getDownloadUrl for this game, and a null task never matches.
	 */
	boolean isCurrentApp(ApkDownloadInfo task) {
		return task != null
				&& task.packageName.equals(LocalSoftUpdateManager.getInstance()
						.getDownloadUrl(baseInfo));
	}

	/**
	 * Decides what a click does with the game's current task, using its category code: install it,
	 * leave it alone, restart it or start a new one. With no task, a download starts only when
	 * update info exists or the package is not installed.
	 */
	private void handleExistingTask() {
		if (baseInfo != null) {
			ApkDownloadInfo task = MainLogicCtrl.download
					.getDownloadInfoByPackage(LocalSoftUpdateManager.getInstance().getDownloadUrl(baseInfo));
			if (null != task) {
				switch (task.getCategoryCode()) {
				case 3:
					try{
						// If installApk returns false, the task is removed, and when update info
						// exists the button switches straight to UpdateState (code 8). Exceptions
						// are printed and swallowed.
						if (!TContext.installApk(task)) {
							MainLogicCtrl.download.removeDownload(task);
							SoftUpdateInfo updateInfo = MainLogicCtrl.apkUpdate
								.getSoftUpdateInfoByGame(baseInfo);
							if (updateInfo != null) {
								// show the update button
								button.setState(8);
							} 
						}
					}catch(Exception e){
						e.printStackTrace();
					}
					break;
				case 8:
				// These category codes leave the task untouched.
				case 5:
				case 9:
					break;
				case 11:
					// Cancels the task, clears its retry count, marks it category 999 and starts
					// it again through UIToolsAssitant.
					MainLogicCtrl.download.cancelDownload(task, true);

					task.retryCount = 0;
					task.setCategory(999);
					UIToolsAssitant.getInstance().startDownload(context, task);
					break;
				default:
					startNewTask();
					break;
				}
			} else {
				// An installed game with no update info gets no new task.
				if (MainLogicCtrl.apkUpdate.getSoftUpdateInfoByGame(baseInfo) != null) {
					startNewTask();
				} else if (!MainLogicCtrl.apkInstalled.isApkInstalled(baseInfo.runPkgName)) {
					startNewTask();
				}
			}
		}
	}

	/**
	 * Starts the task that resetTaskInfo returns. Patch tips and saving the game info happen only
	 * when startDownload returns 0.
	 */
	private void startNewTask() {
		SoftUpdateInfo updateInfo = MainLogicCtrl.apkUpdate
				.getSoftUpdateInfoByGame(baseInfo);
		boolean bUpdateSofts = updateInfo != null;
		ApkDownloadInfo task = resetTaskInfo();
		if (task != null && task.packageName != null) {
			if (UIToolsAssitant.getInstance().startDownload(context, task) == 0) {
				if (bUpdateSofts && null != updateInfo) {
					if (updateInfo.mIsPatchUpdate) {
						if (null != TContext.getGuideDataInfo()
								&& TContext.getGuideDataInfo().patchTipsMode == 0) {
							// Example: pkgSize 50,000,000 and mDiffFileSize 10,000,000 pass
							// 40,000,000 to the tips.
							UIToolsAssitant.showPatchUpdateTips(baseInfo.downInfo.pkgSize
									- updateInfo.mDiffFileSize);
						}
					}
				}
				MainLogicCtrl.commonSoftData.saveGameInfo(baseInfo);
			}
		}
	}

	/**
	 * Takes the download service's task for this game and sets its startFlag to 0 before it is
	 * started.
	 */
	private ApkDownloadInfo resetTaskInfo() {
		ApkDownloadInfo task = MainLogicCtrl.download
				.getDownloadInfo(baseInfo);
		task.startFlag = 0;
		return task;
	}

	/**
	 * Example: with no task, an installed package and update info present, the result is 8. With
	 * no task and no installed package, it is 0.
	 */
	public int getButtonState() {
		// 0 download, 7 launch, 8 update
		int state = 0;
		ApkDownloadInfo task = MainLogicCtrl.download
				.getDownloadInfoByPackage(LocalSoftUpdateManager.getInstance().getDownloadUrl(baseInfo));
		SoftUpdateInfo updateInfo = MainLogicCtrl.apkUpdate
				.getSoftUpdateInfoByGame(baseInfo);

		// A missing task, or a getCategory() of 999 or 5, is decided from install and update
		// status alone. bHasUpdate is checked only when the package is installed.
		if (task == null || task.getCategory() == 999 || task.getCategory() == 5) {
			boolean bInstalled = MainLogicCtrl.apkInstalled.isApkInstalled(baseInfo.runPkgName);
			boolean bHasUpdate = bInstalled ? (MainLogicCtrl.apkUpdate
					.getSoftUpdateInfoByGame(baseInfo) != null) : false;
			boolean b = bInstalled & !bHasUpdate;
			if (b) {
				state = 7;
			} else if (bInstalled & bHasUpdate) {
				state = 8;
			}
		} else if (task != null && task.getCategoryCode() != 999) {
			state = mapStateFromTask(task);
		} else if (MainLogicCtrl.apkInstalled.isApkInstalled(baseInfo.runPkgName)) {
			state = updateInfo != null ? 8
					: 7;
		}
		return state;
	}

	/**
	 * Maps the task category to a button state, -1 when no button state applies.
	 */
	private int mapStateFromTask(ApkDownloadInfo task) {
		int state = 0;
		// The task counts only when its apkMd5 equals this game's runPkgName. Otherwise the result
		// is -1, which create turns into no state change.
		if (task != null && baseInfo != null && task.apkMd5.equals(baseInfo.runPkgName)) {
			// Example: category code 1 gives 2 (DownloadingState), 2 gives 3 (ContinueState), and
			// 4, 9 and 11 all give 4 (RetryState).
			switch (task.getCategoryCode()) {
			case 0:
				state = 1;
				break;
			case 1:
				state = 2;
				break;
			case 2:
				state = 3;
				break;
			case 3:
				state = 5;
				break;
			case 4:
				state = 4;
				break;
			case 5:
				state = 7;
				break;
			case 6:
				state = 6;
				break;
			case 7:
				state = -1;
				break;
			case 8:
				state = -1;
				break;
			case 9:
				state = 4;
				break;
			case 10:
				state = -1;
				break;
			case 11:
				state = 4;
				break;
			case 999:
				// Here update info takes priority over install status. With neither, the initial 0
				// remains, which gives IdleDownloadState.
				boolean bHasUpdate = MainLogicCtrl.apkUpdate.getSoftUpdateInfoByGame(baseInfo) == null ? false
						: true;
				boolean bInstalled = MainLogicCtrl.apkInstalled
						.isApkInstalled(baseInfo.runPkgName);
				if (bHasUpdate) {
					state = 8;
				} else if (bInstalled) {
					state = 7;
				}
				break;
			default:
				break;
			}
		} else {
			state = -1;
		}
		return state;
	}
}
