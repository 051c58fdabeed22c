/*
 * Fetches and caches three kinds of camp data: banners per module, a paged list of competitive
 * games, and the user's recently played games. Each result is reported to observers through
 * notifyNormal under a numeric data type. Results arrive through the protocol callbacks, routed by
 * command ids 2018, 2802 and 2810. Banners, the first page of games and recent games are also
 * written to database tables. The recent-games path fills playedGameIds, and the game-list path
 * uses it to drop played games. That filtering only covers ids recorded by an earlier recent-games
 * response or getRecentGames call.
 */
package com.tencent.gamejoy.business.camp;

import TelreZo.TGameAllInfo;
import TelreZo.TGetUserPlayedGameInfoRsp;
import TelreZo.TRecentPlayGameInfo;

import LandaLor.TCommBanner;
import LandaLor.TGetCommBannerRsp;

import GameLogic.TGetGameListRsp;

import android.util.Log;

import com.tencent.component.db.EntityManager;
import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.game.GameInfo;
import com.tencent.gamejoy.model.somegame.BannerInfo;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.GetCompetitiveGameListRequest;
import com.tencent.gamejoy.protocol.business.GetGameZoneBannerRequest;
import com.tencent.gamejoy.protocol.business.GetUserRecentGameRequest;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;
import com.tencent.gamejoy.ui.camp.data.RecentGameDbData;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class CampGameManager extends Observable implements ProtocolRequestListener {

    private static CampGameManager instance = new CampGameManager();

    // 游戏列表
    private ArrayList<GameInfo> gameInfos = new ArrayList<GameInfo>();

    // 已玩游戏ID
    private HashMap<Long, Long> playedGameIds = new HashMap<Long, Long>();

    private static final String TAG = CampGameManager.class.getSimpleName();

    // 所请求页的起始索引，为0时缓存游戏列表
    private int requestModule = 0;

    // 下一次请求的起始索引值
    private int nextStartIndex = 0;

    private int placeholderCount = 0;

    public static CampGameManager getInstance() {
        return instance;
    }

    private CampGameManager() {
        super("CampGameInfo");
    }

    @Override
    public void onRequestSucessed(int requestId, ProtocolRequest request, ProtocolResponse response) {

        DLog.info(TAG, "onRequestSucessed cmdID:" + requestId);

        // Command ids not listed here are ignored.
        switch (requestId) {
            case 2018:
                onBannerResponse(request, response);
                break;
            case 2802:
                onCompetitiveGameListResponse(request, response);
                break;
            case 2810:
                onRecentGamesResponse(request, response);
                break;
        }
    }

    @Override
    public void onRequestFailed(int requestId, ProtocolRequest request, ProtocolResponse response) {
        DLog.info(TAG, "onRequestFailed cmdID:" + requestId + "code:" + response.getResultCode() + "msg:" + response.getResultMsg());
        // Failures are reported as type 2 (banners), 6 (game list) and 4 (recent games), each
        // carrying the server message. The matching success types are 1, 5 and 3.
        switch (requestId) {
            case 2018:
                notifyNormal(2, response.getResultMsg());
                break;

            case 2802:
                notifyNormal(6,
                        response.getResultMsg());
                break;
            case 2810:
                notifyNormal(4,
                        response.getResultMsg());
        }

    }

    private void onCompetitiveGameListResponse(ProtocolRequest request, ProtocolResponse response) {
        TGetGameListRsp gameListRsp = (TGetGameListRsp) response.getBusiResponse();
        // An empty page returns without notifying observers and without moving the paging state,
        // so nextStartIndex stays at its previous value.
        if (gameListRsp == null || gameListRsp.stGameList == null
                || gameListRsp.stGameList.size() <= 0) {
            return;
        }

        // requestModule records the start index of the page just received. nextStartIndex is where
        // the following request will start.
        requestModule = ((GetCompetitiveGameListRequest) request).startIndex;
        nextStartIndex = gameListRsp.iNextStartIndex;
        boolean isAllPlayed = true;
        for (TGameAllInfo gameAllInfo : gameListRsp.stGameList) {
            GameInfo gameInfo = new GameInfo(gameAllInfo);
            DLog.debug("haoran", "gameName:  " + gameInfo.getGameName() + "  gameId:  "
                    + gameInfo.getGameId());
            // Played games are skipped. Unplayed ones are appended to gameInfos, which accumulates
            // across pages until a forced refresh clears it.
            if (!playedGameIds.containsKey(gameInfo.getGameId())) {
                gameInfos.add(gameInfo);
                isAllPlayed = false;
            }
        }
        // 如果请求回来的游戏全是玩过的，那么就读取下一页或者多页数据
        if (isAllPlayed && hasMoreGames()) {
            requestCompetitiveGames(false);
        } else {
            notifyNormal(5, gameInfos);
        }

        // Only a page that started at index 0 writes the accumulated list, replacing the stored
        // table. Later pages update memory only.
        if (requestModule == 0) {
            saveGameInfos(gameInfos);
        }
    }

    private EntityManager<GameInfo> getGameInfoManager() {
        EntityManager<GameInfo> bannerEM = QQGameEntityManagerFactory.getInstance(
                DLApp.getAppContext(), false).getEntityManager(GameInfo.class, null);
        return bannerEM;
    }

    private void saveGameInfos(ArrayList<GameInfo> gameInfos) {
        EntityManager<GameInfo> bannerEM = getGameInfoManager();
        bannerEM.replaceAll(gameInfos);
    }

    public ArrayList<GameInfo> getUnplayedGames() {
        ArrayList<GameInfo> unPlayedGames = new ArrayList<GameInfo>();
        // Reads the list stored by the last page-0 response and filters it against the played ids
        // currently in memory, so it works without a network round trip.
        ArrayList<GameInfo> allGames = (ArrayList<GameInfo>) getGameInfoManager().findAll();
        if (allGames != null && playedGameIds != null) {
            for (GameInfo gameInfo : allGames) {
                if (!playedGameIds.containsKey(gameInfo.getGameId())) {
                    unPlayedGames.add(gameInfo);
                }
            }
        }
        return unPlayedGames;
    }

    public void requestCompetitiveGames(boolean bForceGetServerData) {

        // A forced request resets paging to index 0 and clears both the game list and the played
        // ids before sending. Otherwise the request continues from nextStartIndex. The value 10 is
        // passed along with the start index.
        if (bForceGetServerData) {
            requestModule = 0;
            nextStartIndex = 0;
            gameInfos.clear();
            playedGameIds.clear();
        }

        QQGameProtocolRequest request = new GetCompetitiveGameListRequest(null,
                MainLogicCtrl.sybLoginManager.getUin(), nextStartIndex, 10);
        request.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    public boolean hasMoreGames() {
        // A next index of -1 marks the end of the list; any other value, including 0 before the
        // first response, counts as more pages.
        return nextStartIndex != -1;
    }

    private void onBannerResponse(ProtocolRequest request, ProtocolResponse response) {
        TGetCommBannerRsp rsp = (TGetCommBannerRsp) response.getBusiResponse();
        // A null or empty banner list neither notifies observers nor touches the stored banners
        // for that module.
        if (null != rsp && null != rsp.vecCommBanner && rsp.vecCommBanner.size() > 0) {
            List<BannerInfo> bannerInfos = new ArrayList<BannerInfo>();
            for (TCommBanner banner : rsp.vecCommBanner) {
                BannerInfo info = new BannerInfo();
                info.sTitle = banner.sTitle;
                info.sPicIconName = banner.sPicIconName;
                info.sPicUrl = banner.sPicUrl;
                info.sAction = new Action(banner.stJumpActionInfo);
                info.width = banner.getIWidth();
                info.height = banner.getIHeight();
                DLog.debug(TAG, "width=" + info.width + ",height=" + info.height + ",moudlue="
                        + ((GetGameZoneBannerRequest) request).moduleId);
                bannerInfos.add(info);
            }
            // Observers get the banners before they are stored. The module id comes from the
            // original request, so each module's banners land in their own table.
            notifyNormal(1, bannerInfos);
            saveBanners(((GetGameZoneBannerRequest) request).moduleId, bannerInfos);
        }

    }

    public void requestBanners(int moduleId) {
        GetGameZoneBannerRequest request = new GetGameZoneBannerRequest(
                MainLogicCtrl.sybLoginManager.getUin(), moduleId, "");
        request.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }


    private EntityManager<BannerInfo> getBannerManager(int moduleId) {
        // Each module gets its own table named "BannerInfo_" plus the module id, for example
        // BannerInfo_3 for module 3.
        EntityManager<BannerInfo> bannerEM = QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false)
                .getEntityManager(BannerInfo.class,
                        "BannerInfo" + "_" + moduleId);

        return bannerEM;
    }

    private void saveBanners(int moduleId, List<BannerInfo> banners) {
        EntityManager<BannerInfo> bannerEM = getBannerManager(moduleId);
        bannerEM.replaceAll(banners);
    }

    public List<BannerInfo> getBanners(int moduleId) {
        EntityManager<BannerInfo> bannerEM = getBannerManager(moduleId);
        return bannerEM.findAll();
    }

    private void onRecentGamesResponse(ProtocolRequest request, ProtocolResponse response) {
        if (response == null) {
            return;
        }

        TGetUserPlayedGameInfoRsp gameInfoRsp = (TGetUserPlayedGameInfoRsp) response
                .getBusiResponse();
        if (gameInfoRsp == null || gameInfoRsp.gameInfoList == null) {
            return;
        }

        ArrayList<RecentGameDbData> recentGameDbDatas = new ArrayList<RecentGameDbData>(
                gameInfoRsp.gameInfoList.size());
        for (TRecentPlayGameInfo gameInfo : gameInfoRsp.gameInfoList) {
            recentGameDbDatas.add(new RecentGameDbData(gameInfo));
            // playedGameIds is used as a set: the value always equals the key. It is filled before
            // the type 3 notification, so the game list can be filtered right after.
            playedGameIds.put(gameInfo.gameId, gameInfo.gameId);
        }
        notifyNormal(3, recentGameDbDatas);

        // Played games are removed from the accumulated list in a second pass, not while iterating
        // it. Type 5 is re-sent even when nothing was removed, so observers see the list updated
        // by this response.
        if (gameInfos != null) {
            ArrayList<GameInfo> gameInfoToRemove = new ArrayList<GameInfo>();
            for (GameInfo gameInfo : gameInfos) {
                if (playedGameIds.containsKey(gameInfo.getGameId())) {
                    // 去除已玩游戏
                    gameInfoToRemove.add(gameInfo);
                }
            }

            gameInfos.removeAll(gameInfoToRemove);
            notifyNormal(5, gameInfos);
        }


        // The stored recent games are replaced after observers have been notified.
        saveRecentGames(recentGameDbDatas);
    }

    public void requestRecentGames() {
        Vector<AllApkInfo> apks = MainLogicCtrl.apkInstalled.getInstalledApps();
        ArrayList<String> pkgNames = null;
        int apkcount = apks.size();
        pkgNames = new ArrayList<String>(apkcount);
        // If the installed-app Vector changes during iteration, the partial list is discarded and
        // the request is sent with a null package list.
        if (apks != null && apks.size() > 0) {
            try {
                for (AllApkInfo apkInfo : apks) {
                    pkgNames.add(apkInfo.mPackageName);
                }
            } catch (ConcurrentModificationException e) {
                Log.e(TAG, "Vector异常： " + e);
                pkgNames = null;
            }
        }
        GetUserRecentGameRequest gameListRequest = new GetUserRecentGameRequest(null, pkgNames);

        gameListRequest.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(gameListRequest);
    }

    private EntityManager<RecentGameDbData> getRecentGameManager() {
        EntityManager<RecentGameDbData> entityManager = QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(),
                false)
                .getEntityManager(RecentGameDbData.class, null);
        return entityManager;
    }

    private void saveRecentGames(ArrayList<RecentGameDbData> recentGameDbDatas) {
        EntityManager<RecentGameDbData> entityManager = getRecentGameManager();
        entityManager.replaceAll(recentGameDbDatas);
    }

    /**
     * Reads the stored recent games and records their ids in playedGameIds, so later game-list
     * filtering works before any recent-games response arrives. Entries with a null gameInfo are
     * still returned but add no id.
     */
    public ArrayList<RecentGameDbData> getRecentGames() {
        ArrayList<RecentGameDbData> recentGamess = (ArrayList<RecentGameDbData>) getRecentGameManager()
                .findAll();
        if (playedGameIds == null) {
            playedGameIds = new HashMap<Long, Long>();
        }

        for (RecentGameDbData gameDbData : recentGamess) {
            if (gameDbData.gameInfo != null) {
                playedGameIds.put(gameDbData.gameInfo.gameId, gameDbData.gameInfo.gameId);
                DLog.info("haoran", "gameID:  " + gameDbData.gameInfo.gameId + "   gameName:   "
                        + gameDbData.gameInfo.gameName);
            }
        }
        return recentGamess;
    }

    @Override
    public void notifyNormal(int dataType, Object... args) {
        super.notifyNormal(dataType, args);
    }
}
