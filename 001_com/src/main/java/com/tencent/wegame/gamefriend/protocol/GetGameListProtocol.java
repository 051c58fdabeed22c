/*
 * Fetches the games a user's friends play, as FriendGameItemData rows, through the protobuf HTTP
 * protocol base. Each base-class override casts its untyped argument to Param and forwards it to a
 * typed method. encodeRequest sends only uid and skey in a GetFriendPlayGameReq, and
 * decodeResponse reads a GetFriendPlayGameRsp into a Result. There is no paging, every request
 * gets a cache key built from the command codes and uid, and buildMockResult serves canned data
 * whose length alternates between calls through a static toggle.
 */
package com.tencent.wegame.gamefriend.protocol;

import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.gamefriend.item.FriendGameItemData;
import com.tencent.wegame.gamefriend.item.GameItemData;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.FriendGame;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GetFriendPlayGameReq;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GetFriendPlayGameRsp;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.cmd_types;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.subcmd_types;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * 好友在玩的游戏列表
 */
public class GetGameListProtocol extends BasePBHttpProtocol {
    private final String logTag = String.format("%s|%s", "gamefriend", getClass().getSimpleName());

    /**
     * For example, command 24591 and sub-command 3 print as "24591(0x600F)|3(0x3)".
     */
    private static String formatCmdTag(int cmdType, int subType) {
        return String.format("%s(0x%X)|%s(0x%X)", cmdType, cmdType, subType, subType);
    }

    private void logDebug(String format) {
        TLog.d(logTag, String.format("[%s] %s", formatCmdTag(getCmd(), getSubCmd()), format));
    }

    private void logError(String format) {
        TLog.e(logTag, String.format("[%s] %s", formatCmdTag(getCmd(), getSubCmd()), format));
    }


    @Override
    public boolean isValidParam(Object objParam) {
        Param param = (Param) objParam;
        return validateParam(param);
    }

    /**
     * Rejects a null Param or a null or empty uid; skey is not checked.
     */
    public boolean validateParam(Param param) {
        return (param != null && param.hasUid());
    }

    @Override
    public String getCacheKey(Object objParam) {
        Param param = (Param) objParam;
        return buildCacheKey(param);
    }

    @Override
    public ProtocolResult buildMockData(Object objParam) {
        Param param = (Param) objParam;
        return buildMockResult(param);
    }


    @Override
    protected byte[] packRequest(Object objParam) {
        Param param = (Param) objParam;
        return encodeRequest(param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] data) {
        return decodeResponse(data);
    }

    /**
     * Holds only identity fields; skey keeps the caller's array reference until encodeRequest
     * copies it into a ByteString.
     */
    public static class Param {
        public final String uid;
        public final byte[] skey;


        public Param(String uid, byte[] skey) {
            this.uid = uid;
            this.skey = skey;
        }

        public boolean hasUid() {
            return !TextUtils.isEmpty(uid);
        }

        @Override
        public String toString() {
            return "Param{" +
                    "uid='" + uid + '\'' +
                    ", qqskey=" + (skey == null ? null : ByteString.of(skey).hex()) +
                    '}';
        }
    }

    /**
     * friendGameList is final and is cleared and refilled, never replaced; decodeResponse starts
     * result at -1.
     */
    public static class Result extends ProtocolResult {
        public final List<FriendGameItemData> friendGameList = new ArrayList<>();

        @Override
        public String toString() {
            return "Result{" +
                    "result=" + result +
                    ", errMsg='" + errMsg + '\'' +
                    ", #friendGameList=" + friendGameList.size() +
                    '}';
        }
    }

    @Override
    protected int getCmd() {
        return cmd_types.CMD_MWEGAME_GAME_FRIEND.getValue();
    }

    /**
     * Sub-command 3 sits under the same command, 24591, as the friend list, so the cache keys of
     * the two protocols differ from their second field on.
     */
    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_GET_FRIEND_PLAY_GAME.getValue();
    }

    protected byte[] encodeRequest(Param param) {
        logDebug(String.format("param=%s", param));

        GetFriendPlayGameReq.Builder builder = new GetFriendPlayGameReq.Builder();
        builder.user_id(ByteStringUtils.safeEncodeUtf8(param.uid))
                .skey(param.skey == null ? null : ByteString.of(param.skey));
        return builder.build().encode();
    }

    /**
     * Same outcome rules as the friend list: -1 on a decode exception, a null message or an absent
     * result field; the server's nonzero code as it is; and 0 only after updateResult. Exceptions
     * are printed, not rethrown.
     */
    protected Result decodeResponse(byte[] data) {
        Result result = new Result();
        result.result = -1;
        try {
            GetFriendPlayGameRsp rsp = GetFriendPlayGameRsp.ADAPTER.decode(data);
            if (rsp != null && rsp.result != null) {
                if (rsp.result == 0) {
                    if (updateResult(result, rsp)) {
                        result.result = 0;
                    } else {
                        logError("[parseResponse] updateResultFromRsp failed");
                    }
                } else {
                    result.result = rsp.result;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        logDebug(String.format("result=%s", result));
        return result;
    }

    /**
     * Skips null FriendGame entries and any game whose game_info GameItemData.fromBriefInfo turns
     * into null. friend_num and query_online_flag both fall back to 0, so a game with both fields
     * absent becomes a row with 0 friends and flag 0.
     */
    private boolean updateResult(Result result, GetFriendPlayGameRsp rsp) {
        result.friendGameList.clear();
        if (rsp.game_list != null) {
            for (FriendGame game : rsp.game_list) {
                if (game == null) {
                    continue;
                }
                GameItemData itemData = GameItemData.fromBriefInfo(game.game_info);
                if (itemData != null) {
                    int friendNum = NumberUtils.toPrimitive(game.friend_num, 0);
                    int queryOnlineFlag = NumberUtils.toPrimitive(game.query_online_flag, 0);
                    result.friendGameList.add(FriendGameItemData.create(itemData, friendNum, queryOnlineFlag));
                }
            }
        }
        return true;
    }

    /**
     * param is ignored. Each friend count is 100 times the game id, so game 4 has 400, and games
     * 4, 6 and 8 carry flag 0 while the rest carry 1.
     */
    public Result buildMockResult(Param param) {
        Result result = new Result();
        result.result = 0;

        result.friendGameList.clear();

        // The second game is included on every other call
        result.friendGameList.addAll(new ArrayList<FriendGameItemData>() {{
            add(FriendGameItemData.create(GameItemData.builder().setGameId(1).setName("王者荣耀1").setPicUrl("").build(), 100, 1));
            // A call made with toggle 1 yields nine games, ids 1 to 9, and sets toggle to 2. The
            // next call yields eight, without id 2, and sets toggle back to 1.
            if (toggle == 1) {
                add(FriendGameItemData.create(GameItemData.builder().setGameId(2).setName("王者荣耀2").setPicUrl("").build(), 200, 1));
                toggle = 2;
            }
            else if (toggle == 2) {
                toggle = 1;
            }
            add(FriendGameItemData.create(GameItemData.builder().setGameId(3).setName("王者荣耀3").setPicUrl("").build(), 300, 1));
            add(FriendGameItemData.create(GameItemData.builder().setGameId(4).setName("王者荣耀4").setPicUrl("").build(), 400, 0));

            add(FriendGameItemData.create(GameItemData.builder().setGameId(5).setName("王者荣耀5").setPicUrl("").build(), 500, 1));
            add(FriendGameItemData.create(GameItemData.builder().setGameId(6).setName("王者荣耀6").setPicUrl("").build(), 600, 0));

            add(FriendGameItemData.create(GameItemData.builder().setGameId(7).setName("王者荣耀7").setPicUrl("").build(), 700, 1));
            add(FriendGameItemData.create(GameItemData.builder().setGameId(8).setName("王者荣耀8").setPicUrl("").build(), 800, 0));
            add(FriendGameItemData.create(GameItemData.builder().setGameId(9).setName("王者荣耀9").setPicUrl("").build(), 900, 1));
        }});

        return result;
    }

    /**
     * Static, so every instance and every call in the process shares the alternation; it is not
     * kept per protocol object.
     */
    private static int toggle = 1;

    /**
     * Never null, so every request gets a key; for example, uid "u1" gives "24591_3_u1".
     */
    public String buildCacheKey(Param param) {
        return String.format("%s_%s_%s",
                getCmd(),
                getSubCmd(),
                param.uid);
    }
}
