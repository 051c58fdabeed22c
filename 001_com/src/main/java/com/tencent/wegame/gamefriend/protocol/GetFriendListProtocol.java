/*
 * Requests one page of a user's game friends through the protobuf HTTP protocol base and turns the
 * reply into FriendItemData rows. Each untyped base-class override casts its argument to Param and
 * forwards it to a typed method, so passing anything other than a Param throws ClassCastException.
 * encodeRequest packs uid, skey, game id, cursor and page size into a GetGameFriendReq.
 * decodeResponse unpacks a GetGameFriendRsp into a Result holding the rows, hasNext and
 * nextCursor. Only cursor 0 gets a cache key, and buildMockResult builds a fixed ten-friend page
 * without a request.
 */
package com.tencent.wegame.gamefriend.protocol;

import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.gamefriend.item.FriendItemData;
import com.tencent.wegame.gamefriend.item.GameItemData;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.FriendInfo;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GetGameFriendReq;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.GetGameFriendRsp;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.cmd_types;
import com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos.subcmd_types;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.ByteString;

/**
 * 游戏好友列表
 */
public class GetFriendListProtocol extends BasePBHttpProtocol {
    /**
     * Shared by both log helpers; getSimpleName makes it "gamefriend|GetFriendListProtocol" here
     * and would use the subclass name in any subclass.
     */
    private final String logTag = String.format("%s|%s", "gamefriend", getClass().getSimpleName());

    /**
     * Prints each code in decimal and then in hex; for example, 24591 and 4 give
     * "24591(0x600F)|4(0x4)".
     */
    private static String formatCmdTag(int cmdType, int subType) {
        return String.format("%s(0x%X)|%s(0x%X)", cmdType, cmdType, subType, subType);
    }

    /**
     * The message is passed as a format argument rather than as the pattern, so any '%' it
     * contains is printed literally.
     */
    private void logDebug(String format) {
        TLog.d(logTag, String.format("[%s] %s", formatCmdTag(getCmd(), getSubCmd()), format));
    }

    private void logError(String format) {
        TLog.e(logTag, String.format("[%s] %s", formatCmdTag(getCmd(), getSubCmd()), format));
    }


    /**
     * A null argument casts without error and is then rejected by validateParam; an argument that
     * is not a Param throws ClassCastException.
     */
    @Override
    public boolean isValidParam(Object objParam) {
        Param param = (Param) objParam;
        return validateParam(param);
    }

    /**
     * Only a null or empty uid fails; skey, game id, cursor and page size are not checked.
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
     * Immutable request arguments. skey keeps the caller's array reference, so changes to that
     * array made before encodeRequest show up in the request.
     */
    public static class Param {
        public final String uid;
        public final byte[] skey;

        public final int gameId;
        /**
         * Row index to start from, sent as start_index. 0 is the first page and the only page that
         * gets a cache key.
         */
        public final int cursor;
        public final int pageSize;

        /**
         * 游戏好友列表请求参数（首页）
         * @param uid 用户id
         * @param skey skey
         */
        public Param(String uid, byte[] skey) {
            // Home-page form: game id 0, cursor 0 and 20 rows per page.
            this(uid, skey, 0, 0, 20);
        }

        /**
         * 游戏好友列表请求参数
         * @param uid 用户id
         * @param skey skey
         * @param cursor 游标
         */
        public Param(String uid, byte[] skey, int cursor) {
            // Goes through the four-argument form, so game id is 0 and the page size is also 20.
            this(uid, skey, 0, cursor);
        }

        /**
         * 游戏好友列表请求参数
         * @param uid 用户id
         * @param skey skey
         * @param gameId 游戏id
         * @param cursor 游标
         */
        public Param(String uid, byte[] skey, int gameId, int cursor) {
            this(uid, skey, gameId, cursor, 20);
        }

        /**
         * 游戏好友列表请求参数
         * @param uid 用户id
         * @param skey skey
         * @param gameId 游戏id
         * @param cursor 游标
         * @param pageSize 每页数量
         */
        public Param(String uid, byte[] skey, int gameId, int cursor, int pageSize) {
            this.uid = uid;
            this.skey = skey;
            this.gameId = gameId;
            this.cursor = cursor;
            this.pageSize = pageSize;
        }

        /**
         * TextUtils.isEmpty treats both null and "" as missing.
         */
        public boolean hasUid() {
            return !TextUtils.isEmpty(uid);
        }

        @Override
        public String toString() {
            return "Param{" +
                    "uid='" + uid + '\'' +
                    ", qqskey=" + (skey == null ? null : ByteString.of(skey).hex()) +
                    ", gameId=" + gameId +
                    ", cursor=" + cursor +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }

    /**
     * The list is final, so it is only cleared and refilled and never replaced. decodeResponse
     * starts result at -1 and sets it to 0 only after a successful parse.
     */
    public static class Result extends ProtocolResult {
        public final List<FriendItemData> friendInfoList = new ArrayList<>();
        /**
         * nextCursor is the cursor to send for the following page; updateResult sets it to -1 when
         * the reply has no next_index or gives -1.
         */
        public boolean hasNext;
        public int nextCursor;

        @Override
        public String toString() {
            return "Result{" +
                    "result=" + result +
                    ", errMsg='" + errMsg + '\'' +
                    ", #friendInfoList=" + friendInfoList.size() +
                    ", hasNext=" + hasNext +
                    ", nextCursor=" + nextCursor +
                    '}';
        }
    }

    /**
     * Codes 24591 and 4 identify this request, and they also appear in the log prefix and in the
     * cache key.
     */
    @Override
    protected int getCmd() {
        return cmd_types.CMD_MWEGAME_GAME_FRIEND.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_GET_GAME_FRIEND.getValue();
    }

    /**
     * user_id is built from the uid through safeEncodeUtf8, a null skey is sent as absent, and the
     * cursor travels as start_index. For example, Param("u1", null, 0, 40) sends start_index 40
     * and page_size 20.
     */
    protected byte[] encodeRequest(Param param) {
        logDebug(String.format("param=%s", param));

        GetGameFriendReq.Builder builder = new GetGameFriendReq.Builder();
        builder.user_id(ByteStringUtils.safeEncodeUtf8(param.uid))
                .skey(param.skey == null ? null : ByteString.of(param.skey))
                .game_id(param.gameId)
                .start_index(param.cursor)
                .page_size(param.pageSize);

        return builder.build().encode();
    }

    /**
     * Outcome codes: -1 when the bytes fail to decode, when the message is null or when its result
     * field is absent; the server's code when it is nonzero; and 0 only after updateResult has
     * filled the list. Exceptions are printed and not rethrown, so callers see -1 instead of a
     * throw.
     */
    protected Result decodeResponse(byte[] data) {
        Result result = new Result();
        result.result = -1;
        try {
            GetGameFriendRsp rsp = GetGameFriendRsp.ADAPTER.decode(data);
            if (rsp != null && rsp.result != null) {
                if (rsp.result == 0) {
                    if (updateResult(result, rsp)) {
                        result.result = 0;
                    } else {
                        logError("[parseResponse] updateResultFromRsp failed");
                    }
                } else {
                    // On a server error the list stays empty and the paging fields keep their Java
                    // defaults, false and 0, not -1.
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
     * Rebuilds the list from scratch, and friend_list entries that FriendItemData.fromFriendInfo
     * turns into null are skipped, so the list can be shorter than the reply. Paging example:
     * next_index 20 gives hasNext true and nextCursor 20, while next_index -1 gives hasNext false
     * and nextCursor -1.
     */
    private boolean updateResult(Result result, GetGameFriendRsp rsp) {
        result.friendInfoList.clear();
        if (rsp.friend_list != null) {
            for (FriendInfo friendInfo : rsp.friend_list) {
                FriendItemData itemData = FriendItemData.fromFriendInfo(friendInfo);
                if (itemData != null) {
                    result.friendInfoList.add(itemData);
                }
            }
        }

        // The null check must come first, because comparing a null Integer with -1 would unbox it
        // and throw NullPointerException.
        result.hasNext = rsp.next_index != null && rsp.next_index != -1;
        result.nextCursor = NumberUtils.toPrimitive(rsp.next_index, -1);

        return true;
    }

    /**
     * Ignores param and returns one page of ten friends with ids "1" to "10". All are on game 1
     * with online status 0 and the same avatar URL, and paging ends after this page.
     */
    public Result buildMockResult(Param param) {
        Result result = new Result();
        result.result = 0;

        result.friendInfoList.clear();

        final String imageUrl = "http://avatar.example/comhead/0";
        // Double-brace initialisation: an anonymous ArrayList subclass adds the rows in its
        // initialiser block, and addAll then copies them into the final list.
        result.friendInfoList.addAll(new ArrayList<FriendItemData>() {{
            add(FriendItemData.builder()
                    .setUserId("1")
                    .setUserName("测试玩家1")
                    .setUserHeadPicUrl(imageUrl)
                    .setGameItemData(GameItemData.builder().setGameId(1).setName("王者荣耀1").setPicUrl("").build())
                    .setGameOnlineStatusCode(0)
                    .setLabels(Arrays.asList("王者最佳队友", "胜率最高")).build());

            add(FriendItemData.builder()
                    .setUserId("2")
                    .setUserName("测试玩家2")
                    .setUserHeadPicUrl(imageUrl)
                    .setGameItemData(GameItemData.builder().setGameId(1).setName("王者荣耀2").setPicUrl("").build())
                    .setGameOnlineStatusCode(0)
                    .setLabels(Arrays.asList("胜率最高")).build());

            add(FriendItemData.builder()
                    .setUserId("3")
                    .setUserName("测试玩家3")
                    .setUserHeadPicUrl(imageUrl)
                    .setGameItemData(GameItemData.builder().setGameId(1).setName("王者荣耀3").setPicUrl("").build())
                    .setGameOnlineStatusCode(0)
                    .setLabels(Arrays.asList("胜率最差", "三连败")).build());

            add(FriendItemData.builder()
                    .setUserId("4")
                    .setUserName("测试玩家4")
                    .setUserHeadPicUrl(imageUrl)
                    .setGameItemData(GameItemData.builder().setGameId(1).setName("王者荣耀4").setPicUrl("").build())
                    .setGameOnlineStatusCode(0)
                    .setLabels(Arrays.asList("五连胜", "带你飞", "carry王者")).build());

            add(FriendItemData.builder()
                    .setUserId("5")
                    .setUserName("测试玩家5")
                    .setUserHeadPicUrl(imageUrl)
                    .setGameItemData(GameItemData.builder().setGameId(1).setName("王者荣耀5").setPicUrl("").build())
                    .setGameOnlineStatusCode(0)
                    .setLabels(Arrays.asList("carry王者")).build());

            add(FriendItemData.builder()
                    .setUserId("6")
                    .setUserName("测试玩家6")
                    .setUserHeadPicUrl(imageUrl)
                    .setGameItemData(GameItemData.builder().setGameId(1).setName("王者荣耀6").setPicUrl("").build())
                    .setGameOnlineStatusCode(0)
                    .setLabels(Arrays.asList("路人王")).build());

            add(FriendItemData.builder()
                    .setUserId("7")
                    .setUserName("测试玩家7")
                    .setUserHeadPicUrl(imageUrl)
                    .setGameItemData(GameItemData.builder().setGameId(1).setName("王者荣耀7").setPicUrl("").build())
                    .setGameOnlineStatusCode(0)
                    .setLabels(Arrays.asList("路人王")).build());

            add(FriendItemData.builder()
                    .setUserId("8")
                    .setUserName("测试玩家8")
                    .setUserHeadPicUrl(imageUrl)
                    .setGameItemData(GameItemData.builder().setGameId(1).setName("王者荣耀8").setPicUrl("").build())
                    .setGameOnlineStatusCode(0)
                    .setLabels(Arrays.asList("路人王")).build());

            add(FriendItemData.builder()
                    .setUserId("9")
                    .setUserName("测试玩家9")
                    .setUserHeadPicUrl(imageUrl)
                    .setGameItemData(GameItemData.builder().setGameId(1).setName("王者荣耀9").setPicUrl("").build())
                    .setGameOnlineStatusCode(0)
                    .setLabels(Arrays.asList("路人王")).build());

            add(FriendItemData.builder()
                    .setUserId("10")
                    .setUserName("测试玩家10")
                    .setUserHeadPicUrl(imageUrl)
                    .setGameItemData(GameItemData.builder().setGameId(1).setName("王者荣耀10").setPicUrl("").build())
                    .setGameOnlineStatusCode(0)
                    .setLabels(Arrays.asList("路人王")).build());
        }});

        // Matches what updateResult produces for a server reply whose next_index is -1.
        result.hasNext = false;
        result.nextCursor = -1;

        return result;
    }

    // Only the first page is cached
    public String buildCacheKey(Param param) {
        // The key joins command, sub-command, uid, game id, cursor and page size; for example,
        // Param("u1", key) gives "24591_4_u1_0_0_20". For any other cursor the null starting value
        // is returned.
        String cacheKey = null;

        if (param.cursor == 0) {
            cacheKey = String.format("%s_%s_%s_%s_%s_%s",
                    getCmd(),
                    getSubCmd(),
                    param.uid,
                    param.gameId,
                    param.cursor,
                    param.pageSize);
        }
        return cacheKey;
    }
}
