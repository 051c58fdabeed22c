/*
 * Matches a network-detection result to the download that requested it, through two maps. A
 * sequence id maps to a package name, and that name maps to pending download info. onDetectNetwork
 * removes both entries, so each id is handled at most once. On failure it sets the download state
 * to 2 and sends a message for the package.
 */
package com.tencent.gamejoy.global.utils.download;

import android.os.Handler;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadDetectNetwork{
	
	private static final String TAG = DownloadDetectNetwork.class.getSimpleName();
	
	// 检测序号 -> 包名
	private static HashMap seqPackNames = new HashMap();
	
	private static final Object LOCK = new Object();
	
	// 包名 -> 等待检测结果的下载信息
	private static ConcurrentHashMap pendingInfos  = new ConcurrentHashMap();
	
	public static void onDetectNetwork(boolean success, Handler handler, final int seqId) {
		String packName = "";
		
		// seqPackNames is a plain HashMap, so it is read and written only under LOCK, while
		// pendingInfos is a concurrent map and needs no lock.
		synchronized (LOCK) {
			// Removing the entry rather than reading it means a repeated callback for the same
			// seqId finds null and stops below.
			packName = (String)seqPackNames.remove(Integer.valueOf(seqId));
		}
		
		RLog.verbose(TAG, "onDetectNetwork seqId:" + seqId + " result:" + success);
	
		if (packName == null) {
			return;
		}
	
		final ApkDownloadInfo downloadInfo = (ApkDownloadInfo) pendingInfos.remove(packName);
		if (downloadInfo != null) {
			if (success) {
				RLog.verbose(TAG, "开始拉取校验数据");
			} else {
				//检测失败，提示用户，网络异常。
				MainLogicCtrl.download.updateDownloadState(packName, 2);
				MainLogicCtrl.download.updateDownloadState(downloadInfo.packageName, 2);
				UIToolsAssitant.dialogHelper.sendMessageInfo(downloadInfo.packageName);
				RLog.verbose(TAG, "网络异常提示");
			}
		}

	}
}
