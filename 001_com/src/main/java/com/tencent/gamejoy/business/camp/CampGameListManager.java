/*
 * Keeps the camp game list in a two-key in-memory map, looked up by game id and by run package
 * name, backed by a database table of GameUnitBaseInfo rows. Creating the singleton schedules a
 * background load of the saved rows into the map. requestGameList sends a protocol request. Its
 * success callback (command 22002) turns native, H5 and partner entries into GameUnitBaseInfo
 * objects, rebuilds the map from them and replaces the table contents. getGameInfo reads the map
 * and can fall back to a single database lookup.
 */
package com.tencent.gamejoy.business.camp;

import TelreZo.TBodyGetGameZoneGameListResp;
import TelreZo.TH5ZoneGameInfo;
import TelreZo.TUnitBaseInfo;

import android.text.TextUtils;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.IModuleManager;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.global.utils.DoubleKeyMap;
import com.tencent.gamejoy.model.game.GameUnitBaseInfo;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.GetCampGamelistRequest;

import java.util.ArrayList;

/**
 * 负责游戏列表的存取
 */
public class CampGameListManager implements ProtocolRequestListener, IModuleManager {

    static final String TAG = CampGameListManager.class.getSimpleName();

    /**
     * Created eagerly when the class loads, so the entity manager setup and the background load
     * start on first use of the class.
     */
    private static CampGameListManager instance = new CampGameListManager();

    public static CampGameListManager getInstance() {
        return instance;
    }

    /**
     * Primary key is the game id and secondary key is the run package name. mergeGameList swaps in
     * a new map rather than editing this one.
     */
    DoubleKeyMap gameCache = new DoubleKeyMap(0);

    EntityManager<GameUnitBaseInfo> gameEntityManager;

    private CampGameListManager() {

        gameEntityManager = QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), true).getEntityManager(
                GameUnitBaseInfo.class, "");
        loadCachedGames();
    }

    public QQGameProtocolRequest requestGameList() {
        LogUtil.d(TAG, "requestGameZoneGameList");
        GetCampGamelistRequest request = new GetCampGamelistRequest(null);
        request.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
        return request;
    }

    @Override
    public void onRequestSucessed(int requestId, ProtocolRequest request,
            ProtocolResponse response) {
        // Only command 22002 is handled, and only when both request and response are non-null.
        switch (requestId) {
            case 22002:
                if (null != request && null != response) {
                    onGameListResponse(request, response);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFailed(int requestId, ProtocolRequest request, ProtocolResponse response) {
        switch (requestId) {
            case 22002:
                onGameListFailed(response);
                break;
            default:
                break;
        }
    }


    public void onGameListResponse(ProtocolRequest request, ProtocolResponse response) {
        LogUtil.d(TAG, "onGetCampGamelistSucess");
        ArrayList<GameUnitBaseInfo> gameUnitList = null;
        if (request == null || response == null) {
            // 数据有问题
        } else if (response.getBusiResponse() instanceof TBodyGetGameZoneGameListResp) {
            TBodyGetGameZoneGameListResp rsp = (TBodyGetGameZoneGameListResp) response
                    .getBusiResponse();
            if (rsp != null) {
                ArrayList<TUnitBaseInfo> gameList = rsp.gameList;
                ArrayList<TH5ZoneGameInfo> h5GameList = rsp.h5ZoneList;
                ArrayList<TUnitBaseInfo> partnerGameList = rsp.partnerGameList;
                // The list is built in a fixed order: native games, then H5 games, then partner
                // games. The native and partner entries are built with the second constructor
                // argument set to 3 and 1. Null H5 entries are skipped; native and partner entries
                // are passed to the constructor as they come.
                gameUnitList = new ArrayList<>();

                // 原生的
                if (gameList != null && gameList.size() > 0) {
                    for (TUnitBaseInfo game : gameList) {
                        gameUnitList.add(new GameUnitBaseInfo(game, 3));
                    }
                }

                // h5的
                if (h5GameList != null && h5GameList.size() > 0) {
                    for (TH5ZoneGameInfo game : h5GameList) {
                        if (game != null) {
                            gameUnitList.add(new GameUnitBaseInfo(game));
                        }
                    }
                }

                // 联运
                if (partnerGameList != null && partnerGameList.size() > 0) {
                    for (TUnitBaseInfo game : partnerGameList) {
                        gameUnitList.add(new GameUnitBaseInfo(game, 1));
                    }
                }

                // The map is rebuilt before the table is rewritten. An empty result leaves the map
                // unchanged, because mergeGameList returns early, but saveGameList still empties
                // the table.
                mergeGameList(gameUnitList);
                saveGameList(gameUnitList);

            }
        }
    }

    public void onGameListFailed(ProtocolResponse response) {
        LogUtil.d(TAG, "onGetCampGamelistFailed");

    }

    /**
     * 从数据库中读取缓存的游戏列表
     *
     */
    private void loadCachedGames() {
        ThreadPool.runOnNonUIThread(new GameListLoader(this));
    }

    /**
     * Builds a fresh map from the list, so entries from earlier merges are dropped. A null or
     * empty list returns before the map is touched. Synchronized with getGameInfo because the
     * loader calls this from a background thread.
     */
    private synchronized void mergeGameList(ArrayList<GameUnitBaseInfo> realGameList) {

        if (realGameList == null || realGameList.size() == 0) {
            return;
        }

        if (gameCache == null) {
            gameCache = new DoubleKeyMap(1);
        }
        gameCache = new DoubleKeyMap(1);
        if (realGameList != null) {
            for (GameUnitBaseInfo gameInfo : realGameList) {
                // Within one list, a later entry replaces an earlier one with the same positive
                // id. If the ids differ, it instead replaces an earlier entry with the same
                // package name. Example: A(id 5, pkg p) then B(id 5, pkg q) keeps only B; A(id 5,
                // pkg p) then C(id 7, pkg p) keeps only C.
                if (gameInfo.gameid > 0 && gameCache.getPrimaryMap().containsKey(gameInfo.gameid)) {
                    gameCache.removeByPrimary(gameInfo.gameid);
                } else if (!TextUtils.isEmpty(gameInfo.runPkgName)
                        && gameCache.getSecondaryMap().containsKey(gameInfo.runPkgName)) {
                    gameCache.removeBySecondary(gameInfo.runPkgName);
                }
                gameCache.put(gameInfo.gameid, gameInfo.runPkgName, gameInfo);
            }
        }
    }

    public synchronized GameUnitBaseInfo getGameInfo(long gameId, boolean fromMemoOnly) {
        // Ids of zero or below always return null.
        if (gameId <= 0) {
            return null;
        }
        GameUnitBaseInfo gameInfo = null;
        if (gameCache == null) {
            gameCache = new DoubleKeyMap(1);
        }

        // A map hit wins. On a miss with fromMemoOnly false, the database is queried on the
        // calling thread while the lock is held, and any row found is added to the map.
        if (gameCache.getPrimaryMap().containsKey(gameId)) {
            gameInfo = (GameUnitBaseInfo) gameCache.getByPrimary(gameId);
        }else if (fromMemoOnly == false) {
            gameInfo = loadGameFromDb(gameId);
            if (null != gameInfo) {
                gameCache.put(gameInfo.gameid, gameInfo.runPkgName,
                        gameInfo);
            }
        }

        return gameInfo;
    }

    private void saveGameList(ArrayList<GameUnitBaseInfo> list) {
        if (gameEntityManager == null) {
            return;
        }
        // A null list leaves the table untouched. Otherwise every row is deleted before the new
        // list is written, so the table holds exactly the latest list.
        if (list == null) {
            return;
        }
        if (list != null) {
            gameEntityManager.deleteAll();
            gameEntityManager.saveOrUpdateAll(list);
        }
    }

    private GameUnitBaseInfo loadGameFromDb(long gameId) {
        GameUnitBaseInfo gameInfo = null;
        if (gameId > 0 && gameEntityManager != null) {
            // Returns the first row whose gameid column equals the id, or null if there is none.
            Selector selector = Selector.create();
            selector.where("gameid", "=", gameId);
            gameInfo = gameEntityManager.findFirst(selector);
        }
        return gameInfo;
    }

    /**
     * Reads the saved game list and puts it into the memory cache.
     */
    static class GameListLoader implements Runnable {
        private final CampGameListManager manager;

        GameListLoader(CampGameListManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            // Runs on a non-UI thread. The findAll result is copied into an ArrayList because
            // mergeGameList takes that type.
            if (manager.gameEntityManager == null) {
                return;
            }
            java.util.List<GameUnitBaseInfo> games = manager.gameEntityManager.findAll();
            if (games != null) {
                manager.mergeGameList(new ArrayList<GameUnitBaseInfo>(games));
            }
        }
    }
}
