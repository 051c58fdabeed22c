package com.tencent.gamemgc.generalgame.newgame;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.base.ErrorGenerateListener;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.gamedetailsvr.GameDatailSvrSubCmd;
import com.tencent.mgcproto.gamedetailsvr.GameDetailSvrCmd;
import com.tencent.mgcproto.gamedetailsvr.GameDynamicInfo;
import com.tencent.mgcproto.gamedetailsvr.GameNewFlag;
import com.tencent.mgcproto.gamedetailsvr.GameStaticInfo;
import com.tencent.mgcproto.gamedetailsvr.GetGameDetailReq;
import com.tencent.mgcproto.gamedetailsvr.GetGameDetailRsp;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Sends a GetGameDetail request to the game detail service and reports the game's info (or an
 * error) through the caller's listener, on the main thread.
 */
class NewGameInfoManager {

    static final ALog.ALogger log = new ALog.ALogger(NewGameInfoManager.class.getSimpleName());

    private static final NewGameInfoManager instance = new NewGameInfoManager();

    private Handler handler = new Handler(Looper.getMainLooper());

    public static NewGameInfoManager getInstance() {
        return instance;
    }

    public void requestNewGameInfo(long gameId, long sybId, OnRequestNewGameInfoListener listener) {
        GameDetailRequest request = new GameDetailRequest();
        request.setListener(new GameDetailMessageListener(this, listener));
        request.send(gameId, sybId);
    }

    public interface OnRequestNewGameInfoListener extends ErrorGenerateListener<NewGameInfo> {

    }

    private static class GameDetailRequest extends ProtoMessager {

        @Override
        public Object parse(byte[] bytes) throws IOException {
            return parseResponse(bytes, GetGameDetailRsp.class);
        }

        @Override
        protected int getCmd() {
            return GameDetailSvrCmd.CMD_GameDetailSvr.getValue();
        }

        @Override
        protected int getSubCmd() {
            return GameDatailSvrSubCmd.SUBCMD_GetGameDetail.getValue();
        }

        @Override
        protected byte[] encode(Object... params) {
            long gameId = (Long) params[0];
            long sybId = (Long) params[1];
            GetGameDetailReq.Builder builder = new GetGameDetailReq.Builder();
            builder.game_id(gameId)
                    .syb_id(sybId)
                    .is_zip_rsp(0);
            return builder.build().toByteArray();
        }
    }

    static NewGameInfo toNewGameInfo(GetGameDetailRsp rsp) {
        GameStaticInfo s = rsp.static_info;
        GameDynamicInfo d = rsp.dynamic_info;
        NewGameInfo info = new NewGameInfo(
                s.game_id == null ? 0 : s.game_id,
                s.filesize == null ? 0 : s.filesize,
                s.game_name, s.icon_url, s.game_desc, s.download_url, s.bundle_id,
                s.tag_lists == null ? null : new ArrayList<String>(s.tag_lists),
                s.pic_lists == null ? null : new ArrayList<String>(s.pic_lists),
                d == null || d.booking_type == null ? 0 : d.booking_type,
                d != null && d.has_cdkey != null && d.has_cdkey != 0,
                d == null || d.num == null ? 0 : d.num,
                d == null || d.is_online == null ? 0 : d.is_online,
                d == null || d.online_time == null ? 0 : d.online_time,
                d == null ? null : d.booking_desc,
                d == null ? null : d.game_qq_appid,
                d == null ? null : d.game_wx_appid);
        info.isNewGame = d != null && d.is_new_game != null
                && d.is_new_game == GameNewFlag.GAME_FLAG_NEW.getValue();
        info.isBooking = rsp.is_booking != null && rsp.is_booking != 0;
        return info;
    }

    /**
     * A successful answer (result 0 with the game's static info) goes to the listener as a
     * NewGameInfo, anything else as an error.
     */
    private static class GameDetailMessageListener implements OnProtoMessagerListener<GetGameDetailRsp, Object> {
        private final NewGameInfoManager manager;
        private final OnRequestNewGameInfoListener listener;

        GameDetailMessageListener(NewGameInfoManager manager, OnRequestNewGameInfoListener listener) {
            this.manager = manager;
            this.listener = listener;
        }

        @Override
        public void onResult(Object status, final GetGameDetailRsp rsp) {
            manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) {
                        return;
                    }
                    if (rsp != null && rsp.result != null && rsp.result == 0 && rsp.static_info != null) {
                        listener.onResult(toNewGameInfo(rsp));
                    } else {
                        int result = rsp == null || rsp.result == null ? -1 : rsp.result;
                        log.error("requestNewGameInfo failed, result:" + result);
                        listener.onError(new BaseError(result, "Server Error", "服务器返回的错误码不为0"));
                    }
                }
            });
        }

        @Override
        public void onError(final ProtoError error) {
            manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(new BaseError(error.getCode(), "Http Error:" + error.getErrorMsg(), "网络错误"));
                    }
                }
            });
        }
    }
}
