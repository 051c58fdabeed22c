/*
 * Fetches a game's base info by id and answers from a SharedPreferences cache first. It queries
 * the server only when no cached entry exists or the cached one is more than an hour old. A good
 * server reply is written back to the cache as hex text with a save time, then delivered. So a
 * stale cache hit can reach the listener twice: once from the cache and once from the network. A
 * lazily created singleton holds the application context used for preferences, and toUnitBaseInfo
 * flattens the reply into a TUnitBaseInfo.
 */
package com.tencent.gamemgc.model;

import TelreZo.TPkgDownInfo;
import TelreZo.TUnitBaseInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.tencent.gamemgc.common.util.Hex;
import com.tencent.gamemgc.framework.base.ErrorFactory;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.base.ErrorGenerateListener;
import com.tencent.gamemgc.framework.dataaccess.pb.WireHolder;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.tafproxysvr.GetGameBaseInfoByIdV2Req;
import com.tencent.mgcproto.tafproxysvr.GetGameBaseInfoByIdV2Rsp;
import com.tencent.mgcproto.tafproxysvr.TAndroidApkInfo;
import com.tencent.mgcproto.tafproxysvr.TUniGameBaseInfoV2;
import com.tencent.mgcproto.tafproxysvr.tafproxysvr_cmd_type;
import com.tencent.mgcproto.tafproxysvr.tafproxysvr_submcd_type;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public class GameInfoManager {
    private Context context;
    static final ALog.ALogger LOG = new ALog.ALogger(GameInfoManager.class.getSimpleName());

    /**
     * The command and subcommand pair selects the game-info-by-id call. encode turns the first
     * parameter into the request body, and parse decodes bytes into a GetGameBaseInfoByIdV2Rsp.
     */
    private static class GameInfoRequest extends ProtoMessager {

        @Override
        public Object parse(byte[] data) throws IOException {
            return parseResponse(data);
        }

        @Override
        protected int getCmd() {
            return tafproxysvr_cmd_type.CMD_TAFPROXYSVR.getValue();
        }

        // tafproxysvr_submcd_type.SUBCMD_GETGAMEBASEINFOBYIDV2
        @Override
        protected int getSubCmd() {
            Log.i("ProtoGetGameInfo", "value:" + tafproxysvr_submcd_type.SUBCMD_GETGAMEBASEINFOBYIDV2.getValue());
            return tafproxysvr_submcd_type.SUBCMD_GETGAMEBASEINFOBYIDV2.getValue();
        }

        @Override
        protected byte[] encode(Object... params) {
            // Returns null when no parameters are given. params[0] must be a Long, which
            // send(game_id) provides through autoboxing; any other type fails the cast.
            byte[] requestData = null;
            if (params != null && params.length >= 1) {
                Long gameId = (Long) params[0];
                GetGameBaseInfoByIdV2Req req = new GetGameBaseInfoByIdV2Req.Builder()
                    .gameid(gameId).build();
                requestData = req.toByteArray();
            }
            return requestData;
        }

        public GetGameBaseInfoByIdV2Rsp parseResponse(final byte[] response) throws IOException {
            return (GetGameBaseInfoByIdV2Rsp) parseResponse(response, GetGameBaseInfoByIdV2Rsp.class);
        }
    }

    public interface OnRequestGameInfoListener extends ErrorGenerateListener<TUniGameBaseInfoV2> {
    }

    private static GameInfoManager instance;

    /**
     * The first caller's context decides the stored application context; contexts passed on later
     * calls are ignored.
     */
    public static GameInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new GameInfoManager(context.getApplicationContext());
        }
        return instance;
    }

    private GameInfoManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void getGameInfo(final long game_id, final OnRequestGameInfoListener listener) {
        LOG.i("begin getGameInfo: gameId:" + game_id);
        // Ids of zero or below are rejected with INVALID_PARAM, and neither the cache nor the
        // server is consulted.
        if (game_id <= 0) {
            if (listener != null) {
                listener.onError(ErrorFactory.INVALID_PARAM);
            }
            return;
        }

        // Starts true, so a cache miss always sends a request. A cache hit replaces it with the
        // entry's staleness: saved 30 minutes ago gives false and no request; saved 2 hours ago
        // gives true, so the cached data is delivered and then refreshed.
        final boolean[] requestShouldBeSent = {true};
        CachedGameInfo cache = loadCache(game_id);
        if (cache != null) {
            if (listener != null) {
                listener.onResult(cache.data);
            }
            requestShouldBeSent[0] = cache.shouldRefresh;
            LOG.i("load game info from cache:" +
                            ", should load:" + requestShouldBeSent[0] +
                            ", cache data:" + cache.data
            );
        }

        if (requestShouldBeSent[0]) {
            GameInfoRequest request = new GameInfoRequest();
            request.setListener(new OnProtoMessagerListener<GetGameBaseInfoByIdV2Rsp, Long>() {
                @Override
                public void onResult(Long aLong, GetGameBaseInfoByIdV2Rsp getGameBaseInfoByIdV2Rsp) {
                    // A result value of 0 means success; only then is the game info cached and
                    // delivered. Any other value becomes a BaseError carrying that code.
                    int ret_code = getGameBaseInfoByIdV2Rsp.result.getValue();
                    if (ret_code == 0) {
                        saveCache(game_id, getGameBaseInfoByIdV2Rsp.gameinfo);
                        if (listener != null) {
                            listener.onResult(getGameBaseInfoByIdV2Rsp.gameinfo);
                        }
                    } else {
                        if (listener != null) {
                            listener.onError(new BaseError(ret_code, "server error", "服务器返回错误"));
                        }
                    }
                }

                @Override
                public void onError(ProtoError error) {
                    if (listener != null) {
                        // Transport errors are passed on even when cached data was already
                        // delivered, so the listener may see onResult followed by onError.
                        listener.onError(new BaseError(error.getCode(), error.getDescription(), error.getErrorMsg()));
                    }
                }
            });

            // A failure here is logged, and reported to the listener when no cached entry was delivered.
            try {
                request.send(game_id);
            } catch (Exception e) {
                LOG.e("protoGetGameInfoError");
                // The send-failure error is held back when the listener already got the cached
                // copy.
                if (cache == null && listener != null) {
                    listener.onError(new BaseError(-1, "request send failed", "请求发送失败"));
                }
            }
        }
    }

    /**
     * shouldRefresh is true when the entry is more than an hour old; data is the parsed cached
     * message.
     */
    static class CachedGameInfo {
        boolean shouldRefresh;
        TUniGameBaseInfoV2 data;
    }

    /**
     * Writes the encoded message and the current time under keys suffixed with the game id. commit
     * writes synchronously on the calling thread.
     */
    private void saveCache(long gameId, TUniGameBaseInfoV2 info) {
        byte data[] = info.toByteArray();
        SharedPreferences.Editor editor =
                context.getSharedPreferences(
                        "game_info_cache",
                        Context.MODE_PRIVATE).edit();
        editor.putString(
                "GameData" + gameId,
                Hex.encodeHex(data));
        {
            editor.putLong(
                    "CacheGameDataCacheTime" + gameId,
                    System.currentTimeMillis());
        }
        editor.commit();
    }

    private CachedGameInfo loadCache(long gameId) {
        SharedPreferences prefs =
                context.getSharedPreferences(
                        "game_info_cache",
                        Context.MODE_PRIVATE);
        CachedGameInfo ret = null;

        String str = prefs.getString("GameData" + gameId, null);
        // The parse below runs only when decoding yields bytes; otherwise the method returns null
        // and the caller sends a request.
        byte[] data = Hex.decodeHex(str);
        if (data != null) {
            try {
                TUniGameBaseInfoV2 cachedData =
                        WireHolder.getInstance().parseFrom(data, TUniGameBaseInfoV2.class);
                LOG.i("gameId:" + cachedData.gameid);
                long cache_time =
                        prefs.getLong("CacheGameDataCacheTime" + gameId, 0);
                boolean game_info_data_refresh = false;
                // refresh cached data older than one hour
                if (System.currentTimeMillis() - cache_time > 3600000L) {
                    game_info_data_refresh = true;
                }
                ret = new CachedGameInfo();
                ret.shouldRefresh = game_info_data_refresh;
                ret.data = cachedData;
            } catch (Exception e) {
                prefs.edit().remove("GameData" + gameId).commit();
                prefs.edit().remove("CacheGameDataCacheTime" + gameId).commit();
            }
        }

        return ret;
    }

    /**
     * Null proto fields become 0 or null through the helpers below. Only the first APK entry is
     * used for the download URL and package name.
     */
    public static TUnitBaseInfo toUnitBaseInfo(TUniGameBaseInfoV2 gameInfo) {
        TUnitBaseInfo unitBaseInfo = new TUnitBaseInfo();
        unitBaseInfo.gameId = toLong(gameInfo.gameid);
        unitBaseInfo.gameName = toStr(gameInfo.gamename);
        List<TAndroidApkInfo> apkInfoList = gameInfo.androidapkinfochannelmap;
        TAndroidApkInfo androidApkInfo = null;
        if (apkInfoList != null && apkInfoList.size() > 0) {
            androidApkInfo = apkInfoList.get(0);
        }
        //通道号在此忽略
        if (apkInfoList != null) {
            // downInfo is set only when the APK list is non-null; for an empty list it stays a
            // fresh TPkgDownInfo with no URL.
            unitBaseInfo.downInfo = new TPkgDownInfo();
            if (androidApkInfo != null) {
                unitBaseInfo.downInfo.downUrl = toStr(androidApkInfo.apkdownloadurl);
                unitBaseInfo.runPkgName = toStr(androidApkInfo.pkgname);
            }
        }
        unitBaseInfo.iconUrl = toStr(gameInfo.iconurl);
        unitBaseInfo.downNum = toInt(gameInfo.webdownloadcount);
        LOG.v("unitBaseInfo:" + unitBaseInfo);
        LOG.i("gameId:" + unitBaseInfo.gameId);
        LOG.i("gameName:" + unitBaseInfo.gameName);
        LOG.i("downUrl:" + unitBaseInfo.downInfo.downUrl);
        LOG.i("pkgName:" + unitBaseInfo.runPkgName);
        LOG.i("iconurl:" + unitBaseInfo.iconUrl);
        return unitBaseInfo;
    }

    /**
     * These helpers map null boxed or byte-string fields to null, 0 or 0L; a ByteString is decoded
     * as UTF-8.
     */
    private static String toStr(ByteString string) {
        return string != null ? string.utf8() : null;
    }

    private static int toInt(Integer integer) {
        return integer == null ? 0 : integer;
    }

    private static long toLong(Long _long) {
        return _long == null ? 0 : _long;
    }
}
