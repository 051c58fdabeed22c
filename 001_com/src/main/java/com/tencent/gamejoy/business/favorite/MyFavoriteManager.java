/*
 * Manages the user's favorites. It reads and writes them through an entity manager for
 * "myfavorite", sends delete requests to the server, and reports outcomes as events on the
 * "my_favorites" source. Delete replies come back to this listener and are rebroadcast as code 3
 * on success or 4 on failure. Each carries a DelFavoritesResponse holding the favorites that were
 * sent. Static helpers post code 5 with a game id and action, and code 6 to ask for a reload.
 * Saves and removals run as background tasks, while getFavorites reads synchronously on the
 * calling thread.
 */
package com.tencent.gamejoy.business.favorite;

import SybProtoComm.PB_CMDID;

import android.content.Context;

import com.tencent.component.db.EntityManager;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.model.favorites.FavoriteItem;
import com.tencent.gamejoy.protocol.business.MyFavoriteListRequest;
import com.tencent.gamejoy.protocol.pb.DelFavRequest;

import favorite_pb.TAddFavRsp;

import java.util.ArrayList;
import java.util.List;

public class MyFavoriteManager implements ProtocolRequestListener {

    private Context context;

    public MyFavoriteManager(Context context) {
        this.context = context;
    }

    public List<FavoriteItem> getFavorites() {
        // Each call opens its own entity manager and closes it after findAll, so no database
        // handle is kept between calls.
        EntityManager<FavoriteItem> em = getEntityManager();
        List<FavoriteItem> favorites = em.findAll();
        em.close();
        return favorites;
    }

    public void saveFavoritesToDb(List<FavoriteItem> favorites) {
        ThreadPool.runOnNonUIThread(new SaveFavoritesTask(this, favorites));
    }

    public void deleteFavorites(List<FavoriteItem> favorites) {
        DelFavRequest delRequest = new DelFavRequest();
        // The list rides on the request so both result handlers can report which favorites the
        // delete covered.
        delRequest.favorites = favorites;
        delRequest.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(delRequest);
    }

    @Override
    public void onRequestSucessed(int cmdid, ProtocolRequest protocolRequest, ProtocolResponse response) {
        // Only delete-favorite replies are handled; other command ids are ignored.
        if (cmdid == PB_CMDID.PB_CMDID_DEL_FAV.getValue()) {
            TAddFavRsp rsp = (TAddFavRsp) response.getBusiResponse();
            DelFavoritesResponse delResponse = new DelFavoritesResponse();
            // 0 marks success; DelFavoritesResponse otherwise starts at -1.
            delResponse.resultCode = 0;
            delResponse.favorites = ((DelFavRequest)protocolRequest).favorites;
            Event event = Event.obtain(3, new EventSource("my_favorites"));
            event.params = delResponse;
            EventCenter.getInstance().notify(event);
        }
    }

    @Override
    public void onRequestFailed(int cmdid, ProtocolRequest protocolRequest, ProtocolResponse response) {
        if (cmdid == PB_CMDID.PB_CMDID_DEL_FAV.getValue()) {
            DelFavoritesResponse delResponse = new DelFavoritesResponse();
            // The server's result code and message are passed on so listeners can show why the
            // delete failed.
            delResponse.resultCode = response.getResultCode();
            delResponse.resultMsg = response.getResultMsg();
            delResponse.favorites = ((DelFavRequest)protocolRequest).favorites;
            Event event = Event.obtain(4, new EventSource("my_favorites"));
            event.params = delResponse;
            EventCenter.getInstance().notify(event);
        }
    }

    final EntityManager<FavoriteItem> getEntityManager() {
        return QQGameEntityManagerFactory.getInstance(context, false).getEntityManager(FavoriteItem.class, "myfavorite");
    }

    public MyFavoriteListRequest buildFavoriteListRequest(int favType) {
        // Always builds the first request, with the fixed arguments 0 and 15 beside the favorite
        // type.
        return new MyFavoriteListRequest(0, favType, 15);
    }

    public void removeFavoritesFromDb(List<FavoriteItem> list) {
        ThreadPool.runOnNonUIThread(new RemoveFavoritesTask(this, list));
    }

    public static void postFavoriteEvent(String gid, int action) {
        Event event = Event.obtain(5, new EventSource("my_favorites"));
        // The action int is autoboxed to Integer, so listeners read params as an Object array of
        // the game id and that Integer.
        event.params = new Object[] {
                gid, action
        };
        EventCenter.getInstance().notify(event);
    }

    public static void postFavoritesReloadEvent() {
        Event event = Event.obtain(6, new EventSource("my_favorites"));
        EventCenter.getInstance().notify(event);
    }

    public static final class DelFavoritesResponse {
        /**
         * Stays -1 until a handler sets it. favorites starts empty but is replaced by the
         * request's list in both handlers.
         */
        public int resultCode = -1;
        public String resultMsg;
        public List<FavoriteItem> favorites = new ArrayList<FavoriteItem>();
    }
}
