/*
 * Sends personal rank requests, both single-game and total brief, with the same code 1 and a
 * handler on the shared worker looper. It also reads stored total brief responses from a database
 * store.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.content.Context;
import android.os.Handler;

import com.tencent.component.db.EntityManager;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;
import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;
import com.tencent.qqgame.chatgame.core.http.GetPersonalRankSingleGameListRequest;
import com.tencent.qqgame.chatgame.core.http.GetPersonalRankTotalBriefListRequest;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;
import com.tencent.qqgame.chatgame.ui.personal.bean.GetPersonalRankTotalBriefListRsp;

public class PersonalRankProvider extends DataObservable
{
    Handler handler;
    EntityManager entityManager = null;

    public PersonalRankProvider(Context context)
    {
        this.handler = new PersonalRankHandler(this, HandlerUtils.getWorkerLooper());
        this.entityManager = QMiEntityManagerFactory.getInstance(context).getEntityManager2(GetPersonalRankTotalBriefListRsp.class, "");
    }

    public void requestSingleGameRank(String gamePkgName, int scoreType, int frdType, String pageContext)
    {
        // The request takes scoreType before gamePkgName, an order unlike this method's
        // parameters.
        GetPersonalRankSingleGameListRequest req = new GetPersonalRankSingleGameListRequest(this.handler, 1, scoreType, gamePkgName, frdType, pageContext);

        HttpProtocolManager.sendRequest(req);
    }

    public void requestTotalBriefRank(int scoreType, long lastVisitTimestampSecond)
    {
        // The request takes the timestamp and then scoreType, the reverse of this method's
        // parameter order.
        GetPersonalRankTotalBriefListRequest req = new GetPersonalRankTotalBriefListRequest(this.handler, 1, lastVisitTimestampSecond, scoreType);

        HttpProtocolManager.sendRequest(req);
    }

    /**
     * Reads the store only, keyed by frdType; it neither caches anything nor sends a request.
     */
    public GetPersonalRankTotalBriefListRsp getTotalBriefRank(int frdType)
    {
        return (GetPersonalRankTotalBriefListRsp)this.entityManager.findById(frdType);
    }
}
