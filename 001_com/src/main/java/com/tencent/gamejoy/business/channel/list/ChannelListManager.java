/*
 * Fetches channel lists, either for one game or for a user's followed channels. Each reply is
 * reported to observers under the name "ChannelList" and also to the request's own ManagerCallback
 * when it has one. Request methods build a request, register this singleton as listener and send
 * it through GameJoyProtocolManager. onRequestSucessed and onRequestFailed then choose the event
 * id from the command number. For game lists the id also depends on whether the request started at
 * index 0, and the request's orderType is passed along with every game-list event.
 */
package com.tencent.gamejoy.business.channel.list;

import PindaoProto.TGetOneGamePindaoListRsp;
import PindaoProto.TGetUserGamePindaoListRsp;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.protocol.business.GetOneGamePindaoListRequest;
import com.tencent.gamejoy.protocol.business.GetUserGamePindaoListRequest;

public class ChannelListManager extends Observable implements ProtocolRequestListener {

    private static ChannelListManager instance = new ChannelListManager();

    private ChannelListManager() {
        super("ChannelList");
    }

    public static ChannelListManager getInstance() {
        return instance;
    }

    @Override
    public void onRequestSucessed(int cmd, ProtocolRequest request, ProtocolResponse response) {
        switch (cmd) {
            case 28004:
                if (response != null) {
                    TGetOneGamePindaoListRsp rsp = (TGetOneGamePindaoListRsp) response.getBusiResponse();
                    if (rsp != null) {
                        // startIndex 0 marks a first page, sent as event 1; any other start, such
                        // as 20, is a further page sent as event 2. Both events carry the body and
                        // the request's orderType.
                        if (((GetOneGamePindaoListRequest) request).startIndex == 0) {
                            notifyNormal(1,
                                    rsp, ((GetOneGamePindaoListRequest) request).orderType);
                        } else {
                            notifyNormal(2,
                                    rsp, ((GetOneGamePindaoListRequest) request).orderType);
                        }
                        BaseModuleManager.ManagerCallback callback = ((GetOneGamePindaoListRequest) request).callback;
                        if (callback != null) {
                            // The callback gets the command number as its first argument. It runs
                            // after the observers, and only when the body is non-null.
                            callback.onSuccess(28004, rsp, null);
                        }
                    }
                }
                break;
            case 28033:
                if (response != null) {
                    TGetUserGamePindaoListRsp rsp = (TGetUserGamePindaoListRsp) response.getBusiResponse();
                    if (rsp != null) {
                        // Observers get event 5 only for a non-null body, but the callback below
                        // still runs when the body is null and then receives null as its data.
                        notifyNormal(5, rsp);
                    }
                    BaseModuleManager.ManagerCallback callback = ((GetUserGamePindaoListRequest) request).callback;
                    if (callback != null) {
                        callback.onSuccess(28033, rsp, null);
                    }
                }
                break;
            
        }
    }

    @Override
    public void onRequestFailed(int cmd, ProtocolRequest request, ProtocolResponse response) {
        switch (cmd) {
            case 28004:
                if (response != null) {
                    // Failures mirror the success split: event 3 for a first page and event 4 for
                    // later pages, each carrying the result message instead of a body. A null
                    // response sends neither an event nor a callback.
                    if (((GetOneGamePindaoListRequest) request).startIndex == 0) {
                        notifyNormal(3,
                                response.getResultMsg(), ((GetOneGamePindaoListRequest) request).orderType);
                    } else {
                        notifyNormal(4,
                                response.getResultMsg(), ((GetOneGamePindaoListRequest) request).orderType);
                    }
                    BaseModuleManager.ManagerCallback callback = ((GetOneGamePindaoListRequest) request).callback;
                    if (callback != null) {
                        callback.onFailure(28004,
                                response.getResultCode(), response.getResultMsg(), null);
                    }
                }
                break;
            case 28033:
                if (response != null) {
                    // User-list failures send event 6 with only the result message, then pass code
                    // and message to the callback.
                    notifyNormal(6, response.getResultMsg());
                    BaseModuleManager.ManagerCallback callback = ((GetUserGamePindaoListRequest) request).callback;
                    if (callback != null) {
                        callback.onFailure(28033,
                                response.getResultCode(), response.getResultMsg(), null);
                    }
                }
                break;
        }
    }

    public void loadOneGamePindaoList(long gameId, int orderType, int type) {
        // Always starts from index 0 with no callback, so results reach only observers, as event 1
        // on success or event 3 on failure.
        sendOneGamePindaoListRequest(gameId, 0, orderType, type, null);
    }

    /**
     * 获取某游戏下频道信息列表
     * 
     * @param gameId 游戏id
     * @param startIndex 起始位置索引号
     */
    public void sendOneGamePindaoListRequest(long gameId, int startIndex, int orderType, int type, BaseModuleManager.ManagerCallback callback) {
        GetOneGamePindaoListRequest req = new GetOneGamePindaoListRequest(null, gameId, startIndex, orderType, type, callback);
        req.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(req);
    }

    /**
     * 获取用户关注频道列表
     */
    public void loadUserGamePindaoList(long uin, int startIndex, BaseModuleManager.ManagerCallback callback) {
        GetUserGamePindaoListRequest request = new GetUserGamePindaoListRequest(null, startIndex, uin, callback);
        request.setListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }
}
