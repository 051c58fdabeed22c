/*
 * Asks the game detail server for a game's ads and hands the result back through a listener.
 * requestAds builds a new AdRequest for each call, attaches an AdsMessageListener and sends five
 * values. AdRequest encodes those values into a GetAdsReq and decodes the answer as a GetAdsRsp.
 * The listener reposts every outcome, success or failure, onto the manager's Handler. Because that
 * Handler is built without an explicit looper, the manager must be created on a thread that has
 * one.
 */
package com.tencent.gamemgc.generalgame.newgame;

import android.os.Handler;

import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.base.ErrorGenerateListener;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.gamedetailsvr.AdInfo;
import com.tencent.mgcproto.gamedetailsvr.GameDatailSvrSubCmd;
import com.tencent.mgcproto.gamedetailsvr.GameDetailSvrCmd;
import com.tencent.mgcproto.gamedetailsvr.GetAdsReq;
import com.tencent.mgcproto.gamedetailsvr.GetAdsRsp;

import java.io.IOException;
import java.util.List;

class NewGameAdManager {

    static final ALog.ALogger log = new ALog.ALogger(NewGameAdManager.class.getSimpleName());

    /**
     * Bound to the looper of the thread that constructs the manager; every callback to the caller
     * runs there.
     */
    private Handler handler = new Handler();

    public void requestAds(String sybId, int accountType, int osType, long gameId,
                           int channel, OnRequestNewGameAdsListener listener) {
        AdRequest request = new AdRequest();
        request.sendWithListener(new AdsMessageListener(this, listener));
        // The argument order must match the casts in encode: String, int, int, long, int. The
        // primitives are boxed to Integer and Long, and any other type at a position throws
        // ClassCastException.
        request.send(sybId, accountType, osType, gameId, channel);
    }

    private static class AdRequest extends ProtoMessager {

        @Override
        public Object parse(byte[] bytes) throws IOException {
            return parseResponse(bytes);
        }

        @Override
        protected int getCmd() {
            return GameDetailSvrCmd.CMD_GameDetailSvr.getValue();
        }

        @Override
        protected int getSubCmd() {
            return GameDatailSvrSubCmd.SUBCMD_GetAds.getValue();
        }

        @Override
        protected byte[] encode(Object... params) {
            // Positions 0 to 4 follow the order used in requestAds. Unboxing a null Integer or
            // Long here throws NullPointerException.
            String sybId = (String) params[0];
            int accountType = (Integer) params[1];
            int osType = (Integer) params[2];
            long gameId = (Long) params[3];
            int channel = (Integer) params[4];

            GetAdsReq.Builder builder = new GetAdsReq.Builder();
            builder.syb_id(sybId)
                    .account_type(accountType)
                    .os_type(osType)
                    .game_id(gameId)
                    .channel(channel);
            return builder.build().toByteArray();
        }

        /**
         * Narrows the generic parse result to GetAdsRsp; parse routes every answer through here.
         */
        public GetAdsRsp parseResponse(byte[] responseData) throws IOException {
            return (GetAdsRsp) parseResponse(responseData, GetAdsRsp.class);
        }
    }

    /**
     * Fixes the generic error listener's result type to a list of AdInfo and adds no methods of
     * its own.
     */
    public interface OnRequestNewGameAdsListener extends ErrorGenerateListener<List<AdInfo>> {

    }

    /**
     * Hands the ads of a successful answer (result 0) to the caller's listener, and anything else
     * as an error, on the manager's handler thread.
     */
    private static class AdsMessageListener implements OnProtoMessagerListener<GetAdsRsp, Object> {
        private final NewGameAdManager manager;
        private final OnRequestNewGameAdsListener listener;

        AdsMessageListener(NewGameAdManager manager, OnRequestNewGameAdsListener listener) {
            this.manager = manager;
            this.listener = listener;
        }

        @Override
        public void onResult(Object status, final GetAdsRsp rsp) {
            manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) {
                        return;
                    }
                    // Only a result of exactly 0 counts as success. The ads list is passed on
                    // without any check.
                    if (rsp != null && rsp.result != null && rsp.result == 0) {
                        listener.onResult(rsp.ads);
                    } else {
                        // A missing response or missing result code is reported as -1. For
                        // example, a response with result 3 becomes a BaseError with code 3.
                        int result = rsp == null || rsp.result == null ? -1 : rsp.result;
                        log.error("requestAds failed, result:" + result);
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
                        // Network failures keep the ProtoError code and prefix its message with
                        // "Http Error:".
                        listener.onError(new BaseError(error.getCode(), "Http Error:" + error.getErrorMsg(), "网络错误"));
                    }
                }
            });
        }
    }


}
