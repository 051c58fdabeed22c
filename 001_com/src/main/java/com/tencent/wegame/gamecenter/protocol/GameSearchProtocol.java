/*
 * Describes a JSON request that searches games by keyword. Param carries the fields sent and
 * Result the fields read back. The inherited base class performs the exchange using the fixed
 * command and sub-command returned below.
 */
package com.tencent.wegame.gamecenter.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamecenter.protocol.pb.GameSimpleInfo;
import com.tencent.wegame.util.GamejoyUtils;

import java.util.List;

/**
 * 通过游戏名字模糊搜索
 *
 */
public class GameSearchProtocol
        extends BaseJsonHttpProtocol<GameSearchProtocol.Param, GameSearchProtocol.Result> {

    @Override
    protected int getCmd() {
        return 24583;
    }

    @Override
    protected int getSubCmd() {
        return 35;
    }

    public static class Param implements NonProguard {
        public String user_id;
        public int start_index;
        public int page_size;
        public String match_words;

        /**
         * Takes the user id from the current user when the object is constructed and fixes the
         * page size at 25, so callers supply only the keyword and start offset.
         */
        public Param(String keyword, int startIndex) {
            super();
            match_words = keyword;
            start_index = startIndex;
            user_id = GamejoyUtils.getCurrentUserId();
            page_size = 25;
        }
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public List<GameSimpleInfo> game_info_list;
        public int next_index;

    }
}
