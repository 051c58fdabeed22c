/*
 * Background pass over LocalSoftUpdateManager.softUpdateInfos that looks for a server patch
 * matching each local APK whose file exists. It compares the file's MD5 with each patch's
 * lowerVersionFileMd5; the MD5 comes from the Md5DB cache while the file's lastModified still
 * matches, or is recomputed with Md5Tools when mForceFullMd5 is set. A match copies that patch's
 * fields into the SoftUpdateInfo. Any non-empty pass ends by broadcasting the update action. The
 * first pass to finish also sets md5Calculated and calls onMd5CalcFinished.
 */
package com.tencent.gamejoy.business.game;

import acs.UpdatePatch;

import android.content.Intent;
import android.text.TextUtils;

import com.tencent.component.app.ExceptionManager;
import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.db.Md5DB;
import com.tencent.gamejoy.db.table.PatchDlFailRecordTable;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;
import com.tencent.gamejoy.qqdownloader.data.PatchDlFailRecord;
import com.tencent.gamejoy.qqdownloader.data.SoftUpdateInfo;
import com.tencent.jni.Md5Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

class Md5CalcTask
  implements Runnable
{
	final LocalSoftUpdateManager manager;
	/**
	 * Counts patches recorded by recordPatchInfo in the current pass; run resets it to 0 before
	 * each pass.
	 */
	private int patchCount;

	Md5CalcTask(LocalSoftUpdateManager manager)
	{
		this.manager = manager;
		this.patchCount = 0;
	}

	// 计算本地包MD5，并查找与之匹配的差分包
	private boolean checkPatchMatch(String pkg, SoftUpdateInfo updateInfo, Md5DB.LocalApkInfo localInfo, ArrayList patchList)
	{
		boolean ret = false;
		// Work happens only when updateInfo has no MD5 yet and at least one patch exists;
		// otherwise the method returns true at once. An MD5 already stored from an earlier pass is
		// therefore reused and not recomputed.
		if ((TextUtils.isEmpty(updateInfo.mLocalApkFullMD5))
				&& (patchList != null) && (patchList.size() != 0))
		{
			File apkFile = new File(updateInfo.mLocalAPKPath);
			// A cached Md5DB entry supplies the MD5. With a null localInfo the MD5 is computed
			// through Md5Tools.getHeaderMd5FromFile and saved to Md5DB under the package with the
			// file's lastModified, so a later pass can take the cached branch in run.
			if (localInfo != null) {
				updateInfo.mLocalApkFullMD5 = localInfo.md5;
			} else {
				updateInfo.mLocalApkFullMD5 = Md5Tools.getHeaderMd5FromFile(updateInfo.mLocalAPKPath,0);
				Md5DB.getInstance().saveMd5(pkg, updateInfo.mLocalApkFullMD5, apkFile.lastModified());
			}
			RLog.debug("UPDATE", "u3" + pkg + patchList.size());
			UpdatePatch patch = null;
			for (int i = 0; i < patchList.size(); i++) {
				patch = (UpdatePatch)patchList.get(i);
				// The first patch that lacks a lower-version MD5 or URL, or has a zero diff size,
				// ends the search with false, even if a later patch would match.
				if ((TextUtils.isEmpty(patch.lowerVersionFileMd5)) || (TextUtils.isEmpty(patch.diffFileUrl)) || (patch.diffFileSize == 0)) {
					return ret;
				}
				// The match ignores case, so an upper-case server MD5 matches a lower-case local
				// one. The first match wins and later patches are not examined.
				if (updateInfo.mLocalApkFullMD5.equalsIgnoreCase(patch.lowerVersionFileMd5))
				{
					String md5 = patch.lowerVersionFileMd5;
					recordPatchInfo(patch, updateInfo);
					return true;
				}
			}
			// In debug builds, a miss logs the installed app's version, the local and server MD5
			// state, and the sizes and URLs for comparison.
			if (DebugUtil.isDebug())
			{
				AllApkInfo apkInfo = MainLogicCtrl.apkInstalled.findInstalledApk(pkg);
				if (apkInfo != null) {
					RLog.verbose("MD5", apkInfo.mAppName + ",ver:" + apkInfo.mVersionCode + ",local full MD5:" + updateInfo.mLocalApkFullMD5 + ", server MD5:none, isPathUpdate:" + updateInfo.mIsPatchUpdate + ",local len:" + updateInfo.mLocalFileSize + ", server len:" + updateInfo.mLowerVersionFileSize + ", soft url:" + updateInfo.mNewSoftUrl + ", server patch size=" + updateInfo.mUpdatePathList.size() + ", difffilesize:" + updateInfo.mDiffFileSize + ", difffileurl:" + updateInfo.mDiffFileUrl);
				}
			}
			
			return true;
		} else {
			return true;
		}
		
	}

	/**
	 * Applies a matched patch to updateInfo unless downloads of that diff URL have already failed
	 * too often, and counts it in patchCount.
	 */
	private void recordPatchInfo(UpdatePatch patch, SoftUpdateInfo updateInfo)
	{
		PatchDlFailRecord failRecord = PatchDlFailRecordTable.getRecord(patch.diffFileUrl);
		// A patch whose diffFileUrl has failed twice or more is skipped, leaving updateInfo
		// untouched. For example, failCount 1 still records the patch; failCount 2 does not.
		if ((failRecord == null) || (failRecord.failCount < 2))
		{
			// mIsPatchUpdate is true only when getDownloadInfoByPackage finds no entry for
			// mNewSoftUrl; an existing entry leaves it false.
			if (MainLogicCtrl.download.getDownloadInfoByPackage(updateInfo.mNewSoftUrl) == null) {
				updateInfo.mIsPatchUpdate = true;
			} else {
				updateInfo.mIsPatchUpdate = false;
			}
			// The patch's diff size, URL, fingerprint, lower-version size and id replace
			// updateInfo's values, and mPatchUpdateType is set to 1.
			updateInfo.mDiffFileSize = patch.diffFileSize;
			updateInfo.mDiffFileUrl = patch.diffFileUrl;
			updateInfo.mFingerPrint = patch.fingerPrint;
			updateInfo.mLowerVersionFileSize = patch.lowerVersionFileSize;
			updateInfo.diffId = patch.diffId;
			updateInfo.mPatchUpdateType = 1;

			patchCount += 1;
		}
	}

	public void run()
	{
		File apkFile;
		// An empty map skips the whole pass, including the broadcast and the finished callback.
		if (this.manager.softUpdateInfos.size() != 0)
		{
			this.patchCount = 0;
			Md5DB.getInstance();
			Iterator iterator = this.manager.softUpdateInfos.keySet().iterator();
			while (iterator.hasNext())
			{

				String pkg = (String)iterator.next();
				try
				{
					SoftUpdateInfo updateInfo = (SoftUpdateInfo) this.manager.softUpdateInfos.get(pkg);
					apkFile = new File(updateInfo.mLocalAPKPath);
					if (apkFile.exists())
					{
						// mLocalFileSize is refreshed on every pass for an existing file,
						// whichever branch follows.
						Md5DB.LocalApkInfo localApkInfo = this.manager.loadLocalApkInfo(pkg, updateInfo.mLocalAPKPath);
						updateInfo.mLocalFileSize = apkFile.length();
						// The loaded record is trusted only when its lastModified equals the
						// file's current timestamp. A missing or stale record goes to the
						// recompute branch.
						if ((localApkInfo == null) || (apkFile.lastModified() != localApkInfo.lastModified))
						{
							RLog.debug("UPDATE", "u2" + pkg + (localApkInfo == null ? null : localApkInfo.md5));
							// A stale or missing record leads to a recompute only when
							// mForceFullMd5 is set; otherwise the package keeps whatever MD5 and
							// patch state it already had.
							if (updateInfo.mForceFullMd5) {
								checkPatchMatch(pkg, updateInfo, null, updateInfo.mUpdatePathList);
							}
						}
						else
						{
							// Fresh record: checkPatchMatch takes the stored md5 instead of
							// hashing the file again.
							RLog.debug("UPDATE", "u1" + pkg + localApkInfo.md5);
							if (!checkPatchMatch(pkg, updateInfo, localApkInfo, updateInfo.mUpdatePathList)) {
								continue;
							}
						}

					}
				}
				catch (Throwable e)
				{
					// A failure on one package is handed to ExceptionManager and does not stop the
					// remaining packages.
					ExceptionManager.getInstance().handleThrowable(e);
				}
			}
			// The broadcast goes out after every non-empty pass, even when no package changed.
			DLApp.getAppContext().sendBroadcast(new Intent("com.tencent.gamejoy.qqdownloader.UPDATE_ACTION"));
			// md5Calculated makes onMd5CalcFinished fire only on the first completed pass; later
			// passes skip it.
			if (!this.manager.md5Calculated)
			{
				this.manager.md5Calculated = true;
				this.manager.onMd5CalcFinished();
			}
			RLog.infoStart("START", "calcUpdateSoftMd5Runnable finish");
		}
	}
}
