/*
 * Sends a review decision on music_id in channel_id by user_id, with adopt_flag as set by the
 * caller; the empty Result carries only the inherited outcome.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 审核音乐
 */

public class ReviewMusicProtocol extends BaseJsonHttpProtocol<ReviewMusicProtocol.Param, ReviewMusicProtocol.Result> {

    public static class  Param implements NonProguard {
        public String user_id;
        public long channel_id;
        public String music_id;
        public int adopt_flag;
    }

    public static class Result extends ProtocolResult implements NonProguard {}

    @Override
    public int getCmd() {
        return 0x6037;
    }

    @Override
    public int getSubCmd() {
        return 0x07;
    }
}
