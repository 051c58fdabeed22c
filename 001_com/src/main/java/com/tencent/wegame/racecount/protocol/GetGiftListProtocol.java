/*
 * Loads the unlocked gifts for a game and user from the gift service under
 * SUBCMD_GET_GAME_UNLOCK_GIFT and turns them into GiftItemData rows plus a count of locked gifts.
 * A Param passes isValidParam only with a non-empty user id. encodeRequest builds a
 * GetGameUnlockGiftReq with gift_stage and mobile_os fixed at 1. parseResult decodes the reply
 * and, on server success, fills Result through updateResultFromRsp. usingMockData returns false
 * here; buildMockResult would supply an empty successful list.
 */
package com.tencent.wegame.racecount.protocol;

import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.racecount.item.GiftItemData;
import com.tencent.wegame.racecount.pb.mwegame_gift_svr.GameGiftInfoOutput;
import com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameUnlockGiftReq;
import com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameUnlockGiftRsp;
import com.tencent.wegame.racecount.pb.mwegame_gift_svr.mwegame_gift_svr_cmd_types;
import com.tencent.wegame.racecount.pb.mwegame_gift_svr.mwegame_gift_svr_subcmd_types;

import java.util.ArrayList;
import java.util.List;

public class GetGiftListProtocol extends BasePBHttpProtocol {
    private static final String TAG = String.format("%s|%s",
            "race_count", "GetGiftListProtocol");

    public static class Result extends ProtocolResult {
        /**
         * Final and created with the Result, so it is never null. An empty list means either no
         * unlocked gifts or a failed parse.
         */
        public final List<GiftItemData> giftList = new ArrayList<>();
        /**
         * Read from locking_gift_num with a fallback of 0 when the field is absent.
         */
        public int lockedGiftNum;

        @Override
        public String toString() {
            return "Result{" +
                    "result=" + result +
                    ", errMsg='" + errMsg + '\'' +
                    ", #giftList=" + giftList.size() +
                    ", lockedGiftNum=" + lockedGiftNum +
                    '}';
        }
    }

    public static class Param {
        public final long gameId;
        public final String userId;

        public Param(long gameId, String userId) {
            this.gameId = gameId;
            this.userId = userId;
        }

        public boolean hasUserId() {
            return !TextUtils.isEmpty(userId);
        }

        @Override
        public String toString() {
            return "Param{" +
                    "gameId=" + gameId +
                    ", uid='" + userId + '\'' +
                    '}';
        }
    }

    @Override
    protected ProtocolResult buildMockData(Object param) {
        // Casts to Param, so only a Param may be passed; the mock result ignores its contents.
        return buildMockResult((Param) param);
    }

    @Override
    public String getCacheKey(Object o) {
        return buildCacheKey((Param) o);
    }

    @Override
    public boolean isValidParam(Object o) {
        return isParamValid((Param) o);
    }

    @Override
    protected byte[] packRequest(Object param) {
        return encodeRequest((Param) param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] payload) {
        return parseResult(payload);
    }

    public boolean isParamValid(Param param) {
        return param != null && param.hasUserId();
    }

    public String buildCacheKey(Param param) {
        return null;
    }

    @Override
    protected int getCmd() {
        return mwegame_gift_svr_cmd_types.CMD_MWEGAME_GIFT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mwegame_gift_svr_subcmd_types.SUBCMD_GET_GAME_UNLOCK_GIFT.getValue();
    }

    protected byte[] encodeRequest(Param param) {
        TLog.v(TAG, String.format("param=%s", param));
        GetGameUnlockGiftReq.Builder body = new GetGameUnlockGiftReq.Builder();
        // gift_stage and mobile_os are fixed at 1 for every request; only the game and the user
        // vary.
        body.game_id(param.gameId).gift_stage(1).uid(param.userId).mobile_os(1);
        return body.build().encode();
    }

    /**
     * Starts at -1. On server success, result becomes 0 only if updateResultFromRsp returns true.
     * Non-zero server codes are copied as they are, and errMsg is never filled here.
     */
    protected Result parseResult(byte[] resp) {
        Result result = new Result();
        result.result = -1;
        do {
            GetGameUnlockGiftRsp rsp;
            try {
                rsp = GetGameUnlockGiftRsp.ADAPTER.decode(resp);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
            if (rsp == null) {
                break;
            }
            if (rsp.result == null) {
                break;
            }
            if (rsp.result == 0) {
                if (updateResultFromRsp(result, rsp)) {
                    result.result = 0;
                } else {
                    // A false return from updateResultFromRsp lands here and leaves result at -1,
                    // though the list may already be partly filled.
                    TLog.e(TAG, "[parseResponse] updateResultFromRsp failed");
                }
            } else {
                result.result = rsp.result;
            }
        } while (false);
        TLog.v(TAG, String.format("result=%s", result));
        return result;
    }

    /**
     * Clears giftList first so old rows are not kept. A null list and null entries are skipped:
     * for example, three outputs with one null give two GiftItemData rows.
     */
    private boolean updateResultFromRsp(Result result, GetGameUnlockGiftRsp rsp) {
        result.giftList.clear();
        if (rsp.game_gift_info_list != null) {
            for (GameGiftInfoOutput output : rsp.game_gift_info_list) {
                if (output != null) {
                    result.giftList.add(new GiftItemData(output));
                }
            }
        }
        result.lockedGiftNum = NumberUtils.toPrimitive(rsp.locking_gift_num, 0);
        return true;
    }

    @Override
    protected boolean usingMockData() {
        return false;
    }

    /**
     * An empty list with result 0, returned in place of a network reply when mock data is on.
     */
    protected Result buildMockResult(Param param) {
        Result result = new Result();
        result.result = 0;
        result.giftList.clear();
        return result;
    }
}
