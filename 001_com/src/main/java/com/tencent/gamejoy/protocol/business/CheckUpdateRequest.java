/*
 * Asks the server for update information on a set of packages and passes the answer to the local
 * update caches. The caller supplies a list of package names and a list of version strings, which
 * packageJceStruct copies in with from set to 1. On success the response is turned into a map and
 * given first to LocalSoftUpdateManager and then to CommonSoftDataManager; only after that is the
 * resulting update list sent to the handler. On failure the app update is marked as checked and
 * the data manager is told that the check finished with that error code.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyMyGamesReqV2;
import TelreZo.TBodyMyGamesRspV2;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.game.CommonSoftDataManager;
import com.tencent.gamejoy.business.game.LocalSoftUpdateManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.net.QQGame2QQDownloadAdapter;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;
import java.util.Map;

/**
 * 检查更新升级的实现<br>
 * 检查相关app的升级信息
 */
public class CheckUpdateRequest extends QQGameProtocolRequest {

    /**
     * 升级包信息检测请求
     * 
     * @param handler 结果回调接口
     * @param params 传递packageName,version包名和版本号(数组形式)
     */
    public CheckUpdateRequest(Handler handler, Object... params) {
        super(32, handler, params);
        setNeedLoginStatus(false);
        setNeedDeviceInfo(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyMyGamesReqV2 myGamesReqData = new TBodyMyGamesReqV2();
        // Both casts check only for ArrayList. The element type is not verified here, so a list
        // holding other types fails later, when its elements are read.
        myGamesReqData.gamePackageNameList = (ArrayList<String>) params[0];
        myGamesReqData.gameVersionList = (ArrayList<String>) params[1];
        myGamesReqData.from = 1;
        return myGamesReqData;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        final TBodyMyGamesRspV2 rspData = (TBodyMyGamesRspV2) response.getBusiResponse();
        // The map may be null. It is still passed on to both managers below; only the log line is
        // skipped.
        final Map map = QQGame2QQDownloadAdapter.getMyGamesMap(rspData);
        if (map != null) {
            RLog.verbose("update", "onReceiveCheckUpdate:" + map.size());
        }
        /**
         * 更新ram中的
         */
        LocalSoftUpdateManager.getInstance().onCheckUpdate(map);
        CommonSoftDataManager.getInstance().updateGameList(map);
        /**
         * 通知接口调用者更新
         */
        sendMessage(1010, 0,
                LocalSoftUpdateManager.getInstance().getUpdateList());
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        RLog.debug("ChaoQun", "onRequestFailed" + errorCode + errorMsg);
        // Runs before message 3102 is sent, so handlers already see the check marked as done.
        MainLogicCtrl.apkUpdate.markUpdateChecked();
        sendMessage(3102, errorCode, errorMsg);
        CommonSoftDataManager.getInstance().onCheckUpdateFinished(errorCode);
    }

    @Override
    public Class getResponseClass() {
        return TBodyMyGamesRspV2.class;
    }

}
