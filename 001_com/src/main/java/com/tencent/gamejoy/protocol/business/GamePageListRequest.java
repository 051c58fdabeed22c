/*
 * Fetches one page of games in a category. Games blocked by SoftStateHelper's rules are removed
 * from the reply in place. The filtered body is then reported with message 1406. After that, a
 * reply that is not fake is cached under type 4, keyed by the page number and the category id.
 * Failure sends message 2200 with the error code and the command number.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGamePageListReq;
import TelreZo.TBodyGamePageListRsp;
import TelreZo.TUnitBaseInfo;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.game.SoftStateHelper;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

//按页获取游戏列表
public class GamePageListRequest extends QQGameProtocolRequest {
    public GamePageListRequest(Handler handler, Object... vArgs) {
        super(4, handler, vArgs);
        setNeedDeviceInfo(true);
        setNeedLoginStatus(false);
    }

    @Override
    protected JceStruct packageJceStruct(Object... vArgs) {
        TBodyGamePageListReq req = new TBodyGamePageListReq();
        // The arguments are category id, page number and page size, all of them Integers, plus an
        // optional fourth argument read only in onRequestSuccess.
        req.categoryId = ((Integer)vArgs[0]).intValue();
        req.pageNo = ((Integer)vArgs[1]).intValue();
        req.pageSize = ((Integer)vArgs[2]).intValue();
        req.supportedUrlType = 3;
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) { 
        TBodyGamePageListRsp rsp = (TBodyGamePageListRsp)response.getBusiResponse();

        if (rsp != null && rsp.gameList != null) {
            // Blocked items are collected first and removed afterwards, because removing them
            // inside the for-each loop would break its iteration.
            ArrayList<TUnitBaseInfo> blockList = new ArrayList<TUnitBaseInfo>();
            for (TUnitBaseInfo item : rsp.gameList) {
                if (SoftStateHelper.isBlockedByRule(item)) {
                    blockList.add(item);
                }
            }
            if (blockList.size()>0) {
                rsp.gameList.removeAll(blockList);
            }
        }
        
        sendMessage(1406, this.getSeqNo(), rsp);

        // not cached when a fourth argument of 0 is given
        if (!response.isFake()
            && (params.length < 4 || ((Long)params[3]).longValue() != 0L)) {
        	MainLogicCtrl.cache.saveStruct(response.getBusiResponse(), 
        			4, 
        			(Integer)params[1], 
        			(Integer)params[0]);
        }
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        sendMessage(2200, errorCode,  this.getCmd(), errorMsg);
    }

    @Override
    public Class getResponseClass() {
        return TBodyGamePageListRsp.class;
    }
}
