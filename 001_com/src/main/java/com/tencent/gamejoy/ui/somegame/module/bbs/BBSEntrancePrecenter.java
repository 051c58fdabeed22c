/*
 * Seeds the entrance counts from shared preferences and pushes them to the view at once.
 * requestData then sends a topic-count request. A success for command 912 writes today's and total
 * counts back under the same preference keys, then posts a runnable carrying the new info. A
 * failure posts a failure runnable. Because the constructor calls view.showInfo, the view must be
 * ready to display before this object is built.
 */
package com.tencent.gamejoy.ui.somegame.module.bbs;

import TelreZo.TForumTopicNumRsp;

import android.content.SharedPreferences;

import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.business.SomeGameBBSTopicNumModuleRequest;
import com.tencent.gamejoy.ui.somegame.data.BBSEntranceInfo;

public class BBSEntrancePrecenter implements ProtocolRequestListener, IBBSEntrancePrecenter {

    private IBBSEntranceView view;
    private BBSEntranceInfo entranceInfo;


    public BBSEntrancePrecenter(IBBSEntranceView view){
        this.view = view;
        SharedPreferences BBSPrefs = DLApp.getAppContext().getSharedPreferences("com.tencent.gamejoy.qqdownload.settings", 0);
        // Missing keys default to 0, so the first run shows zero counts.
        int  today = BBSPrefs.getInt("BBSEntrance_today", 0);
        int  total = BBSPrefs.getInt("BBSEntrance_total", 0);
        entranceInfo = new BBSEntranceInfo(today, total);

         DLog.info("Corwin", "load from cache," + entranceInfo);
        updateInfo(entranceInfo);
    }


    @Override
    public void requestData() {

        SomeGameBBSTopicNumModuleRequest request = new SomeGameBBSTopicNumModuleRequest(null);
        request.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(request);

    }


    public void updateInfo(BBSEntranceInfo info) {
        // A null argument keeps the previous info but still re-sends it to the view.
        if(info != null){
            this.entranceInfo = info;
        }
        this.view.showInfo(entranceInfo);
    }

    @Override
    public void onRequestSucessed(int requestCmd, ProtocolRequest request, ProtocolResponse response) {
        // Responses for any other command are ignored.
        if (requestCmd == 912) {
            TForumTopicNumRsp forumTopicsNumRsp = (TForumTopicNumRsp) response.getBusiResponse();
            BBSEntranceInfo info = new BBSEntranceInfo();
            info.todayCount = forumTopicsNumRsp.today_num;
            info.totalCount = forumTopicsNumRsp.total_num;
            //update cache
            DLog.info("Corwin", "success, " + info);
            // commit writes synchronously on the callback's thread, so the cache is updated before
            // the UI update is posted.
            DLApp.getAppContext().getSharedPreferences("com.tencent.gamejoy.qqdownload.settings", 0).edit()
                    .putInt("BBSEntrance_today", info.todayCount)
                    .putInt("BBSEntrance_total", info.totalCount).commit();
            //update UI
            ThreadPool.post(new BBSInfoUpdateRunnable(this, info));
        }
    }

    @Override
    public void onRequestFailed(int requestCmd, ProtocolRequest request, ProtocolResponse response) {
        DLog.info("Corwin", "failure," + response.getResultMsg());
        // Logs the message from the response, so this expects a non-null response object.
        ThreadPool.post(new BBSRequestFailedRunnable(this));
    }
}
