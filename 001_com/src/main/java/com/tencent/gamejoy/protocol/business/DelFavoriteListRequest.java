/*
 * Removes favorite items by sending a TAddFavReq with operation value 0x02, the logged-in uin and
 * the item keys. The outcome goes out through EventCenter on source "my_favorites": event 3
 * carrying a DelFavoritesResponse on success, event 4 on failure. The constructor is protected and
 * passes command 0 with no handler.
 */
package com.tencent.gamejoy.protocol.business;

import Favorite.ItemKey;
import Favorite.TAddFavReq;
import Favorite.TAddFavRsp;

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

public class DelFavoriteListRequest extends QQGameProtocolRequest {
    private List<FavoriteItem> favoriteItems;
    private ArrayList<ItemKey> itemKeys;

    @Override
    public void onRequestFailed(int errorCode, String reqErrorMsg) {
        super.onRequestFailed(errorCode, reqErrorMsg);
        DLog.debug("Corwin", "onRequestFailed, error:" + errorCode + reqErrorMsg);

        DelFavoritesResponse delResponse = new DelFavoritesResponse();
        delResponse.errorCode = errorCode;
        delResponse.errorMessage = reqErrorMsg;
        delResponse.items = favoriteItems;

        // Failure is signalled as event 4 on the same source that success uses.
        Event event = Event.obtain(4,
                new EventSource("my_favorites"));
        EventCenter.getInstance().notify(event);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse protocolResponse) {
        super.onRequestSuccess(protocolResponse);
        TAddFavRsp response = (TAddFavRsp) protocolResponse.getBusiResponse();
        // favoriteItems must be non-null here because size() is called for the log.
        DLog.debug("Corwin", "onRequestSuccess deleted count:" + favoriteItems.size());
        DelFavoritesResponse delResponse = new DelFavoritesResponse();
        // 0 marks success; DelFavoritesResponse defaults to -1, so a response nobody fills in
        // reads as a failure.
        delResponse.errorCode = 0;
        delResponse.items = favoriteItems;

        Event event = Event.obtain(3,
                new EventSource("my_favorites"));
        // Listeners of event 3 find the deleted items in params.
        event.params = delResponse;
        EventCenter.getInstance().notify(event);
    }

    @Override
    protected JceStruct packageJceStruct(Object... objects) {
        // The uin is read from the login manager when the struct is packaged, so it reflects the
        // account logged in at that moment.
        return new TAddFavReq(0x02, MainLogicCtrl.sybLoginManager.getUin(), itemKeys);
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TAddFavRsp.class;
    }

    protected DelFavoriteListRequest() {
        super(0, null, null);
    }

    /**
     * Result handed to listeners; items starts as an empty list, but both handlers replace it with
     * favoriteItems.
     */
    public static final class DelFavoritesResponse {
        public int errorCode = -1;
        public String errorMessage;
        public List<FavoriteItem> items = new ArrayList<FavoriteItem>();
    }
}
