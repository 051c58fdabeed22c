package com.tencent.gamemgc.generalgame.ad;

import GameJoyNewGameProto.TBodyNewServerDistrictRsp;
import GameJoyNewGameProto.TGameServerDistrictInfo;

import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.login.QQTicketsManager;
import com.tencent.gamejoy.protocol.business.GetNewZoneListRequest;

import java.util.Arrays;
import java.util.List;

/**
 * Counts the new servers (districts) that the new-zone list holds for the game ids set.
 */
public class NewSvrHelper implements ProtocolRequestListener {

    public interface OnNewSvrListener {
        /**
         * @param totalAreas number of new servers of the games, 0 when the request failed
         */
        void onNewSvrNum(boolean success, int totalAreas);
    }

    private Long[] gameIds;

    private OnNewSvrListener listener;

    public void setGameIds(Long[] gameIds) {
        this.gameIds = gameIds;
    }

    public void request(OnNewSvrListener listener) {
        this.listener = listener;
        // Without tickets the request goes out with uid 0 and no sign, as the new-zone page does.
        QQTickets tickets = QQTicketsManager.getInstance().getCurrentTickets();
        GetNewZoneListRequest request = tickets != null
                ? new GetNewZoneListRequest(null, 0, tickets.qqUin, tickets.sign, tickets.encData)
                : new GetNewZoneListRequest(null, 0, 0L, null, null);
        request.setListener(this);
        GameJoyProtocolManager.getInstance().send(request);
    }

    @Override
    public void onRequestSucessed(int threadId, ProtocolRequest request, ProtocolResponse response) {
        TBodyNewServerDistrictRsp body = response.getBusiResponse();
        int count = 0;
        if (body != null && body.serverDistrictInfoList != null && gameIds != null) {
            List<Long> ids = Arrays.asList(gameIds);
            for (TGameServerDistrictInfo info : body.serverDistrictInfoList) {
                if (info != null && info.gameBaseInfo != null && ids.contains(info.gameBaseInfo.gameId)) {
                    count++;
                }
            }
        }
        if (listener != null) {
            listener.onNewSvrNum(true, count);
        }
    }

    @Override
    public void onRequestFailed(int threadId, ProtocolRequest request, ProtocolResponse response) {
        if (listener != null) {
            listener.onNewSvrNum(false, 0);
        }
    }
}
