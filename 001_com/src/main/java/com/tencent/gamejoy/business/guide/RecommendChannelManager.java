/*
 * Singleton observable that fetches the guide page's recommended channels and sends batch follow
 * requests, passing both through the shared protocol manager with itself as the listener. A
 * successful recommendation response replaces the cached list that getRecommPindaoList returns,
 * and sends no notification, so callers must read the list themselves. A successful follow, and a
 * failure of either request, reaches observers through notifyNormal with codes 1, 2 or 4 and the
 * server's result message.
 */
package com.tencent.gamejoy.business.guide;

import PindaoProto.TGetGuidePageRecommPindaoResp;
import PindaoProto.TPindaoBriefInfo;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.business.FollowPindaoBatchRequest;
import com.tencent.gamejoy.protocol.business.GetGuidePageRecommPindaoRequest;

import java.util.ArrayList;

public class RecommendChannelManager extends Observable implements ProtocolRequestListener {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static RecommendChannelManager sInstance = new RecommendChannelManager();
    /**
     * Starts empty and is replaced whole, not merged, by each successful recommendation response,
     * so earlier results are dropped.
     */
    private ArrayList<TPindaoBriefInfo> recommPindaoList = new ArrayList<TPindaoBriefInfo>();

    public static RecommendChannelManager getInstance() {
        return sInstance;
    }

    private RecommendChannelManager() {
        super("ChannelRecommend");
    }

    @Override
    public void onRequestSucessed(int type, ProtocolRequest req, final ProtocolResponse rsp) {
        // Only the two request types sent by this class are handled; any other type passes through
        // with no effect.
        switch (type) {
            case 28100:
                // The response body is cast to the recommendation response type, and its list
                // reference is stored as it is.
                recommPindaoList = ((TGetGuidePageRecommPindaoResp) rsp.getBusiResponse()).vecRecommPindaoList;
                break;

            case 28103:
                notifyNormal(1, rsp.getResultMsg());
                break;
        }
    }

    @Override
    public void onRequestFailed(int type, ProtocolRequest req, final ProtocolResponse rsp) {
        // Failure events are 4 for the recommendation request and 2 for the follow request; the
        // cached list is left as it was.
        switch (type) {
            case 28100:
                notifyNormal(4, rsp.getResultMsg());
                break;

            case 28103:
                notifyNormal(2, rsp.getResultMsg());
                break;
        }
    }

    /* 追加频道id集合 */
    public void followPindaoBatch(ArrayList<Long> lPindaoIdList) {
        // The first constructor argument is null, so no handler goes with this request; the result
        // arrives only through this listener.
        FollowPindaoBatchRequest followPindaoBatchReq = new FollowPindaoBatchRequest(null, lPindaoIdList);
        followPindaoBatchReq.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(followPindaoBatchReq);
    }

    /* 请求推荐频道集合 */
    public void requestRecommPindao(long gameId, int times) {
        // times is handed to the request unchanged, together with the game id.
        GetGuidePageRecommPindaoRequest recommPindaoRequest = new GetGuidePageRecommPindaoRequest(null, gameId, times);
        recommPindaoRequest.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(recommPindaoRequest);
    }

    /**
     * Returns the stored list reference itself; before any successful response it is the empty
     * starting list.
     */
    public ArrayList<TPindaoBriefInfo> getRecommPindaoList() {
        return recommPindaoList;
    }
}
