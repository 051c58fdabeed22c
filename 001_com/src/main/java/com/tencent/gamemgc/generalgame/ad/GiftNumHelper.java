package com.tencent.gamemgc.generalgame.ad;

import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.generalgame.guide.GiftGuideHelper;
import com.tencent.mgcproto.giftserver.GetGiftInfoRsp;

import java.io.IOException;

/**
 * Asks the gift server how many gifts a game has (the first of the game ids set). The request is
 * the gift guide's; only the count of the reply is kept.
 */
public class GiftNumHelper extends GiftGuideHelper {

    public interface OnGiftNumListener {
        /**
         * @param totalGifts gift count, 0 when the request failed or the server has none
         */
        void onGiftNum(boolean success, int totalGifts);
    }

    private Long[] gameIds;

    public void setGameIds(Long[] gameIds) {
        this.gameIds = gameIds;
    }

    @Override
    public Object parse(byte[] rsp) throws IOException {
        GetGiftInfoRsp response = (GetGiftInfoRsp) parseResponse(rsp, GetGiftInfoRsp.class);
        // A nonzero result counts as no answer.
        if (response != null && response.result == 0) {
            return response.icount != null ? response.icount : Integer.valueOf(0);
        }
        return null;
    }

    public void request(final OnGiftNumListener listener) {
        setListener(new OnProtoMessagerListener() {
            @Override
            public void onResult(Object status, Object data) {
                listener.onGiftNum(data != null, data != null ? (Integer) data : 0);
            }

            @Override
            public void onError(ProtoError protoError) {
                listener.onGiftNum(false, 0);
            }
        });
        send((Object[]) gameIds);
    }
}
