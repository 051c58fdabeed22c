/*
 * Handles taps on the action button of a row in the downloading group. The row's
 * LoadingViewHolder, stored as the view tag, supplies the url used to look up the current
 * ApkDownloadInfo. The record's category then picks one action: pause, start, re-approve and
 * start, or hand a finished or downloaded item to the download controller. The pause, start and
 * re-approve branches also report statistics keyed by the apk MD5.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

/**
 * 继续点击事件
 * 
 */
class LoadingActionClickListener implements View.OnClickListener {
    final DownloadManageAdapter adapter;

    LoadingActionClickListener(DownloadManageAdapter root) {
        adapter = root;
    }

    @Override
    public void onClick(View v) {
        Object viewTag = v.getTag();
        // Views without a LoadingViewHolder tag are ignored, so the cast below cannot fail.
        if (!(viewTag instanceof DownloadManageAdapter.LoadingViewHolder)) {
            return;
        }

        DownloadManageAdapter.LoadingViewHolder holder = (DownloadManageAdapter.LoadingViewHolder) viewTag;
        // Only view ids 10 and 30 lead to an action; a tap on any other id does nothing.
        switch (v.getId()) {
            case 10:
            case 30:
                String url = holder.url;
                // The record is looked up by the holder's url when the tap happens; if none is
                // found, the tap does nothing.
                ApkDownloadInfo downInfo = MainLogicCtrl.download.getDownloadInfoByPackage(url);
                if (downInfo == null) {
                    return;
                }
                switch (downInfo.getCategory()) {
                    case 0:
                    case 1:
                        MainLogicCtrl.download.pauseDownload(downInfo, 1);
                        MainLogicCtrl.statics.reportEventLabel(2082,
                                downInfo.getApkMd5());
                        MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0,
                                downInfo.getApkMd5(), "305", "03");
                        break;
                    case 2:
                        UIToolsAssitant.getInstance().startDownload(adapter.activity,
                                downInfo);
                        MainLogicCtrl.statics.reportEventLabel(2083,
                                downInfo.getApkMd5());
                        MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0,
                                downInfo.getApkMd5(), "304", "03");
                        break;
                    case 4:
                        // Category 4 reports before it starts and category 2 starts before it
                        // reports; both send label event 2083.
                        MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0,
                                downInfo.getApkMd5(), "306", "03");
                        UIToolsAssitant.getInstance().startDownload(adapter.activity,
                                downInfo);
                        MainLogicCtrl.statics.reportEventLabel(2083,
                                downInfo.getApkMd5());
                        break;
                    case 11:
                        // For category 11, approved is set, retries are reset and the category
                        // becomes 999, all before startDownload is called.
                        downInfo.approved = true;
                        downInfo.retryCount = 0;
                        downInfo
                                .setCategory(999);
                        UIToolsAssitant.getInstance()
                                .startDownload(adapter.activity, downInfo);
                        MainLogicCtrl.statics.reportEventLabel(1002,
                                downInfo.getApkMd5());
                        MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0,
                                downInfo.getApkMd5(), "300", "03");
                        break;
                    case 8:
                        // Categories 8 and 9 go to the download controller with no statistics, and
                        // any other category changes nothing.
                        MainLogicCtrl.download.handleFinished(downInfo.packageName);
                        break;
                    case 9:
                        MainLogicCtrl.download.handleDownloaded(adapter.activity, downInfo);
                }
                if (downInfo.type == 2) {
                }
                break;
        }
    }
}
