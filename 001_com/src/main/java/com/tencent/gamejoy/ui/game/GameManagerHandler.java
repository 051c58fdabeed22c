/*
 * Handles main-thread messages for the game manager screen: it rebuilds the list, switches between
 * the empty view and the expandable list, and restarts pending upgrade downloads. Messages are
 * dropped once the activity is finishing or flagged destroyed, so callbacks that arrive late never
 * touch torn-down views.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.TUnitBaseInfo;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.business.game.LocalSoftUpdateManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

import java.util.List;

class GameManagerHandler extends Handler
{
  final GameManagerActivity activity;

  GameManagerHandler(GameManagerActivity paramGameManagerActivity)
  {
    this.activity = paramGameManagerActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    if ((this.activity.isFinishing()) || (this.activity.destroyed))
      return;
    switch (paramMessage.what)
    {
    default:
      break;
    case -1:
      this.activity.refreshList();
      break;
    case 2:
    {
      int i = paramMessage.arg1;
      int j = paramMessage.arg2;
      // The empty view shows (VISIBLE is 0, GONE is 8) only when arg1 and arg2 are both zero; arg1
      // 0 with arg2 3, for example, shows the list instead.
      if ((i == 0) && (j == 0))
      {
        this.activity.emptyView.setVisibility(0);
        this.activity.expandableListView.setVisibility(8);
        break;
      }
      this.activity.emptyView.setVisibility(8);
      this.activity.expandableListView.setVisibility(0);
      break;
    }
    case 111:
    {
      // Restarts the downloads of upgrades that are not installed yet
      List localList = MainLogicCtrl.apkUpdate.getUpdateList();
      for (int i = 0; i < localList.size(); i++)
      {
        TUnitBaseInfo localTUnitBaseInfo2 = (TUnitBaseInfo)localList.get(i);
        // Updates flagged as ignored for this package and upgrade version are skipped; upgradeVer
        // is parsed to an int before the check.
        if (!MainLogicCtrl.apkUpdate.isIgnoredUpdate(localTUnitBaseInfo2.runPkgName, Tools.BaseTool.parseInt(localTUnitBaseInfo2.upgradeVer)))
        {
          // An existing download is looked up by the update's download URL and restarted only if
          // its category is 2 or 4. With no record, a download info is built from the update
          // itself and started only if it carries a package name.
          ApkDownloadInfo localApkDownloadInfo2 = MainLogicCtrl.download.getDownloadInfoByPackage(LocalSoftUpdateManager.getInstance().getDownloadUrl(localTUnitBaseInfo2));
          if (localApkDownloadInfo2 != null)
          {
            if ((localApkDownloadInfo2.getCategory() == 2) || (localApkDownloadInfo2.getCategory() == 4))
              MainLogicCtrl.download.startDownload(localApkDownloadInfo2);
          }
          else
          {
            ApkDownloadInfo localApkDownloadInfo1 = MainLogicCtrl.download.getDownloadInfo(localTUnitBaseInfo2);
            if ((localApkDownloadInfo1 != null) && (localApkDownloadInfo1.packageName != null))
              MainLogicCtrl.download.startDownload(localApkDownloadInfo1);
          }
        }
      }
      break;
    }
    // Code 3000 is handled the same as -1: both just rebuild the list.
    case 3000:
      this.activity.refreshList();
      break;
    }
  }
}
