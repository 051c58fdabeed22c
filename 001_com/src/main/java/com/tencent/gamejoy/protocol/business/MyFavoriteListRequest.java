/*
 * Pulls one page of the logged-in user's favorites and broadcasts the result through EventCenter
 * rather than a Handler. The constructor fixes the type, start offset and page size.
 * packageJceStruct reads the uin at the time the body is built. Success posts event 1 and failure
 * posts event 2 on the "my_favorites" source. Both events carry a LoadFavoritesResponse: success
 * fills type, startAt, totalNum and items, while failure fills the error code and message.
 */
package com.tencent.gamejoy.protocol.business;

import Favorite.PullFavoritesListReq;
import Favorite.PullFavoritesListRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.favorites.FavoriteItem;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;
import java.util.List;

public class MyFavoriteListRequest extends QQGameProtocolRequest
{

    private int type;
    private int startAt;
    private int limit;

    public MyFavoriteListRequest(int type, int startAt, int limit)
    {
        // No Handler is given, so results reach listeners only through the posted events.
        super(21002, null);
        this.type = type;
        this.startAt = startAt;
        this.limit = limit;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg)
    {
        // The base callback runs before the failure event is built and posted.
        super.onRequestFailed(errorCode, errorMsg);
        LoadFavoritesResponse rsp = new LoadFavoritesResponse();
        rsp.errorCode = errorCode;
        rsp.errorMsg = errorMsg;
        DLog.debug("Corvin", "onRequestFailed, error:" + errorCode + errorMsg);
        Event event = Event.obtain(2, new EventSource("my_favorites"));
        event.params = rsp;
        EventCenter.getInstance().notify(event);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response)
    {
        super.onRequestSuccess(response);
        LoadFavoritesResponse rspResult = new LoadFavoritesResponse();
        PullFavoritesListRsp rsp = (PullFavoritesListRsp) response.getBusiResponse();
        if (rsp == null)
        {
            rsp = new PullFavoritesListRsp(); // no body: an empty page
        }
        rspResult.totalNum = rsp.total_num;
        // startAt echoes the requested offset rather than a value from the response, so a listener
        // can place the page it receives.
        rspResult.startAt = startAt;
        rspResult.type = type;

        // A null item list yields an empty page, with the server's total still set.
        if (rsp.item_list != null)
        {
            for (int i = 0; i < rsp.item_list.size(); i++)
            {
                DLog.debug("Corvin", "onRequestSuccess total:" + rsp.total_num + ("rsp.result>>>" + "" + rsp.item_list) + ("rsp.adstract>>>" + ""
                        + rsp.item_list.get(i).item_key.sub_item_id));
                rspResult.items.add(new FavoriteItem(rsp.item_list.get(i)));
            }
        }

        DLog.debug("Corvin", "onRequestSuccess total:" + rsp.total_num + "startAt:" + startAt + "size:" + (rsp.item_list != null ? rsp.item_list.size() : 0) + System.currentTimeMillis());
        Event event = Event.obtain(1, new EventSource("my_favorites"));
        event.params = rspResult;
        EventCenter.getInstance().notify(event);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params)
    {
        // The arguments are passed by position: uin, 0, startAt, limit, type, 0. Because the uin
        // is read here, a login change between construction and sending is reflected in the
        // request.
        PullFavoritesListReq req = new PullFavoritesListReq(MainLogicCtrl.sybLoginManager.getUin(), 0, startAt, limit, this.type, 0);

        DLog.debug("Corvin", " request myfavoriteList  uin:" + MainLogicCtrl.sybLoginManager.getUin());
        return req;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return PullFavoritesListRsp.class;
    }

    /**
     * This is the event payload for both outcomes. errorCode stays -1 on success, which together
     * with the event id tells listeners which outcome they received.
     */
    public static final class LoadFavoritesResponse
    {
        public int type;
        public int startAt;
        public int totalNum;
        public String errorMsg;
        /**
         * items starts as an empty list, so listeners can iterate it without checking for null.
         */
        public List<FavoriteItem> items = new ArrayList<FavoriteItem>();
        public int errorCode = -1;
    }
}
