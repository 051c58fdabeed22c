/*
 * Fetches either one game's detail record or the list of games a user has played, and turns the
 * decoded protobuf reply into the service's plain GameDetailInfo or GameListInfo objects. Each
 * public method builds a Param and posts it. An anonymous ProtocolCallback then maps the reply in
 * a helper method. Mapped data goes to callback.onResult with code 0, or -1 when the detail reply
 * has no detail block. Failures go to callback.onError with only the message text. The class keeps
 * no fields, so calls share no state.
 */
package com.tencent.wegame.gamelist;

import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.business.GameDetailInfoServiceProtocol;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;

import java.util.ArrayList;
import java.util.List;

public class GameDetailInfoServiceProtocolImpl implements GameDetailInfoServiceProtocol {
    @Override
    public void getGameDetail(long gameId, final WGServiceCallback<GameDetailInfoServiceProtocol.GameDetailInfo> callback) {
        QueryGameInfoProtocol protocol = new QueryGameInfoProtocol();
        // Declared final so the anonymous callback can read gameId when the reply arrives; the
        // reply's own id is never read.
        final QueryGameInfoProtocol.Param param = new QueryGameInfoProtocol.Param(gameId);
        protocol.postReq(param, new ProtocolCallback<QueryGameInfoProtocol.Result>() {
            @Override
            public void onSuccess(QueryGameInfoProtocol.Result result) {
                applyDetailResult(result);
            }

            void applyDetailResult(QueryGameInfoProtocol.Result result) {
                // A null gameDetailInfo ends in onResult(-1, null) rather than onError;
                // QueryGameInfoProtocol.parseResult leaves it null unless the server result is 0.
                if (result.gameDetailInfo != null) {
                    GameDetailInfoServiceProtocol.GameDetailInfo gameInfo = new GameDetailInfoServiceProtocol.GameDetailInfo();

                    // The id comes from the request Param, not from the reply.
                    gameInfo.gameId = param.gameId;

                    // Each reply block is optional; when game_info is absent, name, icon and both
                    // fast-team flags are left as GameDetailInfo's defaults.
                    if (result.gameDetailInfo.game_info != null) {
                        gameInfo.gameName = result.gameDetailInfo.game_info.name;
                        // An absent pic_icon gives an empty string; a present one copies pic_url
                        // as it stands.
                        gameInfo.iconUrl = result.gameDetailInfo.game_info.pic_icon != null ? result.gameDetailInfo.game_info.pic_icon.pic_url : "";
                        // The flags are boxed Booleans, so null is read as false instead of being
                        // unboxed.
                        gameInfo.supportQQFastTeam = result.gameDetailInfo.game_info.support_qq_fast_team != null && result.gameDetailInfo.game_info.support_qq_fast_team;
                        gameInfo.supportWXFastTeam = result.gameDetailInfo.game_info.support_wx_fast_team != null && result.gameDetailInfo.game_info.support_wx_fast_team;
                    }

                    // Download fields are filled only when both game_extro_info and its
                    // download_info exist.
                    if (result.gameDetailInfo.game_extro_info != null && result.gameDetailInfo.game_extro_info.download_info != null) {
                        // The package name is taken from download_flag here, whereas the list path
                        // uses pkg_name.
                        gameInfo.packageName = result.gameDetailInfo.game_extro_info.download_info.download_flag;
                        gameInfo.downloadUrl = result.gameDetailInfo.game_extro_info.download_info.download_url;
                        // file_size is a boxed Long; null becomes 0 through unboxLongOrZero.
                        gameInfo.fileSize = unboxLongOrZero(result.gameDetailInfo.game_extro_info.download_info.file_size);
                        gameInfo.version = result.gameDetailInfo.game_extro_info.download_info.version;
                    }

                    callback.onResult(0, gameInfo);

                } else {
                    callback.onResult(-1, null);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, QueryGameInfoProtocol.Result result) {
                handleDetailFailure(errCode, errMsg, result);
            }

            void handleDetailFailure(int errCode, String errMsg, QueryGameInfoProtocol.Result result) {
                // errCode and the partial result are dropped; only errMsg reaches the caller.
                callback.onError(errMsg);
            }
        });
    }

    @Override
    public void getGameList(String userId, int accountType, final WGServiceCallback<GameDetailInfoServiceProtocol.GameListInfo> callback) {
        // The value from DeviceUtils.safeImei is sent as the request's mobile_id.
        final String mobileId = DeviceUtils.safeImei(userId);
        GetPlayedGameListProtocol.Param param = new GetPlayedGameListProtocol.Param(userId, mobileId, accountType);

        GetPlayedGameListProtocol protocol = new GetPlayedGameListProtocol();

        protocol.postReq(param, new ProtocolCallback<GetPlayedGameListProtocol.Result>() {
            @Override
            public void onSuccess(GetPlayedGameListProtocol.Result result) {
                applyGameListResult(result);
            }

            void applyGameListResult(GetPlayedGameListProtocol.Result result) {
                // A null list counts as empty, so the caller still gets a GameListInfo with zero
                // games and code 0.
                int size = result.gameInfos != null ? result.gameInfos.size() : 0;
                List<GameDetailInfo> gameInfos = new ArrayList<>();

                for (int i = 0; i < size; ++i) {
                    GameSimpleInfo gameSimpleInfo = result.gameInfos.get(i);

                    GameDetailInfo gameInfo = new GameDetailInfo();

                    gameInfo.gameId = gameSimpleInfo.game_id;
                    gameInfo.gameName = gameSimpleInfo.name;
                    // Only summary fields are set here; the download fields filled by the detail
                    // path stay unset.
                    gameInfo.packageName = gameSimpleInfo.pkg_name;
                    gameInfo.iconUrl = gameSimpleInfo.pic_icon == null ? "" : gameSimpleInfo.pic_icon.pic_url;
                    gameInfo.supportQQFastTeam = gameSimpleInfo.support_qq_fast_team != null && gameSimpleInfo.support_qq_fast_team;
                    gameInfo.supportWXFastTeam = gameSimpleInfo.support_wx_fast_team != null && gameSimpleInfo.support_wx_fast_team;
                    gameInfos.add(gameInfo);
                }

                GameListInfo thisGameInfo = new GameListInfo();
                thisGameInfo.games = gameInfos;
                callback.onResult(0, thisGameInfo);
            }

            @Override
            public void onFail(int errCode, String errMsg, GetPlayedGameListProtocol.Result result) {
                handleListFailure(errCode, errMsg, result);
            }

            void handleListFailure(int errCode, String errMsg, GetPlayedGameListProtocol.Result result) {
                // As in the detail path, only errMsg is passed on.
                callback.onError(errMsg);
            }
        });

    }

    /**
     * For example, null gives 0 and 2048L gives 2048.
     */
    private static long unboxLongOrZero(Long val) {
        return val == null ? 0 : val.longValue();
    }
}
