/*
 * Declares the request that removes music from a channel on the user's behalf. One call can remove
 * several tracks, because music_id is a list of ids.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除音乐
 */
public class DelMusicProtocol extends BaseJsonHttpProtocol<DelMusicProtocol.Param, DelMusicProtocol.Result> {
    @Override
    public int getCmd() {
        return 24631;
    }

    @Override
    public int getSubCmd() {
        return 6;
    }

    public static class Result extends ProtocolResult implements NonProguard {
    }

    public static class Param implements NonProguard {
        public long channel_id;
        public String user_id;
        /**
         * Starts as an empty list, so callers can add ids directly without creating it first.
         */
        public List<String> music_id = new ArrayList<>();
    }
}
